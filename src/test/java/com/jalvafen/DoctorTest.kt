/*
 * Exercises the doctor tab of the main screen, the doctor detail, booking paid from the balance,
 * my appointments with refund and evaluation, and the clinic list near the user's position. Flows
 * follow the app's own navigation by building each next screen from a started intent, which nextOf
 * takes from the queue. appointment seeds booked order lines straight into the server, so later
 * screens start from a known order_status. Lists are driven through the BaseQuickAdapter
 * listeners, and layers shown over a screen are found as the last child of its content frame.
 * closeMains runs after every test to close main screens and drop the position property set by the
 * clinic test.
 */
package com.jalvafen

import android.app.Activity
import android.Manifest
import android.view.ViewGroup
import com.jalvafen.activity.BlossomClinicDetailActivity
import com.jalvafen.activity.BlossomClinicListActivity
import com.jalvafen.activity.MyAppointmentActivity
import com.jalvafen.activity.OrderDoctorDetailActivity
import com.jalvafen.activity.OrderDoctorEvaluateActivity
import com.jalvafen.activity.OrderProductRefundActivity
import com.jalvafen.activity.SearchResultActivity
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.DoctorAppointed
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.fragment.DoctorFragment
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import stubserver.OrderEndpoints
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.OrderDoctorActivity
import com.jalvafen.activity.PayResultActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.fragment.DoctorTimetableFragment
import com.prinoza.baselibrary.utils.LoginUtils
import com.tuo.customview.VerificationCodeView
import kotlinx.android.synthetic.main.activity_doctor_detail.*
import kotlinx.android.synthetic.main.activity_order_doctor.*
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
import java.math.BigDecimal

/** Area J: doctors and their booking. */
@RunWith(RobolectricTestRunner::class)
class DoctorTest {

    private val db get() = AppTest.server.db()

    /**
     * The caller always supplies the intent, so any extras the screen needs must already be on it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The verification code is typed into the view's second child cast to EditText; the cast
     * throws if that child is anything else.
     */
    private fun codeInput(view: VerificationCodeView) = view.getChildAt(1) as EditText

