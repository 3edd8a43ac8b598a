/*
 * Shows the projects returned for an id in a two-column grid and lets the user check any number of
 * them. Commit passes the id and the checked projects, as a Gson JSON array, on to
 * CheckRoomActivity. onCreate reads the id extra, initView builds the list the adapter shares, and
 * initData asks the presenter, whose onProResult callback refills that list and redraws the grid.
 * initView must run before initData so the list and adapter exist when the result arrives.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.HappyOnePro
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.presenter.XiDeOneAndOnePresenter
import com.jalvafen.presenter.view.XiDeOneAndOneView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_check_project.*

import org.jetbrains.anko.startActivity

class CheckProjectActivity : BaseMvpActivity<XiDeOneAndOnePresenter>(), XiDeOneAndOneView {

    /**
     * The adapter holds this same instance, so results are cleared and refilled into it rather
     * than assigned as a new list.
     */
    private lateinit var list:MutableList<HappyOnePro>
    private var id:String = ""

    override fun onProResult(result :List<HappyOnePro>) {
        list.clear()
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the Dagger graph that injects the presenter, then registers this activity as its view
     * so results arrive through onProResult.
     */
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent((mActivityComponent)).happyModule((HappyModule())).build().inject(this)
        (mPresenter as XiDeOneAndOnePresenter).mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_project)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary),0)
        id = intent.getStringExtra("id")
        initView()
        initData()
    }

    private lateinit var adapter:BaseQuickAdapter<HappyOnePro, BaseViewHolder>
    fun initView() {
        // Nothing is checked yet
        mTvCommit.isSelected = true
        mTvCommit.onClick{
            // A selected commit button means no project is checked
            if(mTvCommit.isSelected){
                return@onClick
            }
            // Keeps list order: with three projects where only the first and third are checked,
            // the extra holds a two-element JSON array of those two.
            val childList = mutableListOf<HappyOnePro>()
            val json = Gson()
            list.filter {
                it.isCheck
            }.forEach {
                childList.add(it)
            }
            startActivity<CheckRoomActivity>("id" to id,"proId" to json.toJson(childList))
        }
        // Created after the commit listener is attached but before any click can run, so the
        // lambda always sees an initialized list.
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<HappyOnePro, BaseViewHolder>(R.layout.item_xide_check_project, list) {
            override fun convert(helper: BaseViewHolder?, item: HappyOnePro?) {
                helper!!.apply {
                    setText(R.id.tvName, item!!.project_name)
                    setText(R.id.tvPrice, "￥${item.money}元/${item.attribute}")
                    helper.getView<RelativeLayout>(R.id.rlSpace).isSelected = item.isCheck
                }
            }
        }
        rv_view.adapter = adapter
        rv_view.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItemTen(this))
        // Multi-select: a tap flips only that project and redraws its cell, then the button state
        // is re-derived from the whole list, so the button is deselected while at least one
        // project is checked. Unchecking the last checked project leaves it selected, and commit
        // then does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            list[position].isCheck = !list[position].isCheck
            this@CheckProjectActivity.adapter.notifyItemChanged(position)
            mTvCommit.isSelected = true
            list.forEach {
                if (it.isCheck) {
                    mTvCommit.isSelected = false
                }
            }
        }
    }

    private fun initData() {
        mPresenter.getHappyPro(id)
    }
}
