/*
 * Shows a paged, filterable list of doctors with a banner above it, a scan icon and a search icon.
 * Three filter strips (category, hospital, sort) each open a drop-down layer lazily: the first tap
 * asks the presenter for the options, the matching result callback stores them and builds the
 * layer and its adapters once, and later taps only show it again. Picking a final option writes
 * one of the shared filter fields (right_cate_id, right_hospital_id, sort), resets the page
 * counter p to 1 and calls loadData. loadData clears the list on page 1 and requests that page,
 * and onResult appends rows and advances p. The scan icon is gated by camera and vibrate
 * permissions through EasyPermissions.
 */
package com.jalvafen.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.refresh
import com.prinoza.baselibrary.utils.DensityUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.willy.ratingbar.ScaleRatingBar
import com.jalvafen.R
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.SearchResultActivity
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.common.loadImage
import com.jalvafen.common.setOnBannerListener
import com.jalvafen.data.entity.BannerEntity
import com.jalvafen.data.entity.DoctorCateChild
import com.jalvafen.data.entity.DoctorCateResult
import com.jalvafen.data.entity.DoctorOrderType
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.HospitalAreaChild
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.injection.component.DaggerDoctorComponent
import com.jalvafen.injection.module.DoctorModule
import com.jalvafen.itemDiv.DoctorDividerItem
import com.jalvafen.presenter.DoctorPresenter
import com.jalvafen.presenter.view.DoctorView
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.widgets.CircleImageView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.startActivity

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implementing DoctorView lets the presenter deliver results to the on*Result methods. The
 * fragment is also the click listener for the filter strips and icons, and it receives the
 * permission callbacks for scanning.
 */
class DoctorFragment : BaseMvpFragment<DoctorPresenter>(), DoctorView, View.OnClickListener, EasyPermissions.PermissionCallbacks {


    /**
     * Sort key passed to getDoctors; it stays empty until an option is picked, and it is compared
     * with DoctorOrderType.sort to highlight the chosen row.
     */
    private var sort = ""

    /**
     * Only used to highlight the selected left-column row; it is never sent to the server.
     */
    private var left_cate_id = ""
    /**
     * The category id that loadData actually sends. It holds either a child id or, for a parent
     * with no children, the parent's own id.
     */
    private var right_cate_id = ""

    private lateinit var adapter: BaseQuickAdapter<ListDoctor, BaseViewHolder>

    /**
     * Next page to request. A value of 1 means a fresh load that clears the list. It only
     * increments when a non-empty page arrives, so an empty page leaves it unchanged.
     */
    private var p = 1
    /**
     * Compared with HospitalArea.province to highlight the left column; the hospital area id in
     * right_hospital_id is what reaches getDoctors.
     */
    private var left_hospital_id = ""
    /**
     * Preset from LoginUtils in onViewCreated, so the first load is already scoped to the
     * logged-in hospital.
     */
    private var right_hospital_id = ""

    /**
     * Filled by the result callbacks before the matching layer is built, because the left adapters
     * are constructed over these exact lists.
     */
    private lateinit var categoryList: MutableList<DoctorCateResult>
    private lateinit var hospitalList: MutableList<HospitalArea>
    private lateinit var sortList: MutableList<DoctorOrderType>

    /**
     * Created in the init*View methods and refilled in place with clear/addAll, so each right
     * adapter keeps pointing at the same list instance.
     */
    private lateinit var categoryRight: MutableList<DoctorCateChild>
    private lateinit var hospitalRight: MutableList<HospitalAreaChild>

    /**
     * Besides binding rows, whether these are initialized tells onClick if the options were
     * already fetched.
     */
    private lateinit var categoryAdapter: BaseQuickAdapter<DoctorCateResult, BaseViewHolder>
    private lateinit var categoryRightAdapter: BaseQuickAdapter<DoctorCateChild, BaseViewHolder>
    private lateinit var hospitalAdapter: BaseQuickAdapter<HospitalArea, BaseViewHolder>
    private lateinit var hospitalRightAdapter: BaseQuickAdapter<HospitalAreaChild, BaseViewHolder>
    private lateinit var sortAdapter: BaseQuickAdapter<DoctorOrderType, BaseViewHolder>

    /**
     * Built once on first show and reused, which keeps the selection state visible when a layer is
     * reopened.
     */
    private lateinit var layerCategory: AnyLayer
    private lateinit var layerHospital: AnyLayer
    private lateinit var layerSort: AnyLayer

