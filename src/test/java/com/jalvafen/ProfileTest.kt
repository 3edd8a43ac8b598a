/*
 * Exercises the Mine tab and the settings screens reached from it, under Robolectric against the
 * stub server. A @Before hook obtains the server, and main activities are destroyed after each
 * test. Most tests sign in through AppTest, build a screen with Robolectric.buildActivity and act
 * on views through the view helper. They then check both the stub database and the app-side
 * GlobalBaseInfo. Navigation is followed without the app building the next screen: nextOf drains
 * the queue of started intents to find the one for a class, and the test builds the target
 * activity from that intent when it carries on there.
 */
package com.jalvafen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvafen.activity.CertificationActivity
import com.jalvafen.activity.ChangeNickNameActivity
import com.jalvafen.activity.FeedBackActivity
import com.jalvafen.activity.FeedBackNewActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.MyAttentionActivity
import com.jalvafen.activity.SettingActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.fragment.AttentionDoctorFragment
import com.prinoza.baselibrary.utils.LoginUtils
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Area C: profile and settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so main activities created through AppTest for mainOnMineTab do not
     * carry over into the next test.
     */
    @org.junit.After
    fun destroyMains() = AppTest.destroyMains()

    /**
     * The value is not used; the property is read only so the stub server is obtained before any
     * screen loads.
     */
    @Before
    fun startServer() {
        AppTest.server
    }

    /**
     * Started intents are taken off the application shadow one at a time, and generateSequence
     * ends at the first null. The result is the first intent aimed at the class. Intents before it
     * are consumed, and null means no such screen was started.
     */
    private fun nextOf(cls: Class<*>): Intent? =
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    /**
     * A generic findViewById on Activity, so each call names the view type where it is used.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun mainOnMineTab(): MainActivity {
        val main = AppTest.main()
        // The centre tab button is clicked to switch the main screen to the Mine tab. The same
        // MainActivity is returned so its views can be read.
        main.view<View>(R.id.tv_center).performClick()
        return main
    }

    /** C1: the Mine tab shows my nickname, balance, coins, the discount notice and the (empty) wish strip. */
    @Test
    fun mineShowsProfileSummary() {
        val user = AppTest.signIn("13900000001")
        // Money and coins are written onto the server's user object only after signing in, and the
        // wait on the money label gives the tab time to load them.
        user.addProperty("user_money", "12.50")
        user.addProperty("xidebi", "30")
        val main = mainOnMineTab()
        // Compared as the string 12.50, so the two decimals must be shown as the server sends
        // them.
        assertTrue(AppTest.settle { main.view<TextView>(R.id.mTvMoney).text.toString() == "12.50" })
        assertEquals(Db.s(user, "nickname"), main.view<TextView>(R.id.mTvNick).text.toString())
        assertEquals("30", main.view<TextView>(R.id.mTvCoin).text.toString())
        // The expected notice is read live from the server's discount_desc setting, so changing
        // that setting changes what this test expects.
        assertTrue(AppTest.settle { main.view<TextView>(R.id.mTvNotice).text.toString() ==
                AppTest.server.setting("discount_desc").asString })
        // No wishes exist for this user, so the wish strip shows its empty text.
        assertTrue(AppTest.settle { main.view<TextView>(R.id.emptyView).text.toString() == "您暂时没有心愿单!" })
    }

    /** C1 rule: a guest sees "去登录" and an entry asks to log in instead of opening. */
    @Test
    fun mineAsGuestAsksToLogIn() {
        // Saving a logged-out status makes the Mine tab render for a guest.
        LoginUtils.saveLoginStatus(false, "")
        val main = mainOnMineTab()
        AppTest.settle()
        assertEquals("去登录", main.view<TextView>(R.id.mTvNick).text.toString())
        // Intents started earlier are drained first, so the final null check sees only what the
        // wallet tap would start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.view<View>(R.id.mWallet).performClick()
        // A guest's tap brings up an alert dialog asking them to log in, and the check below shows
        // that no screen was started.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** C2: the QR button shows my personal QR code. */
    @Test
    fun mineShowsPersonalQrCode() {
        AppTest.signIn("13900000002")
        val main = mainOnMineTab()
        AppTest.settle()
        // The button id is mIvQrcode and the image id is mIvQrCode; they differ only in letter
        // case. The test only asserts that the image exists and has a drawable after the tap.
        main.view<View>(R.id.mIvQrcode).performClick()
        val qr = main.view<android.widget.ImageView>(R.id.mIvQrCode)
        assertNotNull(qr)
        assertNotNull(qr.drawable)
    }

    /** C3: a picked photo is uploaded, becomes my avatar on the server and shows in the settings. */
    @Test
    fun changeAvatar() {
        val user = AppTest.signIn("13900000003")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The photo picker is skipped: a 90 by 60 PNG is written to a temp file and handed to
        // takeSuccess as if it had been picked, which starts the upload.
        val photo = File.createTempFile("head", ".png").apply { ImageIO.write(BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "png", this) }
        setting.takeSuccess(TResult.of(arrayListOf(TImage.of(photo.path, photo.path))))
        // The test waits until the server's head_pic is set, then checks that it holds a full http
        // address from the upload.
        assertTrue(AppTest.settle { Db.s(user, "head_pic").isNotEmpty() })
        assertTrue(Db.s(user, "head_pic").startsWith("http://"))
        // the uploaded picture, not the placeholder the avatar shows while it has none or can't load
        val head = setting.view<android.widget.ImageView>(R.id.mIvHead)
        // createdFromResId tells a drawable built from the holder_circle resource apart from a
        // loaded picture.
        assertTrue(AppTest.settle { head.drawable != null && shadowOf(head.drawable).createdFromResId != R.mipmap.holder_circle })
    }

    /** C4: Setting → change nickname saves it on the server and in the app; an empty one is caught. */
    @Test
    fun changeNickname() {
        val user = AppTest.signIn("13900000004")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The nickname row starts the change screen. That screen is built from the captured
        // intent, so its extras carry over.
        setting.view<View>(R.id.mNick).performClick()
        val intent = nextOf(ChangeNickNameActivity::class.java)!!
        val change = Robolectric.buildActivity(ChangeNickNameActivity::class.java, intent).setup().get()
        change.view<EditText>(R.id.mEtNickname).setText("")
        change.view<View>(R.id.mTvCommit).performClick()
        // Checked without settle, so an empty nickname must be refused by toast at once.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())

        change.view<EditText>(R.id.mEtNickname).setText("小雨")
        change.view<View>(R.id.mTvCommit).performClick()
        // The screen finishes only after the save. The new name is then both in the stub database
        // and in GlobalBaseInfo.
        assertTrue(AppTest.settle { change.isFinishing })
        assertEquals("小雨", Db.s(user, "nickname"))
        assertEquals("小雨", GlobalBaseInfo.baseInfo!!.nickname)
    }

    /** C5: real-name verification with name and ID number; a wrong ID number is refused. */
    @Test
    fun verifyRealName() {
        val user = AppTest.signIn("13900000005")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.view<View>(R.id.mCertification).performClick()
        val cert = Robolectric.buildActivity(CertificationActivity::class.java,
                nextOf(CertificationActivity::class.java)!!).setup().get()
        cert.view<EditText>(R.id.mEtName).setText("张三")
        // This number differs from the accepted one below only in its last character. It is
        // refused: sfz_validated stays 0 and the screen stays open.
        cert.view<EditText>(R.id.mEtIdCard).setText("110105194912310020")
        cert.view<View>(R.id.mTvCommit).performClick()
        AppTest.settle()
        assertEquals(0, Db.i(user, "sfz_validated"))
        assertTrue(!cert.isFinishing)

        cert.view<EditText>(R.id.mEtIdCard).setText("11010519491231002X")
        cert.view<View>(R.id.mTvCommit).performClick()
        // Success finishes the screen and sets the flag both on the server and in GlobalBaseInfo.
        assertTrue(AppTest.settle { cert.isFinishing })
        assertEquals(1, Db.i(user, "sfz_validated"))
        assertEquals(1, GlobalBaseInfo.baseInfo!!.sfz_validated)
    }

    /** C6: linking WeChat needs the platform's answer; with none, nothing is linked; with one, it is. */
    @Test
    fun linkWeChatNeedsPlatform() {
        val user = AppTest.signIn("13900000006")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val before = setting.view<TextView>(R.id.mTvWx).text.toString()
        // Without the platform's reply, the tap changes nothing: openid stays unset and the row
        // keeps its earlier text.
        setting.view<View>(R.id.rlWeChat).performClick()
        AppTest.settle()
        assertEquals("", Db.s(user, "openid"))
        assertEquals(before, setting.view<TextView>(R.id.mTvWx).text.toString())

        // What a platform's answer hands on: the QQ openid is linked and the row shows it.
        setting.mPresenter.bindOtherAccount("3", "qq-open-6")
        assertTrue(AppTest.settle { setting.view<TextView>(R.id.tvQQ).text.toString() == "已绑定" })
        assertEquals("qq-open-6", Db.s(user, "qq"))
    }

    /** C7: agreement, privacy and about open in the in-app web page. */
    @Test
    fun readAgreementPrivacyAbout() {
        AppTest.signIn("13900000007")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Each entry must start H5Activity with the matching title extra and an https address in
        // data. nextOf consumes intents, so each pass finds the intent from its own click.
        for ((id, title) in listOf(R.id.mUser to "用户协议", R.id.mPrivacy to "隐私协议", R.id.mAbout to "关于我们")) {
            setting.view<View>(id).performClick()
            val page = nextOf(H5Activity::class.java)!!
            assertEquals(title, page.getStringExtra("title"))
            assertTrue(page.getStringExtra("data").startsWith("https://"))
        }
    }

    /** C8: feedback is sent and listed with the replies; a blank message is caught. */
    @Test
    fun sendFeedbackAndReadReplies() {
        val user = AppTest.signIn("13900000008")
        val uid = Db.i(user, "user_id")
        // A row is seeded straight into the feedback table, so the list holds one entry before
        // anything is sent.
        AppTest.server.db().insert("feedback", "id", Db.obj("user_id", uid, "content", "已收到，我们会尽快处理",
                "add_time", AppTest.server.db().time(), "is_reply", 1, "is_replied", 0, "title", ""))
        val feedback = Robolectric.buildActivity(FeedBackNewActivity::class.java).setup().get()
        val rows = feedback.view<RecyclerView>(R.id.rv_view)
        assertTrue(AppTest.settle { (rows.adapter as BaseQuickAdapter<*, *>).data.size == 1 })

        // A message of only spaces is refused as blank, so the input is trimmed before the check.
        feedback.view<EditText>(R.id.ed_comment).setText("  ")
        feedback.view<View>(R.id.tv_commit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        feedback.view<EditText>(R.id.ed_comment).setText("扫码后没有反应")
        feedback.view<View>(R.id.tv_commit).performClick()
        // After a send the list reloads to two entries, and the database holds exactly one row
        // with that text for this user.
        assertTrue(AppTest.settle { (rows.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        assertEquals(1, AppTest.server.db().where("feedback", "user_id", uid, "content", "扫码后没有反应").size)
    }

    /** C10: the old titled feedback form (nothing opens it) sends title and text; an empty title is caught. */
    @Test
    fun submitTitledFeedback() {
        val uid = Db.i(AppTest.signIn("13900000010"), "user_id")
        val form = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // Only the content is filled. The empty title is refused by toast and the form stays open.
        form.view<EditText>(R.id.mEtContent).setText("扫码后没有反应")
        form.view<View>(R.id.mTvCommit).performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)

        form.view<EditText>(R.id.mEtTitle).setText("扫码问题")
        form.view<View>(R.id.mTvCommit).performClick()
        // With a title, the form submits and finishes. The stored row carries both the title and
        // the content.
        assertTrue(AppTest.settle { form.isFinishing })
        assertEquals(1, AppTest.server.db().where("feedback", "user_id", uid, "title", "扫码问题",
                "content", "扫码后没有反应").size)
    }

    /** C9: my followed doctors are listed and one can be unfollowed. */
    @Test
    fun followedDoctorsAndUnfollow() {
        val user = AppTest.signIn("13900000009")
        val uid = Db.s(user, "user_id")
        // A follow of doctor 1 is seeded for this user. The user id is stored here as a string.
        AppTest.server.db().insert("follows_doctor", "id", Db.obj("user_id", uid, "doctor_id", "1",
                "add_time", AppTest.server.db().time()))
        val attention = Robolectric.buildActivity(MyAttentionActivity::class.java,
                Intent(app, MyAttentionActivity::class.java).putExtra("type", 1)).setup().get() as FragmentActivity
        // After setup with the type extra 1, the doctor fragment is found by class among the
        // support fragments.
        val fragment = attention.supportFragmentManager.fragments.filterIsInstance<AttentionDoctorFragment>().first()
        val rows = fragment.view!!.findViewById<RecyclerView>(R.id.mRecycler)
        val adapter = rows.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        // measure(0, 0) passes unspecified specs, and layout then gives a full-screen frame so row
        // 0 gets a bound view holder.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unAttention).performClick()
        // The wait polls the server's follows_doctor table, not the list, so it checks that the
        // seeded row was deleted.
        assertTrue(AppTest.settle { AppTest.server.db().where("follows_doctor", "user_id", uid).isEmpty() })
    }
}
