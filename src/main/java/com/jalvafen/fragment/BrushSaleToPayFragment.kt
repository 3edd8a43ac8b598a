/*
 * Shows a paged list of invited friends who have not paid yet, and lets the user remind each one
 * through a WeChat share. Pull-to-refresh and load-more ask the presenter for page pageIndex. The
 * presenter answers through onGetToPayListResult, which edits listAward and redraws the adapter.
 * listAward is the same list object handed to ObjectAdapter, so rows change only by mutating it
 * and notifying. A row's remind button opens one shared dialog, and the dialog's own button posts
 * the share and closes it.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushSalePayedData
import com.jalvafen.data.entity.BrushSalePayedListData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomSalePresenter
import com.jalvafen.presenter.view.BlossomSaleView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import kotlinx.android.synthetic.main.fragment_sale_toaward.*
import per.goweii.anylayer.AnyLayer

class BrushSaleToPayFragment : BaseMvpFragment<BlossomSalePresenter>(), BlossomSaleView {

    /**
     * Built on the first remind tap and reused after that. Each tap rewrites its avatar, text and
     * button listener, so nothing from the previous friend carries over.
     */
    private val remindDialog by lazy<AnyLayer> {
        AnyLayer.with(requireActivity())
            .contentView(R.layout.layout_award_remind)
            .gravity(Gravity.CENTER)
            .backgroundResource(R.color.clarity_40)
            .cancelableOnTouchOutside(true)
    }

    override fun injectComponent() {
        DaggerBlossomComponent
            .builder()
            .activityComponent(mActivityComponent)
            .blossomModule(BlossomModule())
            .build()
            .inject(this)
        // Runs after inject(this) because mPresenter exists only once it is injected; setting
        // mView routes the presenter's results back to this fragment.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sale_toaward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAward = ArrayList()
        adapterAward = ObjectAdapter(listAward)
        adapterAward.run {
            // Fires only for child views registered in convert, here just mTvRemind. The position
            // indexes listAward because that list is the adapter's data.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.mTvRemind -> {
                        listAward[position]?.run {
                            remindDialog.show()
                            val ivMemberHead = remindDialog.contentView
                                .findViewById<CircleImageView>(R.id.mIvUserAvatar)
                            ivMemberHead.loadImage(this.head_pic)

                            remindDialog.contentView
                                .findViewById<TextView>(R.id.mTvRemindContent)
                                .text = "您的好友${this.nickname}点击了您分享的链接， " +
                                    "但还未付款，提醒他付款，您就可以获得${this.commission}元"

                            // Replaces the listener set on the previous opening, so one tap shares
                            // once and then dismisses the dialog.
                            remindDialog.contentView
                                .findViewById<TextView>(R.id.mTvRemind)
                                .setOnClickListener {
                                    shareWeChat()
                                    remindDialog.dismiss()
                                }
                        }
                    }
                }

            }
        }

        rv_view.adapter = adapterAward
        rv_view.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapterAward.emptyView =
                requireActivity().getEmptyView(R.mipmap.icon_blossom_logo, "您暂时还没有邀请记录")
        // Refresh restarts at page 1, while load-more asks for pageIndex as left by the last
        // non-empty page.
        srView.setOnRefreshListener {
            pageIndex = 1
            mPresenter.getSaleToPayList(pageIndex)
        }

        srView.setOnLoadMoreListener {
            mPresenter.getSaleToPayList(pageIndex)
        }
    }

    fun shareWeChat(){
        // Sends a fixed text with a download link to WeChat through Umeng; with a null callback,
        // the result of the share is not reported back here.
        ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
            .withText("您与大奖差一点就擦肩而过啦，点击链接下载悦齿助手，进入我的订单～待支付里面，付款购买牙刷，参与刷牙赢大奖！ https://link.example/download")
            .setCallback(null).share()
    }

    /**
     * The next page to request, advanced only by a non-empty result; after pages 1 and 2 both
     * return rows, it is 3.
     */
    private var pageIndex = 1

    private lateinit var listAward: MutableList<BrushSalePayedData>
    private lateinit var adapterAward: ObjectAdapter

    override fun onStart() {
        super.onStart()
        // This runs on every onStart and reloads from page 1, so coming back to the fragment
        // replaces the shown rows with the first page.
        pageIndex = 1
        mPresenter.getSaleToPayList(pageIndex)
    }

    override fun onGetToPayListResult(result: BrushSalePayedListData) {
        super.onGetToPayListResult(result)
        // Both indicators are stopped on every result, whichever gesture started the request.
        srView.finishRefresh()
        srView.finishLoadMore()
        result?.run {
            this.list?.run {
                // A refresh resets pageIndex to 1, so the old rows are dropped when the first page
                // comes back, even empty; later pages append to what is already shown.
                if (pageIndex == 1) {
                    listAward.clear()
                }
                // An empty page leaves pageIndex unchanged, so a further load-more asks for the
                // same page again. For example, if page 2 returns 10 rows, pageIndex becomes 3; if
                // page 3 then returns none, it stays 3.
                if (this.size > 0) {
                    listAward.addAll(this)
                    pageIndex++
                }
            }
        }
        // Runs even when list is null, in which case the rows are left as they were.
        adapterAward.notifyDataSetChanged()
    }

    private class ObjectAdapter(data: MutableList<BrushSalePayedData>) :
        BaseQuickAdapter<BrushSalePayedData, BaseViewHolder>(R.layout.layout_award_item, data) {

        override fun convert(helper: BaseViewHolder, item: BrushSalePayedData) {
            helper
                .setText(R.id.mTvNickname, item.nickname.convertNickName())
                .getView<CircleImageView>(R.id.mIvUserAvatar)
                .loadImage(item.head_pic)

            // Every row in this tab shows the remind button and hides the award view, whatever the
            // item holds. addOnClickListener then passes taps on mTvRemind to the fragment's item
            // child listener.
            helper.getView<TextView>(R.id.mTvRemind).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.mTvAward).visibility = View.GONE
            helper.addOnClickListener(R.id.mTvRemind)
        }
    }
}
