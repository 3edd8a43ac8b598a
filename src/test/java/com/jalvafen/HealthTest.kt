package com.jalvafen

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.support.v7.widget.RecyclerView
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

    private val db get() = AppTest.server.db()

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent).setup().get()

    /** The view under [view] showing the delete icon. */
    private fun deleteButton(view: View): View? {
        if (view is ImageView && view.drawable != null && shadowOf(view.drawable).createdFromResId == R.mipmap.ic_add_delete) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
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
        add.mTvCommit.performClick()
        assertEquals(add.mEtName.hint.toString(), toast())
        add.mEtName.setText("王芳")
        add.mEtRelation.setText("13840000001")
        add.mEtHospital.setText("南京市妇幼保健院")
        add.mTvCommit.performClick()
        assertEquals("请选择报告", toast())

        val photo = File.createTempFile("report", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        add.takeSuccess(TResult.of(arrayListOf(TImage.of(photo.path, photo.path))))
        add.mTvCommit.performClick()
        assertTrue(AppTest.settle { add.isFinishing })
        val report = db.where("reports", "user_id", Db.s(user, "user_id")).single()
        assertEquals("南京市妇幼保健院", Db.s(report, "check_hosptial"))
        assertTrue(Db.s(report, "talk_img").isNotEmpty())
    }

    /** L4: a listed report opens for editing; the change and then the deletion reach the server. */
    @Test
    fun editAndDeleteReport() {
        val user = AppTest.signIn("13840000002")
        val report = db.insert("reports", "id", Db.obj("user_id", Db.s(user, "user_id"), "truename", "王芳",
                "mylink", "13840000002", "check_hosptial", "苏州市立医院", "talk_img", "/uploads/r1.png", "add_time", db.now()))
        val records = open(MyRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.mRecycler)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        adapter.onItemClickListener.onItemClick(adapter, list, 0)
        val edit = open(AddRecordActivity::class.java, AppTest.nextStarted()!!)
        assertEquals("苏州市立医院", edit.mEtHospital.text.toString())
        edit.mEtHospital.setText("南京市妇幼保健院")
        edit.mTvCommit.performClick()
        assertTrue(AppTest.settle { edit.isFinishing })
        assertEquals("南京市妇幼保健院", Db.s(report, "check_hosptial"))

        val again = open(AddRecordActivity::class.java, Intent(edit.intent))
        deleteButton(again.mActionBar)!!.performClick()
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
        assertTrue(AppTest.settle { AppTest.nextStarted()?.also { assertEquals(H5Activity::class.java.name, it.component!!.className) }
                ?.getStringExtra("data")?.isNotEmpty() == true })
    }

    /** K1: the project packages are shown one per page; signing up opens the package's project choice. */
    @Test
    fun browseProjectPackages() {
        AppTest.signIn("13840000004")
        val packages = open(XiDeOneAndOneActivity::class.java)
        assertTrue(AppTest.settle { packages.rvView.adapter?.count == 2 })
        val page = packages.rvView.adapter!!.instantiateItem(packages.rvView, 1) as View
        assertEquals("孕中期（13-27周）", page.findViewById<TextView>(R.id.tvShiqi).text.toString())
        page.findViewById<View>(R.id.tv_baoming).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(CheckProjectActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("id"))
    }

    /** L2, L3: my check package is listed; its detail shows the uses left and gives the QR to use one. */
    @Test
    fun checkPackageAndItsQrCode() {
        val user = AppTest.signIn("13840000005")
        db.insert("general_checks", "gs_id", Db.obj("user_id", Db.s(user, "user_id"), "gs_name", "NT早期排畸检查",
                "gs_content", "孕11-13周+6天", "gs_num", 2, "gs_desc", Db.array(listOf("NT超声检查")),
                "gs_image", Db.array(listOf("/static/goods/16.png")), "hospital_area_id", "0", "rec_id", ""))
        val checks = open(CheckActivity::class.java)
        val list = checks.findViewById<RecyclerView>(R.id.mRecycler)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(AppTest.settle { adapter.data.size == 1 })
        adapter.onItemChildClickListener.onItemChildClick(adapter, View(checks).apply { id = R.id.item_click }, 0)
        val detail = open(CheckDetailActivity::class.java, AppTest.nextStarted()!!)
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvNum).text.toString() == "(剩余2次免费服务)" })
        detail.findViewById<View>(R.id.mTvUse).performClick()
        assertTrue(AppTest.settle { detail.findViewById<View>(R.id.mImg) != null })
    }
}
