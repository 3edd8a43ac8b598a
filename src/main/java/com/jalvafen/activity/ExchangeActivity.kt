/*
 * Lists items that can be exchanged for score in a two-column staggered grid. onCreate builds the
 * adapter around the list field before initData asks the presenter for goods. The presenter
 * replies through onGoodListResult, which appends to that shared list. Tapping an item opens
 * ExchangeGiftDetailActivity, and the title bar's more image opens MyGiftActivity.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.common.setSingleTag
import com.jalvafen.data.entity.ScoreGoods
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.HealthDivider
import com.jalvafen.presenter.ExchangePresenter
import com.jalvafen.presenter.view.ExchangeView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_exchange.*
import org.jetbrains.anko.startActivity

class ExchangeActivity:BaseMvpActivity<ExchangePresenter>(),ExchangeView {

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder().activityComponent(mActivityComponent).luckDrawModule(LuckDrawModule()).build().inject(this)
        (mPresenter as ExchangePresenter).mView = this
    }

    override fun onGoodListResult(result: ScoreGoods) {
        // Appends without clearing, so each result adds its items after the ones already shown.
        list.addAll(result.list)
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary),0);
        initView()
        initData()
    }


    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<ScoreGoods.ListBean, BaseViewHolder>(R.layout.item_exchange, list) {

            override fun convert(helper: BaseViewHolder?, item: ScoreGoods.ListBean?) {
                // Requires a non-null holder, item and image, because the !! operators throw
                // otherwise.
                var sd = helper!!.getView<View>(R.id.mIvMenu) as SimpleDraweeView
                var uri = item?.image
                sd.loadImage(uri!!)
                helper.setText(R.id.mTvPrice, item?.score.toString()).setText(R.id.tvShengyu, "剩余  "+item?.store_count.toString())

                // Items with is_zy equal to 1 get a title with a single leading tag through
                // setSingleTag. All others get plain goods_name text.
                if (item?.is_zy == 1) {
                    var id = helper.getView<View>(R.id.mTvTitle) as TagTextView
                    id.setSingleTag( this@ExchangeActivity, "  自营  ", item.goods_name)
                }else{
                    helper.setText(R.id.mTvTitle, item?.goods_name)
                }


            }

        }
        rvView.adapter = adapter
        rvView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvView.addItemDecoration(HealthDivider(this))
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The position indexes list directly, and the id is passed as a string extra under
                // the key "id".
                startActivity<ExchangeGiftDetailActivity>("id" to list.get(position).score_goods_id.toString())
            }
        }


        tvTitle.setMoreImgAction(object :View.OnClickListener{
            override fun onClick(v: View) {
                startActivity<MyGiftActivity>()
            }

        })
    }


    /**
     * Both are assigned in initView, which onCreate runs before initData, so they exist before any
     * result arrives.
     */
    private lateinit var list: MutableList<ScoreGoods.ListBean>
    private lateinit var adapter: BaseQuickAdapter<ScoreGoods.ListBean, BaseViewHolder>


    private fun initData() {
        // Requests goods once with "1". Nothing else in this class asks again.
        mPresenter.getScoreGoods("1")
    }
}
