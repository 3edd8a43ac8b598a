/*
 * Runs a screen that shows one selected week's details: introduction texts, baby weight, days and
 * image. Above it sits a horizontal week strip, and below it are two banner carousels, a
 * two-column banner grid and a paged diary feed filtered by five tabs. The presenter answers
 * through the HappyView callbacks. The activity keeps mutable lists that the adapters wrap by
 * reference, so every callback changes those lists in place and then notifies the adapter. The
 * fields mPosition, selectIndex and myPosition record which diary row a pending request or child
 * screen concerns, and they are set before the request starts. initAdapter must run before
 * initView and initData, because it creates the lateinit lists that their listeners and callbacks
 * touch.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.loadImage
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.event.HappyRefresh
import com.jalvafen.injection.component.DaggerHappyComponent
import com.jalvafen.injection.module.HappyModule
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.HealthDivider
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.HappyPresenter
import com.jalvafen.presenter.view.HappyView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.widgets.CircleImageView
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.activity_happy.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import rx.Subscription

class HappyActivity : BaseMvpActivity<HappyPresenter>(), HappyView {


    /**
     * Builds the Dagger component that fills mPresenter, then points the presenter's mView back
     * here so its results reach the callbacks below; mView can only be assigned after inject has
     * run.
     */
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent)
                .happyModule(HappyModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_happy)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorXide), 0)
        // Order matters: the lists and adapters must exist before listeners are wired and before
        // any presenter result can arrive.
        initAdapter()
        initView()
        // type is set before initData so the first diary request uses tab "1", which matches
        // mRbOne being styled as selected in initView.
        type = "1"
        initData()
        // Each HappyRefresh event on the bus reloads only the header data (weeks and banners), not
        // the diary feed; registerInBus files the subscription under this activity in the bus.
        var subScription: Subscription = Bus
                .observe<HappyRefresh>()
                .subscribe { mPresenter.getHappyData() }//接收到RxBus之后的操作
        subScription.registerInBus(this)
    }

    /**
     * The week strip adapter; it renders dateList and highlights the entry whose isCheck is true.
     */
    private lateinit var dateAdapter: BaseQuickAdapter<Happy.WeekChangeBean, BaseViewHolder>

    private lateinit var adapterArt: BaseQuickAdapter<HappyDiary, BaseViewHolder>

    /**
     * All of these lists are handed to adapters or banners by reference, so they are cleared and
     * refilled in place and never reassigned.
     */
    private lateinit var diaryList: MutableList<HappyDiary>
    private lateinit var dateList: MutableList<Happy.WeekChangeBean>

    private lateinit var topBannerList: MutableList<BannerEntity>
    private lateinit var btmBannerList: MutableList<BannerEntity>

    private lateinit var bannerList: MutableList<BannerEntity>

    private lateinit var bannerAdapter: BaseQuickAdapter<BannerEntity, BaseViewHolder>

    /**
     * Row whose follow label was tapped last; guanZhu toggles this row. It stays -1 until the
     * first tap.
     */
    private var selectIndex = -1

    private fun initAdapter() {
        dateList = ArrayList()
        dateAdapter = object : BaseQuickAdapter<Happy.WeekChangeBean, BaseViewHolder>(R.layout.item_happy_title, dateList) {
            override fun convert(helper: BaseViewHolder?, item: Happy.WeekChangeBean?) {
                // The label shows week_id, and isSelected follows isCheck, so only checked weeks
                // look selected.
                helper!!.setText(R.id.tv_text, "第${item!!.week_id}周")
                var tvText = helper.getView<TextView>(R.id.tv_text)
                tvText.isSelected = item.isCheck
            }

        }
        rv_viewdate.adapter = dateAdapter
        // A one-row horizontal staggered grid acts as a sideways-scrolling strip of week labels.
        rv_viewdate.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // A tap clears every isCheck and sets only the tapped one, so one week stays checked. It
        // then refills the detail views from that week, using the week's own days value.
        // notifyDataSetChanged redraws every label because the old selection could be anywhere.
        dateAdapter.setOnItemClickListener { _, _, i ->
            for (item in dateList) {
                item.isCheck = false
            }
            dateList[i].isCheck = true
            tv_desc.text = dateList[i].pregnancy_introduce
            tv_mom_desc.text = dateList[i].mom_introduce
            tv_baby_weight.text = "约${dateList[i].baby_weight}g"
            tv_days.text = "${dateList[i].days}天"
            mIvHead.loadImage(dateList[i].baby_image)
            dateAdapter.notifyDataSetChanged()
        }


        topBannerList = ArrayList()
        // Both carousels start with empty lists and are filled later by update in onResult. A
        // click position indexes the list that was last passed to update.
        vpTopView.setImageLoader(FrescoBannerLoader())
        vpTopView.start()
        vpTopView.setOnBannerListener {
            this@HappyActivity.setOnBannerListener(topBannerList[it])
        }
        btmBannerList = ArrayList()
        vpBottomView.setImageLoader(FrescoBannerLoader())
        vpBottomView.start()
        vpBottomView.setOnBannerListener {
            this@HappyActivity.setOnBannerListener(btmBannerList[it])
        }
        bannerList = ArrayList()
        // Middle banners shown as a two-column grid; a tap goes through the same
        // setOnBannerListener extension that the carousels use.
        bannerAdapter = object : BaseQuickAdapter<BannerEntity, BaseViewHolder>(R.layout.item_xide, bannerList) {
            override fun convert(helper: BaseViewHolder?, item: BannerEntity?) {
                val ivImg = helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                ivImg.loadImage(item!!.ad_code)
            }
        }
        rvMView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvMView.adapter = bannerAdapter
        rvMView.addItemDecoration(HealthDivider(this))
        bannerAdapter.setOnItemClickListener { _, _, i ->
            this@HappyActivity.setOnBannerListener(bannerList[i])
        }

        var imgDividerMoreItem = ImgDividerMoreItem(this)
        diaryList = ArrayList()
        adapterArt = object : BaseQuickAdapter<HappyDiary, BaseViewHolder>(R.layout.item_xide_article, diaryList) {
            override fun convert(helper: BaseViewHolder?, item: HappyDiary?) {
                val ivHead = helper!!.getView<CircleImageView>(R.id.mIvHead)
                ivHead.loadImage(item!!.head_pic)
                val attenTv = helper.getView<TextView>(R.id.attenTv)
                helper
                        .setText(R.id.nameTv, item.nickname)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_pl, "${item.comment_num}")
                        .setText(R.id.tv_dz, "${item.like_num}")
                        .setText(R.id.tv_fx, "${item.share_num}")
                        .setText(R.id.tv_sc, "${item.collect_num}")
                        .setText(R.id.timeTv, item.add_date)
                // Only is_follow == 0 shows the not-followed label; every other value is drawn as
                // followed.
                if (item.is_follow == 0) {
                    attenTv.setText("关注")
                    attenTv.isSelected = false
                } else {
                    attenTv.setText("已关注")
                    attenTv.isSelected = true
                }
                val tvDz = helper.getView<TextView>(R.id.tv_dz)
                tvDz.isSelected = item.is_like == 1
                val tvSc = helper.getView<TextView>(R.id.tv_sc)
                tvSc.isSelected = item.is_collect == 1
                // Row views are recycled, so the goods block is explicitly shown for type 2 and
                // hidden for every other type. Only type 2 registers the clGoods child click.
                if (item.type == 2) {
                    val clGoods = helper.getView<ConstraintLayout>(R.id.clGoods)
                    clGoods.visibility = View.VISIBLE
                    val goodsImg = helper.getView<SimpleDraweeView>(R.id.goodsImg)
                    goodsImg.loadImage(item.goods_image)
                    helper.setText(R.id.tvGoodsName, item.goods_name).setText(R.id.tvGoodsPrice, "￥${item.sale_price}")
                    helper.addOnClickListener(R.id.clGoods)
                } else {
                    val clGoods = helper.getView<ConstraintLayout>(R.id.clGoods)
                    clGoods.visibility = View.GONE
                }
                // Stores the tapped row in selectIndex before the request, so guanZhu later
                // toggles the right row; the presenter receives the row's user_id.
                attenTv.onClick {
                    mPresenter.guanZhu(item.user_id.toString())
                    selectIndex = helper.position
                }
                val images = item.image
                val list = helper.addOnClickListener(R.id.ivHead)
                        .addOnClickListener(R.id.tv_dz)
                        .addOnClickListener(R.id.tv_sc)
                        .getView<RecyclerView>(R.id.rv_img)
                // A fresh nested adapter is built on every bind, backed directly by the row's
                // image list.
                val homeSquareImgAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xide_article_img, images) {
                    override fun convert(helper: BaseViewHolder?, item: String?) {
                        val ivImg = helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                        ivImg.loadImage(item!!)
                    }
                }
                when {
                    // One image gets a single column and several get three. With zero images
                    // neither branch runs, and the recycled view keeps its previous layout
                    // manager.
                    images.size == 1 -> list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    images.size > 1 -> list.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                }
                list.removeItemDecoration(imgDividerMoreItem)
                list.addItemDecoration(imgDividerMoreItem)
                list.adapter = homeSquareImgAdapter
                // Opens the image viewer with the row's whole URL list and the tapped index as the
                // start position.
                homeSquareImgAdapter.setOnItemClickListener { _, _, i ->
                    startActivity<ImageShowActivity>("urls" to images, "count" to i)
                }
            }

        }

        rvDiaView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvDiaView.adapter = adapterArt
        rvDiaView.addItemDecoration(DividerItemTen(this))
        // Opens the diary detail with request code 1001 and remembers the row in myPosition, so
        // onActivityResult can patch that same row when the detail screen returns.
        adapterArt.setOnItemClickListener { _, _, i ->
            if (diaryList.size > 0) {
                //动态
                startActivityForResult<MotherDiaryDetailActivity>(1001,"id" to diaryList[i].diary_id.toString(), "type" to "1", "diaryType" to 1)
                myPosition = i
            }
        }
        // Like and collect save the row in mPosition before calling the presenter; onDianZan and
        // onCollectDiary read it back to update that row.
        adapterArt.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.clGoods -> startActivity<ProductDetailActivity>("id" to diaryList[i].goods_id.toString())
                R.id.tv_dz -> {
                    mPosition = i
                    mPresenter.dianZan(diaryList[i].diary_id.toString())
                }
                R.id.tv_sc -> {
                    mPosition = i
                    mPresenter.collectDiary(diaryList[i].diary_id.toString())
                }
            }
        }
    }

    private var mPosition = -1
    /**
     * Only ever marks the row liked and adds one, for example like_num 4 becomes 5. It does not
     * toggle, unlike onCollectDiary.
     */
    override fun onDianZan() {
        diaryList[mPosition].is_like = 1
        diaryList[mPosition].like_num = diaryList[mPosition].like_num + 1
        adapterArt.notifyItemChanged(mPosition)

    }

    /**
     * Toggles the collected state and moves the count with it, for example is_collect 1 with
     * collect_num 7 becomes 0 with 6.
     */
    override fun onCollectDiary() {
        if (diaryList[mPosition].is_collect == 1) {
            diaryList[mPosition].is_collect = 0
            diaryList[mPosition].collect_num = diaryList[mPosition].collect_num - 1
        } else {
            diaryList[mPosition].is_collect = 1
            diaryList[mPosition].collect_num = diaryList[mPosition].collect_num + 1
        }
        adapterArt.notifyItemChanged(mPosition)
    }


    private var due_date = ""
    /**
     * Stops both the refresh and load-more indicators, then replaces the week list. select ends as
     * the last index whose week_id equals result.week, and stays 0 when none matches. For example,
     * weeks 1 to 40 with result.week 12 give select 11, and the strip scrolls there.
     */
    override fun onResult(result: Happy) {
        srView.finishRefresh()
        srView.finishLoadMore()
        due_date = result.due_date
        tv_time.text = due_date
        dateList.clear()
        dateList.addAll(result.week_change)
        var size = dateList.size
        var select = 0
        for (item in 0 until size) {
            if (dateList[item].week_id == result.week) {
                select = item
                dateList[item].isCheck = true
            }
        }
        dateAdapter.notifyDataSetChanged()
        rv_viewdate.scrollToPosition(select)
        tv_desc.text = dateList[select].pregnancy_introduce
        tv_mom_desc.text = dateList[select].mom_introduce
        tv_baby_weight.text = "约${dateList[select].baby_weight}g"
        // Here the days text comes from the result itself, while week taps and swipes use each
        // week's own days value.
        tv_days.text = "${result.days}天"
        mIvHead.loadImage(dateList[select].baby_image)
        topBannerList.clear()
        topBannerList.addAll(result.t_banner)
        btmBannerList.clear()
        btmBannerList.addAll(result.b_banner)
        // The carousels are given their lists again after the in-place refill, so click positions
        // line up with the images shown.
        vpTopView.update(topBannerList)
        vpBottomView.update(btmBannerList)
        bannerList.clear()
        bannerList.addAll(result.m_banner)
        bannerAdapter.notifyDataSetChanged()
    }

    /**
     * Next diary page to request. When it is 1, the next onDiaryResult replaces the feed instead
     * of appending to it.
     */
    private var index = 1
    /**
     * Page 1 clears the feed first. A non-empty page is appended and advances index. For example,
     * index 1 receiving ten items becomes 2, so the next load-more asks for "2". An empty page
     * leaves index unchanged, so load-more asks for the same page again.
     */
    override fun onDiaryResult(result: List<HappyDiary>) {
        if (index == 1) {
            diaryList.clear()
        }
        if (result.isNotEmpty()) {
            ++index
            diaryList.addAll(result)
        }
        adapterArt.notifyDataSetChanged()

    }

    /**
     * Flips the follow flag of the row that selectIndex recorded, then redraws only that row.
     */
    override fun guanZhu(string: String) {
        if (diaryList[selectIndex].is_follow == 1) {
            diaryList[selectIndex].is_follow = 0
        } else {
            diaryList[selectIndex].is_follow = 1
        }
        adapterArt.notifyItemChanged(selectIndex)
    }


    /**
     * Tab code "1" to "5", sent with every diary request so refresh and load-more stay on the
     * current tab.
     */
    private var type = ""
    private fun initData() {
        mPresenter.getHappyData()
        mPresenter.getDiaryList("1", type)
    }

    private fun initView() {
        ivSet.onClick {
            if (LoginUtils.getLoginStatus()) {
                // The settings screen receives the current due_date; a result code of 1002 carries
                // the new value back to onActivityResult.
                startActivityForResult<HappySetActivity>(1001, "due_date" to due_date)
            } else {
                alert(R.string.no_login_msg) {
                    positiveButton(android.R.string.yes) { startLogin() }
                    negativeButton(android.R.string.no) {}
                }.show()
            }
        }

        img_back.onClick {
            finish()
        }


        mIvRelease.onClick {
            //判断用户是否登录
            if (checkLoginStatue()) {
                startActivity<ReleaseDiaryActivity>()
            }
        }

        // The initial tab is styled by hand because the checked-change listener only fires on
        // later changes.
        mRbOne.setTextAppearance(this@HappyActivity, R.style.text_s)
        // Any tab change resets index to 1, so the new tab's first page replaces the feed. Each
        // branch sets type, requests page 1 and styles only its own button as selected.
        mRgAttention.setOnCheckedChangeListener { _, i ->
            index = 1
            when (i) {
                R.id.mRbOne -> {
                    type = "1"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(this@HappyActivity, R.style.text_s)
                    mRbTwo.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbThree.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFour.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFive.setTextAppearance(this@HappyActivity, R.style.text_n)

                }
                R.id.mRbTwo -> {
                    type = "2"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbTwo.setTextAppearance(this@HappyActivity, R.style.text_s)
                    mRbThree.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFour.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFive.setTextAppearance(this@HappyActivity, R.style.text_n)
                }
                R.id.mRbThree -> {
                    type = "3"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbTwo.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbThree.setTextAppearance(this@HappyActivity, R.style.text_s)
                    mRbFour.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFive.setTextAppearance(this@HappyActivity, R.style.text_n)
                }
                R.id.mRbFour -> {
                    type = "4"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbTwo.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbThree.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFour.setTextAppearance(this@HappyActivity, R.style.text_s)
                    mRbFive.setTextAppearance(this@HappyActivity, R.style.text_n)
                }
                R.id.mRbFive -> {
                    type = "5"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbTwo.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbThree.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFour.setTextAppearance(this@HappyActivity, R.style.text_n)
                    mRbFive.setTextAppearance(this@HappyActivity, R.style.text_s)
                }
            }
        }

        // A pull-to-refresh restarts paging at 1 and empties the header lists, then reloads both
        // the header data and the current tab's diary feed.
        srView.setOnRefreshListener {
            index = 1
            topBannerList.clear()
            btmBannerList.clear()
            dateList.clear()
            bannerList.clear()
            dateAdapter.notifyDataSetChanged()
            bannerAdapter.notifyDataSetChanged()
            vpTopView.update(topBannerList)
            vpBottomView.update(btmBannerList)
            mPresenter.getHappyData()
            mPresenter.getDiaryList("1", type)
        }
        // The indicator is finished right away, and the request uses the page number that
        // onDiaryResult last advanced to.
        srView.setOnLoadMoreListener {
            srView.finishLoadMore()
            mPresenter.getDiaryList(index.toString(), type)
        }
        // Captured by the touch lambda, so these values persist between the down, move and up
        // events of a gesture.
        var posX = 0f
        var curPosX = 0f
        // A horizontal swipe on llView steps the selected week. Returning true consumes every
        // event, so the view keeps receiving MOVE and UP after DOWN.
        llView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    posX = event.x
                    curPosX = posX
                }
                MotionEvent.ACTION_MOVE ->
                    curPosX = event.x

                MotionEvent.ACTION_UP -> {


                    //位移超过25 切换周
                    Log.e("TTTAAAGGG", curPosX.toString())
                    // A positive horizontal change of more than 25 means a rightward swipe, which
                    // moves to the previous week. For example, down at 100 and last move at 140
                    // gives 40. curPosX is reset on DOWN and changes on MOVE.
                    if (curPosX - posX > 0 && Math.abs(curPosX - posX) > 25) {
                        //从左面划入右面划出
                        var index = 0
                        var size = dateList.size
                        for (item in 0 until size) {
                            if (dateList[item].isCheck) {
                                index = item
                            }
                        }
                        // At the first week nothing changes, and the strip is still scrolled to
                        // position 0.
                        if (index > 0) {
                            for (item in dateList) {
                                item.isCheck = false
                            }
                            // The pre-decrement moves to the previous week, and that new position
                            // is used for the rest of the block.
                            dateList[--index].isCheck = true
                            tv_desc.text = dateList[index].pregnancy_introduce
                            tv_mom_desc.text = dateList[index].mom_introduce
                            tv_baby_weight.text = "约${dateList[index].baby_weight}g"
                            tv_days.text = "${dateList[index].days}天"
                            mIvHead.loadImage(dateList[index].baby_image)
                            dateAdapter.notifyDataSetChanged()
                        }

                        rv_viewdate.scrollToPosition(index)

                    } else if (curPosX - posX < 0 && Math.abs(curPosX - posX) > 25) {
                        //从右面划入左面滑出
                        var index = 0
                        var size = dateList.size
                        for (item in 0 until size) {
                            if (dateList[item].isCheck) {
                                index = item
                            }
                        }
                        // At the last week the selection stays put; otherwise the next week
                        // becomes the only checked one.
                        if (index < dateList.size - 1) {
                            for (item in dateList) {
                                item.isCheck = false
                            }
                            dateList[++index].isCheck = true
                            tv_desc.text = dateList[index].pregnancy_introduce
                            tv_mom_desc.text = dateList[index].mom_introduce
                            tv_baby_weight.text = "约${dateList[index].baby_weight}g"
                            tv_days.text = "${dateList[index].days}天"
                            mIvHead.loadImage(dateList[index].baby_image)
                            dateAdapter.notifyDataSetChanged()
                        }
                        rv_viewdate.scrollToPosition(index)

                    }
                }
            }
            true
        }

    }


    /**
     * Returns true when logged in. Otherwise it shows the same login prompt as the settings button
     * and returns false, so the caller skips navigation.
     */
    private fun checkLoginStatue(): Boolean {
        return if (LoginUtils.getLoginStatus()) {
            true
        } else {
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) { startLogin() }
                negativeButton(android.R.string.no) {}
            }.show()
            false
        }
    }

    /**
     * Diary row opened through the detail screen; onActivityResult patches this row.
     */
    private var myPosition = -1
    /**
     * Branches on the result code only. 1002 carries a new due_date. 1111 carries changes from the
     * diary detail: pinglun is added to comment_num, and dianzan true marks the row liked and adds
     * one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1002) {
            due_date = data!!.getStringExtra("due_date")
            tv_time.text = due_date
        }
        if (resultCode == 1111) {
            diaryList[myPosition].comment_num += data!!.getIntExtra("pinglun", 0)
            if (data.getBooleanExtra("dianzan", false)) {
                diaryList[myPosition].like_num = diaryList[myPosition].like_num + 1
                diaryList[myPosition].is_like = 1
            }
            // The collect state changes only when the returned flag differs from the current one.
            // For example, is_collect 1 with collect_num 5 and collect false becomes 0 with 4.
            if (diaryList[myPosition].is_collect == 1) {
                if (!data.getBooleanExtra("collect", false)) {
                    diaryList[myPosition].collect_num = diaryList[myPosition].collect_num - 1
                    diaryList[myPosition].is_collect = 0
                }
            } else {
                if (data.getBooleanExtra("collect", false)) {
                    diaryList[myPosition].collect_num = diaryList[myPosition].collect_num + 1
                    diaryList[myPosition].is_collect = 1
                }
            }
            // The follow flag is overwritten with whatever the detail screen returned; a missing
            // extra counts as not followed.
            if (data.getBooleanExtra("follow", false)) {
                diaryList[myPosition].is_follow = 1
            } else {
                diaryList[myPosition].is_follow = 0
            }
            adapterArt.notifyItemChanged(myPosition)
        }

    }

}
