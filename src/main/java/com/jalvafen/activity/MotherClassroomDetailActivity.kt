/*
 * Builds a detail screen that reads an "id" extra, sets up the web view, lists comments with
 * nested replies, and sends the user's actions to the presenter. Control runs from onCreate
 * through initView, which builds the adapters and listeners, to initData, which asks the presenter
 * for the detail; results come back through the MotherClassroomDetailView callbacks. The fields
 * type and comment_id are shared between the reply button in each comment row and the submit
 * button, and decide which presenter call a submit makes.
 */
package com.jalvafen.activity

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.itemDiv.DoctorDividerTagItem
import com.jalvafen.presenter.MotherClassroomDetailPresenter
import com.jalvafen.presenter.view.MotherClassroomDetailView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.activity_mother_classroom_detail.*

class MotherClassroomDetailActivity : BaseMvpActivity<MotherClassroomDetailPresenter>(), MotherClassroomDetailView {
    // Builds the Dagger component and injects mPresenter, then points the presenter's mView at
    // this activity so its results are delivered to the callbacks below.
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent).happyModule(HappyModule()).build().inject(this)
        mPresenter.mView = this
    }

    private lateinit var adapter: MainAdapter
    // Binds top-level comments into item_comment rows; each row builds its own nested adapter for
    // that comment's replies.
    private lateinit var judgeAdapter: BaseQuickAdapter<DiaryInfo.DiaryCommentListBeanX, BaseViewHolder>
    // After a comment or a reply the input is emptied and unfocused, and the post is reloaded so
    // the new comment shows.
    override fun onPingLun(result: String) {
        ed_comment.text.clear()
        ed_comment.clearFocus()
        initData()
    }

    override fun onRelpyPinglun(result: String) {
        ed_comment.text.clear()
        ed_comment.clearFocus()
        initData()
    }

    override fun onDianZan(result: String) {
        ivDianzan.isSelected = true
    }

    // Flips the follow label, as the diary detail does.
    override fun onGuanZhu(result: String) {
        tv_guanzhu.text = if (tv_guanzhu.isSelected) "关注" else "已关注"
        tv_guanzhu.isSelected = !tv_guanzhu.isSelected
    }

    override fun onCancelGuanZhu(result: String) {
    }

    override fun onCollectDiary(result: String) {
        ivShoucang.isSelected = !ivShoucang.isSelected
    }

    private lateinit var judgeList: ArrayList<DiaryInfo.DiaryCommentListBeanX>
    private lateinit var list: List<ImageView>
    // Shows the post's body, its like, collect and follow states and its comments. Every request
    // asks for page 1, so each answer replaces the comments.
    override fun onDiaryInfo(result: DiaryInfo) {
        webView.loadDataWithBaseURL(null, MyUtils.myUtils.toString(result.diary_info.content), "text/html; charset=utf-8", "utf-8", null)
        authorId = result.diary_info.user_id.toString()
        ivDianzan.isSelected = result.diary_info.is_like == 1
        ivShoucang.isSelected = result.diary_info.is_collect == 1
        if (result.diary_info.is_follow == 1) {
            tv_guanzhu.isSelected = true
            tv_guanzhu.text = "已关注"
        } else {
            tv_guanzhu.isSelected = false
            tv_guanzhu.text = "关注"
        }
        judgeList.clear()
        judgeList.addAll(result.diary_comment_list)
        judgeAdapter.notifyDataSetChanged()
    }

    // Starts at -1; a tap on a comment's reply button sets it to 2, and until the input loses
    // focus the submit button sends replyPingLun for comment_id instead of pingLun for id_2.
    var type = -1
    var comment_id=""
    // Key for the post's requests: getDiaryDetail, pingLun, dianZan and collectDiary.
    private  var id_2:String = ""
    // The post's author, whom the follow button follows; set by onDiaryInfo.
    private var authorId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mother_classroom_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // The launching Intent must carry "id" as a String extra, because every later presenter
        // call is keyed on id_2.
        id_2 = intent.getStringExtra("id")
        val webSettings = webView.getSettings()
        // Scripts are disabled and zoom support is turned off for the web view.
        webSettings.javaScriptEnabled = false
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = true

        // initView must run before initData so the adapters and listeners already exist when the
        // presenter replies.
        initView()
        initData()
    }

    private fun initView() {
        list = ArrayList()
        // The cast holds because list was just assigned a new ArrayList; the pager adapter starts
        // with a count of 0.
        adapter = MainAdapter(list as ArrayList<ImageView>)

        judgeList = ArrayList()
        judgeAdapter = object : BaseQuickAdapter<DiaryInfo.DiaryCommentListBeanX, BaseViewHolder>(R.layout.item_comment, judgeList) {
            override fun convert(helper: BaseViewHolder?, item: DiaryInfo.DiaryCommentListBeanX?) {
                helper!!.getView<CircleImageView>(R.id.iv_cust_head).loadImage(item!!.head_pic)
                helper.setText(R.id.tv_cust_name, item.nickname)
                helper.setText(R.id.tv_pinglun_time, item.add_time)
                helper.setText(R.id.tv_content, item.comment)
                // Reply to this comment: switch the input into reply mode and open the keyboard
                helper.getView<TextView>(R.id.tvReply).setOnClickListener {
                    type = 2
                    comment_id = item.diary_comment_id.toString()
                    ed_comment.isFocusable = true
                    ed_comment.isFocusableInTouchMode = true
                    ed_comment.requestFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(ed_comment, 0)
                }
                // The reply block is hidden when there are no replies; tvMore shows only above two
                // replies, so 3 replies shows it and 2 hides it.
                if (item.diary_comment_list.isEmpty()) {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.GONE
                } else {
                    helper.getView<LinearLayout>(R.id.llReply).visibility = View.VISIBLE

                    if (item.diary_comment_list.size > 2) {
                        helper.getView<TextView>(R.id.tvMore).visibility = View.VISIBLE
                    } else {
                        helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    }
                }
                // The nested adapter is recreated on every bind, so a recycled row always shows
                // the replies of the comment it now holds.
                val rvReply = helper.getView<RecyclerView>(R.id.rvReply)
                rvReply.adapter = object : BaseQuickAdapter<DiaryInfo.DiaryCommentListBeanX.DiaryCommentListBean, BaseViewHolder>(R.layout.item_comment_judge, item.diary_comment_list) {
                    override fun convert(helper: BaseViewHolder?, item: DiaryInfo.DiaryCommentListBeanX.DiaryCommentListBean?) {
                        // Wraps the replier's nickname in a font tag with a fixed colour, then
                        // adds a colon and the reply; Html.fromHtml turns it into styled text, so
                        // nickname "A" and reply "hi" show as "A:hi" with only "A" coloured.
                        val sb = "<font color='#D71D35'>${item!!.nickname}</font>:${item.comment}"
                        helper!!.setText(R.id.tvReplyContent, Html.fromHtml(sb))
                                .setText(R.id.tvReplyTime, item.add_time)
                    }

                }
                rvReply.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (rvReply.itemDecorationCount == 0) {
                    rvReply.addItemDecoration(DoctorDividerTagItem(this@MotherClassroomDetailActivity))
                }


            }
        }
        rv_view.adapter = judgeAdapter
        // A one-column vertical staggered grid lays the comments out as a plain vertical list.
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_view.addItemDecoration(DividerItemLine(this))
        // While the input has focus only the submit button shows; when focus leaves, ll_op returns
        // in its place and the input is back to a plain comment.
        ed_comment.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                tv_commit.visibility = View.VISIBLE
                ll_op.visibility = View.GONE
            }else{
                tv_commit.visibility = View.GONE
                ll_op.visibility = View.VISIBLE
                type = -1
            }
        }
        tv_commit.onClick {
            // Reply mode (type 2) answers the chosen comment; any other type posts a new comment
            // on id_2.
            if (type==2)
            mPresenter.replyPingLun(comment_id, ed_comment.text.toString())
            else
            mPresenter.pingLun(id_2, ed_comment.text.toString())
        }
        ivDianzan.onClick {
            mPresenter.dianZan(id_2)
        }
        ivShoucang.onClick {
            mPresenter.collectDiary(id_2)
        }
        tv_guanzhu.onClick {
            mPresenter.guanZhu(authorId)
        }

    }

    private fun initData() {

        // Requests the detail for id_2, passing the fixed arguments "2" and "1".
        mPresenter.getDiaryDetail(id_2,"2","1")
    }

    // Pages a list of ImageViews: instantiateItem adds the view at that position to the container
    // and returns the view itself as the page key, and destroyItem removes it again.
    class MainAdapter(var list: ArrayList<ImageView>) : android.support.v4.view.PagerAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(list[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(list[position])
            return list[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity works here because instantiateItem returns the very view it added.
            return view === obj
        }
    }
}