    /**
     * Backing list of the main adapter; it is cleared on page 1 and appended to in onResult.
     */
    private lateinit var list: MutableList<ListDoctor>

    /**
     * Initial image list handed to the banner and read by its click listener.
     */
    private var bannerList: List<BannerEntity> = mutableListOf()

    /**
     * Binds the two-column category layer: the left column lists top categories, and the right
     * column lists the children of the one selected on the left.
     */
    private fun initCategoryView(layer: AnyLayer) {
        categoryAdapter = object : BaseQuickAdapter<DoctorCateResult, BaseViewHolder>(R.layout.layout_doctor_category_left_item, categoryList) {
            override fun convert(helper: BaseViewHolder, item: DoctorCateResult) {
                // The left-row tag and the title highlight both compare against left_cate_id.
                helper.setText(R.id.mTvTitle, item.cate_name).setGone(R.id.mTag, item.cate_id == left_cate_id).getView<TextView>(R.id.mTvTitle).isSelected = (item.cate_id == left_cate_id)
            }
        }
        // This RecyclerView lives inside the layer's content view, not the fragment's layout, so
        // it is looked up through the layer.
        layer.getView<RecyclerView>(R.id.mRecyclerLeft).adapter = categoryAdapter

        categoryRight = mutableListOf()
        categoryRightAdapter = object : BaseQuickAdapter<DoctorCateChild, BaseViewHolder>(R.layout.layour_doctor_cate_right_item, categoryRight) {
            override fun convert(helper: BaseViewHolder, item: DoctorCateChild) {
                helper.setText(R.id.mTvCategory, item.cate_name).getView<TextView>(R.id.mTvCategory).isSelected = item.cate_id == right_cate_id
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerRight).adapter = categoryRightAdapter

        // A left tap marks the category and resets any child choice. A category without children
        // acts as the final choice: its own id becomes the filter, the strip label is updated, the
        // layer closes, and the list reloads from page 1. Otherwise the right column is filled
        // with its children and the layer stays open.
        categoryAdapter.setOnItemClickListener { adapter, view, i ->
            left_cate_id = categoryList[i].cate_id
            // The adapter here is the listener's parameter, i.e. categoryAdapter; redrawing all
            // rows moves the tag and highlight to the new selection.
            adapter.notifyDataSetChanged()

            // Cleared before a child is chosen. For a parent with children no reload happens here,
            // so the next refresh would send an empty category.
            right_cate_id = ""
            categoryRight.clear()
            if (categoryList[i].child.isEmpty()) {
                getView().findViewById<TextView>(R.id.mTvCategory).text = categoryList[i].cate_name
                right_cate_id = categoryList[i].cate_id
                layerCategory.dismiss()
                p = 1
                loadData()
            } else
                categoryRight.addAll(categoryList[i].child)
            // Runs in both branches, leaving the right column empty for a leaf or showing the new
            // children.
            categoryRightAdapter.notifyDataSetChanged()
        }


        // Only a right-column tap finishes a choice for parents with children; it sets the child
        // id, relabels the strip and restarts paging at 1.
        categoryRightAdapter.setOnItemClickListener { adapter, view, i ->
            right_cate_id = categoryRight[i].cate_id
            getView().findViewById<TextView>(R.id.mTvCategory).text = categoryRight[i].cate_name
            adapter.notifyDataSetChanged()
            layerCategory.dismiss()
            p = 1
            loadData()
        }

    }

    /**
     * Reuses the category layout, with provinces on the left and hospital areas on the right.
     */
    private fun initHospitalView(layer: AnyLayer) {
        hospitalAdapter = object : BaseQuickAdapter<HospitalArea, BaseViewHolder>(R.layout.layout_doctor_category_left_item, hospitalList) {
            override fun convert(helper: BaseViewHolder, item: HospitalArea) {
                helper.setText(R.id.mTvTitle, item.name).setGone(R.id.mTag, item.province == left_hospital_id).getView<TextView>(R.id.mTvTitle).isSelected = (item.province == left_hospital_id)
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerLeft).adapter = hospitalAdapter

        hospitalRight = mutableListOf()
        hospitalRightAdapter = object : BaseQuickAdapter<HospitalAreaChild, BaseViewHolder>(R.layout.layour_doctor_cate_right_item, hospitalRight) {
            override fun convert(helper: BaseViewHolder, item: HospitalAreaChild) {
                helper.setText(R.id.mTvCategory, item.hospital_name).getView<TextView>(R.id.mTvCategory).isSelected = item.hospital_area_id == right_hospital_id
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerRight).adapter = hospitalRightAdapter
        // Unlike categories, a left tap never finishes a selection even when the area has no
        // hospitals; it only clears right_hospital_id and swaps the right column, with no reload.
        hospitalAdapter.setOnItemClickListener { adapter, view, i ->
            left_hospital_id = hospitalList[i].province
            adapter.notifyDataSetChanged()
            right_hospital_id = ""
            hospitalRight.clear()
            hospitalRight.addAll(hospitalList[i].list)
            hospitalRightAdapter.notifyDataSetChanged()
        }

        // Both hospital labels get the short name, matching how onViewCreated fills both from
        // LoginUtils.
        hospitalRightAdapter.setOnItemClickListener { adapter, view, i ->
            right_hospital_id = hospitalRight[i].hospital_area_id
            getView().findViewById<TextView>(R.id.mTvHospital).text = hospitalRight[i].short_name
            getView().findViewById<TextView>(R.id.mTvHospitalLimit).text = hospitalRight[i].short_name
            adapter.notifyDataSetChanged()
            layerHospital.dismiss()
            p = 1
            loadData()
        }

    }

    /**
     * Sort has a single column, so only mRecyclerRight of its own layout is bound.
     */
    private fun initSortView(layer: AnyLayer) {
        sortAdapter = object : BaseQuickAdapter<DoctorOrderType, BaseViewHolder>(R.layout.layour_doctor_cate_right_item, sortList) {
            override fun convert(helper: BaseViewHolder, item: DoctorOrderType) {
                helper.setText(R.id.mTvCategory, item.order_type).getView<TextView>(R.id.mTvCategory).isSelected = (item.sort == sort)
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerRight).adapter = sortAdapter
        // A tap applies immediately: it updates the sort key and label, closes the layer and
        // reloads from page 1.
        sortAdapter.setOnItemClickListener { adapter, view, i ->
            sort = sortList[i].sort
            getView().findViewById<TextView>(R.id.mTvSort).text = sortList[i].order_type
            adapter.notifyDataSetChanged()
            layerSort.dismiss()
            p = 1
            loadData()
        }

    }

    /**
     * The super call's return value is discarded; the fragment's own layout is inflated without
     * being attached, and the container places it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_doctor, container, false)
    }

    override fun injectComponent() {
        // mPresenter is injected first and then given this view; without setMView the presenter's
        // results would not reach the on*Result methods.
        DaggerDoctorComponent.builder().activityComponent(mActivityComponent).doctorModule(DoctorModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before loadData, which clears and notifies the lateinit list and adapter
        // created here.
        initView()

        getView().findViewById<TextView>(R.id.mTvHospital).text = LoginUtils.getHospitalName()
        getView().findViewById<TextView>(R.id.mTvHospitalLimit).text = LoginUtils.getHospitalName()
        // Set before the first loadData so the initial request already carries the user's
        // hospital; category and sort start empty.
        right_hospital_id = LoginUtils.getHospitalId()

        loadData()
        getView().findViewById<LinearLayout>(R.id.mCategory).onClick(this)
        getView().findViewById<LinearLayout>(R.id.mHospital).onClick(this)
        getView().findViewById<LinearLayout>(R.id.mSort).onClick(this)

        getView().findViewById<ImageView>(R.id.mIvScan).onClick(this)
        getView().findViewById<ImageView>(R.id.mIvSearch).onClick(this)
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<ListDoctor, BaseViewHolder>(R.layout.layout_doctor_item, list) {
            // A new TagAdapter is created on every bind over item.label_id, because recycled rows
            // would otherwise keep the previous doctor's labels.
            override fun convert(helper: BaseViewHolder, item: ListDoctor) {
                helper.setText(R.id.mTvName, item.nickname)
                        .setText(R.id.mTvPrice, item.price)
                        .setText(R.id.mTvTitle, item.title)
                        .setText(R.id.mTvLevel, item.level)
                        .addOnClickListener(R.id.item_click).getView<CircleImageView>(R.id.mIvHead).loadImage(item.image)
                // The score is written straight to the rating bar, with no rounding here.
                helper.getView<ScaleRatingBar>(R.id.mRatingBar).rating = item.score
                helper.getView<TagFlowLayout>(R.id.mTagFlow).adapter = object : TagAdapter<String>(item.label_id) {
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val textView = LayoutInflater.from(activity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView
                        textView.text = t
                        return textView
                    }
                }
            }
        }
        getView().findViewById<RecyclerView>(R.id.mRecycler).adapter = adapter
        getView().findViewById<RecyclerView>(R.id.mRecycler).addItemDecoration(DoctorDividerItem(activity))

        // Taps are caught on item_click, the whole row, and open the detail screen with that
        // doctor's id.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.item_click -> {
                    // i indexes list, which is the same instance the adapter displays, so the
                    // position matches the tapped doctor.
                    startActivity<DoctorDetailActivity>("id" to list[i].doctor_id)
                }
            }
        }

        // The first handler restarts at page 1. The second loads whatever page p points to, which
        // onResult has already advanced past the last non-empty page.
        getView().findViewById<SmartRefreshLayout>(R.id.mRefresh).refresh({
            p = 1
            loadData()
        }, {
            loadData()
        })

        // The banner starts from an empty list with FrescoBannerLoader; onResult supplies images
        // later through update.
        getView().findViewById<Banner>(R.id.mBanner).setImages(bannerList).setImageLoader(FrescoBannerLoader()).start()

        getView().findViewById<Banner>(R.id.mBanner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // The project extension on the activity receives the entity at the clicked
                // position.
                activity.setOnBannerListener(bannerList[position])
            }

        })

    }

    override fun onResult(result: DoctorResult) {
        // Both finish calls are made because this one callback serves refresh and load-more alike;
        // whichever is pending stops.
        getView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
        getView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishRefresh()
        // The banner is replaced on every page, including load-more pages.
        getView().findViewById<Banner>(R.id.mBanner).update(result.banner)
        // Example: p=1 and 10 doctors returned → list holds 10 and p becomes 2, so the next
        // load-more requests page 2. A null or empty page appends nothing and leaves p as it was.
        if (!result.doctor_list.isNullOrEmpty()) {
            p++
            list.addAll(result.doctor_list!!)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onCateResult(result: List<DoctorCateResult>) {
        // A fresh list is built each time. showCategory builds the layer over it only if the layer
        // does not exist yet, and otherwise just shows it.
        categoryList = mutableListOf()
        categoryList.addAll(result)
        showCategory()
    }

    override fun onHospitalResult(result: List<HospitalArea>) {
        hospitalList = mutableListOf()
        hospitalList.addAll(result)
        showHospitalCategory()
    }

    override fun onOrderTypeResult(result: List<DoctorOrderType>) {
        sortList = mutableListOf()
        sortList.addAll(result)
        showSortCategory()
    }


    // On first open the options are fetched; the result callback then shows the layer
    override fun onClick(v: View) {
        // The scan icon is routed through the permission check. Search opens SearchResultActivity
        // with type 2 and an empty keyword.
        when (v.id) {
            R.id.mCategory -> {
                // categoryAdapter is only assigned after options arrive and the layer is built, so
                // until then every tap requests them again.
                if (!::categoryAdapter.isInitialized)
                    mPresenter.getDoctorCate()
                else
                    showCategory()
            }
            R.id.mHospital -> {
                if (!::hospitalAdapter.isInitialized)
                    mPresenter.getHospitalArea()
                else
                    showHospitalCategory()
            }

            R.id.mSort -> {
                if (!::sortAdapter.isInitialized)
                    mPresenter.getDoctorOrderType()
                else
                    showSortCategory()
            }

            R.id.mIvScan -> {
                checkPermission()
            }

            R.id.mIvSearch -> {
                startActivity<SearchResultActivity>("type" to 2, "keyWord" to "")
            }
        }
    }

    /**
     * Built once: the layer is anchored to the view with id limit, dropped below it with a dimmed
     * background, closable by an outside touch or Back, and slides from the top.
     */
    private fun showCategory() {
        if (!::layerCategory.isInitialized) {
            layerCategory = AnyLayer.target(getView().findViewById<LinearLayout>(R.id.limit))
                    .contentView(R.layout.layout_doctor_cate_item)
                    .alignment(AnyLayer.Alignment.Direction.VERTICAL, AnyLayer.Alignment.Horizontal.CENTER, AnyLayer.Alignment.Vertical.BELOW, true)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(Gravity.NO_GRAVITY)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(object : AnyLayer.IAnim {
                        override fun inAnim(target: View?): Long {
                            // Each animation hook starts a 350 ms slide and returns the same 350
                            // ms.
                            AnimHelper.startTopInAnim(target, 350L)
                            return 350L
                        }

                        override fun outAnim(target: View?): Long {
                            AnimHelper.startTopOutAnim(target, 350L)
                            return 350L
                        }

                    })

            // The content width is forced to the window width before the first show, so the
            // drop-down spans the screen.
            val layoutParams = layerCategory.contentView.layoutParams
            layoutParams.width = DensityUtils.getWindowWidth(activity)

            // Called inside the one-time branch so the adapters and click listeners are bound only
            // once per layer.
            initCategoryView(layerCategory)
        }
        layerCategory.show()
    }

    private fun showHospitalCategory() {
        if (!::layerHospital.isInitialized) {
            // Same configuration as the category layer, sharing its content layout but bound by
            // initHospitalView.
            layerHospital = AnyLayer.target(getView().findViewById<LinearLayout>(R.id.limit))
                    .contentView(R.layout.layout_doctor_cate_item)
                    .alignment(AnyLayer.Alignment.Direction.VERTICAL, AnyLayer.Alignment.Horizontal.CENTER, AnyLayer.Alignment.Vertical.BELOW, true)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(Gravity.NO_GRAVITY)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(object : AnyLayer.IAnim {
                        override fun inAnim(target: View?): Long {
                            AnimHelper.startTopInAnim(target, 350L)
                            return 350L
                        }

                        override fun outAnim(target: View?): Long {
                            AnimHelper.startTopOutAnim(target, 350L)
                            return 350L
                        }

                    })

            val layoutParams = layerHospital.contentView.layoutParams
            layoutParams.width = DensityUtils.getWindowWidth(activity)

            initHospitalView(layerHospital)
        }
        layerHospital.show()
    }

    private fun showSortCategory() {
        if (!::layerSort.isInitialized) {
            // Uses its own single-column layout, layout_doctor_sort_item.
            layerSort = AnyLayer.target(getView().findViewById<LinearLayout>(R.id.limit))
                    .contentView(R.layout.layout_doctor_sort_item)
                    .alignment(AnyLayer.Alignment.Direction.VERTICAL, AnyLayer.Alignment.Horizontal.CENTER, AnyLayer.Alignment.Vertical.BELOW, true)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(Gravity.NO_GRAVITY)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(object : AnyLayer.IAnim {
                        override fun inAnim(target: View?): Long {
                            AnimHelper.startTopInAnim(target, 350L)
                            return 350L
                        }

                        override fun outAnim(target: View?): Long {
                            AnimHelper.startTopOutAnim(target, 350L)
                            return 350L
                        }

                    })

            val layoutParams = layerSort.contentView.layoutParams
            layoutParams.width = DensityUtils.getWindowWidth(activity)

            initSortView(layerSort)
        }
        layerSort.show()
    }

    /**
     * On page 1 the old rows are cleared and redrawn before the request, so stale results vanish
     * at once. Only the right-column ids and sort are sent. Example: after picking a sort, p=1,
     * the list empties, and getDoctors(hospital, category, newSort, authId, 1) follows.
     */
    private fun loadData() {
        if (p == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getDoctors(right_hospital_id, right_cate_id, sort, LoginUtils.getAuthId(), p)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 申请权限
    ///////////////////////////////////////////////////////////////////////////

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The dialog's positive button opens this app's page in system settings via
        // ACTION_APPLICATION_DETAILS_SETTINGS; the negative button only closes the dialog.
        activity.alert("拒绝权限无法正常使用APP，是否前往设置？", "提示") {
            positiveButton(android.R.string.yes) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + activity.packageName)
                startActivity(intent)
            }
            negativeButton(android.R.string.no) {

            }
        }.show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // EasyPermissions may call this with only part of the request granted, so both permissions
        // are checked again before scanning opens.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.VIBRATE))
            startActivity<QRCodeScanActivity>()
    }

    private fun checkPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        // When both are already held the scanner opens directly; otherwise a request with code 0
        // and a rationale message is made.
        if (EasyPermissions.hasPermissions(activity, *permissions)) { // Already have permission, do the thing
            startActivity<QRCodeScanActivity>()
        } else { // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "你好,扫码需要获取摄像头权限。你能允许吗?", 0, *permissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
