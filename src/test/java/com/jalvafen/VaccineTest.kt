/*
 * Drives the vaccine booking screens under Robolectric against the stub server that AppTest.server
 * holds. Each test signs in a user, builds activities from intents, and then clicks views or calls
 * adapter listeners directly. It then checks both the screen and the server's rows through db.
 * Results that arrive later are checked by asserting what AppTest.settle returns for a condition.
 * Screens started by the one under test are read from AppTest.nextStarted and built by hand with
 * that intent. paidOrder, detail and payWithBalance give the shared starting points: a paid order
 * row, a loaded detail screen, and the pay-password field reached through the whole booking path.
 */
package com.jalvafen

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvafen.activity.VaccineDetailActivity
import com.jalvafen.activity.VaccineListActivity
import com.jalvafen.activity.VaccineOrderConfirmActivity
import com.jalvafen.activity.VaccineOrderDetailActivity
import com.jalvafen.activity.VaccineOrderEvaluateActivity
import com.jalvafen.activity.VaccineOrderListActivity
import com.jalvafen.activity.VaccineOrderRefundActivity
import com.jalvafen.activity.VaccinePayResultActivity
import com.jalvafen.activity.VaccineSubscribeActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.LoginData
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.contrarywind.view.WheelView
import com.tuo.customview.VerificationCodeView
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.android.synthetic.main.activity_order_vaccine_refund.*
import kotlinx.android.synthetic.main.activity_vaccine_detail.*
import kotlinx.android.synthetic.main.activity_vaccine_list.*
import kotlinx.android.synthetic.main.activity_vaccine_order_confirm.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone

/** Area I: vaccine booking. */
@RunWith(RobolectricTestRunner::class)
class VaccineTest {

    /**
     * A getter, not a stored value: each use asks AppTest.server for its db again, so every read
     * goes to the server current at that moment.
     */
    private val db get() = AppTest.server.db()

    /**
     * Builds the activity with the given intent and runs it through setup, so its create, start
     * and resume steps are done before the test touches it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Takes the second child of the verification view as its text field; the cast throws if that
     * child is not an EditText.
     */
    private fun codeInput(view: VerificationCodeView) = view.getChildAt(1) as EditText

    /** A paid order of one flu dose, given from stock, as the server keeps it. */
    private fun paidOrder(user: JsonObject): JsonObject =
            db.insert("vaccine_orders", "id", Db.obj("no", "V" + db.time(), "state", 3, "user_id", Db.s(user, "user_id"),
                    "total", "128.00", "from", "", "add_time", db.time(), "vaccine_id", 3, "vaccine_num", 1,
                    "vaccine_price", "128.00", "vaccine_name", "四价流感疫苗", "vaccine_img", "/static/vaccine/3.png",
                    "producer", "", "sort", 0, "attention", "", "batch_number", "", "paid_by", "余额支付",
                    "paid_at", db.time(), "appointment_at", "", "injected_count", 0))

    private fun detail(id: Int): VaccineDetailActivity {
        val detail = open(VaccineDetailActivity::class.java, Intent().putExtra("id", id))
        // Text in mTvResidue is taken as the sign that the server's answer has been shown; if it
        // never appears the assertion fails the test here.
        assertTrue(AppTest.settle { detail.mTvResidue.text.isNotEmpty() })
        return detail
    }

    /**
     * From the detail's buy layer to the order screen, then balance chosen in the pay sheet; answers
     * the pay password's code input.
     */
    private fun payWithBalance(vaccine: Int): EditText {
        val detail = detail(vaccine)
        // mTvOrder opens the buy layer, whose mTvSure is found through the detail activity and
        // clicked; the confirm screen it starts is built from AppTest.nextStarted, and !! throws
        // if nothing was started.
        detail.mTvOrder.performClick()
        detail.findViewById<View>(R.id.mTvSure).performClick()
        val confirm = open(VaccineOrderConfirmActivity::class.java, AppTest.nextStarted()!!)
        // mLytConfirm opens the pay sheet as the latest dialog; balance is checked on it before
        // its confirm, which shows the pay-password dialog whose code field is returned for the
        // caller to type into.
        confirm.mLytConfirm.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RadioButton>(R.id.mRbBalance).isChecked = true
        sheet.findViewById<View>(R.id.mTvPayConfirm).performClick()
        return codeInput(ShadowDialog.getLatestDialog().findViewById(R.id.mVerificationCode))
    }

