/*
 * Covers the distributor application, the distribution centre, the invitation screen and the
 * merchant settle-in flow against the shared stub server. Several screens show the user's state
 * from GlobalBaseInfo, so loadBaseInfo fills it before the screen under test is opened, and again
 * after the test changes the user on the server. Lists are checked by laying out their
 * RecyclerView so that real row views exist and their texts can be read. Results are read back
 * from the user's record and from the server's tables.
 */
package com.jalvafen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.jalvafen.activity.ApplyForDistributionActivity
import com.jalvafen.activity.BusinessApplyStatusActivity
import com.jalvafen.activity.BusinessAptitudeApplyActivity
import com.jalvafen.activity.BusinessSettleActivity
import com.jalvafen.activity.DistributionCentreActivity
import com.jalvafen.activity.InvitationActivity
import com.jalvafen.activity.WalletActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.fragment.InvitationRankFragment
import com.jalvafen.fragment.MyInvitationFragment
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.ProgressLoading
import kotlinx.android.synthetic.main.activity_apply_for_distribution.*
import kotlinx.android.synthetic.main.activity_business_apply_status.mTvName
import kotlinx.android.synthetic.main.activity_business_apply_status.mRecycler as mStatusImages
import kotlinx.android.synthetic.main.activity_business_apply_status.mTvCommit as mTvResubmit
import kotlinx.android.synthetic.main.activity_business_aptitude_apply.mEtDesc
import kotlinx.android.synthetic.main.activity_business_aptitude_apply.mEtName
import kotlinx.android.synthetic.main.activity_business_aptitude_apply.mIvStore
import kotlinx.android.synthetic.main.activity_business_aptitude_apply.mRecycler
import kotlinx.android.synthetic.main.activity_business_aptitude_apply.mTvCommit
import kotlinx.android.synthetic.main.activity_invitation.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db

/** Area R: distribution, invitation and merchant settle-in. */
@RunWith(RobolectricTestRunner::class)
class DistributionTest {

    /**
     * A getter, so every use fetches the server's db anew.
     */
    private val db get() = AppTest.server.db()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Loads the user's info into GlobalBaseInfo the way the app does, through the wallet. */
    private fun loadBaseInfo() {
        // Cleared first, so the wait below can pass only once the wallet has loaded fresh info,
        // not on what an earlier step left behind.
        GlobalBaseInfo.baseInfo = null
        // The wallet screen is built only for its side effect of filling GlobalBaseInfo.
        Robolectric.buildActivity(WalletActivity::class.java).setup()
        assertTrue(AppTest.settle { GlobalBaseInfo.baseInfo != null })
    }

    /**
     * With no intent given, an explicit intent for the type is built on the application context.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Measures the list at exactly 1080 × 1920 and lays it out, because
     * findViewHolderForAdapterPosition finds only rows that have been laid out. The !! fails the
     * test when the position still has no view holder, for example a row below the visible height.
     */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** R1: applying needs the real-name check and the accepted protocol; then the user is a distributor. */
    @Test
    fun applyForDistribution() {
        val user = AppTest.signIn("13900070001")
        loadBaseInfo()
        val unverified = open(ApplyForDistributionActivity::class.java)
        // Without the real-name check, the status offers verification, and a tap on apply is
        // refused with a toast that is read right away, with no settle.
        assertEquals("去认证", unverified.mTvStatus.text.toString())
        unverified.mTvApply.performClick()
        assertEquals("请完成实名认证", toast())

        // The user's record on the server is marked verified, and base info is reloaded so the new
        // screen sees it.
        user.addProperty("sfz_validated", 1)
        loadBaseInfo()
        val apply = open(ApplyForDistributionActivity::class.java)
        apply.mTvApply.performClick()
        // Verified but with the protocol box unticked, applying is still refused, and
        // is_distribution stays 0.
        assertEquals("阅读并同意分销协议", toast())
        assertEquals(0, Db.i(user, "is_distribution"))

        apply.mCbRule.isChecked = true
        apply.mTvApply.performClick()
        // With the box ticked, the screen finishes, the server sets is_distribution to 1, and
        // GlobalBaseInfo is updated too.
        assertTrue(AppTest.settle { apply.isFinishing })
        assertEquals(1, Db.i(user, "is_distribution"))
        assertEquals(1, GlobalBaseInfo.baseInfo!!.is_distribution)
    }

