/*
 * Lists the user's vaccine subscriptions and lets them open one or remove it. onCreate builds the
 * list and adapter in initView before asking the presenter for data, because the result callbacks
 * write to those lateinit fields. goodsList is the adapter's backing list, and the click handler
 * and the removal callback share it: they change it in place and then notify the adapter. Removing
 * an item takes a confirmation dialog, then a presenter request, and finally
 * onRemoveVaccineSubscribeList, which drops the matching id locally.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.rx.BaseData
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.VaccineBean
import com.jalvafen.injection.component.DaggerVaccineComponent
import com.jalvafen.injection.module.VaccineModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.VaccineSubscribePresenter
import com.jalvafen.presenter.view.VaccineSubscribeView
import com.jalvafen.ui.activity.BaseMvpActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * 疫苗订阅
 */
class VaccineSubscribeActivity : BaseMvpActivity<VaccineSubscribePresenter>(), VaccineSubscribeView {

    override fun injectComponent() {
        DaggerVaccineComponent.builder().activityComponent(mActivityComponent).vaccineModule(VaccineModule()).build().inject(this)
        // Assigning mView routes the presenter's list and removal results to the callbacks below.
        mPresenter.mView = this
    }

    /**
     * Set in initView; a callback reaching it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var goodsAdapter: BaseQuickAdapter<VaccineBean, BaseViewHolder>

    /**
     * This same instance is handed to the adapter, so in-place edits appear once
     * notifyDataSetChanged is called.
     */
    private lateinit var goodsList: MutableList<VaccineBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccine_subscribe)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // Must run before the request below so that goodsList and goodsAdapter exist when results
        // arrive.
        initView()

        //获取疫苗订阅列表
        mPresenter.getVaccineSubscribeList()
    }

    /**
     * 获取疫苗订阅列表
     */
    override fun onGetVaccineSubscribeList(t: List<VaccineBean>) {
        super.onGetVaccineSubscribeList(t)
        // Clearing first makes each result replace the list instead of appending to it; an empty
        // result leaves the list empty and switches to the empty view.
        goodsList.clear()
        if (t.size > 0) {
            goodsList.addAll(t)
            goodsAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.mLytEmptyView).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.mLytEmptyView).visibility = View.VISIBLE
        }
    }

    /**
     * 移除疫苗订阅列表
     */
    override fun onRemoveVaccineSubscribeList(t: BaseData, vaccineId: Int) {
        super.onRemoveVaccineSubscribeList(t, vaccineId)
        if (goodsList.size > 0) {
            // A linear search removes only the first entry with a matching id; for ids [3, 7, 9]
            // and vaccineId 7, index 1 is removed, leaving [3, 9]. If no id matches, the list is
            // unchanged but the adapter is still notified.
            loop@ for (index in 0 until goodsList.size) {
                if (goodsList[index].id == vaccineId){
                    goodsList.removeAt(index)
                    break@loop
                }
            }
            goodsAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        //商品列表
        goodsList = mutableListOf()
        //商品列表
        goodsAdapter = object : BaseQuickAdapter<VaccineBean, BaseViewHolder>(R.layout.layout_vaccine_sub_item, goodsList) {
            override fun convert(helper: BaseViewHolder?, item: VaccineBean?) {
                // Only the first image is shown, and it is cast to String, so an item with no
                // images would throw here.
                helper!!.getView<SimpleDraweeView>(R.id.ivVaccine).loadImage(item!!.images[0] as String)
                helper.getView<TextView>(R.id.mTvVaccineName).text = item.name
                helper.getView<TextView>(R.id.mTvVaccineMoney).text = "￥" + item.price
                helper.getView<TextView>(R.id.mTvOrderNum).text = "订阅" + item.subscribe_count

                // Registering both child views is what makes setOnItemChildClickListener receive
                // their clicks.
                helper.addOnClickListener(R.id.content).addOnClickListener(R.id.mTvDelete)
            }
        }

        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.content -> {
                    //疫苗详情
                    startActivity<VaccineDetailActivity>("id" to goodsList[position].id)
                }
                R.id.mTvDelete ->{
                    //删除疫苗订阅
                    alert("是否要删除" + goodsList[position].name + "的订阅？") {
                        // The position is read when the user confirms, and the list changes only
                        // later, once the presenter reports success.
                        positiveButton(android.R.string.yes) { mPresenter.removeVaccineSubscribe(goodsList[position].id)}
                        negativeButton(android.R.string.no) {} }.show()
                }
            }

        }

        findViewById<RecyclerView>(R.id.rvList).addItemDecoration(DividerItemLine(this))
        // One span in vertical orientation gives a single-column list.
        findViewById<RecyclerView>(R.id.rvList).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.rvList).adapter = goodsAdapter
    }
}
