/*
 * Drives a home screen: initView wires clicks, banners and several RecyclerView adapters, and
 * presenter callbacks (the onResult overloads, onArticleResult, onDiaryResult, onHospitalResult
 * and others) then fill them after mPresenter requests. Startup checks the location permission,
 * and the location fix decides through showLocationNotify whether index data loads at once or the
 * user is first asked about a province change. One list, rv_info, is swapped among three adapters
 * (articles, diaries, classroom posts) by the selected category tab, and onActivityResult uses
 * whichever adapter is attached to know which list a returning detail screen refers to. Two page
 * counters, p for articles and index for diaries and classroom posts, plus the click positions
 * mPosition and myPosition, are shared state that the reload paths reset and later callbacks read
 * back.
 */
package com.jalvafen.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.StaggeredGridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.R
import com.jalvafen.activity.BaoxiListActivity
import com.jalvafen.activity.CheckDetailActivity
import com.jalvafen.activity.EditAppActivity
import com.jalvafen.activity.FriendFamilyActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.HappyActivity
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.HotActionActivity
import com.jalvafen.activity.InformationActivity
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.activity.IntegralMallActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.LuckDrawListActivity
import com.jalvafen.activity.MessageActivity
import com.jalvafen.activity.MotherClassroomActivity
import com.jalvafen.activity.MotherDiaryActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.MyAppointmentActivity
import com.jalvafen.activity.MyDiaryActivity
import com.jalvafen.activity.MyRecordActivity
import com.jalvafen.activity.OneYuanActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.ReleaseDiaryActivity
import com.jalvafen.activity.SearchActivity
import com.jalvafen.activity.ShockIndexActivity
import com.jalvafen.activity.ShoppingCartActivity
import com.jalvafen.activity.StoreHomeActivity
import com.jalvafen.activity.VaccineListActivity
import com.jalvafen.activity.XiDeOneAndOneActivity
import com.jalvafen.adapter.AutoPollAdapter
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.Location
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.data.entity.SearchData
import com.jalvafen.data.entity.Store
import com.jalvafen.event.HappyRefresh
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.event.IndexRefresh
import com.jalvafen.event.MallRefresh
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.IndexFragmentPresenter
import com.jalvafen.presenter.view.IndexView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.util.LocationUtil
import com.jalvafen.util.MyUtils
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_index.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import org.jetbrains.anko.yesButton
import pub.devrel.easypermissions.EasyPermissions

