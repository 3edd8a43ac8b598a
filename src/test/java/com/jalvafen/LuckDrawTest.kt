/*
 * Drives the lucky-draw, shake-event, one-yuan goods, points-record and points-exchange screens
 * under Robolectric against the server that AppTest.server exposes. Each test signs in with a
 * different phone number, or with none where it tests the logged-out path. The tests share one
 * shape: seed rows with db.insert where needed, build an activity with
 * Robolectric.buildActivity(...).setup(), and wait on AppTest.settle for loads that finish later.
 * They then click and check either the Intent read from AppTest.nextStarted or the rows the server
 * holds afterwards. List clicks go through clickItem, which calls the adapter's listener instead
 * of touching row views.
 */
package com.jalvafen

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.jalvafen.activity.ExchangeConfirmActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.activity.LuckDrawListActivity
import com.jalvafen.activity.LuckDrawRecordActivity
import com.jalvafen.activity.MyGiftActivity
import com.jalvafen.activity.MyGiftOrderActivity
import com.jalvafen.activity.OneYuanActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.ReceiveRewardActivity
import com.jalvafen.activity.ShockDetailActivity
import com.jalvafen.activity.ShockIndexActivity
import com.jalvafen.activity.ShockSuccessActivity
import com.jalvafen.activity.SignRecordActivity
import com.jalvafen.fragment.LuckDrawGiftFragment
import com.jalvafen.fragment.OneYuanFragment
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_exchang_confirm.*
import kotlinx.android.synthetic.main.activity_qrcode_scan.*
import kotlinx.android.synthetic.main.activity_luck_draw.*
import kotlinx.android.synthetic.main.activity_luck_draw_record.*
import kotlinx.android.synthetic.main.activity_receive_reward.*
import kotlinx.android.synthetic.main.activity_shock.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db
import java.util.concurrent.TimeUnit

/** Area H: lucky draw, shake events and the points shop. */
@RunWith(RobolectricTestRunner::class)
class LuckDrawTest {

    /**
     * A getter, not a stored value: every use calls AppTest.server.db() again, so each test works
     * on whatever database the server returns at that moment.
     */
    private val db get() = AppTest.server.db()

    private fun clickItem(list: RecyclerView, position: Int) {
        // The cast throws unless the list's adapter is a BaseQuickAdapter, and the call below
        // fails if no item-click listener was set on it.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Invokes the item-click listener directly with the list as the view, so the click needs
        // no layout and no view holder for the position. The position only has to be valid for the
        // adapter's data.
        adapter.onItemClickListener.onItemClick(adapter, list, position)
    }

