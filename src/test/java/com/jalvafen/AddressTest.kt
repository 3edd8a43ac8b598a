/*
 * Exercises the delivery-address screens under Robolectric against the stub server. Order
 * confirmation starts the address list for a result, and the list starts the add screen for a
 * result. Each activity is built on its own, so results are handed back by hand with
 * receiveResult, using the request's intent. Addresses are seeded straight into the addresses
 * table, and outcomes are checked on screen and in the stored rows, including the address_info
 * copied into an order. Rows are reached by forcing a layout, and dialog buttons by searching the
 * view tree for their text.
 */
package com.jalvafen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.jalvafen.activity.AddAddressActivity
import com.jalvafen.activity.ChoseAddressActivity
import com.jalvafen.activity.OrderConfirmActivity
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCartChild
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_add_address.*
import kotlinx.android.synthetic.main.activity_chose_address.*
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

/** Area E: delivery addresses (picked from order confirmation). */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * A getter, so each use asks AppTest.server for its db() again.
     */
    private val db get() = AppTest.server.db()

    /**
     * Stores one address with a fixed phone, region codes and street for the user. The given name
     * and default flag vary, with 1 marking the default, and the stored row is returned.
     */
    private fun address(user: JsonObject, name: String, isDefault: Int): JsonObject =
            db.insert("addresses", "address_id", Db.obj("user_id", Db.s(user, "user_id"), "username", name,
                    "mobile", "13711112222", "province_id", "320000", "city_id", "320100", "area_id", "320102",
                    "address", "江苏省南京市玄武区中山路1号", "add_ress_str", "江苏省 南京市 玄武区", "is_default", isDefault))

    /**
     * With no intent given, one aimed at the class itself is used; setup takes the activity
     * through creation to a resumed state before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    private fun row(recycler: RecyclerView, position: Int): View {
        // A RecyclerView binds no view holders until it is measured and laid out, so a fixed
        // 1080×1920 pass is forced first. A position with no bound holder still gives null, and
        // the !! then throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given text,
     * returning null when none matches; used for dialog buttons found by label rather than id.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findText(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    /** E1: the order's address opens the list of my addresses; the one tapped is handed back and shown on the order. */
    @Test
    fun pickAddressForOrder() {
        val user = AppTest.signIn("13900050001")
        address(user, "李四", 0)
        // A single cart line inside one shop's cart is passed as the data extra with type 2, so
        // the order has something to confirm.
        val line = ShoppingCartChild("", "14", "婴儿纯棉口水巾", "", 1, "19.90", "0", 0, "", true, 1)
        val confirm = open(OrderConfirmActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity::class.java)
                .putExtra("type", 2).putExtra("goods_type_id", "")
                .putExtra("data", arrayListOf(ShoppingCart("1", "医院自营店", true, mutableListOf(line), "", "", 0))))
        AppTest.settle()
        // no default address: the order shows the hint, not an address
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.mLytPersonAddress).visibility)
        confirm.findViewById<View>(R.id.mChoseAddress).performClick()
        // The request is kept so its intent can route the list's result back to the order screen.
        val request = shadowOf(confirm).nextStartedActivityForResult
        val chose = open(ChoseAddressActivity::class.java, request.intent)
        assertTrue(AppTest.settle { (chose.mRecycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        // The row title is the name and the phone joined by three spaces.
        assertEquals("李四   13711112222", row(chose.mRecycler, 0).findViewById<TextView>(R.id.mTvTitle).text.toString())

        // Tapping a row's content hands that address back and closes the list with code 1001.
        row(chose.mRecycler, 0).findViewById<View>(R.id.content).performClick()
        assertTrue(chose.isFinishing)
        assertEquals(1001, shadowOf(chose).resultCode)
        // Passes the list's code and result intent to the order screen, which then fills in the
        // chosen address.
        shadowOf(confirm).receiveResult(request.intent, shadowOf(chose).resultCode, shadowOf(chose).resultIntent)
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.mLytPersonAddress).visibility)
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.mTvAddressHint).visibility)
        assertEquals("李四", confirm.findViewById<TextView>(R.id.mTvName).text.toString())
        assertEquals("13711112222", confirm.findViewById<TextView>(R.id.mTvTel).text.toString())
        assertEquals("江苏省南京市玄武区中山路1号", confirm.findViewById<TextView>(R.id.mTvAddress).text.toString())
    }

    /** E2: adding an address with the region picker; the list reloads with it, and an order sent there carries it as typed. */
    @Test
    fun addAddressWithRegionPicker() {
        val user = AppTest.signIn("13900050002")
        val chose = open(ChoseAddressActivity::class.java)
        AppTest.settle()
        chose.mTvAddAddress.performClick()
        val request = shadowOf(chose).nextStartedActivityForResult
        val add = open(AddAddressActivity::class.java, request.intent)

        // The tap sits inside the condition, so the wait ends only once a tap has left a dialog
        // showing.
        assertTrue(AppTest.settle {
            add.mTvChoseCity.performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        // Confirms the picker's default choice; the field shows province, city and area run
        // together with no spaces.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        assertEquals("北京市北京市东城区", add.mTvChoseCity.text.toString())

        add.mEtName.setText("王五")
        add.mEtMobile.setText("13722223333")
        add.mEtAddress.setText("长安街1号")
        add.mTvCommit.performClick()
        assertTrue(AppTest.settle { add.isFinishing })
        assertEquals(1005, shadowOf(add).resultCode)
        val stored = db.where("addresses", "user_id", Db.s(user, "user_id")).single()
        // The stored region string keeps spaces between the parts, unlike the field's text.
        assertEquals("北京市 北京市 东城区", Db.s(stored, "add_ress_str"))
        assertEquals("110101", Db.s(stored, "area_id"))
        // The first address of a user with none is stored as the default.
        assertEquals(1, Db.i(stored, "is_default"))

        // Code 1005 back on the list makes it reload, and it then holds the new address.
        shadowOf(chose).receiveResult(request.intent, 1005, null)
        assertTrue(AppTest.settle { (chose.mRecycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 })

        val line = ShoppingCartChild("", "14", "婴儿纯棉口水巾", "", 1, "19.90", "0", 0, "", true, 1)
        val confirm = open(OrderConfirmActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity::class.java)
                .putExtra("type", 2).putExtra("goods_type_id", "").putExtra("deliveryType", 2).putExtra("deliveryName", "普通快递")
                .putExtra("data", arrayListOf(ShoppingCart("1", "医院自营店", true, mutableListOf(line), "", "", 0))))
        // The order screen loads the default address by itself; the shown address is the region
        // text followed by the street as typed.
        assertTrue(AppTest.settle { confirm.findViewById<TextView>(R.id.mTvAddress).text.toString() == "北京市北京市东城区长安街1号" })
        confirm.findViewById<View>(R.id.mTvConfirm).performClick()
        assertTrue(AppTest.settle { db.where("order_goods", "user_id", Db.s(user, "user_id")).isNotEmpty() })
        val order = db.where("order_goods", "user_id", Db.s(user, "user_id")).single()
        // The order's address_info holds the same joined string as the screen.
        assertEquals("北京市北京市东城区长安街1号", Db.s(order.getAsJsonObject("address_info"), "address"))
    }

    /** E2 rules: an empty name is caught by the screen; no region chosen is refused by the server. */
    @Test
    fun addAddressChecks() {
        val user = AppTest.signIn("13900050012")
        val add = open(AddAddressActivity::class.java)
        add.mEtMobile.setText("13722223333")
        add.mEtAddress.setText("长安街1号")
        add.mTvCommit.performClick()
        // An empty name is refused on the screen, before any request, with the name field's hint
        // as the toast; so no settle is needed.
        assertEquals(add.mEtName.hint.toString(), ShadowToast.getTextOfLatestToast())

        add.mEtName.setText("王五")
        add.mTvCommit.performClick()
        // With a name but no region, the refusal comes back from the server as a toast, so the
        // check waits for it.
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "请选择所在地区" })
        assertFalse(add.isFinishing)
        // Neither attempt stored a row for this user.
        assertTrue(db.where("addresses", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    /** E3: deleting an address after confirming; the default passes to the one left. */
    @Test
    fun deleteAddress() {
        val user = AppTest.signIn("13900050003")
        address(user, "李四", 1)
        val other = address(user, "赵六", 0)
        val chose = open(ChoseAddressActivity::class.java)
        assertTrue(AppTest.settle { (chose.mRecycler.adapter as BaseQuickAdapter<*, *>).data.size == 2 })

        // Deletes the address in the first row; the confirming alert dialog's positive button
        // carries out the delete.
        row(chose.mRecycler, 0).findViewById<View>(R.id.mTvDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppTest.settle { (chose.mRecycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Only the second seeded address is left, so the first row shown was the default one.
        assertEquals(listOf(other), db.where("addresses", "user_id", Db.s(user, "user_id")))
        // The address left over is now the default.
        assertEquals(1, Db.i(other, "is_default"))
    }
}
