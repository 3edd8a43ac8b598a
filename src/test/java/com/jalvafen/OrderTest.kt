/*
 * Runs the mall and coin order flows of the app under Robolectric against the stub server:
 * checkout from the cart, paying, listing by status, cancelling, deleting, details, receipt,
 * refund and evaluation. Orders are seeded with line, which builds an order row through
 * OrderEndpoints for a seed good, and the tests then read that same row again after acting on the
 * screens to see the server's changes. Screens are opened with one of two open helpers, and
 * dialogs are driven through the latest dialog that Robolectric recorded. The balance checks
 * depend on the seed prices: goods 13 costs 199, so two units come to 398.
 */
package com.jalvafen

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvafen.activity.OrderActivity
import com.jalvafen.activity.OrderConfirmActivity
import com.jalvafen.activity.OrderEvaluateActivity
import com.jalvafen.activity.OrderProductRefundActivity
import com.jalvafen.activity.OrderRealDetailActivity
import com.jalvafen.activity.OrderVirtualDetailActivity
import com.jalvafen.activity.PayResultActivity
import com.jalvafen.activity.ShoppingCartActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.fragment.OrderMallFragment
import com.jalvafen.fragment.OrderXiDeFragment
import com.prinoza.baselibrary.utils.LoginUtils
import com.tuo.customview.VerificationCodeView
import com.willy.ratingbar.ScaleRatingBar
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
import stubserver.OrderEndpoints
import java.math.BigDecimal