class IndexFragment : BaseMvpFragment<IndexFragmentPresenter>(), IndexView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Location-change dialog, built once in showLocationNotify and reused; its isInitialized check
     * there decides whether it still has to be built.
     */
    lateinit var alertDialog: AlertDialog
    private lateinit var adapterArt: BaseQuickAdapter<HappyDiary, BaseViewHolder>
    private lateinit var adapterStore: BaseQuickAdapter<Store, BaseViewHolder>
    private lateinit var artAdapter: BaseQuickAdapter<IndexData.NewsListBean, BaseViewHolder>
    private lateinit var artDalAdapter: BaseQuickAdapter<Article, BaseViewHolder>
    /**
     * Backing list of artDalAdapter; the adapter holds this same list, so it is changed in place
     * and never reassigned after initView.
     */
    private lateinit var artDalList: MutableList<Article>
    private lateinit var adapter: BaseQuickAdapter<IndexIcon, BaseViewHolder>
    private lateinit var bannerBot: MutableList<BannerEntity>
    private lateinit var bannerTop: MutableList<BannerEntity>
    private lateinit var hospitalList: MutableList<HospitalArea>
    private lateinit var diaryList: MutableList<HappyDiary>
    /**
     * Category tabs shown by artAdapter; unlike the lateinit lists it exists from construction,
     * and onResult(IndexData) refills it in place.
     */
    private var artList = ArrayList<IndexData.NewsListBean>()
    private lateinit var listStore: MutableList<Store>
    private lateinit var list: MutableList<IndexIcon>
    /**
     * Final icon of the server's icon list, kept so every rebuild of the icon grid, in server
     * order or saved order, ends with it.
     */
    private lateinit var lastIcon: IndexIcon
    private lateinit var inflateView: View
    private lateinit var motherClassList: MutableList<MotherClassroom>
    /**
     * Row whose follow state guanZhu toggles; -1 until set.
     */
    var selectIndex: Int = -1

    private var luckAdapter: AutoPollAdapter? = null
    private lateinit var luckList: MutableList<IndexData.WinningLogListBean>
    /**
     * Row of the diary or classroom item whose detail screen was opened, read back in
     * onActivityResult.
     */
    private var myPosition: Int = -1
    private lateinit var motherClassAdapter: BaseQuickAdapter<MotherClassroom, BaseViewHolder>
    /**
     * Page number for diary and classroom requests; starts at 1, advances only on a non-empty
     * page, and goes back to 1 on tab change, refresh or area change.
     */
    private var index = 1
    /**
     * Built only on first access; both text items in the popup report their clicks to this
     * fragment's onClick.
     */
    private val popupWindow: PopupWindow by lazy {
        // 用于PopupWindow的View
        val view = layoutInflater.inflate(R.layout.layout_mall_pop, null)
        view.findViewById<TextView>(R.id.mTvMessage).onClick(this)
        view.findViewById<TextView>(R.id.mTvScan).onClick(this)
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        val window = PopupWindow(view,
            resources.getDimension(R.dimen.dp164).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.contentView = view
        window.isTouchable = true
        //设置点击Popup以外的区域时是否关闭
        window.isOutsideTouchable = true
        window
    }

    /**
     * Page number for article requests; it also gates onResult(HomeData), which only replaces the
     * store list while p is 1.
     */
    private var p: Int = 1
    var cate_id: String = ""
    private var cate_name = ""
    /**
     * Row of the last tapped article, or of a diary or classroom item being liked or collected;
     * onDianZan, onCollectDiary, onMotherClassroomDianZan and onActivityResult read it.
     */
    private var mPosition = -1
    /**
     * Province from the latest location fix; the dialog buttons read this field, not a parameter,
     * because the dialog and its handlers are built only once.
     */
    private var provinceName = ""
    /**
     * Set just before a pull-to-refresh reload so onResult(IndexData) keeps the current tab
     * instead of jumping to the first one; cleared there after use.
     */
    private var keepTab = false

    override fun onIconResult(result: List<IndexIcon>) {
        super.onIconResult(result)
    }

    /**
     * Routes taps from the header views registered in initView; the scan button goes through the
     * permission check first, and tv_make_money sends an IndexJumpFragment event instead of
     * opening a screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvScan -> checkPermission()
            R.id.mIvMsg -> startActivity<MessageActivity>()
            R.id.tv_make_money -> Bus.send(IndexJumpFragment(4))
            R.id.iv_baoxi -> startActivity<BaoxiListActivity>()
            R.id.iv_yuchan -> startActivity<HappyActivity>()
            R.id.mIvShop -> startActivity<ShoppingCartActivity>()
        }
    }

    override fun onArticleResult(result: List<Article>) {
        // The first page replaces the list and later pages append. p advances only when the page
        // had rows, so after an empty page a load-more asks for the same page again.
        if (p == 1) {
            artDalList.clear()
        }
        if (result.isNotEmpty()) {
            p++
        }
        artDalList.addAll(result)
        // Rebinding the adapter with a fresh one-column layout manager is how rv_info switches to
        // the article list; the diary and classroom callbacks do the same with their own adapters.
        rv_info.adapter = artDalAdapter
        rv_info.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        artDalAdapter.notifyDataSetChanged()
    }

    override fun injectComponent() {
        DaggerIndexComponent.builder()
            .activityComponent(mActivityComponent)
            .indexModule(IndexModule()).build().inject(this)

        // Set after injection so the presenter's callbacks reach this fragment's IndexView
        // methods.
        mPresenter.mView = this
    }

    /**
     * The location label click clears hospitalList before it requests, so the picker shows only
     * this result.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList.addAll(result)
        with(MyUtils.myUtils) {
            showHospitalCategory(mActionBar, activity!!, hospitalList, object : MyUtils.OnAreaClickListener {
                override fun onClick(s: String, str: String) {
                    // saveHospitalArea takes the name first and the id second, as in
                    // onResult(IndexData), so str is stored as the name and s as the id.
                    LoginUtils.saveHospitalArea(str, s)
                    mTvLocation.text = LoginUtils.getHospitalName()
                    // Changing area drops every list tied to the old area and resets both page
                    // counters before reloading, so the first pages come back as replacements
                    // rather than appends.
                    list.clear()
                    luckList.clear()
                    bannerTop.clear()
                    bannerBot.clear()
                    hospitalList.clear()
                    listStore.clear()
                    artDalList.clear()
                    luckAdapter?.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    adapterStore.notifyDataSetChanged()
                    artDalAdapter.notifyDataSetChanged()
                    mPresenter.getIndexData()
                    p = 1
                    index = 1
                    mPresenter.getHomeData(LoginUtils.getAuthId(), 1, LoginUtils.getHospitalId())
                    // Lets subscribers of these events react to the area change.
                    Bus.send(HappyRefresh())
                    Bus.send(MallRefresh())
                }
            })
        }
    }

    override fun onResult(result: HomeData) {
        srView.finishRefresh()
        // Only first-page home data replaces the store row; each getHomeData call in this class is
        // made while p is 1.
        if (p == 1) {
            listStore.clear()
            listStore.addAll(result.select_store_list)
            adapterStore.notifyDataSetChanged()
        }
    }

    override fun onDiaryResult(result: List<HappyDiary>) {
        super.onDiaryResult(result)
        // Same paging rule as articles but with index: page 1 replaces, and a non-empty page
        // appends and advances index.
        if (index == 1) {
            diaryList.clear()
        }
        if (result.isNotEmpty()) {
            index++
            diaryList.addAll(result)
        }
        rv_info.adapter = adapterArt
        rv_info.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // Keeps the view near where the new rows begin after a load-more. For example, the second
        // non-empty page makes index 3 and scrolls to (3 - 2) * 10 - 2 = 8, and the third makes
        // index 4 and scrolls to 18; the first page leaves index at 2 and does not scroll.
        if (index > 2) {
            rv_info.scrollToPosition((index - 2) * 10 - 2)
        }
        adapterArt.notifyDataSetChanged()
    }

    override fun onResult(result: IndexData) {
        srView.finishRefresh()
        if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
            iv_avatar.loadImage(GlobalBaseInfo.baseInfo!!.head_pic)
        }
        // With no saved area, the server's default area is adopted and saved, and a null
        // short_name is stored as an empty string. This branch also runs after the province dialog
        // clears the hospital id.
        if (LoginUtils.getHospitalId().isEmpty()) {
            val name = if (result.short_name != null) result.short_name else ""
            val id = "${result.hospital_area_id}"
            LoginUtils.saveHospitalArea(name, id)
            mTvLocation.text = result.short_name
        } else {
            mTvLocation.text = LoginUtils.getHospitalName()
        }

        srView.finishRefresh()
        // The banner views were given these same lists in initView; clearing and refilling them
        // keeps click positions lined up with the images passed to update.
        bannerTop.clear()
        bannerTop.addAll(result.t_banner)
        vp_view.update(result.t_banner)

        bannerBot.clear()
        bannerBot.addAll(result.m_banner)
        vpMall.update(result.m_banner)

        // The adapter and its decoration are created on the first non-empty log, and later results
        // only need a notify. luckList is not cleared here; the refresh and area-change paths
        // clear it before they reload.
        if (result.winning_log_list.isNotEmpty()) {
            luckList.addAll(result.winning_log_list)
            if (luckAdapter == null) {
                luckAdapter = AutoPollAdapter(luckList)
                rvLuck.adapter = luckAdapter
                rvLuck.addItemDecoration(DividerItemTen(activity))
                rvLuck.start()
            } else {
                luckAdapter!!.notifyDataSetChanged()
            }
        }
        artList.clear()
        artList.addAll(result.news_list)
        // After a pull to refresh the selected category is kept, since the refresh already
        // requested its content. Otherwise the first category becomes the selected tab by
        // default, and its content is loaded right away.
        if (artList.isNotEmpty()) {
            val kept = artList.indexOfFirst { keepTab && "${it.cate_id}" == cate_id }
            // Example: with keepTab true and cate_id "7" at tab 2, sel is 2 and nothing is
            // requested, since the refresh already asked for it; with keepTab false, kept is -1,
            // so tab 0 is selected and its content is loaded.
            val sel = if (kept >= 0) kept else 0
            artList[sel].isCheck = true
            cate_id = "${artList[sel].cate_id}"
            cate_name = artList[sel].cate_name
            if (kept < 0) getInfomationListByType(cate_name, cate_id)
        }
        keepTab = false
        artAdapter.notifyDataSetChanged()
        this.lastIcon = result.icon.last()
        list.clear()
        // An icon order saved under the current hospital id wins. Without one, the first nine
        // server icons are shown, followed by lastIcon; for example, 14 icons give icons 0 to 8
        // plus icon 13, ten tiles in the five-column grid.
        if (AppPrefsUtils.getString(LoginUtils.getHospitalId()).isEmpty()) {
            for (i in result.icon.indices) {
                if (i < 9) {
                    list.add(result.icon[i])
                }
            }
            list.add(this.lastIcon)
            adapter.notifyDataSetChanged()
        } else {
            // The saved value is a JSON list of IndexIcon, and lastIcon is appended after it just
            // as in the server branch.
            val string = AppPrefsUtils.getString(LoginUtils.getHospitalId())
            val userList: MutableList<IndexIcon> = Gson().fromJson(string, object :
                TypeToken<List<IndexIcon>>() {}.type)
            list.addAll(userList)
            list.add(this.lastIcon)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Four category names go to the diary or classroom endpoints paged by index, each diary call
     * with its own type code; any other name, null included, loads articles for cate_id paged by
     * p. Callers reset p and index first when they want the first page.
     */
    private fun getInfomationListByType(cate_name: String?, cate_id: String) {
        when (cate_name) {
            "最新" -> {
                mPresenter.getDiaryList(index.toString(), "2")
                return
            }
            "推荐" -> {
                mPresenter.getDiaryList(index.toString(), "1")
                return
            }
            "关注" -> {
                mPresenter.getDiaryList(index.toString(), "5")
                return
            }
            "孕妈课堂" -> {
                mPresenter.getYmkt(index.toString())
                return
            }
        }
        mPresenter.getInformationList("$p", cate_id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_index, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilds the icon grid from the saved order when an IndexRefresh event arrives. It reads
        // lastIcon, which only onResult(IndexData) sets, so the index data must have arrived
        // first; registerInBus ties the subscription to this fragment, and onDestroy unregisters
        // it.
        Bus.observe<IndexRefresh>().subscribe {
            val string = AppPrefsUtils.getString(LoginUtils.getHospitalId())
            val userList: MutableList<IndexIcon> = Gson().fromJson(string, object :
                TypeToken<List<IndexIcon>>() {}.type)
            list.clear()
            list.addAll(userList)
            list.add(lastIcon)
            adapter.notifyDataSetChanged()
        }.registerInBus(this)
        // initView must run before anything that can trigger a callback, because the callbacks use
        // the lists and adapters it creates; initData then starts the location flow that ends in
        // getIndexData.
        initView()
        initData()
        mPresenter.getSearchData()
        mPresenter.getHomeData(LoginUtils.getAuthId(), 1, LoginUtils.getHospitalId())

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Creates every list and adapter and attaches all listeners; the adapters keep references to
     * these lists, so later code changes them in place.
     */
    private fun initView() {
        listStore = ArrayList()
        with(MyUtils.myUtils) {
            loadGifPicInApp(ivChouJiang, R.drawable.girl)
            loadGifPicInApp(ivYaoJiang, R.drawable.boy)
            //扫码
            mIvScan.onClick(this@IndexFragment)
            //消息
            mIvMsg.onClick(this@IndexFragment)
            //头像
            iv_avatar.onClick(this@IndexFragment)
            //预产
            iv_yuchan.onClick(this@IndexFragment)
            iv_baoxi.onClick(this@IndexFragment)
            //抽奖
            ivChouJiang.onClick { startActivity<LuckDrawListActivity>("p" to 2) }
            //发布
            mIvRelease.onClick {
                // Publishing a diary needs a login; otherwise checkLoginStatue shows the login
                // prompt.
                if (checkLoginStatue()) {
                    startActivity<ReleaseDiaryActivity>()
                }
            }
            //摇奖
            ivYaoJiang.onClick { startActivity<LuckDrawListActivity>() }
            //定位
            mTvLocation.onClick {
                // Cleared first because onHospitalResult appends to it.
                hospitalList.clear()
                mPresenter.getHospitalArea()
            }
            //换购更多
            tvMallMore.onClick { startActivity<IntegralMallActivity>() }

        }
        hospitalList = ArrayList()
        //抽奖
        luckList = ArrayList()
        bannerTop = ArrayList()

        // The banner receives bannerTop itself; onResult(IndexData) refills that list and calls
        // update.
        vp_view.setImageLoader(FrescoBannerLoader()).setImages(bannerTop).start()
        vp_view.setOnBannerListener { position ->
            if (bannerTop.size > 0) {
                activity.setOnBannerListener(bannerTop[position])
            }
        }
        bannerBot = ArrayList()
        vpMall.setImageLoader(FrescoBannerLoader()).setImages(bannerBot).start()
        vpMall.setOnBannerListener { position ->
            activity.setOnBannerListener(bannerBot[position])
        }

        list = ArrayList()
        adapter = object : BaseQuickAdapter<IndexIcon, BaseViewHolder>(R.layout.item_rv_index, list) {
            override fun convert(helper: BaseViewHolder?, item: IndexIcon?) {
                helper!!.setText(R.id.title, item!!.name)
                item.icon?.let { helper.getView<SimpleDraweeView>(R.id.ivImg).loadImage(it) }
            }
        }
        rv_index.adapter = adapter
        // Icons are laid out in five columns.
        rv_index.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        adapter.setOnItemClickListener { _, _, position ->
            if (list[position].cate_id == 1) {
                indexIconJump(list[position].id, list[position].menu_id)
            }
            if (list[position].cate_id == 2) {
                if (checkLoginStatue()) {
                    startActivity<H5Activity>("title" to list[position].name, "data" to "${list[position].id}?p=${GlobalBaseInfo.baseInfo!!.mobile}&id=${LoginUtils.getHospitalId()}")
                }
            }
        }
        //搜索跳转
        rl_search.setOnClickListener {
            startActivity<SearchActivity>()
        }


        adapterStore = object : BaseQuickAdapter<Store, BaseViewHolder>(R.layout.layout_mall_store_item, listStore) {
            override fun convert(helper: BaseViewHolder, item: Store) {
                helper.setText(R.id.mTvTitle, item.seller_name).getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.logo)
            }

        }
        rv_jifen_mall.adapter = adapterStore
        rv_jifen_mall.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        adapterStore.setOnItemClickListener { _, _, position ->
            if (listStore.size > position) {
                startActivity<StoreHomeActivity>("id" to listStore[position].seller_id)
            }
        }

        artAdapter = object : BaseQuickAdapter<IndexData.NewsListBean, BaseViewHolder>(R.layout.item_information_title, artList) {
            override fun convert(helper: BaseViewHolder?, item: IndexData.NewsListBean?) {
                helper!!.getView<TextView>(R.id.tv_text).text = item!!.cate_name
                if (item.isCheck) {
                    helper.getView<TextView>(R.id.tv_text).setTextAppearance(context, R.style.text_s)
                } else {
                    helper.getView<TextView>(R.id.tv_text).setTextAppearance(context, R.style.text_n)
                }
            }
        }
        rv_info_title.adapter = artAdapter
        rv_info_title.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        artAdapter.setOnItemClickListener { _, _, position ->
            if (!artList[position].isCheck) {
                cate_id = "${artList[position].cate_id}"
                cate_name = artList[position].cate_name
                p = 1
                index = 1
                getInfomationListByType(cate_name, cate_id)
            }
            artList.forEach {
                it.isCheck = false
            }
            artList[position].isCheck = true
            artAdapter.notifyDataSetChanged()
        }
        artDalList = ArrayList()

        artDalAdapter = object : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_index_infor, artDalList) {
            override fun convert(helper: BaseViewHolder, item: Article) {
                helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_read_num, "${item.read_num}")
            }
        }
        rv_info.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_info.addItemDecoration(DividerItemLine(activity))
        rv_info.isFocusableInTouchMode = false
        rv_info.isFocusable = false
        rv_info.setHasFixedSize(true)
        // Opens the video or plain detail screen by is_video, with request code 1001; mPosition
        // lets onActivityResult update this row's read count.
        artDalAdapter.setOnItemClickListener { _, _, position ->
            if (artDalList[position].is_video == 1) {
                startActivityForResult<InformationVideoDetailActivity>(1001, "id" to "${artDalList[position].article_id}")
            } else {
                startActivityForResult<InformationDetailActivity>(1001, "id" to "${artDalList[position].article_id}")
            }
            mPosition = position
        }


        val item = ImgDividerMoreItem(activity)
        //发现
        diaryList = ArrayList()
        // The diary adapter shares rv_info with the other two lists; only the adapter attached
        // there receives results in onActivityResult.
        adapterArt = DiaryAdapter(this, item, R.layout.item_xide_article, diaryList)
        adapterArt.setOnItemClickListener { _, _, position ->
            if (diaryList.size > 0) {
                // Passes type "1" and diaryType 1 as extras, and myPosition records the row for
                // onActivityResult.
                val intent = Intent(activity, MotherDiaryDetailActivity::class.java)
                intent.putExtra("id", "${diaryList[position].diary_id}")
                intent.putExtra("type", "1")
                intent.putExtra("diaryType", 1)
                startActivityForResult(intent, 1001)
                myPosition = position
            }
        }

        adapterArt.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_dz -> {
                    mPosition = position
                    mPresenter.dianZan("${diaryList[position].diary_id}")
                }
                R.id.clGoods -> startActivity<ProductDetailActivity>("id" to "${diaryList[position].goods_id}")
                R.id.tv_sc -> {
                    mPosition = position
                    mPresenter.collectDiary("${diaryList[position].diary_id}")
                }
            }
        }
        //孕妈课堂
        motherClassList = ArrayList()
        val motherClassroomItem = ImgDividerMoreItem(activity)
        // The divider item is handed over wrapped in a Ref.ObjectRef.
        motherClassAdapter = MotherClassroomAdapter(this, Ref.ObjectRef<ImgDividerMoreItem>().apply { element = motherClassroomItem }, R.layout.item_mother_classroom, motherClassList)
        // Shown while the classroom list is empty.
        motherClassAdapter.emptyView = getEmptyView(activity, R.mipmap.empty_order, "亲，您没有相关信息哟~")
        // Opens the detail with type "2"; myPosition marks the row for onActivityResult.
        motherClassAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult<MotherDiaryDetailActivity>(1001, "type" to "2", "id" to "${motherClassList[position].diary_id}",  "diaryType" to 1)
            myPosition = position
        }

        motherClassAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvDianz -> {
                    // Like taps record the row so onMotherClassroomDianZan updates it.
                    mPosition = position
                    mPresenter.dianZanMotherClassroom("${motherClassList[position].diary_id}")
                }
            }
        }

        //监听
        srView.setOnRefreshListener {
            // Pull-to-refresh clears the index-data and store lists, sets keepTab so the current
            // tab survives, and reloads the current tab from page 1. artDalList is not cleared
            // here; onArticleResult clears it itself when p is 1.
            list.clear()
            luckList.clear()
            bannerTop.clear()
            bannerBot.clear()
            hospitalList.clear()
            listStore.clear()
            luckAdapter?.notifyDataSetChanged()
            adapter.notifyDataSetChanged()
            adapterStore.notifyDataSetChanged()
            keepTab = true
            mPresenter.getIndexData()
            // p and index must be 1 before getInfomationListByType runs, since it sends them as
            // the page.
            p = 1
            index = 1
            getInfomationListByType(cate_name, cate_id)
            mPresenter.getHomeData(LoginUtils.getAuthId(), 1, LoginUtils.getHospitalId())
        }
        srView.setOnLoadMoreListener {
            // The load-more spinner stops at once, and the next page is requested with the current
            // counters.
            srView.finishLoadMore()
            getInfomationListByType(cate_name, cate_id)
        }
    }

    private fun initData() {
        // Location needs the fine location permission. When it is held, a fix is stored and passed
        // to showLocationNotify; otherwise it is requested with code 4444, and
        // onPermissionsGranted or onPermissionsDenied handles the outcome.
        val ss = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (EasyPermissions.hasPermissions(activity, *ss)) {
            LocationUtil.getInstance().initLocation(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(p0: BDLocation?) {
                    if (p0 != null) {
                        try {
                            // The fix is stored as JSON; a failure while building or saving it is
                            // logged, and the province check below still runs.
                            var location = Location(p0.longitude, p0.latitude, p0.cityCode, p0.addrStr, p0.province, p0.city)
                            var string = Gson().toJson(location)
                            LoginUtils.saveLocation(string)
                        } catch (e: Exception) {
                            Log.e("initLocation", e.message)
                        }
                    }
                    // A missing province falls back to a fixed default province name.
                    if (p0?.province != null) {
                        showLocationNotify(p0!!.province)
                    } else {
                        showLocationNotify("湖北省")
                    }
                }

            }).start()
        } else {
            EasyPermissions.requestPermissions(this, "你好,应用需要获取您的定位权限。你能允许吗?", 4444, *ss)
        }
    }

    //首页图标跳转  动态跳转
    private fun indexIconJump(id: String, menu_id: Int) {
        // The icon id string picks the destination. Ids "10", "5" and "4" forward menu_id as the
        // "id" extra (an Int for the first, a String for the others), "9" and "1" send
        // IndexJumpFragment events instead of opening a screen, and any id not listed does
        // nothing.
        when (id) {
            "20" -> startActivity<MyAppointmentActivity>()
            "14" -> startActivity<MotherDiaryActivity>()
            "15" -> startActivity<MotherClassroomActivity>()
            "2" -> startActivity<HealthCenterActivity>()
            "10" -> startActivity<HealthCenterActivity>("id" to menu_id)
            "5" -> startActivity<CheckDetailActivity>("id" to "$menu_id")
            "4" -> startActivity<CheckDetailActivity>("id" to "$menu_id")
            "9" -> Bus.send(IndexJumpFragment(1))
            "16" -> startActivity<BaoxiListActivity>()
            "7" -> startActivity<InformationActivity>()
            "3" -> startActivity<XiDeOneAndOneActivity>()
            "13" -> startActivity<IntegralMallActivity>()
            "12" -> startActivity<ShockIndexActivity>()
            "19" -> startActivity<MyDiaryActivity>()
            "8" -> startActivity<OneYuanActivity>()
            "18" -> startActivity<MyRecordActivity>()
            "17" -> startActivity<FriendFamilyActivity>()
            "11" -> startActivity<VaccineListActivity>()
            "6" -> startActivity<HotActionActivity>()
            "0" -> {
                // Returns with request code 1001 like the detail screens; onActivityResult only
                // reacts to resultCode 1111.
                startActivityForResult<EditAppActivity>(1001)
            }
            "1" -> Bus.send(IndexJumpFragment(3))
        }
    }

    private fun checkPermission() {
        // Scanning needs both camera and vibrate permissions. On a grant with code 3333 the
        // scanner opens once both are held.
        val ss = arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        if (EasyPermissions.hasPermissions(activity, *ss)) {
            startActivity<QRCodeScanActivity>()
        } else {
            EasyPermissions.requestPermissions(this, "你好,扫码需要获取摄像头权限。你能允许吗?", 3333, *ss)
        }
    }

    //检查登录状态 false 未登录  true 已登录
    private fun checkLoginStatue(): Boolean {
        // Returns true with no side effects when logged in; otherwise it shows the login prompt
        // and returns false so the caller skips its action.
        if (LoginUtils.getLoginStatus()) {
            return true
        } else {
            activity.alert(R.string.no_login_msg) {
                yesButton { startActivity<LoginActivity>() }
                noButton { }
            }.show()
        }
        return false
    }


    override fun onSearchResult(result: SearchData) {
        // The first hot keyword becomes the search hint; an empty list leaves the hint unchanged.
        if (result.hot_keywords.isNotEmpty()) {
            tv_search_hint.text = result.hot_keywords[0].words
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the IndexRefresh subscription registered in onViewCreated.
        Bus.unregister(this)
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads the avatar each time the fragment becomes visible, so a login made elsewhere
        // shows up here.
        if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
            iv_avatar.loadImage(GlobalBaseInfo.baseInfo!!.head_pic)
        }
    }

    /**
     * Only resultCode 1111 is handled, and the request code is not checked. The adapter currently
     * on rv_info tells which list the returning detail screen belongs to, and mPosition or
     * myPosition tells which row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1111) {
            if (rv_info.adapter == artDalAdapter) {
                if (data!!.getBooleanExtra("watch", false)) {
                    artDalList[mPosition].read_num = (artDalList[mPosition].read_num + 1)
                }
                artDalAdapter.notifyDataSetChanged()
            } else if (rv_info.adapter == adapterArt) {
                // The comment count grows by the returned "pinglun" count, 0 if absent.
                diaryList[myPosition].comment_num = (diaryList[myPosition].comment_num + data!!.getIntExtra("pinglun", 0))
                if (data!!.getBooleanExtra("dianzan", false)) {
                    diaryList[myPosition].like_num = (diaryList[myPosition].like_num + 1)
                    diaryList[myPosition].is_like = 1
                }
                // Collect state changes only when the returned flag differs from the row: a
                // collected row with collect false loses one and becomes uncollected, and an
                // uncollected row with collect true gains one.
                if (diaryList[myPosition].is_collect == 1) {
                    if (!data!!.getBooleanExtra("collect", false)) {
                        diaryList[myPosition].collect_num = (diaryList[myPosition].collect_num - 1)
                        diaryList[myPosition].is_collect = 0
                    }
                } else {
                    if (data!!.getBooleanExtra("collect", false)) {
                        diaryList[myPosition].collect_num = (diaryList[myPosition].collect_num + 1)
                        diaryList[myPosition].is_collect = 1
                    }
                }
                // Follow state is replaced outright by the returned flag, which is false when
                // absent.
                if (data!!.getBooleanExtra("follow", false)) {
                    diaryList[myPosition].is_follow = 1
                } else {
                    diaryList[myPosition].is_follow = 0
                }
                // Only this row is redrawn.
                adapterArt.notifyItemChanged(myPosition)
            } else if (rv_info.adapter == motherClassAdapter) {
                motherClassList[myPosition].comment_num = (motherClassList[myPosition].comment_num + data!!.getIntExtra("pinglun", 0))
                if (data!!.getBooleanExtra("dianzan", false)) {
                    motherClassList[myPosition].like_num = (motherClassList[myPosition].like_num + 1)
                    motherClassList[myPosition].is_like = 1
                }
                if (data!!.getBooleanExtra("watch", false)) {
                    motherClassList[myPosition].read_num = (motherClassList[myPosition].read_num + 1)
                }
                motherClassAdapter.notifyItemChanged(myPosition)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwarding to EasyPermissions is what turns the system result into the
        // onPermissionsGranted and onPermissionsDenied calls below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1.一定要加这一句
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // 权限被拒绝回调
        if (requestCode == 4444) {
            // Without location, the index data loads with whatever area is already saved.
            mPresenter.getIndexData()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // 权限被同意回调
        if (requestCode == 4444) {
            // Same location handling as initData, started once the location permission is granted.
            LocationUtil.getInstance().initLocation(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(p0: BDLocation?) {
                    if (p0 != null) {
                        try {
                            var location = Location(p0.longitude, p0.latitude, p0.cityCode, p0.addrStr, p0.province, p0.city)
                            var string = Gson().toJson(location)
                            LoginUtils.saveLocation(string)
                        } catch (e: Exception) {
                            Log.e("initLocation", e.message)
                        }
                    }
                    if (p0?.province != null) {
                        showLocationNotify(p0!!.province)
                    } else {
                        showLocationNotify("湖北省")
                    }
                }

            }).start()
        } else if (requestCode == 3333 && EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)) {
            startActivity<QRCodeScanActivity>()
        }
    }

    /**
     * Decides whether the saved province still holds. On first run it saves the province and
     * loads; a matching province loads; a different one shows the dialog and leaves loading to its
     * buttons.
     */
    private fun showLocationNotify(province: String) {
        this.provinceName = province

        if (LoginUtils.getProvince().isNullOrEmpty()) {
            LoginUtils.saveProvince(province)
            mPresenter.getIndexData()
            return
        }
        if (province == LoginUtils.getProvince()) {
            mPresenter.getIndexData()
        } else {
            // The dialog and its handlers are built only once; later calls reuse them and only
            // refresh the message text.
            if (!::alertDialog.isInitialized) {
                inflateView = layoutInflater.inflate(R.layout.layout_location_notify, null)
                alertDialog = activity?.let {
                    AlertDialog.Builder(it)
                        .setView(inflateView)
                        .create()
                }!!
                inflateView.findViewById<TextView>(R.id.tv_cancel).onClick {
                    // Cancel keeps the old province and area.
                    mPresenter.getIndexData()
                    alertDialog.dismiss()
                }
                inflateView.findViewById<TextView>(R.id.tv_sure).onClick {
                    // Accepting saves the new province and clears the hospital id, so the next
                    // onResult(IndexData) adopts the server's default area for it; lists and page
                    // counters are reset as in the area picker.
                    LoginUtils.saveProvince(provinceName)
                    LoginUtils.saveHospitalId("")
                    list.clear()
                    luckList.clear()
                    bannerTop.clear()
                    bannerBot.clear()
                    hospitalList.clear()
                    listStore.clear()
                    artDalList.clear()
                    luckAdapter?.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    adapterStore.notifyDataSetChanged()
                    artDalAdapter.notifyDataSetChanged()
                    mPresenter.getIndexData()
                    p = 1
                    index = 1
                    mPresenter.getHomeData(LoginUtils.getAuthId(), 1, LoginUtils.getHospitalId())
                    alertDialog.dismiss()

                }
            }
            // Set on every call so a reused dialog shows the current province.
            inflateView.findViewById<TextView>(R.id.tv_content).text = "当前省份定位为${provinceName}"
            alertDialog.show()

        }

    }

    /**
     * Relies on mPosition having been set by the like tap on that diary row.
     */
    override fun onDianZan() {
        diaryList[mPosition].is_like = 1
        diaryList[mPosition].like_num = (diaryList[mPosition].like_num + 1)
        adapterArt.notifyItemChanged(mPosition)
    }

    override fun onCollectDiary() {
        // Toggles the row: a collected row becomes uncollected with one fewer, and an uncollected
        // one becomes collected with one more.
        if (diaryList[mPosition].is_collect == 1) {
            diaryList[mPosition].is_collect = 0
            diaryList[mPosition].collect_num = (diaryList[mPosition].collect_num - 1)
        } else {
            diaryList[mPosition].is_collect = 1
            diaryList[mPosition].collect_num = (diaryList[mPosition].collect_num + 1)
        }
        adapterArt.notifyItemChanged(mPosition)
    }

    /**
     * Toggles is_follow of the row at selectIndex and redraws only that row.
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
     * Same paging as onDiaryResult but without the scroll; attaching motherClassAdapter here is
     * what makes onActivityResult and the empty view apply to this list.
     */
    override fun onResult(result: List<MotherClassroom>) {
        if (index == 1) {
            motherClassList.clear()
        }
        if (result.isNotEmpty()) {
            index++
            motherClassList.addAll(result)
        }
        rv_info.adapter = motherClassAdapter
        rv_info.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        motherClassAdapter.notifyDataSetChanged()
    }

    /**
     * Relies on mPosition having been set by the classroom like tap.
     */
    override fun onMotherClassroomDianZan() {
        motherClassList[mPosition].is_like = 1
        motherClassList[mPosition].like_num = (motherClassList[mPosition].like_num + 1)
        motherClassAdapter.notifyItemChanged(mPosition)
    }
}
