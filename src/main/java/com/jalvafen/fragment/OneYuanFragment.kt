/*
 * Shows a paged single-column list of goods, each with image, name, remaining stock, a crossed-out
 * original price and a sale price, fed by a presenter through the OneYuanView callback. Each
 * result holds several entries, and only the entry at the index set by setIndex is appended to the
 * list behind the adapter. Pull-to-refresh clears the list and starts again from page 1. Load-more
 * asks for the current page p, which moves forward only after a non-empty result.
 */
package com.jalvafen.fragment

import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.setSingleTag
import com.jalvafen.data.entity.OneYuanGoods
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItem10_14_14
import com.jalvafen.presenter.OneYuanPresenter
import com.jalvafen.presenter.view.OneYuanView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_recyclerview.*
import org.jetbrains.anko.support.v4.startActivity

class OneYuanFragment : BaseMvpFragment<OneYuanPresenter>(),OneYuanView {
    override fun onOneYuanResult(result: List<OneYuanGoods>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.isNotEmpty()){
            // Only a non-empty page moves p forward, so after an empty page the next load-more
            // asks for the same page again. The count goes up even when index is out of range.
            p++
        }
        // Nothing is shown until setIndex has been called with a value of 0 or more. An index past
        // the end of the result adds nothing.
        if (index>=0 && index<result.size){
            list.addAll(result[index].goods_list)
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Page number sent to the presenter as text. It starts at 1 and is reset to 1 when the view is
     * created and on refresh.
     */
    private var p=1
    private var index=-1
    override fun injectComponent() {
        DaggerHappyComponent
                .builder()
                .activityComponent(mActivityComponent)
                .happyModule(HappyModule())
                .build()
                .inject(this)
        // Binding the view lets the presenter deliver its results to onOneYuanResult.
        mPresenter.mView = this
    }

    private lateinit var list:MutableList<OneYuanGoods.GoodsListBean>
    private lateinit var adapter:BaseQuickAdapter<OneYuanGoods.GoodsListBean, BaseViewHolder>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recyclerview,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        p=1
        initData()
    }

    private fun initView() {
        // The adapter is built over this same list, so the shown rows change only by changing this
        // list and then calling notifyDataSetChanged.
        list= mutableListOf()
        adapter=object :BaseQuickAdapter<OneYuanGoods.GoodsListBean, BaseViewHolder>(R.layout.item_one_yuan,list){
            override fun convert(helper: BaseViewHolder?, item: OneYuanGoods.GoodsListBean?) {
                helper!!.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.image)
                if(item.is_zy == 1){
                    helper.getView<TagTextView>(R.id.tvName).setSingleTag(activity!!,
                            "  自营  ",item.goods_name)
                }else{
                    helper.getView<TagTextView>(R.id.tvName).text=item.goods_name
                }
                helper.setText(R.id.tvRest,"剩余 ${item.store_count}")
                        .setText(R.id.tvPrice,item.goods_price)
                        .setText(R.id.tvSalePrice,item.price)
                        .getView<TextView>(R.id.tv_qianggou).isSelected=item.store_count<=0
                helper.getView<TextView>(R.id.tvPrice).paint.flags= Paint.STRIKE_THRU_TEXT_FLAG
            }

        }
        rv_view.adapter=adapter
        rv_view.layoutManager= StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItem10_14_14(activity!!))
        adapter.setEmptyView(activity!!.getEmptyView(R.mipmap.empty_attention,"亲,暂时无商品！"))
        adapter.setOnItemClickListener { _, _, i->
            startActivity<ProductDetailActivity>("id" to list[i].goods_id.toString())
        }
        srView.setOnRefreshListener {
            // Clearing before the request makes the refreshed page replace the old rows instead of
            // being added after them.
            list.clear()
            adapter.notifyDataSetChanged()
            p=1
            initData()
        }
        srView.setOnLoadMoreListener {
            // Asks for page p without clearing, so the result is appended below the rows already
            // shown.
            initData()
        }
    }

    private fun initData() {
        mPresenter.getGeneralCheck(p.toString())
    }
    /**
     * Only stores the index; it applies from the next result on and does not reload rows already
     * shown. Example: with index 2, a result of three entries adds the goods of the third entry,
     * and a result of two entries adds nothing.
     */
    fun setIndex(index:Int){
        this.index=index
    }











}
