/*
 * Shows the signed-in user's followed goods as a paged, pull-to-refresh list, lets the user
 * unfollow an item and opens product details on tap. The root view is cached, so the list, adapter
 * and refresh handlers are built only once. loadData asks the presenter for the current page, and
 * the presenter answers through onDataResult, which appends the rows and advances the page. A
 * refresh resets the page to 1 so the list is cleared first. An unfollow goes through collectGood,
 * and onCollectResult then drops that row.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.setSingleTag
import com.jalvafen.data.entity.FollowGoods
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.presenter.AttentionProductPresenter
import com.jalvafen.presenter.view.AttentionProductView
import com.jalvafen.ui.fragment.BaseMvpFragment
import org.jetbrains.anko.support.v4.startActivity

class AttentionProductFragment : BaseMvpFragment<AttentionProductPresenter>(), AttentionProductView {
    /**
     * Dagger fills mPresenter here, and the presenter's view is pointed back at this fragment so
     * its results reach onDataResult and onCollectResult; this must happen before any presenter
     * call.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is inflated once and reused when the view is recreated
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_attention_user, container, false)
            // The flag tells onViewCreated to run initView only for a freshly inflated root, not
            // for the reused one.
            isFirstCreate = true
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFirstCreate) {
            initView()
            isFirstCreate = false
        }
    }

    private fun initView() {
        list = mutableListOf()
        // The adapter is given the same list instance, so later changes to list appear after a
        // notify call.
        adapter = object : BaseQuickAdapter<FollowGoods, BaseViewHolder>(R.layout.layout_attention_product_item, list) {
            override fun convert(helper: BaseViewHolder, item: FollowGoods) {
                // Goods whose is_zy is 1 get a tag placed before the name; all other values show
                // the plain name.
                if (item.is_zy == 1) {
                    helper.getView<TagTextView>(R.id.mTvTitle).setSingleTag(activity, "  自营  ", item.goods_name)
                } else {
                    helper.setText(R.id.mTvTitle, item.goods_name)
                }
                // With setGone, true keeps the view visible, so the coin count shows only when
                // goods_xdb is above 0 and the price only when it is above 0.
                helper.setText(R.id.mTvPrice, "¥${item.goods_price}")
                        .setText(R.id.mCoin, "${item.goods_xdb}")
                        .setGone(R.id.mCoin, item.goods_xdb > 0)
                        .setGone(R.id.mTvPrice, item.goods_price.toDouble() > 0)
                        .addOnClickListener(R.id.mCollect)
                helper.getView<SimpleDraweeView>(R.id.mIvProduct).loadImage(item.image)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecycler).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.mRecycler).addItemDecoration(DoctorDividerItem(activity))
        adapter.emptyView = getEmptyView(activity, R.mipmap.empty_attention, "亲，您还没有关注心仪的商品哦，请您先去关注吧！")
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The adapter position indexes list directly and is passed on so that
                // onCollectResult can remove the same row.
                R.id.mCollect -> mPresenter.collectGood(position, list[position].goods_id, LoginUtils.getAuthId())
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<ProductDetailActivity>("id" to list[position].goods_id)
        }
        // The first page is requested as soon as the view is set up.
        loadData()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh).refresh({
            // A refresh restarts at page 1. Load more reuses page, which onDataResult has already
            // advanced past the last filled page.
            page = 1
            loadData()
        }, {
            loadData()
        })
    }

    override fun onDataResult(result: List<FollowGoods>) {
        // Both indicators are stopped whichever gesture started the request.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
        // An empty reply leaves page unchanged. For example, after pages 1 and 2 are loaded page
        // is 3, and an empty reply keeps it at 3.
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCollectResult(position: Int, result: String) {
        // The row is removed locally without reloading the list.
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the cached root view so it can be attached again later
        if (mRootView != null) {
            (mRootView!!.parent as ViewGroup).removeView(mRootView)
        }
    }

    private fun loadData() {
        // Page 1 means a fresh load, so the old rows are cleared before the request.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getFollowGoods(LoginUtils.getAuthId(), page)
    }

    private var isFirstCreate: Boolean = false
    private var mRootView: View? = null
    private lateinit var adapter: BaseQuickAdapter<FollowGoods, BaseViewHolder>
    /**
     * The page number to request next, starting at 1.
     */
    private var page = 1
    private lateinit var list: MutableList<FollowGoods>
}
