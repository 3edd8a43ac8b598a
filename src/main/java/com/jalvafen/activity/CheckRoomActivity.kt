/*
 * Shows the rooms returned for an id in a two-column grid as a single-choice picker. Commit
 * forwards the id, the project JSON from CheckProjectActivity unchanged, and the chosen room as a
 * JSON array to XiDeOrderConfirmActivity. onCreate reads both extras, initView creates the list
 * the adapter shares, and initData asks the presenter, whose onRoomResult callback fills it. The
 * first room starts checked, so commit works without a tap, while an empty result selects the
 * commit button to block it.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HappyOneRoom
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.XiDeOneAndOnePresenter
import com.jalvafen.presenter.view.XiDeOneAndOneView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_check_room.*

import org.jetbrains.anko.startActivity

class CheckRoomActivity : BaseMvpActivity<XiDeOneAndOnePresenter>(), XiDeOneAndOneView {

    private lateinit var list:MutableList<HappyOneRoom>
    /**
     * Preselects index 0 so that exactly one room is checked whenever the list has items; with
     * zero rooms nothing can be chosen, so the button is selected and commit becomes a no-op.
     */
    override fun onRoomResult(result: List<HappyOneRoom>) {
        list.clear()
        list.addAll(result!!)
        if(list.isNotEmpty()){
            list[0].isCheck = true
        }else{
            mTvCommit.isSelected = true
        }
        adapter.notifyDataSetChanged()

    }

    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent((mActivityComponent)).happyModule((HappyModule())).build().inject(this)
        (mPresenter as XiDeOneAndOnePresenter).mView = this
    }

    private var id:String = ""
    /**
     * Raw JSON text from the previous screen; it is never parsed here, only passed through to the
     * next activity.
     */
    private var proId:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_room)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary),0)
        id = intent.getStringExtra("id")
        proId = intent.getStringExtra("proId")
        initView()
        initData()
    }

    private lateinit var adapter:BaseQuickAdapter<HappyOneRoom, BaseViewHolder>
    private fun initView() {
        mTvCommit.onClick{
            // A selected commit button means no room is available
            if(mTvCommit.isSelected){
                return@onClick
            }
            // Because exactly one room is checked whenever the list is non-empty, roomId is always
            // a one-element JSON array.
            val childList = mutableListOf<HappyOneRoom>()
            val json = Gson()
            list.filter {
                it.isCheck
            }.forEach {
                childList.add(it)
            }
            startActivity<XiDeOrderConfirmActivity>("id" to id,"proId" to proId,"roomId" to json.toJson(childList))
        }
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<HappyOneRoom, BaseViewHolder>(R.layout.item_xide_check_room, list) {
            override fun convert(helper: BaseViewHolder?, item: HappyOneRoom?) {
                helper!!.apply {
                    // The image field of the room is shown through the loadImage extension on the
                    // Fresco view.
                    getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.image)
                    setText(R.id.tvName, item.house_name)
                    setText(R.id.tvPrice, "￥${item.money}元/${item.attribute}")
                    helper.getView<RelativeLayout>(R.id.rlSpace).isSelected = item.isCheck
                }
            }
        }
        rv_view.adapter = adapter
        rv_view.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItemTen(this))
        // Clears every flag first, so the toggle on the next line always ends with the tapped room
        // checked; tapping the room that is already checked keeps it checked instead of emptying
        // the choice. The whole grid is redrawn because the previously checked cell may be
        // anywhere in the list.
        adapter.setOnItemClickListener { adapter, view, position ->
            list.forEach {
                it.isCheck = false
            }
            list[position].isCheck = !list[position].isCheck
            this@CheckRoomActivity.adapter.notifyDataSetChanged()
        }

    }

    private fun initData() {
        mPresenter.getHappyRoom(id)
    }
}
