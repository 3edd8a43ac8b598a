package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.MyAction
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.MyActionPresenter
import com.jalvafen.presenter.view.MyActionView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_my_action.*
import per.goweii.anylayer.AnyLayer

class MyActionActivity : BaseMvpActivity<MyActionPresenter>(), MyActionView {

    override fun injectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule())
            .build()
            .inject(this)

        // The presenter's view is set after injection so that its results reach onDataResult in
        // this activity.
        mPresenter.mView = this
    }

    // Current page to request; reset to 1 on refresh
    private var p = 1

    /**
     * The adapter is built on this same list instance, so adding to or clearing it, then
     * notifying, changes what is shown.
     */
    private lateinit var list: MutableList<MyAction>

    private lateinit var adapter: BaseQuickAdapter<MyAction, BaseViewHolder>


    /**
     * Built on the first item click and reused for every later click.
     */
    private val dialog: AnyLayer by lazy {
        AnyLayer.with(this)
            .contentView(R.layout.layout_action_show_qr_code)
            .gravity(Gravity.CENTER)
            .backgroundResource(R.color.clarity_40)
            .cancelableOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_action)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        // initView must run before loadData because loadData and onDataResult touch the lateinit
        // list and adapter.
        initView()

        loadData()

        // Pull-to-refresh resets to page 1 so loadData clears the list, while load-more requests
        // whatever page p currently holds.
        mRefresh.refresh({
            p = 1
            loadData()
        }, {
            loadData()
        })
    }

    private fun initView() {

        list = mutableListOf()
        adapter =
            object : BaseQuickAdapter<MyAction, BaseViewHolder>(R.layout.layout_my_action_item, list) {
                override fun convert(helper: BaseViewHolder, item: MyAction) {
                    // A type of 1 selects the first label, and any other value selects the second.
                    helper.setText(R.id.tvType, if (item.type == 1) "线上活动" else "线下活动")
                        .setText(R.id.tvTitle, item.activity_name)
                        .setText(R.id.tvTime, "活动时间：${item.activity_time}")
                        .setText(R.id.tvStatus, item.activity_status)
                        .getView<SimpleDraweeView>(R.id.ivImg)
                        .loadImage(item.banner_img)
                }
            }
        mRecycler.adapter = adapter

        // The click position indexes the shared list directly, so it matches the adapter's rows.
        adapter.setOnItemClickListener { _, _, i ->
            dialog.show()
            val iv = dialog.contentView.findViewById<View>(R.id.ivQrCode) as SimpleDraweeView
            iv.loadImage(list[i].qrcode)
        }
    }

    /**
     * Both spinners are stopped whichever action started the request, including when the result is
     * empty.
     */
    override fun onDataResult(result: List<MyAction>) {
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()

        // The page advances only on a non-empty result, so an empty page is requested again on the
        // next load-more. For example, if page 1 returns 10 items, p becomes 2 and the list holds
        // 10.
        if (result.isNotEmpty()) {
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        // On page 1 the old rows are dropped before the request, so the refreshed list does not
        // append to stale entries.
        if (p == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getMyAction(LoginUtils.authId, p)
    }
}