    private fun detail(id: String): DoctorDetailActivity {
        val detail = open(DoctorDetailActivity::class.java, Intent().putExtra("id", id))
        // A non-empty name marks the doctor's data as arrived.
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvName).text.isNotEmpty() })
        return detail
    }

    /** J3 → J5: a timetable slot of the doctor opens the booking screen for that slot. */
    private fun bookFirstSlot(): OrderDoctorActivity {
        // Doctor 1 is booked; the booking screen is expected to show this doctor's name.
        val detail = detail("1")
        val timetable = detail.supportFragmentManager.fragments.filterIsInstance<DoctorTimetableFragment>().first()
        val slots = timetable.requireView().findViewById<RecyclerView>(R.id.mRecycler)
        // as? gives null while the adapter is missing or of another type, and == true turns that
        // null into false, so the wait goes on.
        assertTrue(AppTest.settle { (slots.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true })
        val adapter = slots.adapter as BaseQuickAdapter<*, *>
        // A bare View with mTvAppointment's id stands in for the booking button tapped on slot 0.
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(detail).apply { id = R.id.mTvAppointment }, 0)
        val booking = open(OrderDoctorActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(AppTest.settle { booking.findViewById<TextView>(R.id.mTvName).text.toString() == "王丽华" })
        return booking
    }

    /** J3, J4: the detail shows the doctor; following and unfollowing are kept by the server. */
    @Test
    fun viewAndFollowDoctor() {
        val user = AppTest.signIn("13830000001", "0")
        val detail = detail("3")
        assertEquals("李明", detail.findViewById<TextView>(R.id.mTvName).text.toString())
        // Following adds a server row and flips the label; unfollowing leaves this user with no
        // doctor follows at all.
        detail.mFollow.performClick()
        assertTrue(AppTest.settle { detail.mTvFollow.text.toString() == "取消关注" })
        assertEquals(1, db.where("follows_doctor", "user_id", Db.s(user, "user_id"), "doctor_id", "3").size)
        detail.mFollow.performClick()
        assertTrue(AppTest.settle { detail.mTvFollow.text.toString() == "关注" })
        assertTrue(db.where("follows_doctor", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    /** J5: booking a slot keeps the appointment; paying it from the balance marks it paid. */
    @Test
    fun bookSlotAndPay() {
        // Signs in with "80" and expects a balance of 30.00 after paying, so the booking costs
        // 50.00.
        val user = AppTest.signIn("13830000002", "80")
        val booking = bookFirstSlot()
        booking.mEtName.setText("张三")
        booking.mEtMobile.setText("13830000002")
        booking.mTvCommit.performClick()
        // The payment sheet counts as shown once its balance option exists.
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mRbBalance) != null })
        // The booking is already on the server before payment, with the patient name typed here.
        val line = db.where("order_goods", "user_id", Db.s(user, "user_id"), "doctor_id", "1").single()
        assertEquals("张三", Db.s(line, "name"))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.mRbBalance).performClick()
        sheet.findViewById<View>(R.id.mTvConfirm).performClick()
        // Entering the six-digit code completes the payment.
        codeInput(ShadowDialog.getLatestDialog().findViewById(R.id.mVerificationCode)).setText("123456")
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "支付成功" })
        // The line is marked paid, the balance drops, and the pay-result screen is started.
        assertEquals("true", Db.s(line, "_paid"))
        assertEquals("30.00", Db.s(user, "user_money"))
        assertEquals(PayResultActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
    }

    /** Rules: an empty patient name is caught by the screen, a bad phone is refused by the server. */
    @Test
    fun bookingChecks() {
        val user = AppTest.signIn("13830000003", "0")
        val booking = bookFirstSlot()
        booking.mTvCommit.performClick()
        // An empty name is refused by the screen itself, with a toast that repeats the field's
        // hint.
        assertEquals(booking.mEtName.hint.toString(), ShadowToast.getTextOfLatestToast())
        booking.mEtName.setText("张三")
        // A five-digit phone passes the screen but is refused by the server, and no order line is
        // kept.
        booking.mEtMobile.setText("12345")
        booking.mTvCommit.performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" })
        assertTrue(db.where("order_goods", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    @After
    fun closeMains() {
        // Closes the main screens and removes the position property, so neither carries into the
        // next test.
        AppTest.destroyMains()
        System.clearProperty("baidu.location")
    }

    private fun rows(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    private fun clickRow(rv: RecyclerView, i: Int) = rows(rv).onItemClickListener.onItemClick(rows(rv), rv, i)

    /**
     * A fresh View with the given id stands in for the tapped child.
     */
    private fun clickChild(rv: RecyclerView, id: Int, i: Int) =
            rows(rv).onItemChildClickListener.onItemChildClick(rows(rv), View(rv.context).apply { this.id = id }, i)

    /** The rows of the layer last put over the screen (AnyLayer adds it to the content frame). */
    private fun layerRows(activity: Activity, id: Int): RecyclerView {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The last child of the content frame is the layer added most recently.
        val top = { content.getChildAt(content.childCount - 1).findViewById<RecyclerView>(id) }
        assertTrue(AppTest.settle { top() != null })
        return top()
    }

    /**
     * Takes started intents until one targets cls, discarding the others. If the queue runs out
     * first, first() throws NoSuchElementException.
     */
    private fun nextOf(cls: Class<*>): Intent =
            generateSequence { AppTest.nextStarted() }.first { it.component?.className == cls.name }

    /** Tab 3 of the main screen, the doctors, once its first page has arrived. */
    private fun doctorTab(): Pair<MainActivity, DoctorFragment> {
        // Reads AppTest.server so the stub server exists before the main screen is built.
        AppTest.server
        val main = AppTest.main()
        // tv_market switches to the doctor tab. single() fails unless exactly one DoctorFragment
        // exists.
        main.findViewById<View>(R.id.tv_market).performClick()
        AppTest.settle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DoctorFragment>().single()
        // The first page holds five doctors.
        assertTrue(AppTest.settle { rows(tab.requireView().findViewById(R.id.mRecycler)).data.size == 5 })
        return main to tab
    }

    private fun names(rv: RecyclerView) = rows(rv).data.map { (it as ListDoctor).nickname }

    /** A booking of doctor 1 by the user, in the given order_status (1 paid, 2 seen). */
    private fun appointment(user: JsonObject, status: Int): JsonObject {
        // A 50.00 booking line for this user, made directly on the server.
        val line = OrderEndpoints.newLine(db, user, OrderEndpoints.orderSn(db), 3, "shop", "王丽华 产科", "", 1,
                BigDecimal("50.00"), 0, 0)
        // The fields the appointment screens read: doctor 1, slot 1, the patient, the visit time,
        // the address and the department.
        for ((k, v) in listOf("doctor_id" to "1", "work_plan_id" to "1", "name" to "张三", "mobile" to "13830000009",
                "see_time" to "2026年12月21日上午", "see_address" to "门诊楼3楼301", "department" to "产科")) {
            line.addProperty(k, v)
        }
        line.addProperty("order_status", status)
        return line
    }

    /** J1: tab 3 lists the doctors; a sort and a sub-category chosen in their layers reload the list; a row opens its doctor. */
    @Test
    fun browseDoctorsBySortAndCategory() {
        val (main, tab) = doctorTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mRecycler)
        // The sort layer has four options; option 2 has the label checked below and gives the
        // order listed.
        tab.requireView().findViewById<View>(R.id.mSort).performClick()
        val sorts = layerRows(main, R.id.mRecyclerRight).also { rv -> assertTrue(AppTest.settle { rows(rv).itemCount == 4 }) }
        clickRow(sorts, 2)
        assertTrue(AppTest.settle { names(list) == listOf("赵敏", "陈静", "孙悦", "李明", "王丽华") })
        assertEquals("价格最低", tab.requireView().findViewById<TextView>(R.id.mTvSort).text.toString())

        tab.requireView().findViewById<View>(R.id.mCategory).performClick()
        // The category layer lists three categories on the left. The first has two subcategories,
        // and the second of those leaves one doctor.
        val left = layerRows(main, R.id.mRecyclerLeft).also { rv -> assertTrue(AppTest.settle { rows(rv).itemCount == 3 }) }
        clickRow(left, 0)
        val right = layerRows(main, R.id.mRecyclerRight)
        assertEquals(2, rows(right).itemCount)
        clickRow(right, 1)
        assertTrue(AppTest.settle { names(list) == listOf("陈静") })
        assertEquals("妇科", tab.requireView().findViewById<TextView>(R.id.mTvCategory).text.toString())
        // tapping the doctor's row opens the doctor
        assertTrue(AppTest.settle { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("2", nextOf(DoctorDetailActivity::class.java).getStringExtra("id"))
    }

    /** J2: the search of the doctor tab finds doctors by keyword and opens the one picked. */
    @Test
    fun searchDoctors() {
        val (_, tab) = doctorTab()
        // The search icon starts the search screen, which is built from that intent.
        tab.requireView().findViewById<View>(R.id.mIvSearch).performClick()
        val search = open(SearchResultActivity::class.java, nextOf(SearchResultActivity::class.java))
        val list = search.findViewById<RecyclerView>(R.id.rvResult)
        // All five doctors are listed before any keyword is entered.
        assertTrue(AppTest.settle { rows(list).data.size == 5 })
        search.findViewById<EditText>(R.id.edSearch).setText("儿童")
        search.findViewById<View>(R.id.tvCommit).performClick()
        // The keyword matches two doctors, and row 1 of them is doctor 5.
        assertTrue(AppTest.settle { names(list) == listOf("李明", "孙悦") })
        clickRow(list, 1)
        assertEquals("5", nextOf(DoctorDetailActivity::class.java).getStringExtra("id"))
    }

    /** J6: my appointments list the booking; its detail shows the visit and the QR code to use it. */
    @Test
    fun myAppointmentAndItsQrCode() {
        val line = appointment(AppTest.signIn("13830000006"), 1)
        val mine = open(MyAppointmentActivity::class.java, Intent())
        val list = mine.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rows(list).data.size == 1 })
        // A paid booking, order_status 1, is shown as not yet used on its detail screen.
        assertEquals(1, (rows(list).getItem(0) as DoctorAppointed).order_status)
        clickRow(list, 0)
        val detail = open(OrderDoctorDetailActivity::class.java, nextOf(OrderDoctorDetailActivity::class.java))
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvDoctorName).text.toString() == "王丽华" })
        assertEquals("未使用", detail.findViewById<TextView>(R.id.mTvStatus).text.toString())
        assertEquals("2026年12月21日上午", detail.findViewById<TextView>(R.id.mTvTime).text.toString())
        // The QR served for the booking carries JSON with type 2 and the line's rec_id.
        assertEquals("""{"type":2,"id":"${Db.s(line, "rec_id")}"}""", AppTest.servedQrText(detail.findViewById<SimpleDraweeView>(R.id.mIvCode)))
    }

    /** J7: the refund of a paid booking, from its detail, needs a reason; the server then holds the request. */
    @Test
    fun refundAppointment() {
        val line = appointment(AppTest.signIn("13830000007"), 1)
        val detail = open(OrderDoctorDetailActivity::class.java, Intent().putExtra("id", Db.s(line, "rec_id")))
        val refundButton = detail.findViewById<View>(R.id.mTvRefund)
        // The refund button appears only once the detail has loaded.
        assertTrue(AppTest.settle { refundButton.visibility == View.VISIBLE })
        refundButton.performClick()
        val refund = open(OrderProductRefundActivity::class.java, nextOf(OrderProductRefundActivity::class.java))
        assertTrue(AppTest.settle { refund.findViewById<TextView>(R.id.mTvTitle).text.toString() == "王丽华" })
        // Confirming with no reason is refused; reason row 1 is then picked.
        refund.findViewById<View>(R.id.mTvConfirm).performClick()
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast())
        clickRow(refund.findViewById(R.id.mRecycler), 1)
        refund.findViewById<View>(R.id.mTvConfirm).performClick()
        // The refund screen finishes, the line moves to order_status 4, and one refund row holds
        // the picked reason.
        assertTrue(AppTest.settle { refund.isFinishing })
        assertEquals(4, Db.i(line, "order_status"))
        assertEquals("约了其它医生", Db.s(db.where("refunds", "rec_id", Db.s(line, "rec_id")).single(), "reason"))
    }

    /** J8: a seen booking is evaluated from my appointments with stars and text; the server keeps it for the doctor. */
    @Test
    fun evaluateDoctorVisit() {
        // A seen booking, order_status 2, whose row action mTvOperation opens the evaluation
        // screen.
        val line = appointment(AppTest.signIn("13830000008"), 2)
        val mine = open(MyAppointmentActivity::class.java, Intent())
        val list = mine.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rows(list).data.size == 1 })
        clickChild(list, R.id.mTvOperation, 0)
        val page = open(OrderDoctorEvaluateActivity::class.java, nextOf(OrderDoctorEvaluateActivity::class.java))
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvDoctorName).text.toString() == "王丽华" })
        // Stars are set first, so the empty text is what gets refused.
        page.findViewById<ScaleRatingBar>(R.id.mRbProduct).rating = 4f
        page.findViewById<View>(R.id.mTvCommit).performClick()
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.mEtContent).setText("看得很仔细")
        page.findViewById<View>(R.id.mTvCommit).performClick()
        // After the evaluation the line moves to order_status 5, and the review is kept for doctor
        // 1.
        assertTrue(AppTest.settle { page.isFinishing })
        assertEquals(5, Db.i(line, "order_status"))
        val review = db.where("doctor_evaluations", "rec_id", Db.s(line, "rec_id")).single()
        assertEquals("看得很仔细", Db.s(review, "content"))
        assertEquals("1", Db.s(review, "doctor_id"))
    }

    /** Rules: a visit is evaluated only with stars; a seen visit can't be refunded (the server refuses). */
    @Test
    fun appointmentRulesRefused() {
        val seen = appointment(AppTest.signIn("13830000010"), 2)
        // Text without stars is refused by the screen.
        val page = open(OrderDoctorEvaluateActivity::class.java, Intent().putExtra("id", Db.s(seen, "rec_id")))
        page.findViewById<EditText>(R.id.mEtContent).setText("很好")
        page.findViewById<View>(R.id.mTvCommit).performClick()
        assertEquals("请对服务就行评分", ShadowToast.getTextOfLatestToast())

        // A refund of a seen visit is refused by the server. The status stays 2, and neither a
        // review nor a refund row is stored.
        val refund = open(OrderProductRefundActivity::class.java, Intent().putExtra("id", Db.s(seen, "rec_id")).putExtra("type", 3))
        clickRow(refund.findViewById(R.id.mRecycler), 0)
        refund.findViewById<View>(R.id.mTvConfirm).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "该订单不能申请退款" })
        assertEquals(2, Db.i(seen, "order_status"))
        assertTrue(db.where("doctor_evaluations", "rec_id", Db.s(seen, "rec_id")).isEmpty())
        assertTrue(db.where("refunds", "rec_id", Db.s(seen, "rec_id")).isEmpty())
    }

    /** J9, J10: once the position is allowed, clinics near it, nearest first, re-sorted by bookings, listed once when opened again (without a fix, near the saved position); a clinic's page and call. */
    @Test
    fun clinicsNearMeAndAClinic() {
        AppTest.server
        // This property sets the position the screen is expected to find; closeMains clears it
        // after the test.
        System.setProperty("baidu.location", "32.05,118.78,江苏省,南京市,315,江苏省南京市玄武区")
        val screen = open(BlossomClinicListActivity::class.java, Intent())
        // the screen asks for the position, which the user allows
        val asked = shadowOf(screen).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val list = screen.findViewById<RecyclerView>(R.id.rvClinic)
        fun clinics() = rows(list).data.map { (it as BloClinicData).seller_name }
        // Nearest first, and the region shows the city of the given position.
        assertTrue(AppTest.settle { clinics() == listOf("新街口口腔诊所", "河西微笑齿科") })
        assertEquals("南京市", screen.findViewById<TextView>(R.id.mTvRegion).text.toString())
        // Option 2 of the mLytAll layer re-sorts by bookings, which reverses the two clinics.
        screen.findViewById<View>(R.id.mLytAll).performClick()
        clickRow(layerRows(screen, R.id.mRecyclerRight), 2)
        assertTrue(AppTest.settle { clinics() == listOf("河西微笑齿科", "新街口口腔诊所") })
        // opened again, the saved position and the fresh one both load page 1: each clinic shows once
        val again = rows(open(BlossomClinicListActivity::class.java, Intent()).findViewById(R.id.rvClinic))
        assertTrue(AppTest.settle { again.data.isNotEmpty() })
        // An extra settle lets both loads land, so two rows rather than four shows each clinic
        // listed once.
        AppTest.settle()
        assertEquals(2, again.data.size)
        // with no position found, the saved one is used
        System.clearProperty("baidu.location")
        val noFix = rows(open(BlossomClinicListActivity::class.java, Intent()).findViewById(R.id.rvClinic))
        assertTrue(AppTest.settle { noFix.data.size == 2 })

        // After the re-sort on the first screen, row 1 is the clinic named below.
        clickRow(list, 1)
        val clinic = open(BlossomClinicDetailActivity::class.java, nextOf(BlossomClinicDetailActivity::class.java))
        assertEquals("新街口口腔诊所", clinic.findViewById<TextView>(R.id.mTvClinicName).text.toString())
        val comments = clinic.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rows(comments).data.size == 1 })
        assertEquals("医生很耐心，孩子不害怕", AppTest.row(comments, 0).findViewById<TextView>(R.id.tvDesc).text.toString())
        clinic.findViewById<View>(R.id.mTvTel).performClick()
        val call = AppTest.nextStarted()!!
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:025-84000001", call.dataString)
    }
}
