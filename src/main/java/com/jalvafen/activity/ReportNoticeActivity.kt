package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.Message
import com.jalvafen.data.entity.ReportMessage
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.SystemNoticeDividerItem
import com.jalvafen.presenter.SystemNoticePresenter
import com.jalvafen.presenter.view.SystemNoticeView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_report_notice.*
import org.jetbrains.anko.startActivity

/**
 * Description:个人消息列表页
 */
class ReportNoticeActivity : BaseMvpActivity<SystemNoticePresenter>(), SystemNoticeView {
    override fun onMsgResult(result: List<Message>) {
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if (result.isNotEmpty()) {
            page++
            list.addAll(result)
        }
        adapter.notifyDataSetChanged()
    }

    private var page = 1
    private lateinit var list: MutableList<Message>
    private lateinit var adapter: BaseQuickAdapter<Message, BaseViewHolder>

    /**
     * initView must run before loadData, because loadData reads the lateinit list and adapter and
     * would throw if they were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_notice)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary))
        initView()
        loadData()
    }

    /**
     * Builds the Dagger graph that fills mPresenter, then sets mView so the presenter can hand its
     * results back to this activity.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        // The adapter gets the same list instance as the field, so clearing the field and calling
        // notifyDataSetChanged empties the screen.
        adapter = object : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.layout_system_notice_one, list) {
            override fun convert(helper: BaseViewHolder, item: Message) {
                helper.setText(R.id.mTvTitle, item.title)
                        .setText(R.id.mTvContent, item.introduce)
                // Only rows of view type 2 load item.image_url into mIvAvd; other rows show just
                // the title and introduce text.
                if (helper.itemViewType == 2) {
                    helper.getView<SimpleDraweeView>(R.id.mIvAvd).loadImage(item.image_url)
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(SystemNoticeDividerItem(this))
        // jump_type picks the screen to open, and value is passed as "id". For example, jump_type
        // 3 opens OrderDoctorDetailActivity with id = value. Types 102 and 103 instead pass value
        // as "data" plus the title to H5Activity. Any other type does nothing, because the when
        // has no else branch.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            when (list[position].jump_type) {
                100 -> startActivity<BillDetailActivity>("id" to list[position].value)
                1 -> startActivity<BillDetailActivity>("id" to list[position].value)
                2 -> startActivity<OrderVirtualDetailActivity>("id" to list[position].value)
                3 -> startActivity<OrderDoctorDetailActivity>("id" to list[position].value)
                4 -> startActivity<OrderXiDeDetailActivity>("id" to list[position].value)
                5 -> startActivity<MyGiftOrderActivity>("id" to list[position].value)
                6 -> startActivity<ExchangeGiftDetailActivity>("id" to list[position].value)
                7 -> startActivity<ActionDetailActivity>("id" to list[position].value)
                104 -> startActivity<ActionDetailActivity>("id" to list[position].value)
                102, 103 -> startActivity<H5Activity>("data" to list[position].value, "title" to list[position].title)
                107 -> startActivity<StoreHomeActivity>("id" to list[position].value)
                108 -> startActivity<BusinessApplyStatusActivity>("id" to list[position].value)
                109 -> startActivity<InformationDetailActivity>("id" to list[position].value)
                110 -> startActivity<LuckDrawActivity>("id" to list[position].value)
                105, 106 -> startActivity<WithdrawRecordDetailActivity>("id" to list[position].value)
            }
        }
        // The first lambda runs on pull-to-refresh and restarts from page 1. The second runs on
        // load-more and calls loadData with page unchanged.
        mRefresh.refresh({
            page = 1
            loadData()
        }, { loadData() })
    }

    private fun loadData() {
        // On page 1 the rows are cleared before the request, so a refresh replaces the old
        // messages rather than adding to them.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        // Requests the current page for the logged-in auth id from LoginUtils.
        mPresenter.getMessages(LoginUtils.getAuthId(), page)
    }
}