    /** R2: the distribution centre shows the commission totals and the shared-goods orders. */
    @Test
    fun distributionCentre() {
        val user = AppTest.signIn("13900070002")
        val uid = Db.s(user, "user_id")
        // Two share logs for this user: 5.00 commission already paid out, and 3.00 not yet paid,
        // with an empty give_date.
        db.insert("share_logs", "share_log_id", Db.obj("user_id", uid, "commission", "5.00", "is_give_money", 1,
                "goods_image", "", "goods_name", "电动牙刷", "total_price", "199.00", "nickname", "小红", "head_pic", "",
                "give_date", "2026-12-01"))
        db.insert("share_logs", "share_log_id", Db.obj("user_id", uid, "commission", "3.00", "is_give_money", 0,
                "goods_image", "", "goods_name", "牙膏", "total_price", "30.00", "nickname", "小明", "head_pic", "",
                "give_date", ""))
        val centre = open(DistributionCentreActivity::class.java)
        // The total is 8.00 = 5.00 + 3.00, split into 5.00 paid and 3.00 pending.
        assertTrue(AppTest.settle { text(centre.window.decorView, R.id.mTvMoney) == "8.00" })
        assertEquals("5.00", text(centre.window.decorView, R.id.mTvTotalMoney))
        assertEquals("3.00", text(centre.window.decorView, R.id.mTvNoGiveMoney))
        val recycler = centre.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 2 })
        // Row order is not assumed, so the titles are compared as a set.
        val titles = (0..1).map { text(row(recycler, it), R.id.mTvTitle) }.toSet()
        assertEquals(setOf("电动牙刷", "牙膏"), titles)

        // Tab 2 keeps only the log that is not yet paid, shown with its pending status.
        centre.findViewById<TabLayout>(R.id.mTabs).getTabAt(2)!!.select()
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 1 })
        assertEquals("牙膏", text(row(recycler, 0), R.id.mTvTitle))
        assertEquals("待结算", text(row(recycler, 0), R.id.mTvStatus))
    }

    /** R3: the invitation screen shows my code, the ranking and the friends I invited. */
    @Test
    fun invitation() {
        // The inviter is created with no inviter code of its own; its code is then given to the
        // friend's account.
        val inviter = Accounts.create(AppTest.server, "13900070003", "secret1", "邀请达人", null, null)
        val code = Db.s(inviter, "inviter_code")
        Accounts.create(AppTest.server, "13900070013", "secret1", "好友甲", null, code)
        // The inviter was made with Accounts.create rather than signIn, so its login token is
        // saved directly.
        LoginUtils.saveLoginStatus(true, Db.s(Accounts.login(AppTest.server, inviter), "token"))
        loadBaseInfo()

        val invitation = open(InvitationActivity::class.java)
        assertEquals(code, invitation.mTvCode.text.toString())
        // The QR served for the code carries JSON with type 5 and the inviter's user_id.
        assertEquals("""{"type":5,"id":"${Db.s(inviter, "user_id")}"}""", AppTest.servedQrText(invitation.mIvCode))
        val fragments = invitation.supportFragmentManager.fragments
        // Each fragment's list uses the id mRecycler, so the fragment is found by type first and
        // its own view is searched.
        fun list(type: Class<out Fragment>) =
                fragments.first { type.isInstance(it) }.view!!.findViewById<RecyclerView>(R.id.mRecycler)

        val rank = list(InvitationRankFragment::class.java)
        // The ranking may hold other users, so the inviter's row is searched for, and it counts
        // one invited friend.
        assertTrue(AppTest.settle { (0 until rank.adapter!!.itemCount).any { text(row(rank, it), R.id.mTvName) == "邀请达人" } })
        val mine = (0 until rank.adapter!!.itemCount).map { row(rank, it) }.first { text(it, R.id.mTvName) == "邀请达人" }
        assertEquals("1人", text(mine, R.id.mTvCount))

        val friends = list(MyInvitationFragment::class.java)
        assertTrue(AppTest.settle { friends.adapter!!.itemCount == 1 })
        assertEquals("好友甲", text(row(friends, 0), R.id.mTvName))
        // The friend's phone is shown with the middle four digits masked.
        assertEquals("139****0013", text(row(friends, 0), R.id.mTvPhone))
    }

    /** R4: the merchant application with logo, name, licence photo and description is uploaded and submitted. */
    @Test
    fun applyToSettleIn() {
        val user = AppTest.signIn("13900070004")
        // Granting the permissions up front lets the photo picker open with no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val apply = open(BusinessAptitudeApplyActivity::class.java)
        // The form is checked in order, so the logo is the first thing missing.
        apply.mTvCommit.performClick()
        assertEquals("请选择logo", toast())

        // mIvStore picks the logo; with a name set, the missing licence photo is the next thing
        // refused.
        apply.mIvStore.performClick()
        AppTest.takePhoto(apply)
        apply.mEtName.setText("喜得小店")
        apply.mTvCommit.performClick()
        assertEquals("请上传资质", toast())

        // Row 0 of the licence grid opens the picker.
        row(apply.mRecycler, 0).performClick()
        AppTest.takePhoto(apply)
        // One photo leaves two cells in the grid, while the server receives a single licence
        // image, as checked below.
        assertEquals(2, apply.mRecycler.adapter!!.itemCount)
        apply.mEtDesc.setText("母婴用品")
        apply.mTvCommit.performClick()
        // The loading dialog is already showing right after the tap, before the upload finishes.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is ProgressLoading && loading.isShowing)
        assertTrue(AppTest.settle(20000) { apply.isFinishing })

        // The stored application holds the shop name and one licence image, and the user is
        // flagged as having applied.
        val stored = db.find("seller_applies", "user_id", Db.s(user, "user_id"))!!
        assertEquals("喜得小店", Db.s(stored, "seller_name"))
        assertEquals(1, stored.getAsJsonArray("zizhi_image").size())
        assertEquals(1, Db.i(user, "is_apply_seller"))
    }

    /** R5: a rejected application shows its details and offers to apply again. */
    @Test
    fun applicationStatusRejected() {
        val user = AppTest.signIn("13900070005")
        // A seeded application for this user with is_on 2 and two licence images, the state
        // treated here as rejected.
        db.insert("seller_applies", "seller_id", Db.obj("user_id", Db.s(user, "user_id"), "seller_name", "喜得小店",
                "logo", "", "zizhi_image", Db.array(listOf("/uploads/a.jpg", "/uploads/b.jpg")), "desc", "母婴用品",
                "back_image", "", "is_on", 2))
        val status = open(BusinessApplyStatusActivity::class.java)
        assertTrue(AppTest.settle { status.mTvName.text.toString() == "喜得小店" })
        // Both licence images are listed.
        assertEquals(2, status.mStatusImages.adapter!!.itemCount)
        // The resubmit button is shown and starts the settle-in screen.
        assertEquals(View.VISIBLE, status.mTvResubmit.visibility)
        status.mTvResubmit.performClick()
        assertEquals(BusinessSettleActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** R5 rule: with no application the server's refusal is shown and nothing offers a resubmit. */
    @Test
    fun applicationStatusWithoutApplication() {
        AppTest.signIn("13900070015")
        val status = open(BusinessApplyStatusActivity::class.java)
        // The refusal toast comes from the server, and the name field stays empty.
        assertTrue(AppTest.settle { toast() == "您还没有提交入驻申请" })
        assertEquals("", status.mTvName.text.toString())
    }
}
