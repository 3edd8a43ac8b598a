/*
 * Robolectric tests that drive the health-centre, report, check-package and project-package
 * screens against the stub server's database. Each test signs in through AppTest, opens an
 * activity with Robolectric and clicks views or calls adapter listeners directly. It waits on
 * conditions with AppTest.settle, follows the intent returned by AppTest.nextStarted into the next
 * activity, and finally asserts on screen text, toasts, dialogs and the rows written to db. Tests
 * that depend on a hospital area save it through LoginUtils before opening the screen, so the
 * screen reads it on creation.
 */
package com.jalvafen

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.jalvafen.activity.CheckRoomActivity
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.OrderActivity
import com.jalvafen.activity.OrderXiDeDetailActivity
import com.jalvafen.activity.PayResultActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.XiDeOrderConfirmActivity
import com.jalvafen.fragment.OrderMallFragment
import com.tuo.customview.VerificationCodeView
import org.robolectric.shadows.ShadowDialog
import stubserver.OrderEndpoints
import java.math.BigDecimal
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.jalvafen.activity.AddRecordActivity
import com.jalvafen.activity.CheckActivity
import com.jalvafen.activity.CheckDetailActivity
import com.jalvafen.activity.CheckProjectActivity
import com.jalvafen.activity.XiDeOneAndOneActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.MyRecordActivity
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_add_record.*
import kotlinx.android.synthetic.main.activity_my_record.*
import kotlinx.android.synthetic.main.activity_xi_de_one_and_one.*
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File

/** Area L: health centre, checks and reports (and area K's project packages). */
@RunWith(RobolectricTestRunner::class)
class HealthTest {

    /**
     * A getter rather than a stored value, so each use asks AppTest.server for its database at
     * that moment.
     */
    private val db get() = AppTest.server.db()