    /** I1: the first category's vaccines are listed; another category lists its own, and one opens its detail. */
    @Test
    fun browseVaccinesByCategory() {
        AppTest.signIn("13820000005", "0")
        val vaccines = open(VaccineListActivity::class.java, Intent())
        val goods = vaccines.rvInfo.adapter as BaseQuickAdapter<*, *>
        // The category loaded by default is expected to hold exactly one vaccine.
        assertTrue(AppTest.settle { goods.data.size == 1 })
        val types = vaccines.rvViewTitle.adapter as BaseQuickAdapter<*, *>
        // Clicking the second category through its listener must reload the goods list with that
        // category's two vaccines.
        types.onItemClickListener.onItemClick(types, vaccines.rvViewTitle, 1)
        assertTrue(AppTest.settle { goods.data.size == 2 })
        // The first vaccine of that category must start the detail screen with id 1; only the
        // intent is checked, the activity is not built.
        goods.onItemClickListener.onItemClick(goods, vaccines.rvInfo, 0)
        val intent = AppTest.nextStarted()!!
        assertEquals(VaccineDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("id", 0))
    }

    /** I2, I3: the detail shows the vaccine; subscribing and unsubscribing are kept by the server. */
    @Test
    fun subscribeAndUnsubscribe() {
        val user = AppTest.signIn("13820000001", "0")
        val detail = detail(2)
        // Title and the not-subscribed label are read at once, as detail() has already waited for
        // the load.
        assertEquals("九价HPV疫苗", detail.findViewById<TextView>(R.id.mTvTitle).text.toString())
        assertEquals("订阅", detail.mTvSub.text.toString())
        // Each click must flip both the label and the server: one subscribe row for this user and
        // vaccine 2 after the first click, none at all for the user after the second.
        detail.mTvSub.performClick()
        assertTrue(AppTest.settle { detail.mTvSub.text.toString() == "取消订阅" })
        assertEquals(1, db.where("vaccine_subscribes", "user_id", Db.s(user, "user_id"), "vaccine_id", "2").size)
        detail.mTvSub.performClick()
        assertTrue(AppTest.settle { detail.mTvSub.text.toString() == "订阅" })
        assertTrue(db.where("vaccine_subscribes", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    /** I5: booking with the balance and pay password creates a paid order, deducts it and opens the result. */
    @Test
    fun bookAndPayWithBalance() {
        // Worked numbers: balance 500, the vaccine at 128.00, so 500 - 128 leaves 372.00.
        val user = AppTest.signIn("13820000002", "500")
        // Typing the six digits is the only step taken to send the payment; the start of the
        // result screen is then awaited.
        payWithBalance(3).setText("123456")
        assertTrue(AppTest.settle { AppTest.nextStarted()?.component?.className == VaccinePayResultActivity::class.java.name })
        // A single order in state 3 must exist; Db.s reads the user object signIn returned, so the
        // balance check expects the server to update that same object.
        val orders = db.where("vaccine_orders", "user_id", Db.s(user, "user_id"))
        assertEquals(1, orders.size)
        assertEquals(3, Db.i(orders[0], "state"))
        assertEquals("372.00", Db.s(user, "user_money"))
    }

    /** Rules: a wrong pay password or too small a balance is refused and leaves no order; logged out, buying asks to log in. */
    @Test
    fun payRefusals() {
        // A balance of 100 is under the 128.00 price, so even the right password must be refused,
        // this time for the balance.
        val user = AppTest.signIn("13820000003", "100")
        val code = payWithBalance(3)
        // A wrong password comes first; the field is emptied before the right one is typed.
        code.setText("654321")
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "支付密码错误" })
        code.setText("")
        code.setText("123456")
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "余额不足" })
        // Neither refusal may create an order or change the balance.
        assertTrue(db.where("vaccine_orders", "user_id", Db.s(user, "user_id")).isEmpty())
        assertEquals("100.00", Db.s(user, "user_money"))