    /** H1: the gift draws tab lists the draw of that type; choosing it opens its draw screen. */
    @Test
    fun browseGiftDraws() {
        AppTest.signIn("13810000006")
        val draws = Robolectric.buildActivity(LuckDrawListActivity::class.java).setup().get()
        // The gift tab is found among the activity's fragments by type; first() throws if setup
        // attached no LuckDrawGiftFragment.
        val gifts = draws.supportFragmentManager.fragments.filterIsInstance<LuckDrawGiftFragment>().first()
        val list = gifts.requireView().findViewById<RecyclerView>(R.id.rv_view)
        // The list fills after setup, so its size is checked inside settle; exactly one draw of
        // this type is expected for this user.
        assertTrue(AppTest.settle { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        clickItem(list, 0)
        // The !! fails the test at once if the click recorded no activity start.
        val intent = AppTest.nextStarted()!!
        assertEquals(LuckDrawActivity::class.java.name, intent.component!!.className)
        // The draw id travels as a String extra named id, the same form playNineGridDraw builds by
        // hand.
        assertEquals("1", intent.getStringExtra("id"))
    }

    /** H2: tapping the centre cell draws once: the server keeps the play and the count left drops. */
    @Test
    fun playNineGridDraw() {
        val user = AppTest.signIn("13810000001")
        val draw = Robolectric.buildActivity(LuckDrawActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        // tvNum holds the plays left, and 3 is expected for this user before any play.
        assertTrue(AppTest.settle { draw.tvNum.text.toString() == "3" })
        // The grid has nine cells, positions 0 to 8, so position 4 is the centre of the 3 by 3
        // layout, which is the one tapped to draw.
        assertEquals(9, draw.rvLuck.adapter!!.itemCount)
        clickItem(draw.rvLuck, 4)
        // The play is first checked on the server: one draw_plays entry matching this user's id.
        assertTrue(AppTest.settle { db.where("draw_plays", "user_id", Db.s(user, "user_id")).size == 1 })
        // The count must fall from 3 to 2 after the play; this wait is given 15000 rather than the
        // default the other checks use.
        assertTrue(AppTest.settle(15000) { draw.tvNum.text.toString() == "2" })
    }

    /** H3: a prize to collect is listed; opening it shows the prize, the time left to collect it and its pickup QR. */
    @Test
    fun claimPrizeFromRecords() {
        val user = AppTest.signIn("13810000002")
        // Seeds one collectable prize for this user with status 0 and get_type 2. _expire is 7 *
        // 24 * 3600 = 604800 seconds past db.time(), which makes the seven-day window the
        // countdown below reads.
        db.insert("draw_records", "log_id", Db.obj("log_id", 900001, "user_id", Db.s(user, "user_id"),
                "nickname", "n", "draw_id", "1", "act_name", "孕妈好礼大抽奖", "prize_id", "3", "prize_name", "婴儿湿巾一包",
                "prize_image", "/static/prize/3.png", "get_type", 2, "status", 0, "add_date", db.now(),
                "_expire", db.time() + 7 * 24 * 3600))
        val records = Robolectric.buildActivity(LuckDrawRecordActivity::class.java).setup().get()
        // Only the seeded record is expected in this user's list.
        assertTrue(AppTest.settle { (records.rv_view.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        clickItem(records.rv_view, 0)
        val intent = AppTest.nextStarted()!!
        assertEquals(ReceiveRewardActivity::class.java.name, intent.component!!.className)
        // The Intent the list started is reused to build ReceiveRewardActivity, so the reward
        // screen gets the extras the click chose.
        val reward = Robolectric.buildActivity(ReceiveRewardActivity::class.java, intent).setup().get()
        assertTrue(AppTest.settle { reward.tvName.text.toString() == "婴儿湿巾一包" })
        // the week to collect it counts down in days, hours and minutes
        val left = { listOf(reward.tvDay1, reward.tvDay2, reward.tvHour1, reward.tvHour2, reward.tvSecond1, reward.tvSecond2).joinToString("") { it.text } }
        // Six digit views joined give days, hours and minutes in pairs. Just under seven days left
        // reads 06, 23, 59, so "062359", and the last pair (tvSecond1, tvSecond2) must show 59.
        // The joined text is the failure message, so a mismatch shows what the views held.
        assertTrue(left(), AppTest.settle { left() == "062359" })
    }

    /** H4: each category of one-yuan goods is a page listing its goods; one opens its product detail. */
    @Test
    fun browseOneYuanGoods() {
        AppTest.signIn("13810000008")
        val oneYuan = Robolectric.buildActivity(OneYuanActivity::class.java).setup().get()
        val titles = oneYuan.findViewById<RecyclerView>(R.id.rvViewTitle)
        // Two category titles are expected; clicking the second, position 1, must switch the pager
        // to page 1 at once.
        assertTrue(AppTest.settle { (titles.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        clickItem(titles, 1)
        val pager = oneYuan.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(1, pager.currentItem)
        // requireView() throws unless the fragment returned by getItem(1) already has a view, so
        // this needs the adapter to hand back the page it has shown.
        val page = (pager.adapter as FragmentPagerAdapter).getItem(1) as OneYuanFragment
        val goods = page.requireView().findViewById<RecyclerView>(R.id.rv_view)
        // Two goods are expected in that category, and the first opens product 5.
        assertTrue(AppTest.settle { (goods.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        clickItem(goods, 0)
        val intent = AppTest.nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("5", intent.getStringExtra("id"))
    }

    /** H5: the running event of the list is entered: to scan for sign-up first, then, signed up, to its page. */
    @Test
    fun enterShakeEvent() {
        val user = AppTest.signIn("13810000009")
        // CAMERA and VIBRATE are granted to the application before the list can open any screen
        // that checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        val events = Robolectric.buildActivity(ShockIndexActivity::class.java).setup().get()
        val list = events.findViewById<RecyclerView>(R.id.rvView)
        // Three events are expected. The running one is found by wave_scan_id 1 in the activity's
        // list rather than at a fixed position, so the order the server returns doesn't matter.
        assertTrue(AppTest.settle { (list.adapter as BaseQuickAdapter<*, *>).data.size == 3 })
        val running = events.list.indexOfFirst { it.wave_scan_id == 1 }
        clickItem(list, running)
        // Before any sign-up, the click must start QRCodeScanActivity with the boolean apply extra
        // set. A null from nextStarted or another screen gives false inside settle rather than
        // throwing.
        assertTrue(AppTest.settle { AppTest.nextStarted()?.let { it.component!!.className == QRCodeScanActivity::class.java.name && it.getBooleanExtra("apply", false) } == true })

        // A wave_applies entry for this user and event 1 marks the sign-up as done; due_date is
        // left empty.
        db.insert("wave_applies", "id", Db.obj("user_id", Db.s(user, "user_id"), "wave_scan_id", "1", "nickname", "小雨",
                "mobile", "13810000009", "due_date", "", "add_time", db.time()))
        // The same row clicked again, now signed up, must open ShockSuccessActivity for event 1.
        clickItem(list, running)
        assertTrue(AppTest.settle { AppTest.nextStarted()?.let { it.component!!.className == ShockSuccessActivity::class.java.name && it.getStringExtra("id") == "1" } == true })
    }

    /** H7: scanning the running event joins its game; the shakes counted are sent after 5 s and kept by the server. */
    @Test
    fun joinAndPlayShakeGame() {
        val user = AppTest.signIn("13810000010")
        // Seeds the same sign-up entry as enterShakeEvent before the scan screen is opened with
        // join true for event 1.
        db.insert("wave_applies", "id", Db.obj("user_id", Db.s(user, "user_id"), "wave_scan_id", "1", "nickname", "小雨",
                "mobile", "13810000010", "due_date", "", "add_time", db.time()))
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, Intent().putExtra("join", true).putExtra("id", "1")).setup().get()
        // scanText hands the QR view a JSON payload of type 9 naming event 1, the form this screen
        // treats as a join.
        scan.mQRCodeView.scanText("""{"type":9,"id":"1"}""")
        var next: Intent? = null
        // The started Intent is kept in next from inside the settle lambda, so nextStarted is not
        // asked a second time for the same start.
        assertTrue(AppTest.settle { AppTest.nextStarted()?.also { next = it } != null })
        assertEquals(ShockSuccessActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("join", false))
        // joined is read right after the join, and the last assertion reads wave_scan_num from
        // joined[0]. That check expects this entry to show the count the game sends later.
        val joined = db.where("wave_joins", "user_id", Db.s(user, "user_id"), "wave_scan_id", "1")
        assertEquals(1, joined.size)

        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer shadow is added to the SensorManager shadow before
        // ShockSuccessActivity is built, so the sensor is there when the screen looks for it.
        sensors.addSensor(accelerometer)
        // MediaInfo(300, 0) gives any media a 300 ms duration and no preparation delay, so
        // MediaPlayer calls on the game screen have media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        Robolectric.buildActivity(ShockSuccessActivity::class.java, next).setup()
        val looper = shadowOf(Looper.getMainLooper())
        // Four readings alternate x as 0, 1000, 0, 1000, giving three jumps, and the game must
        // count each one: wave_scan_num 3 at the end. The main looper moves 100 ms between
        // readings, and settle is given 100 too.
        for (i in 0..3) {
            val x = if (i % 2 == 0) 0f else 1000f
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 0f)).build())
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            AppTest.settle(100)
        }
        // Advancing the main looper by 5 s reaches the point where the counted shakes are sent, as
        // the test's doc comment states.
        looper.idleFor(5, TimeUnit.SECONDS)
        assertTrue(AppTest.settle { Db.i(joined[0], "wave_scan_num") == 3 })
    }

    /** H8: an event sign-in code signs the user up for the event and opens the event page the server names. */
    @Test
    fun scanEventSignInCode() {
        val user = AppTest.signIn("13810000011")
        // The code's url points at the stub server's own port and names event 1, so the scan
        // screen's request for it reaches that server.
        val url = "http://127.0.0.1:${AppTest.server.port()}/index.php/Home/WaveScan/signCheck?wave_scan_id=1"
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        // Type 100 with a url is the sign-in code form, where joinAndPlayShakeGame uses type 9.
        scan.mQRCodeView.scanText("""{"type":100,"id":"1","url":"$url"}""")
        var next: Intent? = null
        assertTrue(AppTest.settle { AppTest.nextStarted()?.also { next = it } != null })
        assertEquals(H5Activity::class.java.name, next!!.component!!.className)
        // Only the end of the page address is compared, so the host part of the data extra doesn't
        // matter.
        assertTrue(next!!.getStringExtra("data")!!.endsWith("/h5/wave_scan.html?id=1"))
        // No sign-up was seeded for this user, so the one wave_applies entry comes from the
        // sign-in code alone.
        assertEquals(1, db.where("wave_applies", "user_id", Db.s(user, "user_id"), "wave_scan_id", "1").size)
    }

    /** H9: my points records are listed with the points they gave or took; a pull to refresh ends with the new ones. */
    @Test
    fun signInPointsRecords() {
        val user = AppTest.signIn("13810000012")
        // score is stored as a signed string, +10; the row must show it with the unit appended, as
        // the assertion on tvScore expects.
        db.insert("sign_logs", "id", Db.obj("user_id", Db.s(user, "user_id"), "name", "孕妈摇一摇抢好礼",
                "exchange_time", db.now(), "score", "+10", "sign_date", db.today()))
        val records = Robolectric.buildActivity(SignRecordActivity::class.java).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_view)
        // Waits for a view holder at position 0, which exists only once the list is laid out, not
        // merely when the adapter holds data.
        assertTrue(AppTest.settle { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("孕妈摇一摇抢好礼", row.findViewById<TextView>(R.id.tvGift).text.toString())
        assertEquals("+10积分", row.findViewById<TextView>(R.id.tvScore).text.toString())
        // tvDate must show the sign_date text exactly as db.today() produced it.
        assertEquals(db.today(), row.findViewById<TextView>(R.id.tvDate).text.toString())

        // A spending entry of -5 is added after the screen has loaded, so only the refresh can
        // bring it in.
        db.insert("sign_logs", "id", Db.obj("user_id", Db.s(user, "user_id"), "name", "兑换口水巾",
                "exchange_time", db.now(), "score", "-5", "sign_date", db.today()))
        // pullToRefresh must report success, after which the list holds both entries.
        assertTrue(AppTest.pullToRefresh(records.findViewById(R.id.srView)))
        assertEquals(2, list.adapter!!.itemCount)
        // Row order after the refresh isn't assumed, so the spending row is picked by its title
        // from positions 0 and 1; single() fails if neither or both match.
        val spent = (0..1).map { AppTest.row(list, it) }.single { it.findViewById<TextView>(R.id.tvGift).text.toString() == "兑换口水巾" }
        assertEquals("-5积分", spent.findViewById<TextView>(R.id.tvScore).text.toString())
    }

    /** H6: signing up for a shake event keeps the sign-up, adds its points and opens the success page. */
    @Test
    fun signUpForShakeEvent() {
        val user = AppTest.signIn("13810000003")
        val shock = Robolectric.buildActivity(ShockDetailActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        // Nickname and phone are filled but no date is set, so the first commit must be refused
        // with the incomplete-info toast.
        shock.edNick.setText("小雨")
        shock.edPhone.setText("13810000003")
        shock.btCommit.performClick()
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        // Writing tvTime's text directly stands in for choosing a due date on the form.
        shock.findViewById<TextView>(R.id.tvTime).text = "2026年12月20日"
        shock.btCommit.performClick()
        // The wave_applies lookup is made inside a lock on the db object.
        assertTrue(AppTest.settle { synchronized(db) { db.where("wave_applies", "user_id", Db.s(user, "user_id")).size == 1 } })
        // pay_points is read from the user object signIn returned; 10 is expected after the
        // sign-up, the amount exchangePointsForGift starts from.
        assertEquals(10, Db.i(user, "pay_points"))
        // The detail screen must finish itself, and the start it leaves is the success page.
        assertTrue(AppTest.settle { shock.isFinishing })
        assertEquals(ShockSuccessActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
    }

    /**
     * H10: the points a new user has from one shake sign-up exchange the cheapest gift, deducted and
     * kept; too few points are then refused. The success notice outlives a recreation, and its 确定
     * still closes the screen.
     */
    @Test
    fun exchangePointsForGift() {
        val user = AppTest.signIn("13810000004")
        // pay_points is set to 10 on the signed-in user, and gift 5 costs that much: mTvTotal must
        // read 10.
        user.addProperty("pay_points", "10")
        val controller = Robolectric.buildActivity(ExchangeConfirmActivity::class.java, Intent().putExtra("id", "5")).setup()
        val confirm = controller.get()
        assertTrue(AppTest.settle { confirm.mTvTotal.text.toString() == "10" })
        confirm.mTvConfirm.performClick()
        // Success shows as a DialogFragment tagged SingleDialog, found by that tag once the
        // exchange returns.
        assertTrue(AppTest.settle { confirm.supportFragmentManager.findFragmentByTag("SingleDialog") != null })
        assertEquals(1, db.where("score_exchanges", "user_id", Db.s(user, "user_id")).size)
        // 10 − 10 leaves the user with 0 points.
        assertEquals(0, Db.i(user, "pay_points"))

        // A second exchange with 0 points must be refused by toast, leaving both the exchange
        // count at 1 and the points at 0.
        confirm.mTvConfirm.performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "积分不足" })
        assertEquals(1, db.where("score_exchanges", "user_id", Db.s(user, "user_id")).size)
        assertEquals(0, Db.i(user, "pay_points"))

        // recreate() rebuilds the activity. The dialog is looked up again in the new instance's
        // fragment manager and must still carry the success message.
        val notice = (controller.recreate().get().supportFragmentManager.findFragmentByTag("SingleDialog") as DialogFragment).dialog as AlertDialog
        assertEquals("兑换成功,请到我的礼品中查看", notice.findViewById<TextView>(android.R.id.message).text.toString())
        // The positive button of the restored dialog must finish the recreated activity, reached
        // through controller.get().
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppTest.settle { controller.get().isFinishing })
    }

    /** H11: my exchanged gift is listed; its order shows the number to collect it with. */
    @Test
    fun myGiftAndItsOrder() {
        val user = AppTest.signIn("13810000007")
        // Seeds one unused exchange (_used 0) with order_sn SN900002 and an exchange_over_date far
        // ahead, so the gift list has exactly this one entry.
        db.insert("score_exchanges", "exchange_log_id", Db.obj("exchange_log_id", 900002, "user_id", Db.s(user, "user_id"),
                "score_goods_id", "2", "goods_name", "定制保温杯", "image", "/static/score/2.png", "score", 300,
                "order_sn", "SN900002", "exchange_date", db.now(), "exchange_over_date", "2099-01-01", "_used", 0))
        val gifts = Robolectric.buildActivity(MyGiftActivity::class.java).setup().get()
        val list = gifts.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        clickItem(list, 0)
        // The order screen is built from the Intent the gift click started, so it gets that gift's
        // extras.
        val order = Robolectric.buildActivity(MyGiftOrderActivity::class.java, AppTest.nextStarted()).setup().get()
        assertTrue(AppTest.settle { order.findViewById<TextView>(R.id.tvSn).text.toString() == "SN900002" })
    }

    /** Rules: a logged-out user can't draw, and a draw past its end date shows it has ended. */
    @Test
    fun drawRefusedWhenLoggedOutOrEnded() {
        // Saves a logged-out status before the draw opens, so the grid still loads but the centre
        // tap shows a dialog instead of drawing.
        LoginUtils.saveLoginStatus(false, "")
        val draw = Robolectric.buildActivity(LuckDrawActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        assertTrue(AppTest.settle { draw.rvLuck.adapter!!.itemCount == 9 })
        clickItem(draw.rvLuck, 4)
        // getLatestAlertDialog returns the most recent AlertDialog Robolectric recorded, which
        // must be the one this tap showed.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        val user = AppTest.signIn("13810000005")
        // Draw 4 is past its end date, and tvDesc must say it has ended.
        val ended = Robolectric.buildActivity(LuckDrawActivity::class.java, Intent().putExtra("id", "4")).setup().get()
        assertTrue(AppTest.settle { ended.tvDesc.text.toString() == "活动已结束" })
        clickItem(ended.rvLuck, 4)
        // settle is called with no condition before the check, and no draw_plays entry may exist
        // for this signed-in user after tapping the ended draw.
        AppTest.settle()
        assertTrue(db.where("draw_plays", "user_id", Db.s(user, "user_id")).isEmpty())
    }
}
