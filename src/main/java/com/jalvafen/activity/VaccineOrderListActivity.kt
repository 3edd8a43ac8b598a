/*
 * Shows the user's vaccine orders as a paged, pull-to-refresh list in which each card holds a
 * nested list of dose rows. The presenter fetches pages and calls back into onGetVaccineOrderList,
 * which resets or extends goodsList, expands every order into its dose rows with convertInjectList
 * and redraws the adapter. The page counter is shared by refresh, load-more and bus-triggered
 * reloads: each reset sets it to 1 and each response advances it by one. Tapping a card opens the
 * order detail screen with the order id.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.DateUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.VaccineInjectBean
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.event.VaccineOrderRefresh
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_vaccine_order_list.*
import org.jetbrains.anko.startActivity

/**
 * The outer adapter uses goodsList as its backing list, so the response handler changes the list
 * directly and then notifies the adapter.
 */
class VaccineOrderListActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {


    private lateinit var goodsAdapter: BaseQuickAdapter<VaccineOrderBean, BaseViewHolder>
    /**
     * Holds the next page to request. It starts at 1 and is incremented after every response,
     * including empty ones.
     */
    private var page: Int = 1
    private lateinit var goodsList: MutableList<VaccineOrderBean>
    /**
     * Dagger injection assigns mPresenter, so it has to run before setMView is called on it.
     */
    override fun injectComponent() {
        DaggerVaccineComponent.builder().activityComponent(mActivityComponent).vaccineModule(VaccineModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_order_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // The first page is requested as soon as the layout is set.
        mPresenter.getVaccineOrderList(page, 0, true)
        initView()
        initListener()

        // A VaccineOrderRefresh event posted anywhere reloads from page 1, passing false as the
        // third argument where the swipe handlers pass true.
        val tempObservable = Bus.observe<VaccineOrderRefresh>()
        tempObservable.subscribe {
            page = 1
            mPresenter.getVaccineOrderList(page, 0, false)
        }.registerInBus(this)
    }

    override fun onDestroy() {
        Bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Load-more sends the current page, which already points past the last loaded page because
     * each response increments it.
     */
    private fun initListener() {
        mActionBar.setMoreTextAction(View.OnClickListener { startActivity<VaccineSubscribeActivity>() })
        srView.setOnLoadMoreListener {
            mPresenter.getVaccineOrderList(page, 0, true)
        }

        // Setting page to 1 before the request makes the response handler clear the old rows
        // instead of appending to them.
        srView.setOnRefreshListener {
            page = 1
            mPresenter.getVaccineOrderList(page, 0, true)
        }
    }

    private fun initView() {
        goodsList = ArrayList()
        goodsAdapter = object : BaseQuickAdapter<VaccineOrderBean, BaseViewHolder>(R.layout.layout_vaccine_order_item, goodsList) {


            // Builds a new nested adapter on every bind from item.injectedList, which
            // onGetVaccineOrderList has already filled with real and placeholder doses.
            override fun convert(helper: BaseViewHolder?, item: VaccineOrderBean?) {
                helper!!.getView<SimpleDraweeView>(R.id.ivVaccine).loadImage(item!!.vaccine_img)
                helper.getView<TextView>(R.id.tvName).text = item.vaccine_name
                val mListAdapter = object : BaseQuickAdapter<VaccineInjectBean, BaseViewHolder>(R.layout.layout_vaccine_order_record_simple_item, item.injectedList) {
                    // The dose number is layoutPosition + 1 in the combined list, so placeholders
                    // continue the count. With one injected dose, the next-dose row reads as dose
                    // 2.
                    override fun convert(helper: BaseViewHolder, item: VaccineInjectBean) {
                        when (item.state) {
                            0 -> {//已接种
                                helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_yes)
                                helper.getView<TextView>(com.prinoza.baselibrary.R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition + 1} 针: ${DateUtils.convertTimeToString(item.add_time * 1000, "yyyy-MM-dd")}"
                                helper.getView<TextView>(com.prinoza.baselibrary.R.id.tvTitle).setTextColor(resources.getColor(R.color.base_666666))
                                helper.getView<TextView>(R.id.tvNum).setVisibility(View.VISIBLE)
                                helper.getView<TextView>(R.id.tvNum).text = "批号: ${item.batch_number}"
                                helper.getView<TextView>(R.id.tvNum).setTextColor(resources.getColor(R.color.base_666666))
                            }
                            1 -> {//下一针，显示预约时间

                                helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_to)
                                // A null or blank appointment time falls back to the
                                // waiting-for-booking label.
                                val tempTime = if (item.appointmentTime.isNullOrBlank()) "待预约" else item.appointmentTime
                                helper.getView<TextView>(com.prinoza.baselibrary.R.id.tvTitle).setTextColor(resources.getColor(R.color.base_FE6176))
                                helper.getView<TextView>(com.prinoza.baselibrary.R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition + 1} 针: $tempTime"
                                helper.getView<TextView>(R.id.tvNum).setVisibility(View.INVISIBLE)
                            }
                            2 -> {//未接种
                                helper.getView<ImageView>(R.id.ivTip).setImageResource(R.mipmap.icon_inject_no)
                                helper.getView<TextView>(com.prinoza.baselibrary.R.id.tvTitle).setTextColor(resources.getColor(R.color.base_A7A7A7))
                                helper.getView<TextView>(com.prinoza.baselibrary.R.id.tvTitle).text = "疫苗接种第 ${helper.layoutPosition + 1} 针: 待接种"
                                helper.getView<TextView>(R.id.tvNum).setVisibility(View.INVISIBLE)
                            }
                        }
                    }

                }

                helper.getView<RecyclerView>(R.id.rvInfo).adapter = mListAdapter
                // Returns false so the nested RecyclerView still gets the touch. On ACTION_UP it
                // also performs a click on the item's rootView.
                helper.getView<RecyclerView>(R.id.rvInfo).setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (event!!.action == MotionEvent.ACTION_UP) {
                            helper.getView<ConstraintLayout>(R.id.rootView).performClick()
                        }
                        return false
                    }
                })
                // State 2 shows the queue count and the empty tip and hides the dose list. States
                // 3 to 8 show the order id and the dose list. Any other state has no branch, so a
                // recycled holder keeps the texts and visibility from its previous bind.
                when (item.state) {
                    2 -> {//待激活
                        helper.getView<TextView>(R.id.tvState).text = "待激活"
                        helper.getView<TextView>(R.id.tvNum).text = "当前排队${item.waiting}人"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.VISIBLE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.GONE)
                    }
                    3 -> {//接种中
                        helper.getView<TextView>(R.id.tvState).text = "接种中"
                        helper.getView<TextView>(R.id.tvNum).text = "编号${item.id}"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.GONE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.VISIBLE)
                    }

                    4 -> {//待退款
                        helper.getView<TextView>(R.id.tvState).text = "待退款"
                        helper.getView<TextView>(R.id.tvNum).text = "编号${item.id}"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.GONE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.VISIBLE)
                    }
                    5 -> {//已退款
                        helper.getView<TextView>(R.id.tvState).text = "已退款"
                        helper.getView<TextView>(R.id.tvNum).text = "编号${item.id}"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.GONE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.VISIBLE)
                    }
                    6 -> {//待评价
                        helper.getView<TextView>(R.id.tvState).text = "待评价"
                        helper.getView<TextView>(R.id.tvNum).text = "编号${item.id}"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.GONE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.VISIBLE)
                    }
                    7 -> {//已完结
                        helper.getView<TextView>(R.id.tvState).text = "已完结"
                        helper.getView<TextView>(R.id.tvNum).text = "编号${item.id}"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.GONE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.VISIBLE)
                    }
                    8 -> {//已拒绝
                        helper.getView<TextView>(R.id.tvState).text = "已拒绝"
                        helper.getView<TextView>(R.id.tvNum).text = "编号${item.id}"
                        helper.getView<TextView>(R.id.tvEmptyTip).setVisibility(View.GONE)
                        helper.getView<RecyclerView>(R.id.rvInfo).setVisibility(View.VISIBLE)
                    }

                }
            }
        }
        // The adapter position indexes goodsList directly, and the list's id is passed to the
        // detail screen under the key "id".
        goodsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>?, view: View?, position: Int) {
                startActivity<VaccineOrderDetailActivity>("id" to goodsList[position].id)
            }
        })
        // A one-column vertical staggered grid lays the cards out as a plain vertical list.
        val mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvList.layoutManager = mLayoutManager//瀑布流
        rvList.adapter = goodsAdapter
    }


    /**
     * Both swipe indicators are finished on every response, whether it came from a refresh or a
     * load-more.
     */
    override fun onGetVaccineOrderList(t: MutableList<VaccineOrderBean>) {
        super.onGetVaccineOrderList(t)
        srView.finishRefresh()
        srView.finishLoadMore()
        // Page 1 means a fresh load, so earlier rows are dropped before the new ones are added.
        if (page == 1) {
            goodsList.clear()
        }
        page++

        if (t.size > 0) {
            // Each order gets a new injectedList built from its injected doses plus placeholders
            // for the doses still to come.
            t.forEach {
                it.injectedList = ArrayList()
                it.injectedList.addAll(convertInjectList(it))
            }
            goodsList.addAll(t)
        }
        // The empty view depends on the total list size, not on this response alone. An empty
        // later page leaves the existing rows visible.
        if (goodsList.size == 0) {
            mLytEmptyView.setVisible(true)
            rvList.setVisible(false)
        } else {
            mLytEmptyView.setVisible(false)
            rvList.setVisible(true)
            goodsAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Appends one placeholder per remaining dose, vaccine_num minus injected_count, to the order's
     * injected list. When injected is non-null, that same list object is appended to and returned.
     * Example: vaccine_num 3 and injected_count 1 give two placeholders. The first has state 1,
     * carries appointment_at and has last false. The second has state 2 and last true.
     */
    private fun convertInjectList(t: VaccineOrderBean): List<VaccineInjectBean> {
        //拆分疫苗接种
        val injectList = if (t.injected != null) t.injected!! else ArrayList<VaccineInjectBean>()
        val notInjectCount = t.vaccine_num - t.injected_count
        // A zero or negative remaining count skips the loop, and the injected doses are returned
        // unchanged.
        for (i in 0 until notInjectCount) {
            val mBean = VaccineInjectBean()
            if (i == 0) {
                //下一针
                mBean.state = 1
                mBean.appointmentTime = t.appointment_at
            } else {
                //待接种
                mBean.state = 2
            }
            // Only the final placeholder is marked last. When there is exactly one placeholder, it
            // is both the next dose and the last one.
            if (i == notInjectCount - 1) {
                mBean.isLast = true
            } else {
                mBean.isLast = false
            }
            injectList.add(mBean)
        }
        return injectList
    }


}
