/*
 * Drives a screen with a pregnancy-week header, three banner areas and a paged diary feed filtered
 * by five tabs. onActivityCreated builds the adapters over lists the fragment owns, wires the
 * listeners, then asks the presenter for header data and page one of the diaries. Results come
 * back through onResult and onDiaryResult, which change those same lists and then notify the
 * adapters or banners. Like, collect and follow replies update one row, picked by an index the
 * fragment stored when the request was made. A horizontal swipe on the header steps the selected
 * week.
 */
package com.jalvafen.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.ReleaseDiaryActivity
import com.jalvafen.activity.SearchActivity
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
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_happy.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.support.v4.startActivity

/**
 * Implements HappyView so the injected presenter can call back into this fragment with data and
 * action results.
 */
@Suppress("DEPRECATION")
class HappyFragment : BaseMvpFragment<HappyPresenter>(),
    HappyView {


    /**
     * Runs after the presenter's like request for the row saved in mPosition by the tv_dz click.
     * It sets the liked flag to 1 and adds one to the count, without toggling, then redraws only
     * that row.
     */
    override fun onDianZan() {
        diaryList[mPosition].is_like = 1
        diaryList[mPosition].like_num += 1
        adapterArt.notifyItemChanged(mPosition)
    }

    /**
     * Toggles the collect flag of the row at mPosition and moves the count with it. For example,
     * is_collect 1 with collect_num 5 becomes 0 and 4, and 0 with 5 becomes 1 and 6.
     */
    override fun onCollectDiary() {
        if (diaryList[mPosition].is_collect == 1) {
            diaryList[mPosition].is_collect = 0
            diaryList[mPosition].collect_num -= 1
        } else {
            diaryList[mPosition].is_collect = 1
            diaryList[mPosition].collect_num += 1
        }


        adapterArt.notifyItemChanged(mPosition)
    }

    /**
     * Toggles is_follow on the row at selectIndex rather than mPosition, then redraws that row.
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
     * Builds the Dagger component, which fills mPresenter, and then points the presenter's view at
     * this fragment so its callbacks reach the methods here.
     */
    override fun injectComponent() {
        DaggerHappyComponent.builder().activityComponent(mActivityComponent).happyModule(HappyModule()).build()
            .inject(this)
        mPresenter.mView = this
    }

    /**
     * Ends both pull indicators, then replaces the week list and selects the entry whose week_id
     * equals result.week. checkIndex starts at 0, so with no match the first week is shown; with
     * several matches the last one wins. For example, if week 12 sits at position 3, the row
     * scrolls to 3 and the texts and image come from that entry. The banner lists are refilled in
     * place because the banners and the adapter read these same list objects.
     */
    override fun onResult(result: Happy) {
        srView.finishRefresh()
        srView.finishLoadMore()
        due_date = result.due_date
        tv_time.text = due_date
        dateList.clear()
        dateList.addAll(result.week_change)
        var checkIndex = 0
        dateList.indices.forEach { i ->
            if (dateList[i].week_id == result.week) {
                dateList[i].isCheck = true
                checkIndex = i
            }
        }
        dateAdapter.notifyDataSetChanged()
        rv_viewdate.scrollToPosition(checkIndex)
        tv_desc.text = dateList[checkIndex].pregnancy_introduce
        tv_mom_desc.text = dateList[checkIndex].mom_introduce
        tv_baby_weight.text = "约" + dateList[checkIndex].baby_weight + "g"
        tv_days.text = result.days.toString() + "天"
        mIvHead.loadImage(dateList[checkIndex].baby_image)
        topBannerList.clear()
        topBannerList.addAll(result.t_banner)
        btmBannerList.clear()
        btmBannerList.addAll(result.b_banner)
        vpTopView.update(topBannerList)
        vpBottomView.update(btmBannerList)
        bannerList.clear()
        bannerList.addAll(result.m_banner)
        bannerAdapter.notifyDataSetChanged()
    }

    /**
     * index is the next page to ask for. Page 1 replaces the list, while later pages append. A
     * non-empty page moves index on, so with index 1 and ten items the list holds those ten and
     * load-more then asks for "2". An empty page leaves index alone, so the next load-more asks
     * for the same page again.
     */
    override fun onDiaryResult(result: List<HappyDiary>) {
        if (index == 1) {
            diaryList.clear()
        }
        if (result.isNotEmpty()) {
            index++
            diaryList.addAll(result)
        }
        adapterArt.notifyDataSetChanged()
    }

    /**
     * Only inflates the layout. The synthetic view fields can be used after this returns, so setup
     * waits for onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_happy, container, false)
    }

    /**
     * The order matters here. initAdapter creates the lateinit lists that the listeners and
     * presenter callbacks touch, and type is set before initData because initData passes it on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapter()
        initView()
        type = "1"
        initData()
        // A HappyRefresh event reloads only the header data, not the diary list.
        Bus.observe<HappyRefresh>()
            .subscribe {
                mPresenter.getHappyData()
            }
            .registerInBus(this)
    }

    /**
     * Row of the last like or collect tap, and -1 before any tap.
     */
    private var mPosition: Int = -1

    /**
     * These lists are created once in initAdapter and shared with the adapters and banners. Code
     * elsewhere clears and refills them instead of reassigning them, so those views keep seeing
     * the current data.
     */
    private lateinit var topBannerList: MutableList<BannerEntity>
    private lateinit var btmBannerList: MutableList<BannerEntity>
    private lateinit var bannerList: MutableList<BannerEntity>
    private lateinit var dateList: MutableList<Happy.WeekChangeBean>
    private lateinit var diaryList: MutableList<HappyDiary>

    private lateinit var bannerAdapter: BaseQuickAdapter<BannerEntity, BaseViewHolder>
    private lateinit var dateAdapter: BaseQuickAdapter<Happy.WeekChangeBean, BaseViewHolder>
    private lateinit var adapterArt: BaseQuickAdapter<HappyDiary, BaseViewHolder>


    /**
     * Creates every list and adapter and binds each to its view. It must run before any presenter
     * result arrives.
     */
    private fun initAdapter() {
        //日期
        dateList = mutableListOf()
        dateAdapter = object : BaseQuickAdapter<Happy.WeekChangeBean, BaseViewHolder>(
            R.layout.item_happy_title, dateList
        ) {
            // Labels each week and marks it selected from isCheck, so changing isCheck and
            // notifying is how the highlight moves.
            override fun convert(helper: BaseViewHolder?, item: Happy.WeekChangeBean?) {
                helper!!.setText(R.id.tv_text, "第" + item!!.week_id.toString() + "周")
                helper.getView<TextView>(R.id.tv_text).isSelected = item.isCheck
            }

        }
        rv_viewdate.adapter = dateAdapter
        // A staggered grid with one span laid out horizontally gives a single scrolling row of
        // weeks.
        rv_viewdate.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // Moves the selection to the tapped week and fills the header from it. Here the day count
        // comes from the week entry, while onResult uses result.days.
        dateAdapter.setOnItemClickListener { _, _, i ->
            dateList.forEach {
                it.isCheck = false
            }
            dateList[i].isCheck = true
            tv_desc.text = dateList[i].pregnancy_introduce
            tv_mom_desc.text = dateList[i].mom_introduce
            tv_baby_weight.text = "约" + dateList[i].baby_weight + "g"
            tv_days.text = dateList[i].days.toString() + "天"
            mIvHead.loadImage(dateList[i].baby_image)
            dateAdapter.notifyDataSetChanged()
        }

        //顶部Banner
        topBannerList = mutableListOf()
        // Each banner gets its image loader before start. A click passes the clicked position into
        // the matching list to find the entity handed to setOnBannerListener.
        vpTopView.setImageLoader(FrescoBannerLoader()).start()
        vpTopView.setOnBannerListener { i ->
            requireActivity().setOnBannerListener(topBannerList[i])
        }
        //底部Banner
        btmBannerList = mutableListOf()
        vpBottomView.setImageLoader(FrescoBannerLoader()).start()
        vpBottomView.setOnBannerListener { i ->
            requireActivity().setOnBannerListener(btmBannerList[i])
        }
        //中部Banner
        bannerList = mutableListOf()
        bannerAdapter =
                object : BaseQuickAdapter<BannerEntity, BaseViewHolder>(R.layout.item_xide, bannerList) {
                    override fun convert(helper: BaseViewHolder?, item: BannerEntity?) {
                        val iv_img = helper!!.getView<SimpleDraweeView>(R.id.iv_img)
                        iv_img.loadImage(item!!.ad_code)
                    }
                }

        // A two-column grid of banner images, where a click goes through the same
        // setOnBannerListener path as the sliding banners.
        rvMView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvMView.adapter = bannerAdapter
        rvMView.addItemDecoration(HealthDivider(requireActivity()))
        bannerAdapter.setOnItemClickListener { _, _, i ->
            requireActivity().setOnBannerListener(bannerList[i])
        }


        //妈妈日记
        val mItemDecoration = ImgDividerMoreItem(requireActivity())
        diaryList = mutableListOf()
        // The diary adapter receives this fragment and an image divider together with the shared
        // diaryList.
        adapterArt = HappyDiaryAdapter(this, mItemDecoration, R.layout.item_xide_article, diaryList)
        rvDiaView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvDiaView.adapter = adapterArt
        rvDiaView.addItemDecoration(DividerItemTen(requireActivity()))
        // Opens the diary detail with request code 1001 and remembers the row in myPosition.
        // onActivityResult uses that index to merge the changes made there back into the list.
        adapterArt.setOnItemClickListener { _, _, i ->
            if (diaryList.size > 0) {
                startActivityForResult(
                    requireActivity().intentFor<MotherDiaryDetailActivity>("id" to diaryList[i].diary_id.toString(), "type" to "1", "diaryType" to 1),
                    1001
                )
                myPosition = i
            }
        }


        // The like and collect taps store the row in mPosition before calling the presenter,
        // because onDianZan and onCollectDiary read it when the reply comes.
        adapterArt.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.clGoods -> {
                    startActivity<ProductDetailActivity>("id" to diaryList[i].goods_id.toString())
                }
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


    /**
     * Asks for the header data and page "1" of the diaries for the current type.
     */
    private fun initData() {
        mPresenter.getHappyData()

        mPresenter.getDiaryList("1", type)

    }

    private fun initView() {
        ivSet.onClick(LoginCheckClick(this))
        tvSearch.onClick {
            startActivity<SearchActivity>("select" to 2)
        }
        mIvRelease.onClick {
            // Release opens only when checkLoginStatue passes; otherwise the user sees its alert.
            if (checkLoginStatue()) {
                startActivity<ReleaseDiaryActivity>()
            }

        }

        // Starts with the first tab styled as selected, matching type "1" set in
        // onActivityCreated.
        mRbOne.setTextAppearance(context, R.style.text_s)
        // A tab change resets index to 1 so the next onDiaryResult replaces the list. Each branch
        // sets type to "1"…"5", requests page "1" and gives text_s only to the chosen button.
        mRgAttention.setOnCheckedChangeListener { _, i ->
            index = 1
            when (i) {
                R.id.mRbOne -> {
                    type = "1"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(context, R.style.text_s)
                    mRbTwo.setTextAppearance(context, R.style.text_n)
                    mRbThree.setTextAppearance(context, R.style.text_n)
                    mRbFour.setTextAppearance(context, R.style.text_n)
                    mRbFive.setTextAppearance(context, R.style.text_n)
                }

                R.id.mRbTwo -> {
                    type = "2"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(context, R.style.text_n)
                    mRbTwo.setTextAppearance(context, R.style.text_s)
                    mRbThree.setTextAppearance(context, R.style.text_n)
                    mRbFour.setTextAppearance(context, R.style.text_n)
                    mRbFive.setTextAppearance(context, R.style.text_n)
                }

                R.id.mRbThree -> {
                    type = "3"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(context, R.style.text_n)
                    mRbTwo.setTextAppearance(context, R.style.text_n)
                    mRbThree.setTextAppearance(context, R.style.text_s)
                    mRbFour.setTextAppearance(context, R.style.text_n)
                    mRbFive.setTextAppearance(context, R.style.text_n)
                }

                R.id.mRbFour -> {
                    type = "4"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(context, R.style.text_n)
                    mRbTwo.setTextAppearance(context, R.style.text_n)
                    mRbThree.setTextAppearance(context, R.style.text_n)
                    mRbFour.setTextAppearance(context, R.style.text_s)
                    mRbFive.setTextAppearance(context, R.style.text_n)
                }

                R.id.mRbFive -> {
                    type = "5"
                    mPresenter.getDiaryList("1", type)
                    mRbOne.setTextAppearance(context, R.style.text_n)
                    mRbTwo.setTextAppearance(context, R.style.text_n)
                    mRbThree.setTextAppearance(context, R.style.text_n)
                    mRbFour.setTextAppearance(context, R.style.text_n)
                    mRbFive.setTextAppearance(context, R.style.text_s)
                }

            }

        }


        // Clears the header lists at once and tells the adapters and banners, so no stale rows are
        // drawn until onResult arrives.
        srView.setOnRefreshListener {
            // index goes back to 1 before the requests so the diary reply replaces the list
            // instead of appending to it.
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


        // Closes the indicator at once and asks for page index. onDiaryResult advances index when
        // the page has items.
        srView.setOnLoadMoreListener {
            srView.finishLoadMore()
            mPresenter.getDiaryList(index.toString(), type)
        }

        //左右滑动切换孕周
        var mPosX = 0f
        var mCurPosX = 0f
        llView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPosX = event.x
                    mCurPosX = event.x
                }

                // Only the last move position is kept. A tap with no move leaves mCurPosX at the
                // down position, so it is not read as a swipe.
                MotionEvent.ACTION_MOVE -> {
                    mCurPosX = event.x

                }

                // Only a move of more than 25 pixels counts. Moving right selects the previous
                // week and moving left selects the next one. For example, down at 100 and last
                // move at 140 gives +40, so the selection goes back one. The current index is
                // taken from the last entry with isCheck set, or 0 if none is set.
                MotionEvent.ACTION_UP -> {
                    Log.e("TTTAAAGGG", mCurPosX.toString())
                    var checkIndex = 0
                    if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 25) {
                        dateList.indices.forEach {
                            if (dateList[it].isCheck) {
                                checkIndex = it
                            }
                        }
                        // At the first week the selection stays put, but the row still scrolls to
                        // checkIndex.
                        if (checkIndex > 0) {
                            dateList.forEach {
                                it.isCheck = false
                            }
                            checkIndex--
                            dateList[checkIndex].isCheck = true
                            tv_desc.text = dateList[checkIndex].pregnancy_introduce
                            tv_mom_desc.text = dateList[checkIndex].mom_introduce
                            tv_baby_weight.text = "约" + dateList[checkIndex].baby_weight + "g"
                            tv_days.text = dateList[checkIndex].days.toString() + "天"
                            mIvHead.loadImage(dateList[checkIndex].baby_image)
                            dateAdapter.notifyDataSetChanged()
                        }
                        rv_viewdate.scrollToPosition(checkIndex)

                    } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 25) {

                        dateList.indices.forEach {
                            if (dateList[it].isCheck) {
                                checkIndex = it
                            }
                        }

                        // Stops at the last week, so a left swipe there changes nothing but the
                        // scroll.
                        if (checkIndex < dateList.size - 1) {
                            dateList.forEach {
                                it.isCheck = false
                            }
                            checkIndex++
                            dateList[checkIndex].isCheck = true
                            tv_desc.text = dateList[checkIndex].pregnancy_introduce
                            tv_mom_desc.text = dateList[checkIndex].mom_introduce
                            tv_baby_weight.text = "约" + dateList[checkIndex].baby_weight + "g"
                            tv_days.text = dateList[checkIndex].days.toString() + "天"
                            mIvHead.loadImage(dateList[checkIndex].baby_image)
                            dateAdapter.notifyDataSetChanged()
                        }
                        rv_viewdate.scrollToPosition(checkIndex)

                    }
                }
            }
            // Consuming the down event is what makes the move and up events reach this listener.
            true
        }
    }

    /**
     * Next diary page number, counted from 1.
     */
    private var index = 1
    /**
     * Row used by guanZhu, separate from mPosition.
     */
    var selectIndex = -1

    /**
     * Tab filter sent as the second getDiaryList argument, from "1" to "5" once a tab is chosen.
     */
    private var type = ""

    /**
     * Returns the stored login flag. When it is false, it shows an alert whose confirm button
     * saves a logged-out status with an empty string, and returns false.
     */
    private fun checkLoginStatue(): Boolean {
        return if (LoginUtils.getLoginStatus()) {
            true
        } else {
            requireActivity().alert(R.string.no_login_msg) {
                positiveButton("确定") { LoginUtils.saveLoginStatus(false, "") }
            }.show()
            false
        }
    }

    /**
     * Header due date, updated by onResult and by a 1002 result.
     */
    var due_date: String = ""
    /**
     * Branches on resultCode, not requestCode. For 1111 the detail screen's changes are merged
     * into row myPosition: comments are added, a like is only ever added, and follow is set
     * straight from the extra. The collect state is reconciled, so the count moves only when the
     * returned state differs, for example is_collect 1 with collect false gives one fewer and 0.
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
                diaryList[myPosition].like_num += 1
                diaryList[myPosition].is_like = 1
            }
            if (diaryList[myPosition].is_collect == 1) {
                if (!data.getBooleanExtra("collect", false)) {
                    diaryList[myPosition].collect_num -= 1
                    diaryList[myPosition].is_collect = 0
                }
            } else {
                if (data.getBooleanExtra("collect", false)) {
                    diaryList[myPosition].collect_num += 1
                    diaryList[myPosition].is_collect = 1
                }
            }
            if (data.getBooleanExtra("follow", false)) {
                diaryList[myPosition].is_follow = 1
            } else {
                diaryList[myPosition].is_follow = 0
            }
            adapterArt.notifyItemChanged(myPosition)
        }
    }

    /**
     * Row opened by the last diary tap, and -1 before any tap.
     */
    private var myPosition = -1
}
