/*
 * Shows a vaccine catalogue screen: a horizontal row of category tabs, a two-column paged product
 * grid for the selected category, and, for logged-in users, a card pager of the user's orders. The
 * presenter fetches the data, and results come back through the VaccineListView callbacks, which
 * fill the mutable lists the adapters are built on and then notify them. Category loading drives
 * product loading: the type callback picks or keeps the selected category and then requests that
 * category's products. The fields page and id_2 are shared by the refresh, load-more and tab-click
 * paths.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.adapter.VaccineCardPagerAdapter
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.startLoginActivity
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.data.entity.VaccineInjectBean
import com.jalvafen.data.entity.VaccineOrderBean
import com.jalvafen.data.entity.VaccineType
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.itemDiv.HealthDivider
import com.jalvafen.presenter.VaccineListPresenter
import com.jalvafen.presenter.view.VaccineListView
import com.jalvafen.transformer.ShadowTransformer
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.ScreenUtils

import kotlinx.android.synthetic.main.activity_vaccine_list.*
import org.jetbrains.anko.startActivity

class VaccineListActivity : BaseMvpActivity<VaccineListPresenter>(), VaccineListView {

    private lateinit var goodsAdapter: BaseQuickAdapter<VaccineBean, BaseViewHolder>
    private lateinit var typeAdapter: BaseQuickAdapter<VaccineType, BaseViewHolder>
    private lateinit var typeList: MutableList<VaccineType>
    private lateinit var goodsList: MutableList<VaccineBean>
    /**
     * Stays -1 until the first category list arrives, then holds the id of the selected category
     * that every getVaccineList call uses.
     */
    private var id_2 = -1
    private var index = 0
    /**
     * Next page to request; reset to 1 on refresh or tab change, and moved forward only when a
     * product result arrives.
     */
    private var page = 1
    private lateinit var cardItemList: MutableList<VaccineOrderBean>
    private var cardAdapter: VaccineCardPagerAdapter? = null
    private lateinit var mCardShadowTransformer: ShadowTransformer

    override fun injectComponent() {
        DaggerVaccineComponent.builder()
            .activityComponent(mActivityComponent)
            .vaccineModule(VaccineModule())
            .build()
            .inject(this)
        // The presenter reports results back through this activity, so this must run before any
        // presenter call made in onCreate.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_list)
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.colorSecondPrimary),
            0
        )
        initView()
        mPresenter.getVaccineType()
        // Orders are requested only for logged-in users; otherwise the login prompt set up in
        // initView stays on screen.
        if (LoginUtils.getLoginStatus()) {
            mPresenter.getVaccineOrderList(1, 0, true)
        }
        initListener()
    }

    private fun initListener() {
        srView.setOnRefreshListener {
            // Resets paging and empties the grid, then reloads categories; the type callback then
            // requests page 1 of the still-selected category, so the grid refills without a
            // separate call here.
            page = 1
            goodsList.clear()
            goodsAdapter.notifyDataSetChanged()
            mPresenter.getVaccineType()
            if (LoginUtils.getLoginStatus()) {
                mPresenter.getVaccineOrderList(1, 0, true)
            }
        }
        srView.setOnLoadMoreListener {
            // Uses the current page, which onGetVaccineList has already moved forward, so each
            // load-more call asks for the page after the last one received.
            mPresenter.getVaccineList(id_2, page)
        }
        tvEmptyLogin.setOnClickListener {
            startLoginActivity(this)
        }
    }

    private fun initView() {
        // With a login, only the plain empty text is readied; mLytEmptyView is shown or hidden
        // later by the order callback. Without a login, the empty layout is shown at once with a
        // styled link to log in.
        if (LoginUtils.getLoginStatus()) {
            tvEmpty.setVisible(true)
            tvEmptyLogin.setVisible(false)
        } else {
            mLytEmptyView.setVisible(true)
            tvEmpty.setVisible(false)
            tvEmptyLogin.setVisible(true)
            tvEmptyLogin.text = Html.fromHtml(
                "登录后可查看订单，<font size=\"16\" color=\"red\"><big>去登录</big></font>"
            )
        }

        typeList = mutableListOf()
        typeAdapter = object :
            BaseQuickAdapter<VaccineType, BaseViewHolder>(R.layout.item_vaccine_type_title, typeList) {
            override fun convert(helper: BaseViewHolder?, item: VaccineType?) {
                helper!!.setText(R.id.tvTextView, item!!.name)
                val mTvTitle = helper.getView<TextView>(R.id.tvTextView)
                mTvTitle.isSelected = item.isCheck
                if (item.isCheck) {
                    mTvTitle.setTextAppearance(this@VaccineListActivity, R.style.text_vaccine_s)
                    mTvTitle.setTextColor(resources.getColor(R.color.colorSecondPrimary))
                } else {
                    mTvTitle.setTextAppearance(this@VaccineListActivity, R.style.text_vaccine_n)
                    mTvTitle.setTextColor(resources.getColor(R.color.base_8D4852))
                }
            }
        }
        rvViewTitle.adapter = typeAdapter
        rvViewTitle.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // Tapping the tab that is already selected does nothing. Otherwise the tapped tab is
        // marked as selected, every tab with a different id is cleared, and page 1 of the new
        // category is requested.
        typeAdapter.setOnItemClickListener { adapter, view, i ->
            if (typeList[i].isCheck) {
                return@setOnItemClickListener
            }
            index = i
            typeList[i].isCheck = !typeList[i].isCheck
            for (checkModel in typeList) {
                if (checkModel.id != typeList[i].id) {
                    checkModel.isCheck = false
                }
            }
            rvViewTitle.scrollToPosition(index)
            typeAdapter.notifyDataSetChanged()
            page = 1
            id_2 = typeList[i].id
            mPresenter.getVaccineList(id_2, page)
        }

        goodsList = mutableListOf()
        goodsAdapter = object : BaseQuickAdapter<VaccineBean, BaseViewHolder>(
            R.layout.item_vaccine,
            goodsList
        ) {
            override fun convert(helper: BaseViewHolder, item: VaccineBean) {
                if (!item.images.isNullOrEmpty()) {
                    val mIvMenu = helper.getView<SimpleDraweeView>(R.id.mIvMenu)
                    mIvMenu.loadImage(item.images[0])
                }
                helper.setText(R.id.tvMoney, item.price)
                    .setText(R.id.tvTitle, item.name)
                    .setText(R.id.tvOrderNum, "订阅" + "${item.subscribe_count}")
                    .setText(R.id.tvSaleNum, "已售${item.sold}件")
            }
        }
        rvInfo.adapter = goodsAdapter
        rvInfo.layoutManager = StaggeredGridLayoutManager(
            2,
            LinearLayout.VERTICAL
        )
        rvInfo.addItemDecoration(HealthDivider(this))
        // Shown by the adapter whenever goodsList is empty after a notify, for example when a
        // category returns no products.
        goodsAdapter.emptyView = getEmptyView(
            this, R.mipmap.empty_attention,

            "亲，暂时没有此分类的疫苗哦！"
        )
        goodsAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity<VaccineDetailActivity>(
                "id" to goodsList[i].id
            )
        }
        // Created here rather than in initOrderView so that onGetVaccineOrderList can clear and
        // fill it before the pager exists.
        cardItemList = mutableListOf()
    }

    private fun initOrderView() {
        // Built lazily on the first non-empty order result; until then cardAdapter stays null.
        cardAdapter = object : VaccineCardPagerAdapter(this) {}
        mCardShadowTransformer = object : ShadowTransformer(viewPager) {}
        cardAdapter!!.setData(cardItemList)
        cardAdapter!!.setListener(object : VaccineCardPagerAdapter.SwitchListener {
            override fun OnItemClick(position: Int) {
                startActivity<VaccineOrderDetailActivity>(
                    "id" to cardItemList[position].id
                )
            }
        })
        viewPager.adapter = cardAdapter
        // A negative page margin makes neighbouring pages overlap by 20dp, so the edges of the
        // adjacent cards show beside the current one.
        viewPager.pageMargin = -ScreenUtils.dip2px(this@VaccineListActivity, 20f)
        viewPager.setPageTransformer(false, mCardShadowTransformer)
        // Keeps three pages on each side alive, so the shadow transformer can act on neighbouring
        // cards without them being recreated.
        viewPager.offscreenPageLimit = 3

    }

    /**
     * Each result ends both refresh and load-more spinners. Page 1 replaces the grid and later
     * pages append to it. For example, a tab click sets page to 1, the result clears the list and
     * adds its items, and page becomes 2 for the next load-more.
     */
    override fun onGetVaccineList(t: MutableList<VaccineBean>) {
        srView.finishLoadMore()
        srView.finishRefresh()
        if (page == 1) {
            goodsList.clear()
        }
        if (t.isNotEmpty()) {
            goodsList.addAll(t)
        }
        // Incremented even when t is empty, so a later load-more asks for the page after it.
        page++
        goodsAdapter.notifyDataSetChanged()
    }

    override fun onGetVaccineType(t: MutableList<VaccineType>) {
        super.onGetVaccineType(t)
        srView.finishRefresh()
        srView.finishLoadMore()
        typeList.clear()
        typeList.addAll(t)
        for (type in typeList) {
            type.isCheck = type.id == id_2
        }
        typeAdapter.notifyDataSetChanged()
        if (typeList.isNotEmpty()) {
            // Only on the first load is the first category selected automatically. After a
            // refresh, the earlier id_2 is kept, and page is already 1 from the refresh listener.
            if (id_2 == -1) {
                typeList[0].isCheck = true
                typeAdapter.notifyDataSetChanged()
                rvViewTitle.scrollToPosition(index)
                page = 1
                id_2 = typeList[0].id
            }
            // Not reached when the category list is empty, so the grid then keeps whatever it
            // already holds.
            mPresenter.getVaccineList(id_2, page)
        }
    }

    override fun onGetVaccineOrderList(t: MutableList<VaccineOrderBean>) {
        super.onGetVaccineOrderList(t)
        srView.finishRefresh()
        srView.finishLoadMore()
        cardItemList.clear()
        if (t.isNotEmpty()) {
            for (model in t) {
                //只展示状态为2或3的订单
                if (model.state == 2 || model.state == 3) {
                    // Each card's list is rebuilt from the server's injected list plus
                    // placeholders for the doses still to come, made by convertInjectList.
                    model.injectedList = mutableListOf()
                    model.injectedList.addAll(convertInjectList(model))
                    cardItemList.add(model)
                }
            }
        }
        //没有订单
        if (cardItemList.size == 0) {
            mLytEmptyView.setVisible(true)
            viewPager.setVisible(false)
            cardAdapter?.notifyDataSetChanged()
        } else {
            mLytEmptyView.setVisible(false)
            viewPager.setVisible(true)
            // When the list is empty and the pager was never built, cardAdapter is null and the
            // notify above does nothing.
            if (cardAdapter == null) {
                initOrderView()
            } else {
                cardAdapter!!.setData(cardItemList)
                cardAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends one entry per remaining dose after the recorded ones. For example, with vaccine_num
     * 3 and injected_count 1, leftNum is 2: the first added entry gets state 1 and the appointment
     * time, the second gets state 2, and only the second has last set to true.
     */
    private fun convertInjectList(t: VaccineOrderBean): MutableList<VaccineInjectBean> {
        var list = t.injected
        // A null list from the server is replaced by an empty one, so the result is never null.
        if (list == null) {
            list = arrayListOf()
        }

        // If injected_count is equal to or larger than vaccine_num, the range is empty and the
        // list is returned unchanged.
        var leftNum = t.vaccine_num - t.injected_count //剩余预约的针数
        for (i in 0 until leftNum) {
            val model = VaccineInjectBean()
            if (i == 0) {
                model.state = 1
                model.appointmentTime = t.appointment_at
            } else {
                model.state = 2
            }
            model.isLast = i == leftNum - 1
            list.add(model)
        }
        return list
    }

}
