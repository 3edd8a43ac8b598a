/*
 * Shows a paged, pull-to-refresh list of GeneralCheck items and opens CheckDetailActivity for a
 * tapped row. onCreate builds the adapter over the shared list, then asks for the first page.
 * Refresh and load-more both call loadData, which requests the current page from the presenter.
 * The presenter answers through onDataResult, which appends rows and advances the page.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.GeneralCheck
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.itemDiv.ProductSpecDividerItem
import com.jalvafen.presenter.CheckPresenter
import com.jalvafen.presenter.view.CheckView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_check.*
import org.jetbrains.anko.startActivity

class CheckActivity : BaseMvpActivity<CheckPresenter>(), CheckView {
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty
     * result, so a load-more that returns nothing asks for the same page next time.
     */
    private var page = 1
    private lateinit var list: MutableList<GeneralCheck>
    private lateinit var adapter: BaseQuickAdapter<GeneralCheck, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        loadData()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        ProductSpecDividerItem(this)
        // The adapter wraps the same list instance that onDataResult appends to and the click
        // handler indexes, which keeps positions in step.
        adapter = object : BaseQuickAdapter<GeneralCheck, BaseViewHolder>(R.layout.layout_check_item, list) {
            override fun convert(helper: BaseViewHolder, item: GeneralCheck) {
                helper.setText(R.id.mTvTitle, item.gs_name)
                        .addOnClickListener(R.id.item_click)
                        .getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(if (item.gs_image.isEmpty()) "" else item.gs_image[0])
                val find = helper.getView<TagFlowLayout>(R.id.mTagFlow)
                // A new TagAdapter is set on every bind, so a recycled row shows this item's
                // gs_desc rather than the tags of the last item bound to it.
                find.adapter = object : TagAdapter<String>(item.gs_desc) {
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val tv = LayoutInflater.from(this@CheckActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                        tv.text = t
                        return tv
                    }
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(DoctorDividerItem(this))
        adapter.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.item_click) {
                startActivity<CheckDetailActivity>("id" to list[pos].gs_id)
            }
        }
        mRefresh.refresh({
            page = 1
            loadData()
        }, {
            loadData()
        })
    }

    override fun onDataResult(result: List<GeneralCheck>) {
        // Both loading indicators are stopped on every result, including empty ones.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        // Example: page 1 returns 10 rows, so page becomes 2 and the list holds 10. If page 2 then
        // returns nothing, page stays 2 and the list is unchanged.
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        // Page 1 means a fresh load, so old rows are removed before the request. Later pages keep
        // them for onDataResult to append to.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getGeneralCheck(LoginUtils.authId, page, LoginUtils.hospitalId)
    }
}
