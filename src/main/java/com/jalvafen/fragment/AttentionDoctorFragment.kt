/*
 * Shows the logged-in user's followed doctors as a paged list, where tapping a row opens that
 * doctor's details and the unfollow button removes the doctor. The root view is inflated once and
 * cached in mRootView, so the adapter setup and the first page request run only on the first
 * onViewCreated after inflation. Pull-to-refresh resets to page 1 and clears the rows, while
 * load-more asks for the current index. The presenter reports back through onDataResult and
 * onFollowResult.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.willy.ratingbar.ScaleRatingBar
import com.jalvafen.R
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.injection.component.DaggerDoctorComponent
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.DoctorModule
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.presenter.AttentionDoctorPresenter
import com.jalvafen.presenter.view.AttentionDoctorView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_attention_user.*
import org.jetbrains.anko.startActivity

class AttentionDoctorFragment : BaseMvpFragment<AttentionDoctorPresenter>(), AttentionDoctorView {


    /**
     * The same list instance is handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private lateinit var list: MutableList<ListDoctor>
    private lateinit var adapter: BaseQuickAdapter<ListDoctor,BaseViewHolder>
    private var mRootView: View? = null
    /**
     * 防止是否为第一次创建，以为保存当前状态时用
     */
    private var isFirstCreate: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When the view is recreated, the cached root is returned instead of inflating a new one,
        // and isFirstCreate stays false.
        if (mRootView == null) {
            //第一次进入，创建视图对象
            mRootView = inflater.inflate(R.layout.fragment_attention_user, container, false)
            isFirstCreate = true
        }

        return mRootView
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().
            activityComponent(mActivityComponent).
            userModule(UserModule()).
            build().
            inject(this)
        DaggerDoctorComponent.builder().
            activityComponent(mActivityComponent).
            doctorModule(DoctorModule())
            .build()
            .inject(this)
        // The presenter is injected first and then given this fragment as its view, so its
        // callbacks land in onDataResult and onFollowResult.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This guard keeps a reused cached view from building a second adapter or requesting page
        // 1 again.
        if (isFirstCreate) {
            initView()
            mPresenter.getFollowDoctors(LoginUtils.authId,index)
            isFirstCreate = false
        }
    }

    /**
     * This is the next page to request, and it only advances when a page returns rows. After pages
     * 1 and 2 both return data it is 3, so an empty page 3 leaves it at 3 and the next load-more
     * asks for page 3 again.
     */
    private var index = 1
    private fun initView(){
        list = mutableListOf()

        adapter = object : BaseQuickAdapter<ListDoctor,BaseViewHolder>(R.layout.layout_attention_doctor_item,list){
            override fun convert(helper: BaseViewHolder, item: ListDoctor) {
                helper.setText(R.id.mTvName,item.nickname)
                    .setText(R.id.title,item.title)
                    .setText(R.id.hospital,item.level)
                    .addOnClickListener(R.id.unAttention)
                    .getView<CircleImageView>(R.id.mIvHead).loadImage(item.image)
                helper.getView<ScaleRatingBar>(R.id.mRatingBar).rating = item.score
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(DoctorDividerItem(requireActivity()))
        adapter.emptyView = requireActivity().getEmptyView(R.mipmap.empty_attention, "亲，您还没有关注的医生哦，请您先去关注吧！")

        adapter.setOnItemChildClickListener { _, view, i ->
            when(view.id){
                R.id.unAttention->{
                    // The row position goes with the request so onFollowResult can remove the same
                    // row.
                    mPresenter.followDoctor(i,list[i].doctor_id, LoginUtils.authId)
                }
            }
        }

        adapter.setOnItemClickListener { _, _, i ->
            requireActivity().startActivity<DoctorDetailActivity>("id" to list[i].doctor_id)
        }
        mRefresh.refresh(
            {
                // The list is cleared before requesting, so page 1 replaces the old rows instead
                // of being appended to them.
                index = 1
                list.clear()
                adapter.notifyDataSetChanged()
                mPresenter.getFollowDoctors(LoginUtils.authId,index)
            },{
                mPresenter.getFollowDoctors(LoginUtils.authId,index)
            }
        )
    }

    override fun onDataResult(result: List<ListDoctor>) {
        // Both indicators are stopped because the same callback serves refresh and load-more.
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if (result.isNotEmpty()){
            index++
            list.addAll(result)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onFollowResult(position: Int,result: String) {
        // The position is the one passed to followDoctor, and later rows shift down by one.
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached root is detached from its old container so the next onCreateView can return
        // it for a new one.
        if (mRootView != null) {
            val parent = mRootView!!.parent as ViewGroup
            parent.removeView(mRootView)
        }
    }

}
