package com.jalvafen

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.jalvafen.activity.ExchangeConfirmActivity
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.activity.LuckDrawListActivity
import com.jalvafen.activity.LuckDrawRecordActivity
import com.jalvafen.activity.MyGiftActivity
import com.jalvafen.activity.MyGiftOrderActivity
import com.jalvafen.activity.ReceiveRewardActivity
import com.jalvafen.activity.ShockDetailActivity
import com.jalvafen.activity.ShockSuccessActivity
import com.jalvafen.fragment.LuckDrawGiftFragment
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_exchang_confirm.*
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
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db

/** Area H: lucky draw, shake events and the points shop. */
@RunWith(RobolectricTestRunner::class)
class LuckDrawTest {

    private val db get() = AppTest.server.db()

    private fun clickItem(list: RecyclerView, position: Int) {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        adapter.onItemClickListener.onItemClick(adapter, list, position)
    }

    /** H1: the gift draws tab lists the draw of that type; choosing it opens its draw screen. */
    @Test
    fun browseGiftDraws() {
        AppTest.signIn("13810000006")
        val draws = Robolectric.buildActivity(LuckDrawListActivity::class.java).setup().get()
        val gifts = draws.supportFragmentManager.fragments.filterIsInstance<LuckDrawGiftFragment>().first()
        val list = gifts.requireView().findViewById<RecyclerView>(R.id.rv_view)
        assertTrue(AppTest.settle { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        clickItem(list, 0)
        val intent = AppTest.nextStarted()!!
        assertEquals(LuckDrawActivity::class.java.name, intent.component!!.className)
        assertEquals("1", intent.getStringExtra("id"))
    }

    /** H2: tapping the centre cell draws once: the server keeps the play and the count left drops. */
    @Test
    fun playNineGridDraw() {
        val user = AppTest.signIn("13810000001")
        val draw = Robolectric.buildActivity(LuckDrawActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        assertTrue(AppTest.settle { draw.tvNum.text.toString() == "3" })
        assertEquals(9, draw.rvLuck.adapter!!.itemCount)
        clickItem(draw.rvLuck, 4)
        assertTrue(AppTest.settle { db.where("draw_plays", "user_id", Db.s(user, "user_id")).size == 1 })
        assertTrue(AppTest.settle(15000) { draw.tvNum.text.toString() == "2" })
    }

    /** H3: a prize to collect is listed; opening it shows the prize with its pickup QR. */
    @Test
    fun claimPrizeFromRecords() {
        val user = AppTest.signIn("13810000002")
        db.insert("draw_records", "log_id", Db.obj("log_id", 900001, "user_id", Db.s(user, "user_id"),
                "nickname", "n", "draw_id", "1", "act_name", "孕妈好礼大抽奖", "prize_id", "3", "prize_name", "婴儿湿巾一包",
                "prize_image", "/static/prize/3.png", "get_type", 2, "status", 0, "add_date", db.now(),
                "_expire", db.time() + 7 * 24 * 3600))
        val records = Robolectric.buildActivity(LuckDrawRecordActivity::class.java).setup().get()
        assertTrue(AppTest.settle { (records.rv_view.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        clickItem(records.rv_view, 0)
        val intent = AppTest.nextStarted()!!
        assertEquals(ReceiveRewardActivity::class.java.name, intent.component!!.className)
        val reward = Robolectric.buildActivity(ReceiveRewardActivity::class.java, intent).setup().get()
        assertTrue(AppTest.settle { reward.tvName.text.toString() == "婴儿湿巾一包" })
    }

    /** H6: signing up for a shake event keeps the sign-up, adds its points and opens the success page. */
    @Test
    fun signUpForShakeEvent() {
        val user = AppTest.signIn("13810000003")
        val shock = Robolectric.buildActivity(ShockDetailActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        shock.edNick.setText("小雨")
        shock.edPhone.setText("13810000003")
        shock.btCommit.performClick()
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        shock.findViewById<TextView>(R.id.tvTime).text = "2026年12月20日"
        shock.btCommit.performClick()
        assertTrue(AppTest.settle { db.where("wave_applies", "user_id", Db.s(user, "user_id")).size == 1 })
        assertEquals(10, Db.i(user, "pay_points"))
        assertTrue(AppTest.settle { shock.isFinishing })
        assertEquals(ShockSuccessActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
    }

    /** H10: exchanging a gift deducts its points and keeps the exchange; too few points are refused. */
    @Test
    fun exchangePointsForGift() {
        val user = AppTest.signIn("13810000004")
        user.addProperty("pay_points", "400")
        val confirm = Robolectric.buildActivity(ExchangeConfirmActivity::class.java, Intent().putExtra("id", "2")).setup().get()
        assertTrue(AppTest.settle { confirm.mTvTotal.text.toString() == "300" })
        confirm.mTvConfirm.performClick()
        assertTrue(AppTest.settle { db.where("score_exchanges", "user_id", Db.s(user, "user_id")).size == 1 })
        assertEquals(100, Db.i(user, "pay_points"))

        confirm.mTvConfirm.performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "积分不足" })
        assertEquals(1, db.where("score_exchanges", "user_id", Db.s(user, "user_id")).size)
        assertEquals(100, Db.i(user, "pay_points"))
    }

    /** H11: my exchanged gift is listed; its order shows the number to collect it with. */
    @Test
    fun myGiftAndItsOrder() {
        val user = AppTest.signIn("13810000007")
        db.insert("score_exchanges", "exchange_log_id", Db.obj("exchange_log_id", 900002, "user_id", Db.s(user, "user_id"),
                "score_goods_id", "2", "goods_name", "定制保温杯", "image", "/static/score/2.png", "score", 300,
                "order_sn", "SN900002", "exchange_date", db.now(), "exchange_over_date", "2099-01-01", "_used", 0))
        val gifts = Robolectric.buildActivity(MyGiftActivity::class.java).setup().get()
        val list = gifts.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        clickItem(list, 0)
        val order = Robolectric.buildActivity(MyGiftOrderActivity::class.java, AppTest.nextStarted()).setup().get()
        assertTrue(AppTest.settle { order.findViewById<TextView>(R.id.tvSn).text.toString() == "SN900002" })
    }

    /** Rules: a logged-out user can't draw, and a draw past its end date shows it has ended. */
    @Test
    fun drawRefusedWhenLoggedOutOrEnded() {
        LoginUtils.saveLoginStatus(false, "")
        val draw = Robolectric.buildActivity(LuckDrawActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        assertTrue(AppTest.settle { draw.rvLuck.adapter!!.itemCount == 9 })
        clickItem(draw.rvLuck, 4)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        val user = AppTest.signIn("13810000005")
        val ended = Robolectric.buildActivity(LuckDrawActivity::class.java, Intent().putExtra("id", "4")).setup().get()
        assertTrue(AppTest.settle { ended.tvDesc.text.toString() == "活动已结束" })
        clickItem(ended.rvLuck, 4)
        AppTest.settle()
        assertTrue(db.where("draw_plays", "user_id", Db.s(user, "user_id")).isEmpty())
    }
}
