/*
 * Shows the status of a business settlement application and lets a rejected one be resubmitted. On
 * every resume the presenter is asked for the status, and it answers through onDataResult. That
 * callback fills in the logo, name, description, status label and a three-column grid of
 * qualification images. The grid's list is shared between the adapter, the callback and the image
 * viewer. mPresenter is used in onResume, so injectComponent must already have set it and linked
 * it to this view.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.divider.ChoseImageDivider
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BusinessStatus
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.BusinessApplyStatusPresenter
import com.jalvafen.presenter.view.BusinessApplyStatusView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity

import kotlinx.android.synthetic.main.activity_business_apply_status.*
import org.jetbrains.anko.startActivity

class BusinessApplyStatusActivity:BaseMvpActivity<BusinessApplyStatusPresenter>() ,BusinessApplyStatusView{
    /**
     * The adapter holds this same instance, so changes made here appear once notifyDataSetChanged
     * is called. The whole list is also handed to ImageShowActivity.
     */
    private lateinit var list : MutableList<String>
    private lateinit var adapter : BaseQuickAdapter<String,BaseViewHolder>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_apply_status)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary), 0)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // onDataResult only appends, so clearing here keeps images from piling up each time the
        // activity comes back to the foreground.
        list.clear()
        mPresenter.applyForBusinessStatus(LoginUtils.authId)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initView(){
        list = mutableListOf()
        adapter = object :BaseQuickAdapter<String,BaseViewHolder>(R.layout.layout_show_image,list){
            override fun convert(helper: BaseViewHolder, item: String) {
                // Each item is an image URL loaded into the cell's image view.
                helper.getView<SimpleDraweeView>(R.id.mIv).loadImage(item)
            }

        }
        mRecycler.layoutManager = GridLayoutManager(this,3)
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ChoseImageDivider(this))
        // Opens the viewer with every image and the tapped position as "count"; tapping the second
        // cell passes 1.
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivity<ImageShowActivity>("urls" to list,"count" to i)
        }
    }

    override fun onDataResult(result: BusinessStatus) {
        mIvStore.loadImage(result.logo)
        mTvName.text = result.seller_name
        // The list is appended to rather than replaced, so the adapter must be told to redraw
        // right after.
        list.addAll(result.zizhi_image)
        adapter.notifyDataSetChanged()
        mTvDesc.text = result.desc
        // Any value other than 0 or 1 is labelled rejected, but the resubmit button below appears
        // only for exactly 2.
        when(result.is_on){
            0->mActionBar.setMoreTextContext("未审核")
            1->mActionBar.setMoreTextContext("通过")
            else->mActionBar.setMoreTextContext("拒绝")
        }
        // A rejected application (status 2) can be submitted again
        if (result.is_on==2){
            mTvCommit.visibility = View.VISIBLE
            // After resubmitting and returning, onResume loads the status again.
            mTvCommit.onClick {
                startActivity<BusinessSettleActivity>()
            }
        }else{
            mTvCommit.visibility = View.GONE
        }
    }
}
