/*
 * Shows the user's gifts exchanged for points as a paged, scrollable list. initData asks
 * ExchangePresenter for page p, and the answer comes back through onGiftListResult, which appends
 * the rows and moves p forward only when rows came back. Pull-to-refresh resets p to 1 and empties
 * the list before asking again, while load-more asks for the current p. Tapping a row opens
 * MyGiftOrderActivity with that row's exchange_log_id.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.MyGift
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.DividerItem10_14_14
import com.jalvafen.presenter.ExchangePresenter
import com.jalvafen.presenter.view.ExchangeView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_my_gift.*
import org.jetbrains.anko.startActivity

class MyGiftActivity : BaseMvpActivity<ExchangePresenter>(), ExchangeView {
    override fun injectComponent() {
        // Builds the injection graph that supplies mPresenter, then registers this activity as its
        // view so results reach the ExchangeView callbacks.
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        mPresenter.setMView(this)
    }
    override fun onGiftListResult(result: List<MyGift>) {
        // Both indicators are stopped on every result, since the same callback serves refresh and
        // load-more.
        srView.finishLoadMore()
        srView.finishRefresh()
        // For example, if page 2 returns 10 rows, p becomes 3; if it returns none, p stays 2, so
        // the next load-more asks for page 2 again.
        if(result.size > 0){
            p++
        }

        // Rows are appended, not replaced, which is why the refresh handler clears the list first.
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    private lateinit var list: MutableList<MyGift>
    private lateinit var adapter: BaseQuickAdapter<MyGift, BaseViewHolder>
    // next page to request
    private var p = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_gift)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary) ,0)
        initView()
        initData()
    }

    private fun initView(){
        list = arrayListOf()
        // The adapter is backed by this same list instance, so adds and clears show up once
        // notifyDataSetChanged runs.
        adapter = object : BaseQuickAdapter<MyGift, BaseViewHolder>(R.layout.item_my_gift, list) {

            override fun convert(helper: BaseViewHolder?, item: MyGift?) {
                helper!!.setText(R.id.tv_time,"兑换时间:"+item!!.exchange_date)
                        .setText(R.id.tv_content,item.goods_name)
                        .setText(R.id.tvIntegral,"${item.score}积分")
                        .setText(R.id.tvEndTime,"领取到期时间:"+item.exchange_over_date)
                val view1 = helper.getView<SimpleDraweeView>(R.id.iv_img)
                var image = item.image
                view1.loadImage(image)
            }
        }
        rvView.adapter = adapter
        // A single span lays the rows out as one vertical column.
        rvView.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        rvView.addItemDecoration(DividerItem10_14_14(this))

        // The position indexes list directly because the adapter holds the same list, and the id
        // goes as a string under the "id" key that MyGiftOrderActivity reads.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<MyGiftOrderActivity>("id" to list[position].exchange_log_id.toString())
        }
        srView.setOnRefreshListener {
            // p is reset before the request so the refresh reloads from the first page.
            p = 1
            list.clear()
            adapter.notifyDataSetChanged()
            initData()
        }
        srView.setOnLoadMoreListener {
            initData()
        }
    }

    private fun initData(){
        // p is sent as a string and is not changed here; only onGiftListResult advances it.
        mPresenter.getMyScoreGoods(p.toString())
    }



}
