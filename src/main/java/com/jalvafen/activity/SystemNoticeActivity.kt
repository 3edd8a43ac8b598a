/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more, and opens a
 * different screen for each message when it is tapped. onCreate builds the views and adapter in
 * initView and then calls loadData, which asks the presenter for one page of messages. The
 * presenter hands each page back through onMsgResult, which appends it to the shared list and
 * advances the page counter. The page field and the list are the state shared between these steps:
 * a refresh resets the page to 1 so that loadData empties the list before it requests.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.data.entity.Message
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.SystemNoticeDividerItem
import com.jalvafen.presenter.view.SystemNoticeView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.presenter.SystemNoticePresenter
import kotlinx.android.synthetic.main.activity_system_notice.*
import org.jetbrains.anko.startActivity

class SystemNoticeActivity : BaseMvpActivity<SystemNoticePresenter>(), SystemNoticeView {
    /**
     * Created in initView, so initView must run before loadData or onMsgResult touches it.
     */
    private lateinit var adapter: BaseMultiItemQuickAdapter<Message, BaseViewHolder>
    /**
     * The page number the next request will ask for. It resets to 1 on refresh and grows only when
     * a non-empty page arrives. If page 3 comes back empty, page stays 3, and the next load-more
     * asks for page 3 again.
     */
    private var page = 1
    /**
     * This same instance is the adapter's data. Every change to it must be followed by
     * notifyDataSetChanged, and the click handler reads messages from it by position.
     */
    private lateinit var list: MutableList<Message>
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Gives the injected presenter this view, so that getMessages results come back to
        // onMsgResult.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_notice)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // The layout must be set before initView, because initView reaches mRecycler and mRefresh
        // through the synthetic view accessors.
        initView()
        // Runs after initView because loadData clears the list and notifies the adapter that
        // initView creates.
        loadData()
    }

    private fun initView(){
        list = mutableListOf()
        // Item types 0 to 10 are registered here. Type 2 uses the layout_system_notice_one layout
        // and every other type uses layout_system_notice_two.
        adapter = object : BaseMultiItemQuickAdapter<Message, BaseViewHolder>(list){
            init {
                addItemType(0,R.layout.layout_system_notice_two)
                addItemType(1,R.layout.layout_system_notice_two)
                addItemType(2,R.layout.layout_system_notice_one)
                addItemType(3,R.layout.layout_system_notice_two)
                addItemType(4,R.layout.layout_system_notice_two)
                addItemType(5,R.layout.layout_system_notice_two)
                addItemType(6,R.layout.layout_system_notice_two)
                addItemType(7,R.layout.layout_system_notice_two)
                addItemType(8,R.layout.layout_system_notice_two)
                addItemType(9,R.layout.layout_system_notice_two)
                addItemType(10,R.layout.layout_system_notice_two)
            }
            override fun convert(helper: BaseViewHolder, item: Message) {
                helper.setText(R.id.mTvTitle,item.title).setText(R.id.mTvContent,item.introduce)
                // Only type 2 rows load image_url into mIvAvd. The other rows show just the title
                // and introduce text.
                if(helper.itemViewType==2){
                    helper.getView<SimpleDraweeView>(R.id.mIvAvd).loadImage(item.image_url)
                }
            }
        }
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(SystemNoticeDividerItem(this))
        // The message's jump_type picks the screen to open. Values not listed here match no
        // branch, so tapping that message does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            when(list[position].jump_type){
                // Most branches pass the message's value unchanged as the "id" extra.
                1,100->startActivity<BillDetailActivity>(Pair("id",list[position].value))
                //虚拟
                2->startActivity<OrderVirtualDetailActivity>(Pair("id",list[position].value))
                //医生
                3->startActivity<OrderDoctorDetailActivity>(Pair("id",list[position].value))
                //兑换
                4->startActivity<OrderXiDeDetailActivity>(Pair("id",list[position].value))
                //领取
                5->startActivity<MyGiftOrderActivity>(Pair("id",list[position].value))
                //兑换详情
                6->startActivity<ExchangeGiftDetailActivity>(Pair("id",list[position].value))
                7->startActivity<ActionDetailActivity>(Pair("id",list[position].value))
                // Types 102 and 103 pass value under "data" and the message title under "title",
                // instead of an id.
                102,103-> startActivity<H5Activity>(Pair("data",list[position].value),Pair("title",list[position].title))
                104->startActivity<ActionDetailActivity>(Pair("id",list[position].value))
                //提现审核
                105,106->startActivity<WithdrawRecordDetailActivity>(Pair("id",list[position].value))
                //商家
                107->startActivity<StoreHomeActivity>(Pair("id",list[position].value))
                //商家入驻审核
                108->startActivity<BusinessApplyStatusActivity>(Pair("id",list[position].value))
                //资讯
                109->startActivity<InformationDetailActivity>(Pair("id",list[position].value))
                //幸运草
                110->startActivity<LuckDrawActivity>(Pair("id",list[position].value))
                //花朵订单
                120->startActivity<BrushScoreActivity>(Pair("id",list[position].value.toInt()))
                //刷花状态
                121->startActivity<BrushNowStatusActivity>()
                // Branches that call toInt need value to hold a decimal integer string, because
                // toInt throws otherwise.
                122->startActivity<BlossomShowRcActivity>(Pair("showId",list[position].value.toInt()))
                123,124,125->startActivity<BlossomShowRcActivity>(Pair("showId",list[position].value.toInt()))
                //照片墙
                126->startActivity<BlossomShowPersonActivity>(Pair("userid",list[position].value.toInt()))
                //活动详情
                127,128->startActivity<BlossomBrushActDetailActivity>(Pair("actId",list[position].value.toInt()))
                //我要刷花
                129->startActivity<BlossomBrushActActivity>()
                //全球刷活动详情
                130,131->startActivity<BlossomBrushActDetailActivity>(Pair("actId",list[position].value.toInt()))
                //全球刷我的大奖列表
                132->startActivity<BlossomMyPrizeListActivity>()
                //买就送活动
                133->startActivity<BrushSaleAwardListActivity>(Pair("type",0))
                // Types 133 and 134 open the same list screen and differ only in the "type" extra,
                // 0 or 1.
                134->startActivity<BrushSaleAwardListActivity>(Pair("type",1))
                //兑花列表
                136,137->startActivity<BlossomMyChangeListActivity>()
                //个人主页
                138->startActivity<BlossomShowPersonActivity>(Pair("userid",list[position].value.toInt()))
                //刷花积分排行榜
                139->startActivity<BrushScoreRankActivity>()
                //首页
                140->startActivity<MainActivity>(Pair("id",2))
                //商品详情
                141->startActivity<ProductDetailActivity>(Pair("id",list[position].value))
                //百科
                142->startActivity<HealthCenterActivity>(Pair("id",list[position].value.toInt()))
                //商家首页
                143->startActivity<StoreHomeActivity>(Pair("id",list[position].value))
                //活动详情
                144->startActivity<ActionDetailActivity>(Pair("id",list[position].value))
                //备孕日记
                145,146->startActivity<MotherDiaryDetailActivity>(Pair("id",list[position].value),Pair("type","1"))
                //意见反馈
                147->startActivity<FeedBackNewActivity>()
                //导购中心
                148->startActivity<BrushSaleCenterActivity>(Pair("id",list[position].value))
                //医生详情
                149->startActivity<DoctorDetailActivity>(Pair("id",list[position].value))
                //疫苗订单详情
                150,151,152,153,154->startActivity<VaccineOrderDetailActivity>(Pair("id",list[position].value.toInt()))
                //疫苗详情
                155,156->startActivity<VaccineDetailActivity>(Pair("id",list[position].value.toInt()))
                //刷花照片详情
                157->startActivity<BlossomShowRcActivity>(Pair("showId",list[position].value.toInt()))
            }
        }
        // On pull-to-refresh, page is set back to 1 so that loadData clears the old rows before it
        // requests.
        mRefresh.refresh({
            page = 1
            loadData()
        },{
            // Load-more keeps the current page, which onMsgResult has already advanced past the
            // last page received.
            loadData()
        })
    }

    override fun onMsgResult(result: List<Message>) {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        mRefresh.finishRefresh()
        mRefresh.finishLoadMore()
        if(result.isNotEmpty()){
            // For example, a refresh gets 20 messages from page 1, so page becomes 2 and the next
            // load-more requests page 2.
            page++
            list.addAll(result)
        }
        // The adapter is notified even when the result is empty, so the screen still matches the
        // list.
        adapter.notifyDataSetChanged()
    }

    private fun loadData(){
        // Clearing on page 1 removes stale rows right away, before the new results arrive.
        if(page==1){
            list.clear()
            adapter.notifyDataSetChanged()
        }
        // Requests the page for the logged-in user's authId. The result arrives later through
        // onMsgResult.
        mPresenter.getMessages(LoginUtils.authId,page)
    }

}
