/*
 * Shows a paged list of hot activities, lets the user switch hospital area, opens an activity's
 * detail screen and updates that row's sign-up counts on return. onCreate builds the adapter over
 * the shared list, then initData asks the presenter for page p, and the presenter answers through
 * onResult, which appends the rows and advances p. Pull-to-refresh and a new area both reset p to
 * 1 and clear the list before reloading, while load-more keeps the current p. A row click records
 * its index in mPosition, which onActivityResult later uses to find the row to change.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.HotAction
import com.jalvafen.data.entity.HotActionDetail
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.HotActionPresenter
import com.jalvafen.presenter.view.HotActionView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import kotlinx.android.synthetic.main.activity_hot_action.*

import org.jetbrains.anko.startActivityForResult

class HotActionActivity : BaseMvpActivity<HotActionPresenter>(), HotActionView {
    private lateinit var list: MutableList<HotAction>
    private lateinit var adapter: BaseQuickAdapter<HotAction, BaseViewHolder>
    /**
     * Next page number to request; it starts at 1 and advances only when a page comes back
     * non-empty.
     */
    private var p: Int = 1
    private lateinit var hospitalList: MutableList<HospitalArea>
    /**
     * Index of the row last opened for detail, or -1 before any click.
     */
    private var mPosition = -1
    override fun injectComponent() {
        DaggerInformationComponent.builder().activityComponent(mActivityComponent)
            .informationModule(InformationModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_action)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        tvTitle.moreTextContext = LoginUtils.hospitalName
        initView()
        initData()
    }

    private fun initView() {

        hospitalList = mutableListOf()
        list = mutableListOf()
        adapter =
            object : BaseQuickAdapter<HotAction, BaseViewHolder>(R.layout.item_hot_action, list) {
                override fun convert(helper: BaseViewHolder?, item: HotAction?) {
                    helper!!.setText(R.id.tvContent, item!!.activity_name)
                        .setText(R.id.tvState, item.activity_status)
                        .setText(R.id.tvTime, "活动时间:" + item.activity_time)
                        .setText(R.id.tvBaoNum, item.applied_num.toString() + "人报名")
                        .setText(R.id.tvMinE, "剩余" + item.remain_apply_num.toString() + "个名额")
                        .setText(R.id.tvType, item.activity_type + "活动")
                    helper.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item.banner_img)
                }
            }
        rv_view.adapter = adapter
        // One span with vertical orientation lays the items out as a plain vertical list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItemTen(this))
        adapter.setOnItemClickListener { _, _, i ->
            startActivityForResult<ActionDetailActivity>(1001, "id" to list[i].activity_id.toString())
            mPosition = i
        }
        tvTitle.setMoreTextAction(View.OnClickListener {
            mPresenter.getHospitalArea()
        })
        srView.setOnRefreshListener {
            // Resetting the page and emptying the list first makes the next onResult replace the
            // old rows instead of appending to them.
            p = 1
            list.clear()
            adapter.notifyDataSetChanged()
            initData()
        }

        srView.setOnLoadMoreListener {
            // Load-more reuses p, which onResult has already moved past the last page that
            // returned items.
            initData()

        }
    }

    private fun initData() {
        mPresenter.getHotAction(p.toString())
    }

    override fun onActionDetail(result: HotActionDetail) {

    }

    override fun onBaomin(result: String) {

    }

    override fun onAddShare(result: String) {

    }

    override fun onResult(result: List<HotAction>) {
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        srView.finishRefresh()
        srView.finishLoadMore()
        // An empty page leaves p unchanged, so the next load-more asks for the same page again;
        // for example, p=2 with 10 items becomes 3, and p=3 with 0 items stays 3.
        if (result.size > 0)
            p++
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    override fun onGuanzhu(result: String) {

    }

    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList.clear()
        hospitalList.addAll(result)
        MyUtils.myUtils.showHospitalCategory(tvTitle, this, hospitalList, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, str: String) {
                // Picking an area shows its name in the title and reloads the list from page 1.
                tvTitle.moreTextContext = str
                p = 1
                list.clear()
                adapter.notifyDataSetChanged()
                initData()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result code of 1111 with the "baomin" extra set to true counts as one more sign-up for
        // the clicked row; for example, 5 applied and 3 remaining become 6 and 2.
        if (resultCode == 1111) {
            if (data!!.getBooleanExtra("baomin", false)) {
                list[mPosition].applied_num = list[mPosition].applied_num + 1
                list[mPosition].remain_apply_num = list[mPosition].remain_apply_num - 1
                adapter.notifyDataSetChanged()
            }
        }
    }
}