    /**
     * setup() runs the activity through its creation and resume lifecycle before returning it;
     * callers that need extras pass the intent the previous screen started, otherwise an empty
     * Intent is used.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent).setup().get()

    /** The view under [view] showing the delete icon. */
    private fun deleteButton(view: View): View? {
        // The icon is recognised by the resource id its drawable was created from, read through
        // the Robolectric shadow, because the button has no view id to look up.
        if (view is ImageView && view.drawable != null && shadowOf(view.drawable).createdFromResId == R.mipmap.ic_add_delete) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Depth-first search in child order: the first matching descendant is returned,
                // and null comes back only when no view in the subtree matches.
                deleteButton(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** L4: a new report with a photo is uploaded and kept; missing fields and a missing photo are caught first. */
    @Test
    fun addReportWithPhoto() {
        val user = AppTest.signIn("13840000001")
        val add = open(AddRecordActivity::class.java)
        // Committing with every field empty must show a toast equal to the name field's hint, so
        // the name is the first field checked.
        add.mTvCommit.performClick()
        assertEquals(add.mEtName.hint.toString(), toast())
        add.mEtName.setText("王芳")
        add.mEtRelation.setText("丈夫")
        add.mEtHospital.setText("南京市妇幼保健院")
        add.mTvCommit.performClick()
        // With all text fields filled, the only thing still missing is the report photo, which has
        // its own message.
        assertEquals("请选择报告", toast())

        // A three-byte temp file is enough, since the test only needs a file that exists to
        // upload.
        val photo = File.createTempFile("report", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the photo callback directly with one image whose two paths both point at the temp
        // file, skipping any camera or gallery picker.
        add.takeSuccess(TResult.of(arrayListOf(TImage.of(photo.path, photo.path))))
        add.mTvCommit.performClick()
        // The activity finishing is the sign of a successful upload; the stored row is checked
        // only after that.
        assertTrue(AppTest.settle { add.isFinishing })
        // single() fails unless exactly one report exists for this user, so a duplicate upload
        // would also fail the test.
        val report = db.where("reports", "user_id", Db.s(user, "user_id")).single()
        assertEquals("南京市妇幼保健院", Db.s(report, "check_hosptial"))
        assertEquals("丈夫", Db.s(report, "mylink"))
        assertTrue(Db.s(report, "talk_img").isNotEmpty())
    }

    /** L4: a listed report opens for editing; the change and then the deletion reach the server. */
    @Test
    fun editAndDeleteReport() {
        val user = AppTest.signIn("13840000002")
        // The row is inserted straight into the database, and the assertion after the edit reads
        // this same object, so it expects the edit to show up in it.
        val report = db.insert("reports", "id", Db.obj("user_id", Db.s(user, "user_id"), "truename", "王芳",
                "mylink", "13840000002", "check_hosptial", "苏州市立医院", "talk_img", "/uploads/r1.png", "add_time", db.now()))
        val records = open(MyRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.mRecycler)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        // Invokes the list's item listener at position 0 directly instead of clicking a laid-out
        // row.
        adapter.onItemClickListener.onItemClick(adapter, list, 0)
        // The edit screen is opened with the intent the list started, so its extras decide which
        // report is loaded.
        val edit = open(AddRecordActivity::class.java, AppTest.nextStarted()!!)
        assertEquals("苏州市立医院", edit.mEtHospital.text.toString())
        edit.mEtHospital.setText("南京市妇幼保健院")
        edit.mTvCommit.performClick()
        assertTrue(AppTest.settle { edit.isFinishing })
        assertEquals("南京市妇幼保健院", Db.s(report, "check_hosptial"))

        // A copy of the edit screen's intent reopens the same report for the deletion step.
        val again = open(AddRecordActivity::class.java, Intent(edit.intent))
        // The !! fails the test if no delete icon is present in the action bar.
        deleteButton(again.mActionBar)!!.performClick()
        // The deletion goes through a confirmation dialog, and only its positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppTest.settle { again.isFinishing })
        assertTrue(db.where("reports", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    /** L5: the report help button opens the template page the server names. */
    @Test
    fun openReportTemplatePage() {
        AppTest.signIn("13840000003")
        val records = open(MyRecordActivity::class.java)
        AppTest.settle()
        records.mTvSearch.performClick()
        // The assertEquals inside the condition throws as soon as an activity other than
        // H5Activity is started, while a null or empty "data" extra keeps the condition false.
        assertTrue(AppTest.settle { AppTest.nextStarted()?.also { assertEquals(H5Activity::class.java.name, it.component!!.className) }
                ?.getStringExtra("data")?.isNotEmpty() == true })
    }

    /** K1: the project packages are shown one per page; signing up opens the package's project choice. */
    @Test
    fun browseProjectPackages() {
        AppTest.signIn("13840000004")
        val packages = open(XiDeOneAndOneActivity::class.java)
        // Two packages are expected from the server; page 1 is the second one.
        assertTrue(AppTest.settle { packages.rvView.adapter?.count == 2 })
        // instantiateItem builds the page view for index 1 so its fields can be read without
        // swiping.
        val page = packages.rvView.adapter!!.instantiateItem(packages.rvView, 1) as View
        assertEquals("孕中期（13-27周）", page.findViewById<TextView>(R.id.tvShiqi).text.toString())
        page.findViewById<View>(R.id.tv_baoming).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(CheckProjectActivity::class.java.name, intent.component!!.className)
        // The second package passes "2" as its id to the project choice.
        assertEquals("2", intent.getStringExtra("id"))
    }

    /**
     * L2, L3: my check package (of goods sold in every area) is listed where I have chosen a hospital;
     * its detail shows the uses left and gives the QR picture to use one.
     */
    @Test
    fun checkPackageAndItsQrCode() {
        val user = AppTest.signIn("13840000005")
        // gs_num 2 is what the detail later shows as two uses left. The row's hospital_area_id "0"
        // differs from the chosen area "1", yet the list is expected to show it.
        db.insert("general_checks", "gs_id", Db.obj("user_id", Db.s(user, "user_id"), "gs_name", "NT早期排畸检查",
                "gs_content", "孕11-13周+6天", "gs_num", 2, "gs_desc", Db.array(listOf("NT超声检查")),
                "gs_image", Db.array(listOf("/static/goods/16.png")), "hospital_area_id", "0", "rec_id", ""))
        LoginUtils.saveHospitalArea("南京市妇幼保健院", "1")
        val checks = open(CheckActivity::class.java)
        val list = checks.findViewById<RecyclerView>(R.id.mRecycler)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        // The child-click listener tells clicks apart by view id, so a bare View given the
        // item_click id is enough to reach the detail.
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(checks).apply { id = R.id.item_click }, 0)
        val detail = open(CheckDetailActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvNum).text.toString() == "(剩余2次免费服务)" })
        detail.findViewById<View>(R.id.mTvUse).performClick()
        assertTrue(AppTest.settle { detail.findViewById<View>(R.id.mImg) != null })
        val gsId = Db.s(db.where("general_checks", "user_id", Db.s(user, "user_id")).single(), "gs_id")
        // The QR text must be exactly this JSON: type 4 with the check's gs_id and the user's id.
        assertEquals("""{"type":4,"id":"$gsId","user_id":"${Db.s(user, "user_id")}"}""", AppTest.servedQrText(detail.findViewById<SimpleDraweeView>(R.id.mImg)))
    }

    /** The rows a list holds (an empty list shows its empty view instead). */
    private fun count(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Measuring at an exact 1080×1920 and laying out makes the RecyclerView create its view
     * holders; without that layout findViewHolderForAdapterPosition returns null and the !!
     * throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the text of a TextView found by id anywhere under the given view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** K2: two projects and the VIP room of a package, confirmed and paid from the balance with the pay password. */
    @Test
    fun pickProjectAndRoomThenPayFromBalance() {
        // The second argument gives the account a starting balance of 1000; after the 900 order,
        // the final check expects 1000 − 900 = 100.00.
        val user = AppTest.signIn("13840000006", "1000")
        LoginUtils.saveHospitalArea("南京市妇幼保健院", "1")
        val packages = open(XiDeOneAndOneActivity::class.java)
        assertTrue(AppTest.settle { packages.rvView.adapter?.count == 2 })
        (packages.rvView.adapter!!.instantiateItem(packages.rvView, 1) as View).findViewById<View>(R.id.tv_baoming).performClick()

        val projects = open(CheckProjectActivity::class.java, AppTest.nextStarted()!!)
        val projectList = projects.findViewById<RecyclerView>(R.id.rv_view)
        assertTrue(AppTest.settle { count(projectList) == 2 })
        // Committing with no project selected must start nothing, which the null check on the next
        // line proves.
        projects.findViewById<View>(R.id.mTvCommit).performClick()
        assertNull(AppTest.nextStarted())
        // Clicking both rows selects the two projects that later appear in the order's
        // project_list.
        row(projectList, 0).performClick()
        row(projectList, 1).performClick()
        projects.findViewById<View>(R.id.mTvCommit).performClick()

        val rooms = open(CheckRoomActivity::class.java, AppTest.nextStarted()!!)
        val roomList = rooms.findViewById<RecyclerView>(R.id.rv_view)
        assertTrue(AppTest.settle { count(roomList) == 2 })
        // Row 1 is the VIP room, and that is the one chosen.
        assertEquals("VIP休息室", text(row(roomList, 1), R.id.tvName))
        row(roomList, 1).performClick()
        rooms.findViewById<View>(R.id.mTvCommit).performClick()

        val confirm = open(XiDeOrderConfirmActivity::class.java, AppTest.nextStarted()!!)
        // The total is shown without decimals, while the coin field, filled after loading, shows
        // ￥900.00.
        assertEquals("￥900", text(confirm.window.decorView, R.id.mTvTotal))
        assertTrue(AppTest.settle { text(confirm.window.decorView, R.id.mTvCoin) == "￥900.00" })
        confirm.findViewById<View>(R.id.mTvConfirm).performClick()
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mRgPay) != null })
        val payWay = ShadowDialog.getLatestDialog()
        // Picks the balance option in the pay-way dialog before confirming.
        payWay.findViewById<RadioGroup>(R.id.mRgPay).findViewById<RadioButton>(R.id.mRbBalance).isChecked = true
        payWay.findViewById<View>(R.id.mTvConfirm).performClick()
        val code = ShadowDialog.getLatestDialog().findViewById<VerificationCodeView>(R.id.mVerificationCode)
        (code.getChildAt(1) as EditText).setText("123456")
        // Payment is done once the pay result screen is started.
        assertTrue(AppTest.settle { AppTest.nextStarted()?.component?.className == PayResultActivity::class.java.name })

        val order = db.where("xide_orders", "user_id", Db.s(user, "user_id")).single()
        assertEquals(1, Db.i(order, "pay_status"))
        assertEquals("900.00", Db.s(order, "order_amount"))
        assertEquals("1", Db.s(order, "hospital_area_id"))
        assertEquals(listOf("四维彩超", "糖耐量检查"), order.getAsJsonArray("project_list").map { Db.s(it.asJsonObject, "project_name") })
        assertEquals("VIP休息室", Db.s(order.getAsJsonArray("house_list")[0].asJsonObject, "house_name"))
        assertEquals("100.00", Db.s(user, "user_money"))
    }

    /** K3: a paid project order in the order list opens its detail: items, totals and the QR to use it. */
    @Test
    fun projectOrderWithQrCode() {
        val user = AppTest.signIn("13840000007")
        // Two items, 420.00 + 300.00 = 720, and both amounts passed are 720, which the detail
        // shows as ¥720.00.
        val line = OrderEndpoints.newProjectLine(db, user, "一对一孕中期项目", "/static/xide/2.png",
                listOf(Db.obj("name", "四维彩超", "price", "420.00"), Db.obj("name", "VIP休息室", "price", "300.00")),
                BigDecimal("720"), BigDecimal("720"))
        // The status and pay name are set on the returned row before the list opens, so the order
        // is shown as paid and waiting to be used.
        line.addProperty("order_status", 1)
        line.addProperty("pay_name", "余额支付")
        val orders = open(OrderActivity::class.java)
        // The list lives inside OrderMallFragment's view, not in the activity layout, so it is
        // fetched from the first fragment of that type.
        val list = orders.supportFragmentManager.fragments.first { it is OrderMallFragment }.view!!.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { count(list) == 1 })
        row(list, 0).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(OrderXiDeDetailActivity::class.java.name, intent.component?.className)

        val detail = open(OrderXiDeDetailActivity::class.java, intent)
        assertTrue(AppTest.settle { text(detail.window.decorView, R.id.mTvTitle) == "一对一孕中期项目" })
        assertEquals("待使用", text(detail.window.decorView, R.id.mTvUsed))
        assertEquals(2, count(detail.findViewById(R.id.mRecycler)))
        assertEquals("¥720.00", text(detail.window.decorView, R.id.mTvTotalMoney))
        assertEquals(Db.s(line, "order_sn"), text(detail.window.decorView, R.id.mTvOrderNo))
        // Project orders use QR type 3 with the order line's rec_id and no user id.
        assertEquals("""{"type":3,"id":"${Db.s(line, "rec_id")}"}""", AppTest.servedQrText(detail.findViewById<SimpleDraweeView>(R.id.mIvCode)))
    }

