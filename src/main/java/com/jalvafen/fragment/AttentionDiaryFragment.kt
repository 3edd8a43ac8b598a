/*
 * Shows a paged list of followed diaries and lets the user open an entry or unfollow it. Each row
 * shows an avatar, name, time and text, plus an image grid when the entry has images. The root
 * view is inflated once and reused, so setup and the first load run only on the first
 * onViewCreated after inflation. loadData asks the presenter for page p, and the
 * AttentionDiaryView callbacks handle the replies: onDataResult appends rows and advances p, and
 * onFollowResult drops the unfollowed row. The adapter is built over the same list these methods
 * change, so each change is followed by notifyDataSetChanged.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.FollowDiary
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.itemDiv.MallBuyDividerItem
import com.jalvafen.presenter.AttentionDiaryPresenter
import com.jalvafen.presenter.view.AttentionDiaryView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.fragment_attention_user.*
import org.jetbrains.anko.support.v4.startActivity

class AttentionDiaryFragment:BaseMvpFragment<AttentionDiaryPresenter>(),AttentionDiaryView {

    /**
     * Set only when a new root view is inflated and cleared after the first onViewCreated, so
     * initView and the first load are not repeated when the cached view is reused.
     */
    private var isFirstCreate:Boolean=false
    /**
     * Kept across onCreateView calls; onDestroyView detaches it from its parent so it can be
     * returned again.
     */
    private var mRootView:View?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if(mRootView==null){
            mRootView=inflater.inflate(R.layout.fragment_attention_user,container,false)
            isFirstCreate=true
        }
        return mRootView
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        // Called after inject(this) so the view is attached to the presenter that the component
        // supplied.
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isFirstCreate){
            initView()
            loadData()
            isFirstCreate=false
        }
    }

    /**
     * Backing list handed to the adapter in initView; both are lateinit, so loadData must not run
     * before initView has created them.
     */
    private lateinit var list:MutableList<FollowDiary>
    private lateinit var adapter:BaseQuickAdapter<FollowDiary,BaseViewHolder>
    private fun initView(){
        list=ArrayList()
        adapter=object : BaseQuickAdapter<FollowDiary,BaseViewHolder>
        (R.layout.layout_attention_diary_item,list){
            override fun convert(helper: BaseViewHolder, item: FollowDiary) {
                helper.setText(R.id.mDesc,item.content)
                        .setText(R.id.mName,item.nickname)
                        .setText(R.id.mTime,item.add_date)
                        .addOnClickListener(R.id.mCancel)
                        .getView<CircleImageView>(R.id.mIvHead).loadImage(item.head_pic)
                // A diary without images hides its nested grid; otherwise a new adapter over
                // item.image replaces whatever the recycled row showed before.
                if (item.image.isEmpty()){
                    helper.getView<View>(R.id.mRecyclerPic).setVisible(false)
                }else{
                    val mRecyclerPic=helper.getView<RecyclerView>(R.id.mRecyclerPic)
                    mRecyclerPic.setVisible(true)
                    mRecyclerPic.adapter=object : BaseQuickAdapter<String,BaseViewHolder>
                    (R.layout.item_xide_article_img,item.image){
                        override fun convert(helper: BaseViewHolder, item: String) {
                            helper.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item)
                        }
                    }
                    // Layout manager and divider are set once per row view, so a recycled row keeps
                    // a single divider decoration.
                    if(mRecyclerPic.layoutManager !is GridLayoutManager){
                        mRecyclerPic.layoutManager=GridLayoutManager(activity,3)
                        mRecyclerPic.addItemDecoration(MallBuyDividerItem(activity))
                    }
                }
            }
        }
        mRecycler.adapter=adapter ; mRecycler.addItemDecoration(DoctorDividerItem(activity))
        // The adapter shows this view while list is empty, including right after a page-1 reset
        // clears it.
        adapter.emptyView=getEmptyView(activity,R.mipmap.empty_attention,"亲，您还没有关注喜欢的日记哦，请您先去关注吧！")
        // Only mCancel is registered as a child click target, so this fires for that button with
        // the row position; onFollowResult later removes the row at that same position.
        adapter.setOnItemChildClickListener { _, _, i -> mPresenter.collectDiary(i, list[i].diary_id) }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<MotherDiaryDetailActivity>(
                    "type" to list[position].publish_type,
                    "id" to list[position].diary_id
            )
        }

        // The first callback restarts from page 1, which makes loadData clear the list; the second
        // requests the current p without resetting it.
        mRefresh.refresh({
            p=1 ; loadData()
        },{
            loadData()
        })
    }

    override fun onDataResult(result: List<FollowDiary>) {
        // Both are finished on every result because this callback cannot tell which gesture
        // started the request.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        // p advances only after a non-empty page: if pages 1 and 2 return rows, p becomes 3; if
        // page 3 comes back empty, p stays 3 and the next load-more asks for page 3 again.
        if(result.isNotEmpty()){
            p++ ; list.addAll(result) ; adapter.notifyDataSetChanged()
        }

    }

    override fun onFollowResult(position: Int, result: String) {
        Toast.makeText(activity,result,Toast.LENGTH_SHORT).show()
        list.removeAt(position) ; adapter.notifyDataSetChanged()
    }

    private var p=1
    private fun loadData(){
        // Page 1 means a fresh load, so the old rows are dropped and the emptied list is shown
        // before the request goes out.
        if(p==1){
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getFollowDiary(LoginUtils.getAuthId(),p)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the cached root from its old container is what lets onCreateView return it
        // again, because a view that still has a parent cannot be added to a new one.
        if(mRootView!=null){
            (mRootView!!.parent as ViewGroup).removeView(mRootView)
        }
    }
}