        // Same test, now logged out: the detail still loads, and the buy click must show a new
        // alert dialog instead of starting any screen.
        LoginUtils.saveLoginStatus(false, "")
        val detail = detail(3)
        // The alert that exists before the click is kept, so a dialog left from the earlier steps
        // cannot satisfy the check; ask must be a different dialog that is showing.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        detail.mTvOrder.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(ask !== before && ask.isShowing)
        // null from nextStarted means the click started no activity.
        assertEquals(null, AppTest.nextStarted())
    }

    /** I6: my paid order is listed and opens its detail with the vaccine and how it was paid. */
    @Test
    fun followVaccineOrder() {
        val user = AppTest.signIn("13820000006", "0")
        // The inserted order, paid by balance, is this user's only order, so the list must settle
        // at one row.
        paidOrder(user)
        val orders = open(VaccineOrderListActivity::class.java, Intent())
        val list = orders.findViewById<RecyclerView>(R.id.rvList)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        // The row click's intent is used to build the order detail, whose pay type text puts a
        // label before the row's paid_by value.
        adapter.onItemClickListener.onItemClick(adapter, list, 0)
        val detail = open(VaccineOrderDetailActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvPayType).text.toString() == "支付方式:余额支付" })
        assertEquals("四价流感疫苗", detail.findViewById<TextView>(R.id.mTvTitle).text.toString())
    }

    /** I4: my subscriptions are listed; deleting one, once confirmed, removes it from the list and the server. */
    @Test
    fun manageSubscriptions() {
        val user = AppTest.signIn("13820000007", "0")
        // Two subscription rows, for vaccines 2 and 4, go straight into the server before the
        // screen opens.
        for (vaccine in listOf("2", "4")) {
            db.insert("vaccine_subscribes", "id", Db.obj("user_id", Db.s(user, "user_id"), "vaccine_id", vaccine, "add_time", db.time()))
        }
        val subscribes = open(VaccineSubscribeActivity::class.java, Intent())
        val list = subscribes.findViewById<RecyclerView>(R.id.rvList)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 2 })
        // The first row is remembered so the remaining row can be checked to be the other vaccine.
        val gone = adapter.data[0] as VaccineBean
        // The child-click listener is called with position 0 and a new view whose id is mTvDelete;
        // the confirmation alert it shows must be accepted before anything is removed.
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(subscribes).apply { id = R.id.mTvDelete }, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        val left = db.where("vaccine_subscribes", "user_id", Db.s(user, "user_id"))
        assertEquals(1, left.size)
        // The server must keep exactly one row, and not the one for the deleted vaccine's id.
        assertTrue(Db.s(left[0], "vaccine_id") != gone.id.toString())
    }

    /** I7: an order without a dose date asks for one; the date picked is booked, and changing it books the new one. */
    @Test
    fun bookAndChangeDoseDate() {
        // the phone is in the app's zone, as the server's days are; the picker gives the phone's days
        val zone = TimeZone.getDefault()
        // The default zone is switched to DateUtils' zone and restored in finally, so later tests
        // get their zone back even when an assertion here fails.
        TimeZone.setDefault(DateUtils.getDefTimeZone())
        try {
            val user = AppTest.signIn("13820000008", "0")
            // paidOrder leaves appointment_at empty, which is what makes the detail ask for a dose
            // date on opening.
            val order = paidOrder(user)
            val detail = open(VaccineOrderDetailActivity::class.java, Intent().putExtra("id", Db.i(order, "id")))
            assertTrue(AppTest.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
            // Accepting the alert must bring up a dialog that is not an AlertDialog, the picker,
            // whose 确定 button books the date it shows.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(AppTest.settle { ShadowDialog.getLatestDialog() !is AlertDialog })
            AppTest.withText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
            // With the picker untouched, the booked date must equal the server's today(), and the
            // first dose row must show it.
            assertTrue(AppTest.settle { Db.s(order, "appointment_at") == db.today() })
            val rows = detail.findViewById<RecyclerView>(R.id.rvList)
            assertTrue(AppTest.settle {
                rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvTitle)?.text.toString() == "疫苗接种第 1 针: ${db.today()}"
            })

            val adapter = rows.adapter as BaseQuickAdapter<*, *>
            // The first row's modify action reopens the picker; moving the year wheel to its
            // second item is expected to choose next year.
            adapter.onItemChildClickListener.onItemChildClick(adapter, View(detail).apply { id = R.id.tvModify }, 0)
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            val year = withWheel(picker)!!
            year.currentItem = 1
            AppTest.withText(picker, "确定")!!.performClick()
            // Only the year changes: today() is expected to start with its four-digit year, so
            // substring(4) keeps the rest and the new date is next year followed by that
            // remainder.
            val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1).toString()
            assertTrue(AppTest.settle { Db.s(order, "appointment_at") == nextYear + db.today().substring(4) })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The first wheel (the year) under [view]. */
    private fun withWheel(view: View): WheelView? {
        // Searches depth first in child order and returns the first WheelView found, or null if
        // the tree has none; callers use !!, so a missing wheel fails the test.
        if (view is WheelView) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> withWheel(view.getChildAt(i))?.let { return it } }
        return null
    }

    /** I9: an order with all doses given is evaluated from its page: the comment is kept and the order is done. */
    @Test
    fun evaluateVaccineOrder() {
        val user = AppTest.signIn("13820000009", "0")
        // Changes the inserted row object in place to state 6 with one dose given; the test
        // expects the server to read this same object.
        val order = paidOrder(user).apply { addProperty("state", 6); addProperty("injected_count", 1) }
        val detail = open(VaccineOrderDetailActivity::class.java, Intent().putExtra("id", Db.i(order, "id")))
        val action = detail.findViewById<TextView>(R.id.tvCreate)
        // The action label must be shown and read 我要评价 before its parent is clicked to start the
        // evaluation screen.
        assertTrue(AppTest.settle { action.isShown && action.text.toString() == "我要评价" })
        (action.parent as View).performClick()
        val evaluate = open(VaccineOrderEvaluateActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(AppTest.settle { evaluate.findViewById<TextView>(R.id.mTvTitle).text.toString() == "四价流感疫苗" })
        // Ratings and text are set directly on the views before commit; the screen must finish
        // once the server accepts them.
        evaluate.findViewById<ScaleRatingBar>(R.id.mRbProduct).rating = 5f
        evaluate.findViewById<ScaleRatingBar>(R.id.mRbServer).rating = 4f
        evaluate.findViewById<EditText>(R.id.mEtContent).setText("护士很耐心")
        evaluate.findViewById<View>(R.id.mTvCommit).performClick()
        assertTrue(AppTest.settle { evaluate.isFinishing })
        // Exactly one comment with the typed text must be stored for this order, and the order
        // moves from state 6 to 7.
        val comments = db.where("vaccine_comments", "order_id", Db.s(order, "id"))
        assertEquals(1, comments.size)
        assertEquals("护士很耐心", Db.s(comments[0], "content"))
        assertEquals(7, Db.i(order, "state"))
        // the done order's page offers no action
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.tvState).text.toString() == "已完结" })
        assertFalse(action.isShown)
    }

    /** I8: a refund with a chosen reason marks the order refunding and keeps the request; no reason is caught. */
    @Test
    fun requestRefund() {
        val user = AppTest.signIn("13820000004", "0")
        val order = paidOrder(user)
        val refund = open(VaccineOrderRefundActivity::class.java, Intent().putExtra("id", Db.i(order, "id")))
        assertTrue(AppTest.settle { refund.findViewById<TextView>(R.id.mTvTitle).text.toString() == "四价流感疫苗" })
        // Confirming with no reason chosen is checked without settle, so the toast must come from
        // the screen itself, at once.
        refund.mTvConfirm.performClick()
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast())
        val reasons = refund.mRecycler.adapter as BaseQuickAdapter<*, *>
        // The first reason is chosen through the adapter's listener; the stored refund must carry
        // that reason's text, and the order moves from state 3 to 4.
        reasons.onItemClickListener.onItemClick(reasons, refund.mRecycler as RecyclerView, 0)
        refund.mTvConfirm.performClick()
        assertTrue(AppTest.settle { refund.isFinishing })
        assertEquals(4, Db.i(order, "state"))
        assertEquals("我不想买了", Db.s(db.where("vaccine_refunds", "order_id", Db.s(order, "id"))[0], "reason"))
    }
}
