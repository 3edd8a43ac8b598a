package com.jalvafen

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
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

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    private fun codeInput(view: VerificationCodeView) = view.getChildAt(1) as EditText

    private fun detail(id: String): DoctorDetailActivity {
        val detail = open(DoctorDetailActivity::class.java, Intent().putExtra("id", id))
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvName).text.isNotEmpty() })
        return detail
    }

    /** J3 → J5: a timetable slot of the doctor opens the booking screen for that slot. */
    private fun bookFirstSlot(): OrderDoctorActivity {
        val detail = detail("1")
        val timetable = detail.supportFragmentManager.fragments.filterIsInstance<DoctorTimetableFragment>().first()
        val slots = timetable.requireView().findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { (slots.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true })
        val adapter = slots.adapter as BaseQuickAdapter<*, *>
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
        val user = AppTest.signIn("13830000002", "80")
        val booking = bookFirstSlot()
        booking.mEtName.setText("张三")
        booking.mEtMobile.setText("13830000002")
        booking.mTvCommit.performClick()
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mRbBalance) != null })
        val line = db.where("order_goods", "user_id", Db.s(user, "user_id"), "doctor_id", "1").single()
        assertEquals("张三", Db.s(line, "name"))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RadioGroup>(R.id.mRgPayWay).check(R.id.mRbBalance)
        sheet.findViewById<View>(R.id.mTvConfirm).performClick()
        codeInput(ShadowDialog.getLatestDialog().findViewById(R.id.mVcv)).setText("123456")
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "支付成功" })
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
        assertEquals(booking.mEtName.hint.toString(), ShadowToast.getTextOfLatestToast())
        booking.mEtName.setText("张三")
        booking.mEtMobile.setText("12345")
        booking.mTvCommit.performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" })
        assertTrue(db.where("order_goods", "user_id", Db.s(user, "user_id")).isEmpty())
    }
}
