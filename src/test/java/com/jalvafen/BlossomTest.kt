package com.jalvafen

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import cn.kuaishang.kssdk.KSChatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hiflying.smartlink.v7.MulticastSmartLinker
import com.jalvafen.activity.AccountModifyActivity
import com.jalvafen.activity.BindBrushFinalActivity
import com.jalvafen.activity.BindBrushFirshActivity
import com.jalvafen.activity.BindBrushSecondActivity
import com.jalvafen.activity.BlossomBrushActActivity
import com.jalvafen.activity.BlossomBrushActDetailActivity
import com.jalvafen.activity.BlossomBrushDetailActivity
import com.jalvafen.activity.BlossomCutVideoActivity
import com.jalvafen.activity.BlossomEditVideoActivity
import com.jalvafen.activity.BlossomFanActivity
import com.jalvafen.activity.BlossomHistoryResultActivity
import com.jalvafen.activity.BlossomMyActListActivity
import com.jalvafen.activity.BlossomMyPrizeListActivity
import com.jalvafen.activity.BlossomPersonalInfoActivity
import com.jalvafen.activity.BlossomPrizeDetailActivity
import com.jalvafen.activity.BlossomShowPersonActivity
import com.jalvafen.activity.BlossomShowRcActivity
import com.jalvafen.activity.BrushChildCustomActivity
import com.jalvafen.activity.BrushCustomActivity
import com.jalvafen.activity.BrushNowStatusActivity
import com.jalvafen.activity.BrushOrderConfirmActivity
import com.jalvafen.activity.BrushResultNoticeActivity
import com.jalvafen.activity.BrushSaleAwardListActivity
import com.jalvafen.activity.BrushSaleCenterActivity
import com.jalvafen.activity.BrushScoreActivity
import com.jalvafen.activity.BrushScoreGroupRankActivity
import com.jalvafen.activity.BrushScorePkActivity
import com.jalvafen.activity.BrushScoreRankActivity
import com.jalvafen.activity.ChangeBrushActivity
import com.jalvafen.activity.ClockAddActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.PayResultActivity
import com.jalvafen.activity.ShowChooseLocationActivity
import com.jalvafen.activity.ShowUploadActivity
import com.jalvafen.activity.SystemNoticeActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.UserData
import com.jalvafen.fragment.BlossomFragment
import com.jalvafen.im.activity.GroupInfoActivity
import com.jalvafen.util.JalvafenConfig
import com.jalvafen.widgets.MySlipSwitch
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.ProgressLoading
import com.tuo.customview.VerificationCodeView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.BlossomEndpoints
import stubserver.Db
import stubserver.Shapes
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** Area P: the toothbrush, brushing scores and reports, reminders and brushing activities. */
@RunWith(RobolectricTestRunner::class)
class BlossomTest {

    private val db get() = AppTest.server.db()

    /** Creates the user, binds a brush to their own profile when mac is given, and logs the app in. */
    private fun login(phone: String, mac: String? = null): JsonObject {
        val user = Accounts.create(AppTest.server, phone, "secret1", null, null, null)
        if (mac != null) profile(user).addProperty("mac", mac)
        val data = Accounts.login(AppTest.server, user)
        LoginUtils.saveLoginStatus(true, data.get("token").asString)
        GlobalBaseInfo.setBaseInfo(Gson().fromJson(data, LoginData::class.java))
        return user
    }

    private fun profile(user: JsonObject) = db.where("sub_users", "user_id", Db.s(user, "user_id"))[0]

    /** What the toothbrush sends the server over WiFi. */
    private fun report(mac: String, vararg fields: Pair<String, Any>) {
        val body = (listOf("mac" to mac) + fields).joinToString("&") { "${it.first}=${it.second}" }
        val c = URL(AppTest.server.url() + StubServer.API_PREFIX + BlossomEndpoints.DEVICE_PATH).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
        c.inputStream.close()
    }

