/*
 * Shows a paged list of articles for the selected hospital, each with a grid of images, and keeps
 * the like, comment and read counts of each row up to date. The presenter loads pages through
 * getArticleList and reports back in onArticle, which appends the rows and advances the page
 * counter p. Pull-to-refresh and choosing an area both reset p to 1 and clear the list before
 * loading. Likes go through dianZan, with mPosition marking the row that onDianzan updates.
 * Opening an article stores myPosition, and onActivityResult applies the returned changes to that
 * row.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.injection.component.DaggerInformationComponent
import com.jalvafen.injection.module.InformationModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.itemDiv.FamilyDividerItem
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.FriendFamilyPresenter
import com.jalvafen.presenter.view.InformationView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.util.MyUtils

import kotlinx.android.synthetic.main.activity_friend_family.*

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivityForResult

/**
 * 好友园地
 */
class FriendFamilyActivity : BaseMvpActivity<FriendFamilyPresenter>(), InformationView {

    override fun onArticleDetail(result: ArticleDetail) {

    }

    /**
     * Runs after the presenter's like request succeeds. It marks the row at mPosition as liked,
     * adds one to its count and redraws only that row, without reloading the page.
     */
    override fun onDianzan() {
        list[mPosition].is_like = 1
        list[mPosition].like_num++
        adapter.notifyItemChanged(mPosition)
    }


    /**
     * Opens the area picker over hospitalList, refilled with the fetched areas. Picking an area
     * sets the title from LoginUtils.hospitalName, then clears the list and reloads from page 1.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList.clear()
        hospitalList.addAll(result)
        MyUtils.myUtils.showHospitalCategory(
                tvTitle,
                this,
                hospitalList, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, str: String) {
                tvTitle.setTitleText(LoginUtils.hospitalName)
                p = 1
                list.clear()
                adapter.notifyDataSetChanged()
                initData()
            }
        })
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one started the load. p advances
     * only for a non-empty page. For example, after pages 1 and 2 load, p is 3. If page 3 comes
     * back empty, p stays 3 and the next load-more asks for page 3 again.
     */
    override fun onArticle(result: List<Article>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.size > 0) {
            p++
        }
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    override fun onArticleType(result: List<ArticleType>) {


    }

    //医院列表
    private lateinit var hospitalList: MutableList<HospitalArea>
    /**
     * 全域图文列表
     */
    private lateinit var list: MutableList<Article>
    private lateinit var adapter: BaseQuickAdapter<Article, BaseViewHolder>

    /**
     * Next page number to request, starting at 1.
     */
    private var p = 1
    /**
     * Row last opened in the detail screen. It stays -1 until an item is clicked.
     */
    private var myPosition = -1
    private var mPosition = -1//点赞位置

    /**
     * Must run before mPresenter is used. setMView routes the presenter's callbacks to this
     * activity.
     */
    override fun injectComponent() {
        DaggerInformationComponent.builder().activityComponent(mActivityComponent)
                .informationModule(InformationModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * initView comes before initData because the lists and the adapter must exist before onArticle
     * can add rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_family)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        tvTitle.setTitleText(LoginUtils.hospitalName)
        initView()
        initData()
    }

    private fun initView() {
        hospitalList = ArrayList()
        list = ArrayList()

        val familyDividerItem = FamilyDividerItem(this)
        val iImgDividerItem = ImgDividerMoreItem(this)

        // The adapter wraps list itself, so changing list and then calling a notify method is
        // enough to refresh the screen.
        adapter = object : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_qyt, list) {
            override fun convert(helper: BaseViewHolder?, item: Article?) {
                helper!!.getView<TextView>(R.id.tv_title).text = item!!.title
                helper.getView<TextView>(R.id.tv_time).text = item.publish_date
                helper.getView<TextView>(R.id.tv_watch).text = item.read_num.toString()//阅读数
                helper.getView<TextView>(R.id.tv_dianz).text = item.like_num.toString()
                helper.getView<TextView>(R.id.tv_pinglun).text = item.comment_num.toString()
                helper.getView<TextView>(R.id.tv_dianz).isSelected = item.is_like == 1//是否点赞
                helper.addOnClickListener(R.id.tv_dianz)

                val imgList = item.image

                val rvView = helper.getView<RecyclerView>(R.id.iv_rv)
                // A new inner adapter over item.image is built on every bind. Tapping an image
                // opens ImageShowActivity with that article's full image list and the tapped
                // index.
                val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xide_article_img_fmy, item.image) {
                    override fun convert(helper: BaseViewHolder?, item: String?) {
                        val ivImg = helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                        ivImg.loadImage(item!!)

                    }
                }
                rvView.layoutManager = GridLayoutManager(this@FriendFamilyActivity, 3)
                rvView.adapter = adapter
                // Rows are recycled, so the decoration is removed before it is added. Otherwise
                // each rebind would stack another copy of it.
                rvView.removeItemDecoration(familyDividerItem)
                rvView.addItemDecoration(familyDividerItem)

                //rvView的点击事件
                adapter.setOnItemClickListener { adapter, view, position ->
                    AnkoInternals.internalStartActivity(this@FriendFamilyActivity, ImageShowActivity::class.java,
                            arrayOf("urls" to imgList, "count" to position))
                }


            }
        }

        rv_qyt.adapter = adapter
        rv_qyt.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_qyt.addItemDecoration(DividerItemLine(this))

        // Opens the detail screen with request code 1001 and saves the row index that
        // onActivityResult will update.
        adapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult<InformationDetailActivity>(1001, "id" to list[position].article_id.toString())
            myPosition = position

        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view!!.id
            when (id) {
                R.id.tv_dianz -> {//点赞
                    // Only rows not already liked send a request. mPosition records the row for
                    // the success callback.
                    if (list[position].is_like != 1) {
                        mPosition = position
                        mPresenter.dianZan(list[position].article_id.toString())
                    }
                }
            }
        }

        tvTitle.setTitleAction(object : View.OnClickListener {
            override fun onClick(v: View) {//区域选择
                mPresenter.getHospitalArea()
            }
        })

        // A refresh starts over from page 1 with an empty list.
        srView.setOnRefreshListener {
            p = 1
            list.clear()
            adapter.notifyDataSetChanged()
            initData()
        }

        // Load-more asks for the current p, which onArticle has already advanced past the last
        // non-empty page.
        srView.setOnLoadMoreListener {
            initData()
        }
    }

    private fun initData() {
        // Sends the page number as a string, together with the fixed second argument "4".
        mPresenter.getArticleList(p.toString(), "4")
    }

    /**
     * Changes are applied only when the result code is 1111. The "pinglun" extra is added to
     * comment_num, so 5 comments plus an extra of 2 gives 7. A true "dianzan" adds one like and
     * sets is_like. Otherwise is_like is set to 0 without lowering like_num. A true "watch" adds
     * one to read_num.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1111) {
            list[myPosition].comment_num += data!!.getIntExtra("pinglun", 0)
            if (data.getBooleanExtra("dianzan", false)) {
                list[myPosition].like_num++
                list[myPosition].is_like = 1
            } else {
                list[myPosition].is_like = 0
            }
            if (data.getBooleanExtra("watch", false)) {
                list[myPosition].read_num++
            }
            adapter.notifyItemChanged(myPosition)
        }
    }

}