    /** L1: health goods by category for the chosen hospital; another hospital shows its own; a good opens its page. */
    @Test
    fun healthGoodsByCategoryPerHospital() {
        // The expression's value is discarded, so it runs only for the side effects of reading
        // AppTest.server.
        AppTest.server
        LoginUtils.saveHospitalArea("南京市妇幼保健院", "1")
        val centre = open(HealthCenterActivity::class.java)
        val titles = centre.findViewById<RecyclerView>(R.id.rvViewTitle)
        assertTrue(AppTest.settle { titles.adapter!!.itemCount == 2 })
        // Waits until the title list has been laid out with both tabs as children, not only until
        // its adapter holds two items.
        assertTrue(AppTest.settle { titles.height > 0 && titles.childCount == 2 })
        val pages = centre.findViewById<ViewPager>(R.id.mViewPager).adapter as FragmentPagerAdapter
        // Looks the list up again on each call, because a page's fragment view may not exist yet
        // when the lambda is made.
        val goods = { i: Int -> pages.getItem(i).view!!.findViewById<RecyclerView>(R.id.rvInfo) }
        // Category 0 of hospital area 1 holds two goods under one class.
        assertTrue(AppTest.settle { pages.getItem(0).view != null && count(goods(0)) == 2 })
        assertEquals(1, count(pages.getItem(0).view!!.findViewById(R.id.rvClass)))

        // another hospital of the picker: only the goods offered there
        centre.findViewById<View>(R.id.tvAddress).performClick()
        // The area picker is a popup window, reached through the application shadow's latest
        // popup.
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true })
        // Child 1 of the popup's content is the list of hospitals.
        val areas = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(1) as ListView
        // Selects position 1 with a row view built by the list's own adapter, as a real tap would
        // supply.
        areas.performItemClick(areas.adapter.getView(1, null, areas), 1, 1)
        // The other hospital offers only one good in this category, and the address label switches
        // to its name.
        assertTrue(AppTest.settle { count(goods(0)) == 1 })
        assertEquals("苏州市立医院本部", text(centre.window.decorView, R.id.tvAddress))
        assertTrue(text(row(goods(0), 0), R.id.mTvTitle).endsWith("产后修复评估"))

        val titleAdapter = titles.adapter as BaseQuickAdapter<*, *>
        // Calls the title adapter's listener for tab 1 to switch to the second category page.
        titleAdapter.onItemClickListener.onItemClick(titleAdapter, titles, 1)
        assertTrue(AppTest.settle { pages.getItem(1).view != null && count(goods(1)) == 2 })
        row(goods(1), 0).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, intent.component?.className)
        // The first good of the second category opens its product page with id "4".
        assertEquals("4", intent.getStringExtra("id"))
    }
}
