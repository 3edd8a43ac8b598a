/*
 * Shows the sub-user's profile and the details of their bound toothbrush, all read from
 * GlobalBaseInfo. The unbind button calls the presenter, and on success unBindBrushResult shows a
 * toast and requests fresh user info. onDataResult then stores the new data globally, broadcasts
 * it on the bus, and redraws the screen with initView.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomPresenter
import com.jalvafen.presenter.view.BlossomView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blossom_personal_info.*
import java.util.Date

class BlossomPersonalInfoActivity : BaseMvpActivity<BlossomPresenter>(), BlossomView {

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_personal_info)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        initListener()
        initView()
    }

    private fun initView(){
        val user = GlobalBaseInfo.getSubUser()
        // With no sub-user the views keep their inflated defaults.
        user?:return
        iv_avatar.loadImage(user.head_pic)
        mTvName.text = user.nickname
        // A null or blank sex hides the icon. "男" shows the man icon, and any other value shows
        // the woman icon.
        if(user.sex.isNullOrBlank()){
            mIvSex.visibility = View.GONE
        }else{
            if ("男" == user.sex){
                mIvSex.setImageResource(R.mipmap.icon_sex_man)
            }else{
                mIvSex.setImageResource(R.mipmap.icon_sex_woman)
            }
        }
        // A blank mac is treated as no brush bound, so the empty placeholder replaces the brush
        // section.
        if(user.mac.isNullOrBlank()){
            mLytBrushInfo.visibility = View.GONE
            mLytEmptyView.visibility = View.VISIBLE
        }else{
            mLytBrushInfo.visibility = View.VISIBLE
            mLytEmptyView.visibility = View.GONE

        }
        // add_time is in seconds: it is multiplied by 1000 for the dates.
        if(user.add_time > 0){
            mTvBurshDeadDate.visibility = View.VISIBLE
            mTvBurshUseDate.visibility = View.VISIBLE
            mTvBurshUseDate.text = "使用日期:${DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_CN, user.add_time * 1000)}"
            // warranty runs two years from the first use
            val calendar = Date(user.add_time * 1000)
            calendar.year += 2
            mTvBurshDeadDate.text = "保修日期:${DateUtils.getFormatDate(DateUtils.FORMAT_SHORT_CN, calendar.time)}"
        }else{
            mTvBurshDeadDate.visibility = View.GONE
            mTvBurshUseDate.visibility = View.GONE
        }
    }
    private fun initListener(){
        mTvUnbindBrush.setOnClickListener {
            mPresenter.unBindBrush()
        }
    }

    override fun unBindBrushResult(result: BaseData) {
        super.unBindBrushResult(result)
        val toast = Toast.makeText(this, "牙刷解绑成功", Toast.LENGTH_SHORT)
        toast.show()
        // Fetching the user again refreshes the screen; the result arrives in onDataResult.
        mPresenter.getUserInfo()
    }

    override fun onDataResult(result: LoginData) {
        super.onDataResult(result)
        // initView reads the user through GlobalBaseInfo, so the new data is stored before the
        // redraw.
        GlobalBaseInfo.baseInfo = result
        // Other bus subscribers receive the refreshed user data.
        Bus.send(LoginSuccessData(result))
        initView()
    }
}
