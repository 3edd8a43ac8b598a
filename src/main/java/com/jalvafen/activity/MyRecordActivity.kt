/*
 * Shows the signed-in user's check reports as a paged list with pull-to-refresh and load-more, and
 * lets the user add or open a report or view a help page. Page requests go through
 * MyRecordPresenter, which answers in onDataResult, where the page counter p advances only when a
 * page has rows. Refresh, and a return from AddRecordActivity, reset p to 1, and loadData empties
 * the list before fetching again. The help button asks the presenter for a page link and
 * onUrlResult opens it in H5Activity.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.H5Url
import com.jalvafen.data.entity.Report
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.presenter.MyRecordPresenter
import com.jalvafen.presenter.view.MyRecordView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_my_record.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MyRecordActivity : BaseMvpActivity<MyRecordPresenter>(), MyRecordView {

    private lateinit var adapter: BaseQuickAdapter<Report, BaseViewHolder>
    private lateinit var list: MutableList<Report>
    /**
     * The next page number to request, starting at 1.
     */
    private var p = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_record)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        // Loads the first page, with the initial p of 1.
        mPresenter.getReports(LoginUtils.authId, p)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Lets the presenter send its results back to this activity through the MyRecordView
        // callbacks.
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<Report, BaseViewHolder>(R.layout.layout_record_item, list) {
            override fun convert(helper: BaseViewHolder, item: Report) {
                helper.setText(R.id.mTvRecordTitle, item.truename + "的报告")
                        .setText(R.id.mTvHospital, item.check_hosptial)
                        .setText(R.id.mTvRecordTime, item.add_time)
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(DoctorDividerItem(this))

        // The adapter shows this view only while the list is empty; its two buttons do the same as
        // mTvAddRecord and mTvSearch.
        val emptyView = this.layoutInflater.inflate(R.layout.layout_my_record_empty, null)
        val tvAdd = emptyView.findViewById<android.view.View>(R.id.mTvAdd) as TextView
        tvAdd.onClick {
            startActivityForResult<AddRecordActivity>(1004)
        }
        val tvMore = emptyView.findViewById<android.view.View>(R.id.mTvMore) as TextView
        tvMore.onClick {
            mPresenter.getUrl(2)
        }
        adapter.emptyView = emptyView

        mTvAddRecord.onClick {
            startActivityForResult<AddRecordActivity>(1004)
        }
        mTvSearch.onClick {
            mPresenter.getUrl(2)
        }
        // Example: after pages 1 and 2 have loaded, p is 3; a pull-down sets p to 1, so loadData
        // clears the list and fetches page 1, and a load-more fetches page 3.
        mRefresh.refresh({
            p = 1
            loadData(p)
        }, {
            loadData(p)
        })
        // Opens the tapped report in AddRecordActivity under the key "data", with the same request
        // code 1004 as adding.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            startActivityForResult<AddRecordActivity>(1004, "data" to list[position])
        }
    }

    override fun onDataResult(result: List<Report>) {
        // Both loading indicators are stopped whatever came back, so an empty page also ends the
        // spinner.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        if (result.isNotEmpty()) {
            mBottom.setVisible(true)
            // Only a page with rows moves p on, so load-more after an empty page asks for the same
            // page again.
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        } else {
            mBottom.setVisible(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1 only when the returned result code is 1004, whatever the request
        // code.
        if (resultCode == 1004){
            p = 1
            loadData(p)
        }
    }

    private fun loadData(page:Int) {
        // Page 1 replaces the list, so the old rows are cleared before the request instead of
        // being appended to.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getReports(LoginUtils.authId, page)
    }

    override fun onUrlResult(result: H5Url) {
        // Passes the link under "data" and its name under "title".
        startActivity<H5Activity>("data" to result.url, "title" to result.name)
    }
}
