/*
 * Shows the signed-in user's followed articles as a paged list with pull-to-refresh and load-more.
 * The root view is cached across view re-creation, so the list setup and the first load run only
 * once. The presenter replies through onDataResult, which appends a page and advances p. Returning
 * from a detail screen with result code 1111 reloads from page one.
 */
package com.jalvafen.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.AttentionArticle
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.presenter.AttentionNewsPresenter
import com.jalvafen.presenter.view.AttentionNewsView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_attention_user.*
import org.jetbrains.anko.support.v4.startActivityForResult
import org.jetbrains.anko.support.v4.toast

class AttentionNewsFragment : BaseMvpFragment<AttentionNewsPresenter>(), AttentionNewsView {

    /**
     * True only when a new root was just inflated. onViewCreated clears it, so a re-created view
     * keeps its list without reloading.
     */
    private var isFirstCreate = false

    private var mRootView: View? = null

    private lateinit var adapter: BaseQuickAdapter<AttentionArticle, BaseViewHolder>
    private lateinit var list:MutableList<AttentionArticle>

    // next page to request
    private var p=1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_attention_user, container, false)
            isFirstCreate=true
        }

        return mRootView
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // The presenter needs its view set before loadData can deliver results back here.
        mPresenter.mView = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFirstCreate){
            initView()
            loadData()
            isFirstCreate=false

        }
    }

    private fun initView(){

        list= mutableListOf()
        adapter=object : BaseQuickAdapter<AttentionArticle,BaseViewHolder>(R.layout.layout_attention_news_item,list){
            override fun convert(helper: BaseViewHolder, item: AttentionArticle) {
                helper.setText(R.id.mTv,item.title)
                        .setText(R.id.mContent,item.add_date)
                val iv=helper.getView<SimpleDraweeView>(R.id.mIv)
                // An empty image string shows the placeholder. Otherwise only the first
                // comma-separated entry is loaded, so "a.jpg,b.jpg" loads a.jpg.
                if (item.image.isEmpty()){
                    iv.setActualImageResource(R.mipmap.holder_store)
                }else{
                    loadImage(iv,item.image.split(",")[0])
                }
            }

        }
        mRecycler.adapter=adapter
        mRecycler.addItemDecoration(DoctorDividerItem(activity))
        adapter.emptyView = getEmptyView(activity,R.mipmap.empty_attention,"亲，您还没有关注资讯哦，请您先去关注吧！")
        // The position indexes list directly because list is the adapter's own backing list and no
        // header is added.
        adapter.setOnItemClickListener { _, _, position ->
            if (list[position].is_video==1){
                startActivityForResult<InformationVideoDetailActivity>(1111,"id" to list[position].article_id)
            }else{
                startActivityForResult<InformationDetailActivity>(1111,"id" to list[position].article_id)
            }
        }
        // The first lambda handles pull-to-refresh and restarts at page 1. The second handles
        // load-more with the current p.
        mRefresh.refresh({
            p=1
            loadData()
        },{
            loadData()
        })
    }

    override fun onDataResult(result: List<AttentionArticle>) {
        // Both indicators are stopped because this one callback serves both refresh and load-more.
        mRefresh.finishLoadMore()
        mRefresh.finishRefresh()
        // An empty page leaves p unchanged, so the next load-more asks for the same page again.
        if (result.isNotEmpty()){
            p++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCollectResult(position: Int, result: String) {
        toast(result)
        // The position comes from the presenter and must still match the current list.
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // detach the cached root so it can be reused on the next onCreateView
        if (null != mRootView) {
            (mRootView!!.parent as ViewGroup).removeView(mRootView)
        }
    }

    private fun loadData(){
        // Clearing on page 1 makes a refresh replace the list rather than append to it.
        if (p==1){
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getFollowArticle(LoginUtils.authId,p)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks the result code, not the request code, so any returning screen that sets
        // 1111 triggers a full reload.
        if (resultCode==1111){
            p=1
            loadData()
        }
    }
}