    /** A whole brushing session with every tooth zone scored [score]. */
    private fun brush(mac: String, score: Int) {
        report(mac, "state" to 1, "power" to 80, "seq" to 119, "location" to 1, "position" to 2)
        report(mac, *(listOf("state" to 0) + (1..16).map { "loc$it" to score }).toTypedArray())
    }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent()): A =
            Robolectric.buildActivity(cls, Intent(intent).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Show feeds opened here; each is left after its test, so that none takes a later test's upload. */
    private val feeds = ArrayList<ActivityController<BlossomShowRcActivity>>()

    private fun openFeed(intent: Intent = Intent()): BlossomShowRcActivity = Robolectric.buildActivity(BlossomShowRcActivity::class.java,
            Intent(intent).setClass(RuntimeEnvironment.getApplication(), BlossomShowRcActivity::class.java)).setup().also { feeds.add(it) }.get()

    @After
    fun leaveFeeds() = feeds.forEach { it.pause().stop().destroy() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun toastSays(text: String) = AppTest.settle { ShadowToast.getTextOfLatestToast() == text }

    /** Lays the list out on a phone-sized screen and returns the view of its row [i]. */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps the list's row [i], as a finger would. */
    private fun RecyclerView.tapRow(i: Int) = row(i).performClick()

    /** The rows of data the list shows (not counting an empty-list view). */
    private fun rowCount(list: RecyclerView) = (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: list.adapter?.itemCount ?: 0

    /** P5: live brushing shows the brush's battery while it runs, and the score screen once it is done. */
    @Test
    fun liveBrushingThenScore() {
        login("13920000001", "AC:CF:23:00:00:01")
        report("AC:CF:23:00:00:01", "state" to 1, "power" to 80, "seq" to 119, "location" to 1, "position" to 2)
        val screen = open(BrushNowStatusActivity::class.java)
        assertTrue(AppTest.settle { screen.text(R.id.mTvBattery) == "80%" })
        assertTrue(screen.text(R.id.mTvCountTime).toInt() in 1..120)
        AppTest.settle()
        // a new profile brushes in the first mode, which the screen marks
        assertTrue(screen.findViewById<View>(R.id.mTvBrushModeFirst).background != null)

        report("AC:CF:23:00:00:01", *(listOf("state" to 0) + (1..16).map { "loc$it" to 90 }).toTypedArray())
        var next: Intent? = null
        assertTrue(AppTest.settle {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            next = AppTest.nextStarted()
            next != null
        })
        assertEquals(BrushScoreActivity::class.java.name, next?.component?.className)
    }

    /** P7: the score screen shows the profile's last brushing score, at the time of the app's clock. */
    @Test
    fun brushScoreShowsLastSession() {
        val user = login("13920000002", "AC:CF:23:00:00:02")
        brush("AC:CF:23:00:00:02", 85)
        val screen = open(BrushScoreActivity::class.java)
        assertTrue(AppTest.settle { screen.text(R.id.mTvScore).startsWith("85") })
        val session = db.where("brushings", "user_id", Db.s(user, "user_id")).single()
        assertEquals(DateUtils.format(Date(Db.s(session, "add_time").toLong() * 1000), "yyyy-MM-dd HH:mm"), screen.text(R.id.mTvTime))
    }

    /** P8: my brushing reports list each session's score; a report opens its score. */
    @Test
    fun brushingReportsOpenScore() {
        login("13920000003", "AC:CF:23:00:00:03")
        brush("AC:CF:23:00:00:03", 70)
        val screen = open(BrushResultNoticeActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvResult)
        assertTrue(AppTest.settle { rowCount(list) == 1 })
        list.tapRow(0)
        val next = AppTest.nextStarted()
        assertEquals(BrushScoreActivity::class.java.name, next?.component?.className)
        val score = open(BrushScoreActivity::class.java, next!!)
        assertTrue(AppTest.settle { score.text(R.id.mTvScore).startsWith("70") })
    }

    /** P3: my profile shows the bound brush with its dates, and unbinding frees it on the server. */
    @Test
    fun unbindBrush() {
        val user = login("13920000004", "AC:CF:23:00:00:04")
        val screen = open(BlossomPersonalInfoActivity::class.java)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mLytBrushInfo).visibility)
        // the first use (seconds on the server) and the warranty two years on
        val used = Calendar.getInstance(DateUtils.getDefTimeZone()).apply { timeInMillis = Db.s(profile(user), "add_time").toLong() * 1000 }
        val day = SimpleDateFormat("yyyy年MM月dd日").apply { timeZone = DateUtils.getDefTimeZone() }
        assertEquals("使用日期:${day.format(used.time)}", screen.text(R.id.mTvBurshUseDate))
        used.add(Calendar.YEAR, 2)
        assertEquals("保修日期:${day.format(used.time)}", screen.text(R.id.mTvBurshDeadDate))
        screen.findViewById<View>(R.id.mTvUnbindBrush).performClick()
        assertTrue(toastSays("牙刷解绑成功"))
        assertEquals("", Db.s(profile(user), "mac"))
    }

    /** P13: a reminder saved with a remark is kept on the server; a second one at the same time is refused. */
    @Test
    fun addBrushingReminder() {
        val user = login("13920000005")
        val screen = open(ClockAddActivity::class.java)
        screen.findViewById<TextView>(R.id.mEtRemark).text = "晚上刷牙"
        saveButton(screen).performClick()
        assertTrue(AppTest.settle { screen.isFinishing })
        val clocks = db.where("clocks", "user_id", Db.s(user, "user_id"))
        assertEquals(1, clocks.size)
        assertEquals("晚上刷牙", Db.s(clocks[0], "remark"))

        val again = open(ClockAddActivity::class.java)
        saveButton(again).performClick()
        assertTrue(toastSays("该时间已有提醒"))
        assertEquals(1, db.where("clocks", "user_id", Db.s(user, "user_id")).size)
    }

    /** The action bar's visible text action ("保存"). */
    private fun saveButton(screen: Activity): View {
        val bar = screen.findViewById<ViewGroup>(R.id.mActionBar)
        return (0 until bar.childCount).map { bar.getChildAt(it) }
                .first { it is TextView && it.visibility == View.VISIBLE && it.text.toString() == "保存" }
    }

    /** P15, P16: the activity list opens an activity; joining and quitting it change its joiners on the server. */
    @Test
    fun joinAndQuitBrushingActivity() {
        val user = login("13920000006", "AC:CF:23:00:00:06")
        val acts = open(BlossomBrushActActivity::class.java)
        val list = acts.findViewById<RecyclerView>(R.id.rvActivity)
        assertTrue(AppTest.settle { rowCount(list) == 3 })
        list.tapRow(0)
        val detail = open(BlossomBrushActDetailActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(AppTest.settle { detail.text(R.id.mTvTitle) == "21天刷牙打卡挑战" })

        val sub = Db.s(profile(user), "id")
        detail.findViewById<View>(R.id.mLytNextStep).performClick()
        assertTrue(AppTest.settle { detail.text(R.id.mTvCommit) == "退出活动" })
        assertEquals(1, db.where("brush_act_joins", "act_id", "1", "sub_user_id", sub).size)
        detail.findViewById<View>(R.id.mLytNextStep).performClick()
        assertTrue(AppTest.settle { detail.text(R.id.mTvCommit) == "立即报名" })
        assertEquals(0, db.where("brush_act_joins", "act_id", "1", "sub_user_id", sub).size)
    }

    /** P16 rule: a profile without a bound brush can't join. */
    @Test
    fun joinRefusedWithoutBrush() {
        val user = login("13920000007")
        val detail = open(BlossomBrushActDetailActivity::class.java, Intent().putExtra("actId", 1))
        AppTest.settle { detail.text(R.id.mTvTitle).isNotEmpty() }
        detail.findViewById<View>(R.id.mLytNextStep).performClick()
        assertTrue(toastSays("请先绑定牙刷"))
        assertEquals(0, db.where("brush_act_joins", "user_id", Db.s(user, "user_id")).size)
    }

    /** P18: my prizes list a won prize; its detail claims it and shows it with the code staff scan. */
    @Test
    fun claimActivityPrize() {
        val user = login("13920000008", "AC:CF:23:00:00:08")
        val prize = db.insert("brush_prizes", "log_id", Db.obj("user_id", Db.s(user, "user_id"),
                "sub_user_id", Db.s(profile(user), "id"), "act_id", 1, "act_name", "21天刷牙打卡挑战",
                "prize_name", "电动牙刷一支", "prize_image", "", "add_date", db.now(), "get_type", 2, "status", 0,
                "draw_date", "", "_won", db.time(), "_valid_days", 7))
        val prizes = open(BlossomMyPrizeListActivity::class.java)
        val list = prizes.findViewById<RecyclerView>(R.id.rvPrize)
        assertTrue(AppTest.settle { rowCount(list) == 1 })
        list.tapRow(0)
        val next = AppTest.nextStarted()
        assertEquals(BlossomPrizeDetailActivity::class.java.name, next?.component?.className)
        val detail = open(BlossomPrizeDetailActivity::class.java, next!!)
        assertTrue(AppTest.settle { detail.text(R.id.tvName) == "电动牙刷一支" })
        assertEquals(1, Db.i(prize, "status"))
        assertEquals("""{"type":50,"id":"${Db.s(prize, "log_id")}"}""", AppTest.servedQrText(detail.findViewById<SimpleDraweeView>(R.id.ivORCodeImg)))
    }

    /** P14 rule: the replacement request names the first empty field and sends nothing. */
    @Test
    fun brushReplacementChecksFields() {
        val user = login("13920000009")
        val screen = open(ChangeBrushActivity::class.java)
        screen.findViewById<TextView>(R.id.mEtName).text = ""
        screen.findViewById<View>(R.id.mLytCommit).performClick()
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast())
        screen.findViewById<TextView>(R.id.mEtName).text = "张三"
        screen.findViewById<TextView>(R.id.mEtDesc).text = ""
        screen.findViewById<View>(R.id.mLytCommit).performClick()
        assertEquals("请输入牙刷损坏说明", ShadowToast.getTextOfLatestToast())
        AppTest.settle(500)
        assertTrue(db.table("brush_changes").none { Db.s(it, "user_id") == Db.s(user, "user_id") })
    }

    /** P25: on another user's show page I follow them, and unfollow again; on mine, showing my brushing time is switched. */
    @Test
    fun followOnShowPage() {
        val author = Accounts.create(AppTest.server, "13920000010", "secret1", "刷牙达人", null, null)
        val me = login("13920000011")
        val page = open(BlossomShowPersonActivity::class.java, Intent().putExtra("userid", Db.i(author, "user_id")))
        assertTrue(AppTest.settle { page.text(R.id.mTvName) == "刷牙达人" })
        assertEquals("+关注", page.text(R.id.mTvGuanzhu))
        page.findViewById<View>(R.id.mTvGuanzhu).performClick()
        assertTrue(AppTest.settle { page.text(R.id.mTvGuanzhu) == "取消关注" })
        assertEquals(1, db.where("follows_user", "user_id", Db.s(me, "user_id"), "focus_user_id", Db.s(author, "user_id")).size)
        page.findViewById<View>(R.id.mTvGuanzhu).performClick()
        assertTrue(AppTest.settle { page.text(R.id.mTvGuanzhu) == "+关注" })
        assertEquals(0, db.where("follows_user", "user_id", Db.s(me, "user_id"), "focus_user_id", Db.s(author, "user_id")).size)
        // opened without the follow flag, as from a notice, the page takes the follow from the server: the tap unfollows
        page.findViewById<View>(R.id.mTvGuanzhu).performClick()
        assertTrue(AppTest.settle { page.text(R.id.mTvGuanzhu) == "取消关注" })
        val again = open(BlossomShowPersonActivity::class.java, Intent().putExtra("userid", Db.i(author, "user_id")))
        assertTrue(AppTest.settle { again.text(R.id.mTvGuanzhu) == "取消关注" })
        again.findViewById<View>(R.id.mTvGuanzhu).performClick()
        assertTrue(AppTest.settle { again.text(R.id.mTvGuanzhu) == "+关注" })
        assertEquals(0, db.where("follows_user", "user_id", Db.s(me, "user_id"), "focus_user_id", Db.s(author, "user_id")).size)

        // on my own page each tap flips the switch and the server keeps the new state
        val mine = open(BlossomShowPersonActivity::class.java)
        val switch = mine.findViewById<MySlipSwitch>(R.id.mSwitchShowTime)
        assertFalse(switch.switchState)
        switch.performClick()
        assertTrue(AppTest.settle { Db.i(me, "_show_display") == 1 })
        assertTrue(switch.switchState)
        switch.performClick()
        assertTrue(AppTest.settle { Db.i(me, "_show_display") == 0 })
        assertFalse(switch.switchState)
    }

    /** P1: the brush tab (logged in) opens the partner portal, or launches the companion app. */
    @Test
    fun brushTabOpensPortalAndCompanionApp() {
        login("13920000012")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTest.settle()
        main.findViewById<View>(R.id.tv_doctor).performClick()
        AppTest.settle()
        while (AppTest.nextStarted() != null) { }
        main.findViewById<View>(R.id.ivView).performClick()
        val portal = AppTest.nextStarted()
        assertEquals(Intent.ACTION_VIEW, portal?.action)
        assertEquals("http://portal.example/", portal?.dataString)
        main.findViewById<View>(R.id.ivDownload).performClick()
        assertEquals("launch://com.xhk.yabai", AppTest.nextStarted()?.dataString)
    }

    /** P17: the activities I joined list only those. */
    @Test
    fun myJoinedActivities() {
        val user = login("13920000013", "AC:CF:23:00:00:13")
        db.insert("brush_act_joins", "id", Db.obj("act_id", "2", "sub_user_id", Db.s(profile(user), "id"),
                "user_id", Db.s(user, "user_id"), "add_time", db.time()))
        val screen = open(BlossomMyActListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvActivity)
        assertTrue(AppTest.settle { rowCount(list) == 1 })
        list.tapRow(0)
        assertEquals(2, AppTest.nextStarted()?.getIntExtra("actId", 0))
    }

    /** P10: the ranking puts the best brusher first and shows my own place. */
    @Test
    fun brushScoreRanking() {
        login("13920000014", "AC:CF:23:00:00:14")
        brush("AC:CF:23:00:00:14", 100)
        brush("AC:CF:23:00:00:14", 100)
        val screen = open(BrushScoreRankActivity::class.java)
        assertTrue(AppTest.settle { myPlace(screen) == "1" })
        assertTrue(screen.text(R.id.mTvScoreNo1).startsWith("200"))
    }

    /** My place a ranking screen shows above its list (whose rows have a score view of the same id). */
    private fun myPlace(screen: Activity): String {
        val top = screen.findViewById<View>(R.id.mTvNameNo1).parent as ViewGroup
        return (0 until top.childCount).map { top.getChildAt(it) }.single { it.id == R.id.mTvScore }
                .let { (it as TextView).text.toString() }
    }

    /** P22: a brushing show opened from its notice is liked and unliked, its author followed, and it gets a first comment and more (the input bar stays); the server counts them; a show without comments lists none. */
    @Test
    fun likeBrushingShow() {
        val me = login("13920000015")
        val show = db.table("shows")[0]
        val likes = Db.i(show, "zan")
        val screen = openFeed(Intent().putExtra("showId", Db.i(show, "id")))
        val feed = screen.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rowCount(feed) == 1 })
        assertEquals(likes, likesShown(feed))
        // the screen counts a like only once the server's answer is in, and only then does the
        // next tap take it back: waiting on the server's count alone raced that answer
        feed.row(0).findViewById<View>(R.id.mIvPraise).performClick()
        assertTrue(AppTest.settle { likesShown(feed) == likes + 1 })
        assertEquals(likes + 1, Db.i(show, "zan"))
        assertEquals(1, db.where("show_zans", "user_id", Db.s(me, "user_id"), "show_id", Db.s(show, "id")).size)
        feed.row(0).findViewById<View>(R.id.mIvPraise).performClick()
        assertTrue(AppTest.settle { likesShown(feed) == likes })
        assertEquals(likes, Db.i(show, "zan"))

        feed.row(0).findViewById<View>(R.id.IvGuanzhu).performClick()
        assertTrue(AppTest.settle {
            db.where("follows_user", "user_id", Db.s(me, "user_id"), "focus_user_id", Db.s(show, "user_id")).size == 1 })

        // the comment sheet of a show with none yet takes the first one from its input bar
        feed.row(0).findViewById<View>(R.id.mIvComment).performClick()
        AppTest.settle()
        val sheet = screen.findViewById<View>(R.id.mLytComment).parent as View
        assertEquals("0条评论", sheet.findViewById<TextView>(R.id.mTvComment).text.toString())
        sheet.findViewById<View>(R.id.mLytComment).performClick()
        AppTest.settle()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.edtInputComment).setText("刷得真认真")
        input.findViewById<View>(R.id.tvPublish).performClick()
        assertTrue(AppTest.settle { sheet.findViewById<TextView>(R.id.mTvComment).text.toString() == "1条评论" })
        val list = sheet.findViewById<RecyclerView>(R.id.rv_comment)
        assertEquals("刷得真认真", list.row(0).findViewById<TextView>(R.id.mTvCommentContent).text.toString())
        assertEquals("刷得真认真", Db.s(db.where("show_comments", "show_id", Db.s(show, "id"), "user_id", Db.s(me, "user_id")).single(), "content"))
        // with more comments the list takes the room left and the input bar still shows
        for (n in 2..8) {
            sheet.findViewById<View>(R.id.mLytComment).performClick()
            AppTest.settle()
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtInputComment).setText("第${n}次")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPublish).performClick()
            assertTrue(AppTest.settle { sheet.findViewById<TextView>(R.id.mTvComment).text.toString() == "${n}条评论" })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(sheet.findViewById<View>(R.id.mLytComment).height > 0)

        // the most liked show has no comments: its sheet lists none, not the last show's
        screen.findViewById<View>(R.id.mTvRecommend).performClick()
        AppTest.settle()
        // the feed takes in a new page 800 ms after it arrives
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, rowCount(feed))
        feed.row(0).findViewById<View>(R.id.mIvComment).performClick()
        assertTrue(AppTest.settle { sheet.findViewById<TextView>(R.id.mTvComment).text.toString() == "0条评论" })
        assertEquals(0, rowCount(list))
    }

    /** The like count the feed's first video shows, after the next frame has redrawn it. */
    private fun likesShown(feed: RecyclerView): Int {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return feed.row(0).findViewById<TextView>(R.id.mTvPraise).text.toString().toInt()
    }

    /** P6: a brushing time and gum-protect switch customised for the clean mode are sent to the brush on return. */
    @Test
    fun customiseBrushingMode() {
        val user = login("13920000016", "AC:CF:23:00:00:16")
        val signedIn = GlobalBaseInfo.baseInfo
        val status = open(BrushNowStatusActivity::class.java)
        // the screen moves to the server's mode when its user info comes back: pick a mode after that
        assertTrue(AppTest.settle { GlobalBaseInfo.baseInfo !== signedIn })
        status.findViewById<View>(R.id.mTvBrushModeSecond).performClick()
        assertTrue(AppTest.settle { Db.i(profile(user), "mode") == 2 })
        assertEquals(120, Db.i(profile(user), "time"))

        val bar = status.findViewById<ViewGroup>(R.id.mStatusActionBar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.last { it is ImageView && it.visibility == View.VISIBLE }.performClick()
        val next = AppTest.nextStarted()
        assertEquals(BrushCustomActivity::class.java.name, next?.component?.className)
        val custom = Robolectric.buildActivity(BrushCustomActivity::class.java, next).setup()
        custom.get().findViewById<View>(R.id.mLytCleanTime).performClick()
        custom.get().findViewById<View>(R.id.mTvTime3).performClick()
        assertEquals("2分30秒", custom.get().text(R.id.mTvCleanTime))
        custom.get().findViewById<View>(R.id.mSwitchClean).performClick()
        custom.pause().stop().destroy()

        shadowOf(status).receiveResult(next, Activity.RESULT_CANCELED, null)
        assertTrue(AppTest.settle { Db.i(profile(user), "time") == 150 })
        assertEquals(1, Db.i(profile(user), "protect"))
    }

    /** P6 in child mode: the gum-protect switch of the child's current mode is sent to the brush on return. */
    @Test
    fun customiseChildBrushingMode() {
        val user = login("13920000061", "AC:CF:23:00:00:61")
        val signedIn = GlobalBaseInfo.baseInfo
        BlossomFragment.brushModel = 2
        try {
            val status = open(BrushNowStatusActivity::class.java)
            assertTrue(AppTest.settle { GlobalBaseInfo.baseInfo !== signedIn })
            val bar = status.findViewById<ViewGroup>(R.id.mStatusActionBar)
            (0 until bar.childCount).map { bar.getChildAt(it) }.last { it is ImageView && it.visibility == View.VISIBLE }.performClick()
            val next = AppTest.nextStarted()
            assertEquals(BrushChildCustomActivity::class.java.name, next?.component?.className)
            val custom = Robolectric.buildActivity(BrushChildCustomActivity::class.java, next).setup()
            val switch = listOf(R.id.mSwitchSensitive, R.id.mSwitchClean, R.id.mSwitchWhite)[BlossomFragment.cardItemIndex]
            custom.get().findViewById<View>(switch).performClick()
            custom.pause().stop().destroy()

            shadowOf(status).receiveResult(next, Activity.RESULT_CANCELED, null)
            assertTrue(AppTest.settle { Db.i(profile(user), "protect") == 1 })
        } finally {
            BlossomFragment.brushModel = 1
        }
    }

    /** P4: editing a family brushing profile renames it and changes its avatar on the server; a new profile needs an avatar first. */
    @Test
    fun editBrushingProfile() {
        Accounts.create(AppTest.server, "13920000017", "secret1", null, "http://img.example/a.png", null).let {
            profile(it).addProperty("sex", "女")
            profile(it).addProperty("birthday", "2015-06-01")
        }
        val user = Accounts.byMobile(db, "13920000017")
        val data = Accounts.login(AppTest.server, user)
        LoginUtils.saveLoginStatus(true, data.get("token").asString)
        GlobalBaseInfo.setBaseInfo(Gson().fromJson(data, LoginData::class.java))

        val edit = open(AccountModifyActivity::class.java, Intent().putExtra("subUserBean", GlobalBaseInfo.subUser))
        edit.findViewById<TextView>(R.id.mEtName).text = "小花"
        // a new avatar: the screen waits under the loading sign until its upload is done
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.mLytHead).performClick()
        AppTest.takePhoto(edit)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is ProgressLoading && loading.isShowing)
        assertTrue(AppTest.settle { !loading.isShowing })
        // a newborn's birthday, the picker's first day, in the first minute of the app's day
        edit.findViewById<View>(R.id.mLytBirth).performClick()
        AppTest.withText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        val today = DateUtils.getNow(DateUtils.FORMAT_SHORT)
        val clock = DateUtils.parse(today, DateUtils.FORMAT_SHORT)!!.time + 60000 - db.millis()
        db.advanceClock(clock)
        try {
            edit.findViewById<View>(R.id.mLytNextStep).performClick()
            assertTrue(AppTest.settle { Db.s(profile(user), "nickname") == "小花" })
        } finally {
            db.advanceClock(-clock)
        }
        assertEquals(today, Db.s(profile(user), "birthday"))
        assertNotNull(AppTest.server.upload(Db.s(profile(user), "head_pic").substringAfterLast('/')))

        val add = open(AccountModifyActivity::class.java)
        add.findViewById<TextView>(R.id.mEtName).text = "小草"
        add.findViewById<View>(R.id.mLytNextStep).performClick()
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast())
        assertEquals(1, db.where("sub_users", "user_id", Db.s(user, "user_id")).size)
    }

    /** P26: my fans and my follows each list their users. */
    @Test
    fun fansAndFollowsLists() {
        val fan = Accounts.create(AppTest.server, "13920000018", "secret1", "小明", null, null)
        val idol = Accounts.create(AppTest.server, "13920000019", "secret1", "小红", null, null)
        val me = login("13920000020")
        Shapes.toggle(db, "follows_user", Db.s(fan, "user_id"), "focus_user_id", Db.s(me, "user_id"))
        Shapes.toggle(db, "follows_user", Db.s(me, "user_id"), "focus_user_id", Db.s(idol, "user_id"))
        val screen = open(BlossomFanActivity::class.java, Intent().putExtra("userid", Db.i(me, "user_id")).putExtra("type", 1))
        val lists = screen.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_view) }
        assertEquals(2, lists.size)
        assertTrue(AppTest.settle { lists.all { rowCount(it) == 1 } })
        val names = lists.map { it.row(0).findViewById<TextView>(R.id.mTvName).text.toString() }
        assertEquals(listOf("小红", "小明"), names)
    }

    /** A brush sold through my share: its commission, paid out or not yet. */
    private fun sale(sharer: JsonObject, buyer: String, commission: String, paid: Boolean) =
            db.insert("share_logs", "share_log_id", Db.obj("user_id", Db.s(sharer, "user_id"), "commission", commission,
                    "is_give_money", if (paid) 1 else 0, "goods_image", "", "goods_name", "声波电动牙刷",
                    "total_price", "299.00", "nickname", buyer, "head_pic", "", "give_date", if (paid) db.now() else "",
                    "add_time", db.time()))

    /** P20: notice 148 opens the sales centre, which shows how many brushes I sold, the commission still to come, and shares the brush. */
    @Test
    fun brushSalesCentreTotals() {
        val me = login("13920000021")
        sale(me, "买家甲", "30.00", true)
        sale(me, "买家乙", "20.00", false)
        GlobalBaseInfo.getBaseInfo()!!.is_distribution = 1
        val notices = open(SystemNoticeActivity::class.java).findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rowCount(notices) == 2 })
        (0..1).map { notices.row(it) }.single { it.findViewById<TextView>(R.id.mTvTitle).text.toString() == "导购中心" }.performClick()
        val screen = follow(BrushSaleCenterActivity::class.java)
        assertTrue(AppTest.settle { screen.text(R.id.mTvSaleCount) == "2" })
        assertEquals("20.00", screen.text(R.id.mTvToAward))
        // the adult brush's details come in their own answer, which the card waits for
        assertTrue(AppTest.settle { screen.manGoodsDetail != null })
        val bar = screen.findViewById<ViewGroup>(R.id.mActionBar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is TextView && it.text.toString() == "分享" }.performClick()
        assertEquals("声波电动牙刷", shareSheet().findViewById<TextView>(R.id.tv_good_name).text.toString())
        // the child brush's details come in their own answer
        assertTrue(AppTest.settle { screen.childGoodsDetail != null })
        shareSheet().findViewById<TabLayout>(R.id.tab_distribution).getTabAt(1)!!.select()
        assertEquals("儿童声波电动牙刷", shareSheet().findViewById<TextView>(R.id.tv_good_name).text.toString())
    }

    /** P21: the award lists split my sales into unpaid and paid. */
    @Test
    fun brushSaleAwardLists() {
        val me = login("13920000022")
        sale(me, "买家丙", "30.00", true)
        sale(me, "买家丁", "20.00", false)
        val screen = open(BrushSaleAwardListActivity::class.java)
        val lists = screen.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_view) }
        assertEquals(2, lists.size)
        assertTrue(AppTest.settle { lists.all { rowCount(it) == 1 } })
        val rows = lists.map { it.row(0) }
        assertEquals("买家丁", rows[0].findViewById<TextView>(R.id.mTvNickname).text.toString())
        assertEquals("买家丙", rows[1].findViewById<TextView>(R.id.mTvName).text.toString())
        assertEquals("30.00元 已到账", rows[1].findViewById<TextView>(R.id.mTvAward).text.toString())
    }

    /** P14: a brush replacement request with name, phone and damage reaches the server. */
    @Test
    fun requestBrushReplacement() {
        val user = login("13920000023")
        val screen = open(ChangeBrushActivity::class.java)
        assertEquals("13920000023", screen.text(R.id.mEtPhone))
        screen.findViewById<TextView>(R.id.mEtDesc).text = "刷头断裂"
        screen.findViewById<View>(R.id.mLytCommit).performClick()
        assertTrue(toastSays("更换牙刷申请成功"))
        val requests = db.table("brush_changes").filter { Db.s(it, "user_id") == Db.s(user, "user_id") }
        assertEquals(1, requests.size)
        assertEquals("刷头断裂", Db.s(requests[0], "note"))
        assertEquals(0, Db.i(requests[0], "state"))
    }

    /** Asserts that the next screen started is [cls], and opens it as it was started. */
    private fun <A : Activity> follow(cls: Class<A>): A {
        var next: Intent? = null
        assertTrue(AppTest.settle { next = AppTest.nextStarted(); next != null })
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next!!)
    }

    /** P2: the three binding steps find the brush over WiFi; picking it binds it to my profile on the server. */
    @Test
    fun bindBrushOverWifi() {
        val user = login("13920000030")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        open(BindBrushFirshActivity::class.java).findViewById<View>(R.id.mLytNextStep).performClick()
        follow(BindBrushSecondActivity::class.java).findViewById<View>(R.id.mLytNextStep).performClick()
        val last = follow(BindBrushFinalActivity::class.java)
        System.setProperty(MulticastSmartLinker.MAC_PROPERTY, "AC:CF:23:00:00:30")
        try {
            last.findViewById<TextView>(R.id.mEtWifiPwd).text = "wifi-secret"
            last.findViewById<View>(R.id.mLytNextStep).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        } finally {
            System.clearProperty(MulticastSmartLinker.MAC_PROPERTY)
        }
        val found = last.findViewById<RecyclerView>(R.id.rv_mac)
        assertEquals("牙刷AC:CF:23:00:00:30", found.row(0).findViewById<TextView>(R.id.tv_mac).text.toString())
        found.tapRow(0)
        follow(MainActivity::class.java)
        assertEquals("AC:CF:23:00:00:30", Db.s(profile(user), "mac"))
    }

    /** P2 rule: when no brush answers the WiFi search, it times out and nothing is bound. */
    @Test
    fun bindSearchTimesOut() {
        val user = login("13920000043")
        val screen = open(BindBrushFinalActivity::class.java)
        screen.findViewById<View>(R.id.mLytNextStep).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS)
        assertEquals("搜索超时，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals("", Db.s(profile(user), "mac"))
    }

    /** P9: the brushing history's day view shows today's session with its score. */
    @Test
    fun brushingHistoryShowsToday() {
        login("13920000031", "AC:CF:23:00:00:31")
        brush("AC:CF:23:00:00:31", 88)
        val screen = open(BlossomHistoryResultActivity::class.java)
        val bars = { listOf(screen.text(R.id.mTvUpDesc), screen.text(R.id.mTvDownDesc)).sorted() }
        assertTrue(AppTest.settle { bars() == listOf("88.0", "暂无得分") })
    }

    /** P11: the seeded chat group's ranking, from its group screen, puts its best brusher first and shows my place in the group. */
    @Test
    fun chatGroupBrushingRanking() {
        val friend = Accounts.create(AppTest.server, "13920000032", "secret1", "刷牙冠军", null, null)
        profile(friend).addProperty("mac", "AC:CF:23:00:00:32")
        brush("AC:CF:23:00:00:32", 95)
        val me = login("13920000033", "AC:CF:23:00:00:33")
        brush("AC:CF:23:00:00:33", 60)
        for (member in listOf(friend, me)) {
            db.insert("im_group_members", "id", Db.obj("gid", "10001", "user_id", Db.s(member, "user_id")))
        }
        open(GroupInfoActivity::class.java, Intent().putExtra("groupId", 10001L)).findViewById<View>(R.id.tvGroupInfoRank).performClick()
        val screen = follow(BrushScoreGroupRankActivity::class.java)
        assertTrue(AppTest.settle { myPlace(screen) == "2" })
        assertEquals("刷牙冠军", screen.text(R.id.mTvNameNo1))
        assertEquals("95.0", screen.text(R.id.mTvScoreNo1))
        assertEquals("刷牙小达人", screen.text(R.id.mTvNameNo3))
    }

    /** P12: from the recent users I search one by name and challenge them; the PK shows both scores and my reward. */
    @Test
    fun challengeUserToScorePk() {
        val recent = Accounts.create(AppTest.server, "13920000034", "secret1", "刚登录的人", null, null)
        Accounts.login(AppTest.server, recent)
        val rival = Accounts.create(AppTest.server, "13920000035", "secret1", "PK对手", null, null)
        profile(rival).addProperty("mac", "AC:CF:23:00:00:35")
        brush("AC:CF:23:00:00:35", 60)
        val me = login("13920000036", "AC:CF:23:00:00:36")
        brush("AC:CF:23:00:00:36", 90)
        val screen = open(BrushScorePkActivity::class.java)
        val users = screen.findViewById<RecyclerView>(R.id.rvUser)
        val names = { (users.adapter as BaseQuickAdapter<*, *>).data.map { (it as UserData).nickname } }
        assertTrue(AppTest.settle { "刚登录的人" in names() })
        assertTrue("PK对手" !in names())

        screen.findViewById<View>(R.id.btn_search).performClick()
        assertEquals("请输入好友昵称", ShadowToast.getTextOfLatestToast())
        screen.findViewById<TextView>(R.id.et_searchGroup).text = "PK对手"
        screen.findViewById<View>(R.id.btn_search).performClick()
        assertTrue(AppTest.settle { names() == listOf("PK对手") })
        users.tapRow(0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppTest.settle { screen.findViewById<TextView>(R.id.tvPkName)?.text?.toString() == "PK对手" })
        assertEquals("90.0", screen.text(R.id.tvMyScore))
        assertEquals("60.0", screen.text(R.id.tvPkScore))
        assertEquals("赢得奖励5积分", screen.text(R.id.tvWinScore))
        assertEquals(1, db.where("pk_logs", "user_id", Db.s(me, "user_id"), "pk_user_id", Db.s(rival, "user_id")).size)
    }

    /** The brush on sale: a copy of a seeded product, in two colours priced apart. */
    private fun brushGoods(): JsonObject {
        val goods = db.find("goods", "goods_id", 14)!!.deepCopy()
        goods.remove("goods_id")
        goods.addProperty("goods_name", "声波电动牙刷")
        goods.addProperty("sale_price", "199.00")
        goods.add("spec_info", Gson().fromJson("""[{"id": 1, "type_id": 1, "name": "颜色",
                "child": [{"id": 11, "item": "白色"}, {"id": 12, "item": "粉色"}]}]""", JsonArray::class.java))
        goods.add("spec_price", Gson().fromJson("""[
                {"key": "11", "key_name": "颜色:白色", "sale_price": "199.00", "goods_xdb": 0, "store_count": 10},
                {"key": "12", "key_name": "颜色:粉色", "sale_price": "209.00", "goods_xdb": 0, "store_count": 10}]""",
                JsonArray::class.java))
        return db.insert("goods", "goods_id", goods)
    }

    /** P19: the brush's buy sheet takes a colour, the order confirmation creates the order, and the balance pays it. */
    @Test
    fun buyBrushAndPayFromBalance() {
        val me = AppTest.signIn("13920000037", "500")
        val brush = brushGoods()
        val detail = open(BlossomBrushDetailActivity::class.java, Intent().putExtra("id", Db.s(brush, "goods_id")))
        assertTrue(AppTest.settle { detail.text(R.id.mTvRealMoney) == "199.00" })
        detail.findViewById<View>(R.id.mLytBuy).performClick()
        val specs = detail.findViewById<RecyclerView>(R.id.mRecyclerSpec)
        val sheet = specs.parent as View
        specs.row(0).findViewById<RecyclerView>(R.id.mRecyclerChild).tapRow(1)
        assertTrue(AppTest.settle { sheet.findViewById<TextView>(R.id.mTvGoodPrice).text.toString() == "209.00" })
        sheet.findViewById<View>(R.id.tvBuy).performClick()

        val confirm = follow(BrushOrderConfirmActivity::class.java)
        assertEquals("¥209.0", confirm.text(R.id.mTvTotal))
        confirm.findViewById<View>(R.id.mLytConfirm).performClick()
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mRgPay) != null })
        val payWay = ShadowDialog.getLatestDialog()
        payWay.findViewById<RadioGroup>(R.id.mRgPay).check(R.id.mRbBalance)
        payWay.findViewById<View>(R.id.mTvConfirm).performClick()
        val code = ShadowDialog.getLatestDialog().findViewById<VerificationCodeView>(R.id.mVerificationCode)
        (code.getChildAt(1) as EditText).setText("123456")
        val result = follow(PayResultActivity::class.java)
        assertEquals(1, result.intent.getIntExtra("type", 0))
        val order = db.where("order_goods", "user_id", Db.s(me, "user_id")).single()
        assertEquals("颜色:粉色", Db.s(order, "info"))
        assertEquals(1, Db.i(order, "order_status"))
        assertEquals("291.00", Db.s(me, "user_money"))
    }

    /** P19 (A7): the brush page's service button opens the customer-service chat. */
    @Test
    fun askServiceAboutBrush() {
        AppTest.signIn("13920000045")
        val detail = open(BlossomBrushDetailActivity::class.java, Intent().putExtra("id", Db.s(brushGoods(), "goods_id")))
        assertTrue(AppTest.settle { detail.text(R.id.mTvRealMoney) == "199.00" })
        generateSequence { AppTest.nextStarted() }.toList()
        detail.findViewById<View>(R.id.mService).performClick()
        assertEquals(KSChatActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }

    /** P19 (A6): the collect icon in the brush page's bar collects the brush, and a second tap takes it off. */
    @Test
    fun collectBrushFromItsBar() {
        val me = Db.s(AppTest.signIn("13920000044"), "user_id")
        val brush = Db.s(brushGoods(), "goods_id")
        val detail = open(BlossomBrushDetailActivity::class.java, Intent().putExtra("id", brush))
        assertTrue(AppTest.settle { detail.text(R.id.mTvRealMoney) == "199.00" })
        val collect = detail.findViewById<ViewGroup>(R.id.mActionBar).getChildAt(3)
        assertTrue(collect.isShown && (collect as ImageView).drawable != null)
        collect.performClick()
        assertTrue(AppTest.settle { db.where("collects_goods", "user_id", me, "goods_id", brush).size == 1 })
        AppTest.settle()
        collect.performClick()
        assertTrue(AppTest.settle { db.where("collects_goods", "user_id", me, "goods_id", brush).isEmpty() })
    }

    /** A show of [author]'s, kept on the server. */
    private fun postShow(author: JsonObject, title: String) = db.insert("shows", "id", Db.obj("user_id", Db.s(author, "user_id"),
            "title", title, "video_src", "http://img.brushshow.example/v$title", "cover_src", "http://img.brushshow.example/c$title",
            "location", "", "x", 0, "y", 0, "zan", 0, "comments", 0, "add_time", db.time()))

    /** Opens the feed on one show and returns its list once the show is in. */
    private fun feedOf(show: JsonObject): RecyclerView {
        val screen = openFeed(Intent().putExtra("showId", Db.i(show, "id")))
        val feed = screen.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rowCount(feed) == 1 })
        return feed
    }

    private fun shareSheet() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

    /** P23: my own show's share sheet carries its card and offers deleting it; deleting takes it off the server and the feed. */
    @Test
    fun shareSheetDeletesMyShow() {
        val me = login("13920000038")
        val show = postShow(me, "我的刷牙秀")
        val feed = feedOf(show)
        feed.row(0).findViewById<View>(R.id.mIvShare).performClick()
        assertEquals("我的刷牙秀", shareSheet().findViewById<TextView>(R.id.tv_title).text.toString())
        val delete = shareSheet().findViewById<TextView>(R.id.tvClose)
        assertEquals("删除", delete.text.toString())
        delete.performClick()
        assertTrue(toastSays("刷牙秀删除成功"))
        assertNull(db.find("shows", "id", Db.s(show, "id")))
        assertEquals(0, rowCount(feed))
    }

    /**
     * P23 rules: another's show (a seeded one) can be shared, its code carrying the video's key, but not
     * deleted; once my login has lapsed, sharing asks me to log in (A18).
     */
    @Test
    fun shareOthersShowAndLoginPrompt() {
        login("13920000040")
        val feed = feedOf(db.find("shows", "id", 1)!!)
        feed.row(0).findViewById<View>(R.id.mIvShare).performClick()
        assertEquals("每天三分钟，牙齿白又亮", shareSheet().findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(AppTest.qrText(shareSheet().findViewById(R.id.iv_qr)).contains("&url=show/1.mp4&"))
        assertTrue(shareSheet().findViewById<TextView>(R.id.tvClose).text.toString() != "删除")
        shareSheet().findViewById<View>(R.id.clContent).performClick()

        LoginUtils.saveLoginStatus(false, "")
        feed.row(0).findViewById<View>(R.id.mIvShare).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow(LoginActivity::class.java)
    }

    /** Tells the platform what the video file at [path] holds, as its container would. */
    private fun videoFacts(path: String, durationMs: Long) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$durationMs")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000")
        ShadowMediaMetadataRetriever.addFrame(path, durationMs * 1000 / 2, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888))
    }

    /**
     * P24: a picked video goes through edit, trim and the upload screen with a description; the
     * feed uploads it and publishes the show, which the server then holds with the uploaded file
     * and the place's longitude as x, its latitude as y.
     */
    @Test
    fun publishBrushingShow() {
        val me = login("13920000041")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "show41.mp4")
        video.writeBytes(ByteArray(4096) { it.toByte() })
        for (path in listOf(video.path, JalvafenConfig.EDITED_FILE_PATH, JalvafenConfig.TRIM_FILE_PATH)) {
            videoFacts(path, 15000)
        }
        System.setProperty("baidu.location", "32.06,118.79")
        val feed = openFeed()
        open(BlossomEditVideoActivity::class.java, Intent().putExtra("videoPath", video.path))
                .findViewById<View>(R.id.btn_next).performClick()
        follow(BlossomCutVideoActivity::class.java).findViewById<View>(R.id.btn_next).performClick()
        val upload = follow(ShowUploadActivity::class.java)
        upload.findViewById<TextView>(R.id.mEtDesc).text = "晚上认真刷牙"
        upload.findViewById<View>(R.id.mTvUpload).performClick()
        // The feed writes the cover on its own thread; on a phone that ends long before the upload
        // token arrives, so the answers wait here (looper not run) until the cover is listed.
        val covers = BlossomShowRcActivity::class.java.getDeclaredField("coverlist").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 10000
        while ((covers.get(feed) as List<*>).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)

        assertTrue(toastSays("作品上传成功"))
        val posted = db.where("shows", "user_id", Db.s(me, "user_id")).single()
        assertEquals("晚上认真刷牙", Db.s(posted, "title"))
        assertArrayEquals(video.readBytes(), AppTest.server.upload(Db.s(posted, "video_src").substringAfterLast('/')))
        System.clearProperty("baidu.location")
        assertEquals(listOf("118.79", "32.06"), listOf(Db.s(posted, "x"), Db.s(posted, "y")))
    }

    /** P24: the places to tag follow the location fix's city, none without a fix; pulling them to refresh ends. */
    @Test
    fun placeListFollowsLocation() {
        login("13920000062")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val noFix = open(ShowChooseLocationActivity::class.java)
        AppTest.settle()
        assertEquals("", noFix.text(R.id.mTvShowCity))

        System.setProperty("baidu.location", "32.06,118.79,江苏省,南京市,315,南京市玄武区")
        try {
            val places = open(ShowChooseLocationActivity::class.java)
            assertTrue(AppTest.settle { places.text(R.id.mTvShowCity) == "南京市" })
            assertTrue(AppTest.pullToRefresh(places.findViewById(R.id.srLocView)))
        } finally {
            System.clearProperty("baidu.location")
        }
    }

    /** P24 rule: a clip longer than a minute is refused on the upload screen and nothing is sent. */
    @Test
    fun longVideoRefused() {
        val me = login("13920000042")
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "show42.mp4")
        video.writeBytes(ByteArray(1024))
        videoFacts(video.path, 70000)
        openFeed()
        val upload = open(ShowUploadActivity::class.java, Intent().putExtra("path", video.path))
        upload.findViewById<View>(R.id.mTvUpload).performClick()
        assertEquals("请上传时长小于1分钟的视频", ShadowToast.getTextOfLatestToast())
        assertTrue(upload.isFinishing)
        AppTest.settle(500)
        assertTrue(db.where("shows", "user_id", Db.s(me, "user_id")).isEmpty())
    }
}
