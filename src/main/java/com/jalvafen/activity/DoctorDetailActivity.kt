/*
 * Shows one doctor's profile in three tabs and lets the user follow the doctor or share a QR-code
 * card. onCreate reads the "id" extra, builds the tab fragments and asks the presenter for
 * details. The presenter calls back onDetailResult, which fills the header, stores doctorInfo and
 * sends the introduction over the event bus. Follow and share are open only to logged-in users;
 * other users get a prompt offering login. A finished share comes back through the UMShareListener
 * methods and is passed to the presenter.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.graphics.BitmapFactory
import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.onTabSelectedListener
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.DoctorDetail
import com.jalvafen.event.LoadDoctorIntro
import com.jalvafen.fragment.DoctorEvaluateFragment
import com.jalvafen.fragment.DoctorIntroFragment
import com.jalvafen.fragment.DoctorTimetableFragment
import com.jalvafen.injection.component.DaggerDoctorComponent
import com.jalvafen.injection.module.DoctorModule
import com.jalvafen.presenter.DoctorDetailPresenter
import com.jalvafen.presenter.view.DoctorDetailView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.PopupWindowUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.util.Stack

import kotlinx.android.synthetic.main.activity_doctor_detail.*
import kotlinx.android.synthetic.main.share_item_doctor.view.*

import org.jetbrains.anko.alert

class DoctorDetailActivity : BaseMvpActivity<DoctorDetailPresenter>(), DoctorDetailView, UMShareListener {

  /**
   * Holds the fragments in tab order, so a tab position is used directly as an index here.
   */
  private val mStack = Stack<Fragment>()
  private val doctorIntroFragment: DoctorIntroFragment by lazy { DoctorIntroFragment() }
  private val doctorTimetableFragment: DoctorTimetableFragment by lazy { DoctorTimetableFragment() }
  private val doctorEvaluateFragment: DoctorEvaluateFragment by lazy { DoctorEvaluateFragment() }
  var doctor_id = ""
  private var adapterTag: BaseQuickAdapter<String, BaseViewHolder>? = null
  /**
   * Set only by onDetailResult, so reading it before the details arrive throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var doctorInfo: DoctorDetail
  var score: Float = 0.toFloat()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_doctor_detail)
    StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)
    // A missing extra becomes an empty id, which is still sent to the presenter.
    doctor_id = intent.getStringExtra("id") ?: ""
    initView()
    mPresenter.getDoctorDetail(doctor_id, LoginUtils.getAuthId())
    mFollow.onClick {
      when {
        LoginUtils.getLoginStatus() -> mPresenter.followDoctor(doctor_id, LoginUtils.getAuthId())
        else -> alert(R.string.no_login_msg) {
          positiveButton(android.R.string.yes) { startLogin() }
          negativeButton(android.R.string.no) {}
        }.show()
      }
    }
  }

  /**
   * mView must be assigned after injection so that presenter results reach this activity.
   */
  override fun injectComponent() {
    DaggerDoctorComponent.builder().activityComponent(mActivityComponent)
        .doctorModule(DoctorModule())
        .build().inject(this)
    mPresenter.mView = this
  }

  private fun initView() {
    // All three fragments are added once and then only hidden or shown, so each keeps its state
    // when tabs switch.
    val ft = supportFragmentManager.beginTransaction()
    val restoredIntro = supportFragmentManager.findFragmentByTag("doctor_intro")
    val restoredTimetable = supportFragmentManager.findFragmentByTag("doctor_timetable")
    val restoredEvaluate = supportFragmentManager.findFragmentByTag("doctor_evaluate")
    if (restoredIntro == null) ft.add(R.id.mContainer, doctorIntroFragment, "doctor_intro")
    if (restoredTimetable == null) ft.add(R.id.mContainer, doctorTimetableFragment, "doctor_timetable")
    if (restoredEvaluate == null) ft.add(R.id.mContainer, doctorEvaluateFragment, "doctor_evaluate")
    ft.commit()
    mStack.add(restoredIntro ?: doctorIntroFragment)
    mStack.add(restoredTimetable ?: doctorTimetableFragment)
    mStack.add(restoredEvaluate ?: doctorEvaluateFragment)
    mTab.addTab(mTab.newTab().setText("医生介绍"))
    mTab.addTab(mTab.newTab().setText("预约挂号"))
    mTab.addTab(mTab.newTab().setText("医生评价"))
    // The tab order must match the mStack order, because the selected position picks the fragment.
    mTab.onTabSelectedListener { changeFragment(it.position) }
    mActionBar.setMoreImgAction(object : View.OnClickListener {
      override fun onClick(v: View?) {
        when {
          LoginUtils.getLoginStatus() -> {
            if (!this@DoctorDetailActivity::doctorInfo.isInitialized) return
            // Share card with the doctor's details and a QR code linking to the doctor page
            val view = layoutInflater.inflate(R.layout.share_item_doctor, null)
            // The share card is filled from doctorInfo, so it shows whatever the last detail
            // result held.
            view.imgHead.loadImage(doctorInfo.image)
            view.tvName.text = doctorInfo.nickname
            view.tvJob.text = doctorInfo.title
            view.tvLevel.text = doctorInfo.level
            view.mRatingBar.rating = doctorInfo.score
            view.rvViewTag.adapter = object : TagAdapter<String>(doctorInfo.label) {

              override fun getView(parent: FlowLayout, position: Int, t: String): View {
                var view = LayoutInflater.from(this@DoctorDetailActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                view.text = t
                view.setBackgroundDrawable(resources.getDrawable(R.drawable.sp_white_5))
                return view
              }
            }
            view.tvIntro.text = "我发现了一个很厉害的医生..."
            view.tvHint.text = "长按识别二维码了解更多详情..."
            // The share link carries the current user's id and the doctor id; the id is empty if no
            // base info is stored.
            val url = "https://app.clinic.example/share/h5/DoctorDetail.html?userid=" + (GlobalBaseInfo.getBaseInfo()?.user_id ?: "") + "&product=" + doctor_id + "&type=" + 2 + "&sorce=2"

            // The link is encoded into a 200-pixel black QR bitmap, with the launcher icon passed
            // as its logo.
            view.qrcode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 200, Color.BLACK, BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)))
            // A relative image path gets the host prefixed, so "img/a.jpg" becomes the host URL
            // followed by "img/a.jpg".
            val path = if (doctorInfo.image.startsWith("http")) {
              doctorInfo.image
            } else {
              "https://app.clinic.example/" + doctorInfo.image
            }
            // This activity is passed as the share listener, so a finished share reaches onResult.
            PopupWindowUtils.getInstance().showPopupWindow(view, this@DoctorDetailActivity, doctorInfo.nickname, " ", path, url, this@DoctorDetailActivity)
          }
          else -> alert(R.string.no_login_msg) {
            positiveButton(android.R.string.yes) { startLogin() }
            negativeButton(android.R.string.no) {}
          }.show()
        }
      }
    })
    // Without this call all three fragments would be visible at once after being added.
    changeFragment(0)
  }

  /**
   * Hides every fragment and shows one in a single transaction; position must be 0 to 2.
   */
  private fun changeFragment(position: Int) {
    val ft = supportFragmentManager.beginTransaction()
    mStack.forEach {
      ft.hide(it)
    }
    ft.show(mStack[position])
    ft.commit()
  }

  override fun onDetailResult(result: DoctorDetail) {
    doctorInfo = result
    mIvHead.loadImage(result.image)
    mTvName.text = result.nickname
    mTvTitle.text = result.title
    mTvLevel.text = result.level
    mRatingBar.rating = result.score
    score = result.score
    // Only the value 1 counts as followed; any other value shows the unfollowed state.
    when (result.is_follow) {
      1 -> {
        mTvFollow.text = "取消关注"
        mFollow.isSelected = true
      }
      else -> {
        mTvFollow.text = "关注"
        mFollow.isSelected = false
      }
    }
    mTagFlow.adapter = object : TagAdapter<String>(result.label) {

      override fun getView(parent: FlowLayout, position: Int, t: String): View {
        var view = LayoutInflater.from(this@DoctorDetailActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
        view.text = t
        return view
      }
    }
    // The intro fragment gets its text from this bus event rather than from a direct call.
    Bus.send(LoadDoctorIntro(result.introduce))
    mTvService.onClick {
      // Selecting tab 1 fires the tab listener, which switches to the timetable fragment.
      mTab.getTabAt(1)!!.select()
    }
  }

  override fun onFollowResult(result: String) {
    Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
    // The state is flipped locally without fetching again, on the assumption that each follow call
    // toggles it on the server.
    mFollow.isSelected = !mFollow.isSelected
    if (mFollow.isSelected) {
      mTvFollow.text = "取消关注"
    } else {
      mTvFollow.text = "关注"
    }
  }

  override fun onResult(platform: SHARE_MEDIA?) {
    // Only a successful share is reported; cancel, error and start do nothing.
    mPresenter.shareTask()
  }

  override fun onCancel(platform: SHARE_MEDIA?) {
  }

  override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
  }

  override fun onStart(platform: SHARE_MEDIA?) {
  }

}