/** Area F (part): checkout, order lists, paying, cancelling, details, receipt, refund and evaluation. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {

    /**
     * Read on each access, so the tests always use the current server's database.
     */
    private val db get() = AppTest.server.db()

    /** An order line of the user for the seed goods, in the given state. */
    private fun line(user: JsonObject, goodsId: Int, status: Int, kind: String = "shop", type: Int = 1): JsonObject {
        // The seed good must exist, or !! fails the test before any order is built.
        val g = db.find("goods", "goods_id", goodsId)!!
        // The name, price and coin value are copied from the goods row, so the order shows the
        // same title and total the catalogue would; the quantity is 1.
        val line = OrderEndpoints.newLine(db, user, OrderEndpoints.orderSn(db), type, kind, Db.s(g, "goods_name"), "", 1,
                BigDecimal(Db.s(g, "sale_price")), Db.i(g, "goods_xdb"), 0)
        // newLine does not take these values, so goods id, status and delivery type are set
        // afterwards on the returned row.
        line.addProperty("goods_id", goodsId.toString())
        line.addProperty("order_status", status)
        // Only type 2 becomes delivery type 2, which the tests use for goods sent by courier;
        // every other type becomes 1.
        line.addProperty("delivery_type", if (type == 2) 2 else 1)
        // The row is returned as it was stored, and later assertions read it again expecting the
        // server's updates, such as a new order_status.
        return line
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Int values are put as int extras and everything else as its toString(), so "type" to 1
     * arrives as an int while a rec_id arrives as a string.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        for ((k, v) in extras) {
            if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        }
        return open(type, intent)
    }

    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // Layout at a fixed size creates the holders; !! fails the test if the position was not
        // bound.
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The rows the list holds (an empty list shows its empty view instead). */
    private fun count(recycler: RecyclerView) =
            (recycler.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: 0

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Types the six digits into the pay password dialog. */
    private fun enterPayPassword(dialog: android.app.Dialog, id: Int, digits: String) {
        // clearInputContent empties any earlier attempt first, so a second entry replaces the
        // digits instead of adding to them.
        val code = dialog.findViewById<VerificationCodeView>(id)
        code.clearInputContent()
        (code.getChildAt(1) as EditText).setText(digits)
    }

    private fun yes() {
        // Clicks the positive button of the newest alert dialog, failing if none is shown, and
        // then settles so the server call the confirmation starts can finish.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.settle()
    }

    /** The mall orders list of the order screen. */
    private fun mallOrders(): Pair<OrderActivity, RecyclerView> {
        val orders = open(OrderActivity::class.java)
        // The fragment must exist and have its view once setup() returns, or first and view!!
        // fail.
        val fragment = orders.supportFragmentManager.fragments.first { it is OrderMallFragment }
        return orders to fragment.view!!.findViewById(R.id.mRecycler)
    }

    /** F12: cart → confirm → order created → balance paid with the pay password → pay result → orders; a closed pay sheet ends on the failure page. */
    @Test
    fun checkOutFromCartAndPayFromBalance() {
        // The second argument is the starting balance, which the checks below read back as
        // "500.00".
        val user = AppTest.signIn("13900080012", "500")
        val uid = Db.s(user, "user_id")
        // Two units of goods 13 at 199 each give the 398 total checked on the confirm screen and
        // in the order row.
        db.insert("carts", "cart_id", Db.obj("user_id", uid, "goods_id", "13", "goods_num", 2, "spec_key", "", "add_time", db.time()))
        val cart = open(ShoppingCartActivity::class.java)
        assertTrue(AppTest.settle { count(cart.findViewById(R.id.mRecycler)) == 1 })
        // The tick is needed before checkout, since the checkout button only carries the goods
        // that are ticked.
        cart.findViewById<View>(R.id.mGou).performClick()
        cart.findViewById<View>(R.id.mTvBtn).performClick()
        val toConfirm = AppTest.nextStarted()!!
        assertEquals(OrderConfirmActivity::class.java.name, toConfirm.component?.className)

        val confirm = open(OrderConfirmActivity::class.java, toConfirm)
        assertEquals("¥398.0", text(confirm.window.decorView, R.id.mTvTotal))
        confirm.findViewById<View>(R.id.mTvConfirm).performClick()
        assertTrue(AppTest.settle { db.where("order_goods", "user_id", uid).isNotEmpty() })
        val order = db.where("order_goods", "user_id", uid).single()
        assertEquals("398.00", Db.s(order, "total_price"))
        // Creating the order must also empty the cart rows that went into it.
        assertTrue(db.where("carts", "user_id", uid).isEmpty())

        // The pay sheet is shown only after the order is created, so the test waits for a dialog
        // that holds the pay-way radio group.
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mRgPay) != null })
        val payWay = ShadowDialog.getLatestDialog()
        payWay.findViewById<RadioGroup>(R.id.mRgPay).findViewById<RadioButton>(R.id.mRbBalance).isChecked = true
        payWay.findViewById<View>(R.id.mTvConfirm).performClick()
        // Confirming the pay way replaces the sheet with the password dialog, which is then the
        // latest dialog.
        val password = ShadowDialog.getLatestDialog()

        // a wrong pay password is refused and nothing is taken
        enterPayPassword(password, R.id.mVerificationCode, "000000")
        assertTrue(AppTest.settle { toast() == "支付密码错误" })
        // After a refused password the balance is still 500.00 and the order still has status 0.
        assertEquals("500.00", Db.s(user, "user_money"))
        assertEquals(0, Db.i(order, "order_status"))

        // The same dialog is reused for the right password; the new digits alone trigger the
        // second attempt.
        enterPayPassword(password, R.id.mVerificationCode, "123456")
        assertTrue(AppTest.settle { confirm.isFinishing })
        // 500.00 minus the 398.00 order leaves 102.00, and the status moves from 0 to 1.
        assertEquals("102.00", Db.s(user, "user_money"))
        assertEquals(1, Db.i(order, "order_status"))
        val result = AppTest.nextStarted()!!
        assertEquals(PayResultActivity::class.java.name, result.component?.className)
        // The "type" extra 1 is what the result screen is opened with after a successful payment.
        assertEquals(1, result.getIntExtra("type", 0))
        val done = open(PayResultActivity::class.java, result)
        assertFalse(done.findViewById<View>(R.id.mTvFailDesc).isShown)
        done.findViewById<View>(R.id.jump_to_order).performClick()
        assertEquals(OrderActivity::class.java.name, AppTest.nextStarted()?.component?.className)

        // closing the pay sheet of the next order leaves it unpaid: the result page says so, without the success buttons
        db.insert("carts", "cart_id", Db.obj("user_id", uid, "goods_id", "13", "goods_num", 1, "spec_key", "", "add_time", db.time()))
        val cartAgain = open(ShoppingCartActivity::class.java)
        assertTrue(AppTest.settle { count(cartAgain.findViewById(R.id.mRecycler)) == 1 })
        cartAgain.findViewById<View>(R.id.mGou).performClick()
        cartAgain.findViewById<View>(R.id.mTvBtn).performClick()
        open(OrderConfirmActivity::class.java, AppTest.nextStarted()!!).findViewById<View>(R.id.mTvConfirm).performClick()
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mRgPay) != null })
        // Closing the pay sheet instead of paying must lead straight to the result screen in its
        // failure form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mIvClose).performClick()
        val failed = open(PayResultActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(failed.findViewById<View>(R.id.mTvDesc).isShown)
        assertEquals("抱歉，订单支付失败", text(failed.window.decorView, R.id.mTvDesc))
        assertFalse(failed.findViewById<View>(R.id.jump_to_order).isShown)
        assertFalse(failed.findViewById<View>(R.id.jump_to_home).isShown)
    }

    /** F12 rule: a delivered good sent by courier with no address is stopped by the screen. */
    @Test
    fun courierOrderNeedsAddress() {
        val user = AppTest.signIn("13900080112", "500")
        // The cart entities are built by hand so the confirm screen gets a courier good with no
        // saved address selected.
        val cartLine = com.jalvafen.data.entity.ShoppingCartChild("", "14", "婴儿纯棉口水巾", "", 1, "19.90", "0", 0, "",
                true, 1)
        val cart = com.jalvafen.data.entity.ShoppingCart("1", "医院自营店", true, mutableListOf(cartLine), "", "", 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity::class.java)
                .putExtra("type", 2).putExtra("goods_type_id", "").putExtra("data", arrayListOf(cart))
                .putExtra("deliveryType", 2).putExtra("deliveryName", "普通快递").putExtra("deliveryCost", 10f)
        val confirm = open(OrderConfirmActivity::class.java, intent)
        AppTest.settle()
        confirm.findViewById<View>(R.id.mTvConfirm).performClick()
        // The toast comes synchronously from the click, before any request is made.
        assertEquals("请选择地址", toast())
        AppTest.settle()
        // No order row may exist, so the screen stopped before calling the server.
        assertTrue(db.where("order_goods", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    /** F13: the order screen lists mall orders by status, and coin orders on their own tab. */
    @Test
    fun ordersByStatus() {
        val user = AppTest.signIn("13900080013", "0")
        // Two shop orders with statuses 0 and 1 and two coin orders with statuses 1 and 0 are
        // seeded, so each tab starts with two rows.
        line(user, 13, 0)
        line(user, 16, 1)
        line(user, 9, 1, "xdb")
        line(user, 9, 0, "xdb")
        val (orders, list) = mallOrders()
        assertTrue(AppTest.settle { count(list) == 2 })
        // The first row of the full list is the status 1 order for goods 16.
        assertEquals("NT早期排畸检查", text(row(list, 0), R.id.mTvDetail))
        orders.findViewById<RadioButton>(R.id.mRbNeedPay).isChecked = true
        // The unpaid filter keeps only the status 0 order for goods 13, whose right button offers
        // payment.
        assertTrue(AppTest.settle { count(list) == 1 && text(row(list, 0), R.id.mTvDetail) == "新生儿抚触课程" })
        assertEquals("立即支付", text(row(list, 0), R.id.mTvRight))

        orders.findViewById<RadioButton>(R.id.mRbCoin).isChecked = true
        // The coin fragment is looked up only after its tab is checked, since its view is needed
        // from then on.
        val coin = orders.supportFragmentManager.fragments.first { it is OrderXiDeFragment }.view!!
        val coinList = coin.findViewById<RecyclerView>(R.id.mRecycler)
        // the coin tab lists all its orders before any status is tapped
        assertTrue(AppTest.settle { count(coinList) == 2 })
        coin.findViewById<RadioButton>(R.id.mBtnUse).isChecked = true
        // Choosing a status on the coin tab narrows it from two rows to one.
        assertTrue(AppTest.settle { count(coinList) == 1 })
        assertEquals("婴儿手口湿巾（喜得币兑换）", text(row(coinList, 0), R.id.mTvGoodsName))
    }

    /** F14: paying a pending order from the list with the balance; WeChat Pay leaves it unpaid. */
    @Test
    fun payPendingOrderFromList() {
        val user = AppTest.signIn("13900080014", "300")
        // The pending order costs 199 from the goods 13 seed price.
        val order = line(user, 13, 0)
        val (orders, list) = mallOrders()
        assertTrue(AppTest.settle { count(list) == 1 })

        row(list, 0).findViewById<View>(R.id.mTvRight).performClick()
        var payWay = ShadowDialog.getLatestDialog()
        payWay.findViewById<RadioGroup>(R.id.mRgPay).findViewById<RadioButton>(R.id.mRbWx).isChecked = true
        payWay.findViewById<View>(R.id.mTvConfirm).performClick()
        // The other pay way only obtains a prepay id from the server; neither the status nor the
        // balance changes.
        assertTrue(AppTest.settle { Db.s(order, "_prepay_id").isNotEmpty() })
        assertEquals(0, Db.i(order, "order_status"))
        assertEquals("300.00", Db.s(user, "user_money"))

        // The row is read again after the dialog closed, so the click goes to the currently bound
        // holder.
        row(list, 0).findViewById<View>(R.id.mTvRight).performClick()
        payWay = ShadowDialog.getLatestDialog()
        payWay.findViewById<RadioGroup>(R.id.mRgPay).findViewById<RadioButton>(R.id.mRbBalance).isChecked = true
        payWay.findViewById<View>(R.id.mTvConfirm).performClick()
        enterPayPassword(ShadowDialog.getLatestDialog(), R.id.mVerificationCode, "123456")
        assertTrue(AppTest.settle { Db.i(order, "order_status") == 1 })
        // 300.00 minus 199.00 leaves 101.00.
        assertEquals("101.00", Db.s(user, "user_money"))
        // Once paid, the row stays in the list but its right button changes to the paid action.
        assertTrue(AppTest.settle { count(list) == 1 && text(row(list, 0), R.id.mTvRight) == "立即使用" })
        assertTrue(orders.window != null)
    }

    /** F15: cancelling an unpaid order and deleting an evaluated one from the list. */
    @Test
    fun cancelAndDeleteOrders() {
        val user = AppTest.signIn("13900080015", "0")
        // The evaluated order has status 5 and the unpaid one status 0; the list shows the unpaid
        // one first.
        val done = line(user, 16, 5)
        val unpaid = line(user, 13, 0)
        val (_, list) = mallOrders()
        assertTrue(AppTest.settle { count(list) == 2 })
        row(list, 0).findViewById<View>(R.id.mTvLeft).performClick()
        yes()
        // Cancelling moves the unpaid order to status 3 while it stays listed.
        assertTrue(AppTest.settle { Db.i(unpaid, "order_status") == 3 })

        // The list is waited on again so row 1 holds the evaluated order with its delete button
        // before it is clicked.
        assertTrue(AppTest.settle { count(list) == 2 && text(row(list, 1), R.id.mTvRight) == "删除订单" })
        row(list, 1).findViewById<View>(R.id.mTvRight).performClick()
        yes()
        // Deleting marks the row with _deleted "true" rather than removing it, and the list then
        // drops it.
        assertTrue(AppTest.settle { Db.s(done, "_deleted") == "true" })
        assertTrue(AppTest.settle { count(list) == 1 })
    }

    /** F16: a paid service order shows its goods, number and pay details. */
    @Test
    fun virtualOrderDetail() {
        val user = AppTest.signIn("13900080016", "0")
        val order = line(user, 16, 1)
        // The pay name is set on the stored row so the detail screen must read it from the
        // server's reply.
        order.addProperty("pay_name", "余额支付")
        val detail = open(OrderVirtualDetailActivity::class.java, "id" to Db.s(order, "rec_id"))
        assertTrue(AppTest.settle { text(detail.window.decorView, R.id.mTvTitle) == "NT早期排畸检查" })
        assertEquals(Db.s(order, "order_sn"), text(detail.window.decorView, R.id.mTvOrderNo))
        assertEquals("余额支付", text(detail.window.decorView, R.id.mTvPayType))
    }

    /** F17: a shipped order shows its tracking number, copies it on a long press, and receipt is confirmed. */
    @Test
    fun realOrderTrackingAndReceipt() {
        val user = AppTest.signIn("13900080017", "0")
        // type = 2 makes the order a courier delivery, which the real detail screen needs.
        val order = line(user, 14, 1, type = 2)
        order.addProperty("is_send", 1)
        order.addProperty("delivery_name", "普通快递")
        order.addProperty("delivery_number", "SF1234567")
        order.add("address_info", Db.obj("name", "张三", "mobile", "13900080017", "address", "北京 朝阳路1号"))
        val detail = open(OrderRealDetailActivity::class.java, "id" to Db.s(order, "rec_id"))
        val number = detail.findViewById<TextView>(R.id.mTvDeliveryNumber)
        // The screen appends a long-press hint to the number, but the clipboard must get the bare
        // number.
        assertTrue(AppTest.settle { number.text.toString() == "SF1234567(长按复制)" })
        number.performLongClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SF1234567", clip.text.toString())

        detail.findViewById<View>(R.id.mTvConfirm).performClick()
        yes()
        // Confirming receipt moves the order from status 1 to 2.
        assertTrue(AppTest.settle { Db.i(order, "order_status") == 2 })
    }

    /** F18: a refund needs a reason chosen on the screen; with one, the server holds the request. */
    @Test
    fun requestRefund() {
        val user = AppTest.signIn("13900080018", "0")
        val order = line(user, 16, 1)
        // "type" goes in as an int extra and "id" as the rec_id string.
        val refund = open(OrderProductRefundActivity::class.java, "id" to Db.s(order, "rec_id"), "type" to 1)
        val reasons = refund.findViewById<RecyclerView>(R.id.mRecycler)
        // Settling first lets the reason list load, so the empty click is refused for a missing
        // choice and not for an empty list.
        AppTest.settle()
        refund.findViewById<View>(R.id.mTvConfirm).performClick()
        assertEquals("请选择退款原因", toast())
        row(reasons, 0).performClick()
        refund.findViewById<View>(R.id.mTvConfirm).performClick()
        assertTrue(AppTest.settle { refund.isFinishing })
        // The order moves to status 4 and exactly one refund row is stored for it.
        assertEquals(4, Db.i(order, "order_status"))
        assertEquals(1, db.where("refunds", "rec_id", Db.s(order, "rec_id")).size)
    }

    /** F19: evaluating a used order with stars and text stores the review; an empty text is refused. */
    @Test
    fun evaluateOrder() {
        val user = AppTest.signIn("13900080019", "0")
        // Status 2 is the used state from which an evaluation is accepted.
        val order = line(user, 16, 2)
        val page = open(OrderEvaluateActivity::class.java, "id" to Db.s(order, "rec_id"), "type" to 1)
        assertTrue(AppTest.settle { text(page.window.decorView, R.id.mTvTitle) == "NT早期排畸检查" })
        page.findViewById<ScaleRatingBar>(R.id.mRbProduct).rating = 4f
        page.findViewById<ScaleRatingBar>(R.id.mRbServer).rating = 5f
        page.findViewById<View>(R.id.mTvCommit).performClick()
        assertTrue(AppTest.settle { toast() == "请输入评价内容" })
        // The refused attempt must leave the order at status 2.
        assertEquals(2, Db.i(order, "order_status"))

        page.findViewById<EditText>(R.id.mEtContent).setText("检查很顺利")
        page.findViewById<View>(R.id.mTvCommit).performClick()
        assertTrue(AppTest.settle { page.isFinishing })
        // A stored review moves the order to status 5.
        assertEquals(5, Db.i(order, "order_status"))
        val review = db.where("goods_comments", "rec_id", Db.s(order, "rec_id")).single()
        assertEquals("检查很顺利", Db.s(review, "comment"))
        // The stored score is the product rating of 4, written as "4.0".
        assertEquals("4.0", Db.s(review, "score"))
    }
}
