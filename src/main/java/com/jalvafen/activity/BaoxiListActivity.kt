/*
 * Shows a paged, two-column grid of BaoXi entries for the logged-in hospital and lets the user
 * switch ordering, hospital area and page. Every fetch goes through initData, which sends the
 * current pageIndex and type to the presenter. The presenter answers in onBaoxiListResult, which
 * appends to the shared list and refreshes the adapter. The tab clicks, pull-to-refresh and area
 * choice all clear list and reset pageIndex to 1 before fetching, so a new order never mixes with
 * old rows.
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
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.BaoxiDetail
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.BaoxiDividerItem
import com.jalvafen.presenter.BaoxiPresenter
import com.jalvafen.presenter.view.BaoxiView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import kotlinx.android.synthetic.main.activity_baoxi_list.*
import org.jetbrains.anko.startActivity

class BaoxiListActivity : BaseMvpActivity<BaoxiPresenter>(), BaoxiView {
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent)
                .happyModule(HappyModule()).build().inject(this)
        // Assigning the view routes the presenter's results back into this activity's callbacks.
        mPresenter.mView = this
    }

    /**
     * Advances only when a page returns rows, so after an empty page load-more asks for the same
     * page again.
     */
    private var pageIndex = 1
    //推荐类型 1-热门 2-最新,3/4-排名
    private var type = "2"

    /**
     * Both spinners are stopped because this one callback serves refresh and load-more alike.
     */
    override fun onBaoxiListResult(result: List<BaoXi>) {
        srView.finishLoadMore()
        srView.finishRefresh()
        // For example, page 1 returning 10 rows sets pageIndex to 2, so the next load-more
        // requests "2".
        if (result.size > 0)
            pageIndex++

        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList.clear()
        hospitalList.addAll(result)
        // The chooser is anchored to the title bar, and picking an area shows its name and reloads
        // from page 1.
        MyUtils.getMyUtils().showHospitalCategory(tvTitle, this, hospitalList, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, str: String) {
                tvTitle.setTitleText(str)
                list.clear()
                adapter.notifyDataSetChanged()
                pageIndex = 1
                initData()
            }
        })
    }

    override fun onBaoxiAddShare(result: String) {
        super.onBaoxiAddShare(result)
    }

    override fun onBaoxiDetailResult(result: BaoxiDetail) {
        super.onBaoxiDetailResult(result)
    }

    override fun onBaoxiDianzan(result: String) {
        super.onBaoxiDianzan(result)
    }


    private lateinit var adapter: BaseQuickAdapter<BaoXi, BaseViewHolder>
    /**
     * The adapter holds this same list object, so clearing or appending here plus
     * notifyDataSetChanged is what updates the grid.
     */
    private lateinit var list: MutableList<BaoXi>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baoxi_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)

        tvTitle.setTitleText(LoginUtils.getHospitalName())
        initView()
        initData()
    }

    private lateinit var hospitalList: MutableList<HospitalArea>
    private fun initView() {
        hospitalList = mutableListOf()
        list = mutableListOf()
        // list must already exist here because the adapter is built around it.
        adapter = object : BaseQuickAdapter<BaoXi, BaseViewHolder>(R.layout.item_xide_area, list) {
            override fun convert(helper: BaseViewHolder?, item: BaoXi?) {
                // Only the first image is shown, and the image load is skipped when an entry has
                // none.
                if (item!!.image.size > 0) {
                    (helper!!.getView<SimpleDraweeView>(R.id.ivImg)).loadImage(item.image[0] as String)
                }
                // The rank renders as a tag such as "TOP 3".
                helper!!.setText(R.id.tv_tag, "TOP ${item.rank}")
                        .setText(R.id.xide_code, (" ${item.bx_id}号"))

            }
        }
        rvView.adapter = adapter
        rvView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvView.addItemDecoration(BaoxiDividerItem(this))
        // The clicked row's bx_id is passed as a string extra named "id".
        adapter.setOnItemClickListener { _, _, i ->
            startActivity<BaoxiDetailActivity>("id" to list[i].bx_id.toString())
        }

        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            pageIndex = 1
            initData()
        }
        // Load-more reuses the current pageIndex without clearing, so the results append.
        srView.setOnLoadMoreListener {
            initData()
        }

        tvNew.onClick {
            list.clear()
            adapter.notifyDataSetChanged()
            pageIndex = 1
            type = "2"
            initData()
            upButton(0)
        }
        tvHot.onClick {
            list.clear()
            adapter.notifyDataSetChanged()
            pageIndex = 1
            type = "1"
            initData()
            upButton(1)
        }
        // upButton(2) leaves tvPaim alone, so its selected state records the last ranking
        // direction: from unselected a click sends type "4", and the next click sends "3".
        rlPaim.onClick {
            upButton(2)
            list.clear()
            adapter.notifyDataSetChanged()
            pageIndex = 1
            if (tvPaim.isSelected) {
                tvPaim.isSelected = false
                type = "3"
                initData()
            } else {
                tvPaim.isSelected = true
                type = "4"
                initData()
            }
        }
        tvTitle.setMoreImgAction(View.OnClickListener {
            startActivity<SearchActivity>("select" to 2)
        })
        tvTitle.setTitleAction(View.OnClickListener {
            mPresenter.getHospitalArea()
        })
    }


    private fun initData() {
        // The page number goes out as a string, with an empty final argument.
        mPresenter.getScoreGoods(pageIndex.toString(), LoginUtils.getHospitalId(), type,"")
    }

    /**
     * Marks which ordering tab is highlighted. For 2, tvPaim's state is left to the toggle.
     */
    private fun upButton(i: Int) {
        when (i) {
            0 -> {
                tvNew.isSelected = true
                tvHot.isSelected = false
                tvPaim.isSelected = false
            }
            1 -> {
                tvNew.isSelected = false
                tvHot.isSelected = true
                tvPaim.isSelected = false
            }
            2 -> {
                tvNew.isSelected = false
                tvHot.isSelected = false
            }
        }
    }
}
