package com.jalvafen.activity

import android.Manifest
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.DensityUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.convertDistance
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.BloClinicListData
import com.jalvafen.data.entity.ClinicCbdOrderType
import com.jalvafen.data.entity.ClinicCityOrderType
import com.jalvafen.data.entity.ClinicOrderType
import com.jalvafen.data.entity.Location
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomClinicPresenter
import com.jalvafen.presenter.view.BlossomClinickView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.LocationUtil

import kotlinx.android.synthetic.main.activity_blossom_clinic_list.*

import org.jetbrains.anko.startActivity

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

import pub.devrel.easypermissions.EasyPermissions

class BlossomClinicListActivity : BaseMvpActivity<BlossomClinicPresenter>() ,BlossomClinickView,EasyPermissions.PermissionCallbacks{

    /**
     * Builds the Dagger component, injects the presenter into this activity and then hands the
     * presenter this view, so every getXxx request below reports back through the onGetXxx
     * callbacks of this class.
     */
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Backing list shared with the clinic adapter; the adapter is created over this same list, so
     * adding to or clearing it and then calling notifyDataSetChanged is how the grid is updated.
     */
    private lateinit var list:MutableList<BloClinicData>
    private lateinit var adapter:BaseQuickAdapter<BloClinicData,BaseViewHolder>

    /**
     * Page to ask for next; starts at 1 and is bumped after every clinic response, so a load-more
     * asks for the page after the last one received.
     */
    private var pageIndex = 1

    /**
     * The three filter popups each pair a list, an adapter created over that list, and a layer
     * that is built once on first show and then reused.
     */
    private lateinit var cityList:MutableList<ClinicCityOrderType>
    private lateinit var cityAdapter:BaseQuickAdapter<ClinicCityOrderType,BaseViewHolder>
    private lateinit var layerCity: AnyLayer

    private lateinit var sortList:MutableList<ClinicOrderType>
    private lateinit var sortAdapter:BaseQuickAdapter<ClinicOrderType,BaseViewHolder>
    private lateinit var layerSort: AnyLayer

    private lateinit var cbdList:MutableList<ClinicCbdOrderType>
    private lateinit var cbdAdapter:BaseQuickAdapter<ClinicCbdOrderType,BaseViewHolder>
    private lateinit var layerCbd: AnyLayer

    /**
     * Stays 0 until updateCityInfo or a city pick finds a listed city; 0 makes the business-area
     * button show a toast instead of asking for areas.
     */
    var cityId = 0
    var city = ""
    var cbd = ""
    /**
     * Holds an order_type value; the sort popup offers 1, 2 and 3, and 1 is the default.
     */
    var sortType = 1
    /**
     * Map point that clinic distances are requested from; null until a cached or fresh location
     * arrives, and initData sends nothing while it is null.
     */
    var center:LatLng? = null


    /**
     * initData runs here before any location is known, so it sends no request; the first clinic
     * load comes from the cached location or from the location callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_clinic_list)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        initView()
        initData()
        mPresenter.getCityList(false)
        initListener()

        // Creates the lists that the presenter callbacks and the popup adapters fill; the sort
        // choices are fixed and never come from the server.
        cbdList = ArrayList()
        cityList = ArrayList()
        sortList = ArrayList()
        sortList.add(ClinicOrderType(1,"离我最近"))
        sortList.add(ClinicOrderType(2,"好评优先"))
        sortList.add(ClinicOrderType(3,"销量优先"))


        // Uses the location saved by an earlier getLocation call to show results at once, before a
        // fresh fix is available.
        val location = LoginUtils.getLocation()
        if (!location.isNullOrBlank()) {
            val loc = Gson().fromJson<Location>(location,object : TypeToken<Location>(){}.type)
            if (null != loc) {
                // LatLng takes latitude first, so y goes in as latitude and x as longitude;
                // getClinicList then gets x before y, the same longitude-then-latitude order that
                // getLocation passes.
                center = LatLng(loc.y,loc.x)
                city = loc.cityName
                mTvRegion.text = city
                // Only finds a city id if the city list has already arrived; otherwise
                // onGetCityListResult performs the same match later.
                updateCityInfo()
                mPresenter.getClinicList(loc.cityName,cbd,loc.x,loc.y,sortType,pageIndex)
            }
        }


        // Request code 4444 must match the check in onPermissionsGranted, which starts location
        // updates once access is granted.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            getLocation()
        } else {
            EasyPermissions.requestPermissions(this, "你好,应用需要获取您的定位权限。你能允许吗?", 4444, *permissions)
        }


    }

    private fun initListener() {

        // The action bar's extra icon opens the clinic search screen.
        mActionBar.setMoreImgAction(View.OnClickListener {
            startActivity<BlossomSearchClinicListActivity>()
        })
        // cityId 0 means the current city matched no listed city, so no business-area request is
        // made and a toast names the city instead.
        mLytShang.setOnClickListener {
            if (0 == cityId) {
                val toast = Toast.makeText(this@BlossomClinicListActivity,"${city}暂时没有商圈信息", Toast.LENGTH_SHORT)
                toast.show()
            }else{
                mPresenter.getCbdList(cityId)
            }
        }
        // Passing true makes onGetCityListResult open the city popup, not just refresh the stored
        // city match.
        mLytRegion.setOnClickListener {
            mPresenter.getCityList(true)
        }
        mLytAll.setOnClickListener {
            showSortCategory()
        }
    }

    // Takes the full name and id of the first listed city whose name contains the current city
    private fun updateCityInfo() {
        // Does nothing when the list is empty or city is blank, so cityId keeps its previous
        // value.
        if (cityList.size > 0)
            if (city.isNotBlank()) {
                for (i in 0 until cityList.size) {
                    val type = cityList[i]
                    if (type.name.contains(city)) {
                        city = type.name
                        cityId = type.id
                        break
                    }
                }
            }
    }

    /**
     * show is true when the user tapped the region button and false for the startup request; the
     * startup case only re-runs the name match against the new list.
     */
    override fun onGetCityListResult(result: List<ClinicCityOrderType>,show:Boolean) {
        super.onGetCityListResult(result,show)
        // Refills the same list object in place, because cityAdapter was built over it and must
        // keep seeing the current cities.
        cityList.clear()
        cityList.addAll(result)
        if (show) {
            showCityCategory()
        }else{
            updateCityInfo()
        }
    }


    /**
     * Every business-area response opens the popup, so each tap on the button leads to a request
     * and then a popup.
     */
    override fun onGetCbdListResult(result: List<ClinicCbdOrderType>) {
        super.onGetCbdListResult(result)
        cbdList.clear()
        cbdList.addAll(result)
        showCbdCategory()
    }

    /**
     * Only the location request started in onCreate leads to getLocation; other request codes are
     * ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 4444) {
            getLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    /**
     * Starts location updates through LocationUtil; each fix saves itself for the next launch,
     * moves center, updates the region label and city match, and reloads clinics with the current
     * filters and page.
     */
    private fun getLocation() {
        LocationUtil.getInstance().initLocation(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(loc: BDLocation?) {
                // A fix without an address (no position found) changes nothing.
                if (loc?.city == null) return
                if (null != loc) {
                    // Stored as JSON so onCreate can rebuild it with Gson on the next start.
                    val location = Location(loc.longitude,loc.latitude,loc.cityCode,loc.addrStr,loc.province,loc.city)
                    val locJson = Gson().toJson(location)
                    LoginUtils.saveLocation(locJson)
                }
                center = LatLng(loc!!.latitude, loc.longitude)
                city = loc.city
                mTvRegion.text = city
                // Maps the reported city name to a listed city so cityId is set before the
                // business-area button is used.
                updateCityInfo()
                // A fresh position starts again from page 1, as a filter change does.
                pageIndex = 1
                mPresenter.getClinicList(loc.city,cbd,loc.longitude,loc.latitude,sortType,pageIndex)
            }
        }).start()
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    override fun onGetClinicListResult(result: BloClinicListData) {
        super.onGetClinicListResult(result)
        srView.finishRefresh()
        srView.finishLoadMore()

        // A page 1 answer (the saved and the fresh position may both ask for it) is a new query,
        // so the old rows are dropped; later pages are appended.
        if (result.page == 1) {
            list.clear()
        }
        // An empty or missing page adds nothing but still advances pageIndex and refreshes the
        // grid, so the empty view appears when the list stays empty.
        if (null != result.list && result!!.list.size > 0) {
            list.addAll(result!!.list)
        }
        // Example: page 1 arrives, the list is replaced and pageIndex becomes 2, so the next
        // load-more asks for page 2.
        pageIndex = result.page + 1
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets up the clinic grid adapter, row click, and pull-to-refresh and load-more handlers; it
     * must run before any clinic response, because onGetClinicListResult uses list and adapter.
     */
    private fun initView() {

        list = ArrayList()
        adapter = object :BaseQuickAdapter<BloClinicData,BaseViewHolder>(R.layout.item_blossom_clinic,list) {
            override fun convert(helper: BaseViewHolder?, item: BloClinicData?) {

                // The logo is loaded into a SimpleDraweeView through the loadImage extension.
                val sd:SimpleDraweeView = helper!!.getView(R.id.ivImg)

                loadImage(sd,item!!.logo)


                // Distance text comes from convertDistance, applied to the raw distance value of
                // the item.
                helper.setText(R.id.tvClinicName,item!!.seller_name)
                        .setText(R.id.tvClinicAddr,item!!.address)
                        .setText(R.id.tvAppointmentNum,item!!.appointments_count.toString())
                        .setText(R.id.mTvCommentNum,item!!.comments_count.toString())
                        .setText(R.id.mTvDistance,convertDistance(item!!.distance))

                // An is_yibao value of 1 shows the badge; any other value hides it with GONE, so
                // it takes no space.
                if (1 == (item!!.is_yibao)) {
                    helper.getView<ImageView>(R.id.mIvBao).visibility = View.VISIBLE
                }else{
                    helper.getView<ImageView>(R.id.mIvBao).visibility = View.GONE
                }

                // Shows only the first promotion's goods_name; INVISIBLE keeps the row height the
                // same for clinics without a promotion.
                if (null != item!!.promotion && item!!.promotion.size > 0) {
                    helper.getView<LinearLayout>(R.id.mLytClinicHui).visibility = View.VISIBLE
                    helper.setText(R.id.mTvYouhuiName,item!!.promotion[0].goods_name)
                }else{
                    helper.getView<LinearLayout>(R.id.mLytClinicHui).visibility = View.INVISIBLE
                }

                // All five stars are reset to the plain icon first, because view holders are
                // reused and would otherwise keep highlighted stars from an earlier row.
                helper.getView<ImageView>(R.id.mIvStar1).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar2).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar3).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar4).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar5).setImageResource(R.mipmap.icon_clinic_star)


                // Each star lights when stars is above its index; for example, stars 3 lights the
                // first three and leaves stars four and five plain.
                if (item!!.stars >0) {
                    helper.getView<ImageView>(R.id.mIvStar1).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item!!.stars >1) {
                    helper.getView<ImageView>(R.id.mIvStar2).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item!!.stars >2) {
                    helper.getView<ImageView>(R.id.mIvStar3).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item!!.stars >3) {
                    helper.getView<ImageView>(R.id.mIvStar4).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item!!.stars >4) {
                    helper.getView<ImageView>(R.id.mIvStar5).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
            }
        }
        // Shown by the adapter while list is empty.
        adapter.setEmptyView(getEmptyView(this,R.mipmap.icon_blossom_logo,"附近暂时没有入驻口腔医院!"))
        rvClinic.adapter = adapter
        rvClinic.layoutManager = StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL,StaggeredGridLayoutManager.VERTICAL)
        // Sends both the id and the whole clinic object to the detail screen; i indexes list
        // directly because the adapter shows list with no header.
        adapter.setOnItemClickListener{adapter, view, i ->
            startActivity<BlossomClinicDetailActivity>("clinicId" to list[i].id ,"clinic" to list[i])
        }


        // A pull clears rows and restarts at page 1; initData sends nothing while center or city
        // is missing.
        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            pageIndex=1
            initData()
        }

        // Load-more reuses initData with the pageIndex already advanced by the last response.
        srView.setOnLoadMoreListener {
            initData()
        }
    }

    /**
     * Sends a request only when both a map point and a city name are known; the city name,
     * business area and sort type are the current filter values.
     */
    private fun initData() {
        if (null != center && city.isNotBlank()) {
            mPresenter.getClinicList(city,cbd,center!!.longitude,center!!.latitude,sortType,pageIndex)
        }
    }

    override fun onGetClinicDetail(result: BloClinicData) {
        super.onGetClinicDetail(result)
    }

    /**
     * Builds the sort popup on first use and reuses it afterwards; it drops below mLytFilter, dims
     * the rest of the screen, and closes on an outside touch or Back.
     */
    private fun showSortCategory() {
        // The isInitialized check on the lateinit layer is what keeps the layer and its adapter
        // from being built more than once.
        if (!this::layerSort.isInitialized) {
            layerSort = AnyLayer.target(mLytFilter)
                    .contentView(R.layout.layout_doctor_sort_item)
                    .alignment(AnyLayer.Alignment.Direction.VERTICAL, AnyLayer.Alignment.Horizontal.CENTER,AnyLayer.Alignment.Vertical.BELOW, true)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(0)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(object : AnyLayer.IAnim {
                        // Returns the same 350 that the top-in animation runs for, so the layer's
                        // timing matches the animation.
                        override fun inAnim(target: View?): Long {
                            AnimHelper.startTopInAnim(target, 350)
                            return 350
                        }

                        override fun outAnim(target: View?): Long {
                            AnimHelper.startTopOutAnim(target, 350)
                            return 350
                        }
                    })

            // Stretches the popup content to the full window width.
            layerSort.contentView.layoutParams.width = DensityUtils.getWindowWidth(this)
            initSortView(layerSort)
        }
        layerSort.show()
    }

    /**
     * Same layer setup as the sort popup, with the city list adapter in its content.
     */
    private fun showCityCategory() {
        if (!this::layerCity.isInitialized) {
            layerCity = AnyLayer.target(mLytFilter)
                    .contentView(R.layout.layout_doctor_sort_item)
                    .alignment(AnyLayer.Alignment.Direction.VERTICAL, AnyLayer.Alignment.Horizontal.CENTER,AnyLayer.Alignment.Vertical.BELOW, true)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(0)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(object : AnyLayer.IAnim {
                        override fun inAnim(target: View?): Long {
                            AnimHelper.startTopInAnim(target, 350)
                            return 350
                        }

                        override fun outAnim(target: View?): Long {
                            AnimHelper.startTopOutAnim(target, 350)
                            return 350
                        }
                    })

            layerCity.contentView.layoutParams.width = DensityUtils.getWindowWidth(this)
            initCityView(layerCity)
        }
        layerCity.show()
    }

    /**
     * Same layer setup again for business areas; the reused layer keeps showing cbdList, which
     * onGetCbdListResult refills in place.
     */
    private fun showCbdCategory() {
        if (!this::layerCbd.isInitialized) {
            layerCbd = AnyLayer.target(mLytFilter)
                    .contentView(R.layout.layout_doctor_sort_item)
                    .alignment(AnyLayer.Alignment.Direction.VERTICAL, AnyLayer.Alignment.Horizontal.CENTER,AnyLayer.Alignment.Vertical.BELOW, true)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(0)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(object : AnyLayer.IAnim {
                        override fun inAnim(target: View?): Long {
                            AnimHelper.startTopInAnim(target, 350)
                            return 350
                        }

                        override fun outAnim(target: View?): Long {
                            AnimHelper.startTopOutAnim(target, 350)
                            return 350
                        }
                    })

            layerCbd.contentView.layoutParams.width = DensityUtils.getWindowWidth(this)
            initCbdView(layerCbd)
        }
        layerCbd.show()
    }


    /**
     * Binds the fixed sort options into the popup's mRecyclerRight list.
     */
    private fun initSortView(layer:AnyLayer){
        sortAdapter = object : BaseQuickAdapter<ClinicOrderType, BaseViewHolder>(R.layout.layour_clinic_cate_right_item, sortList) {
            override fun convert(helper: BaseViewHolder, item: ClinicOrderType) {

                helper.setText(R.id.mTvCategory, item.sort)
                // The row whose order_type equals sortType is drawn selected, so only the current
                // sort is highlighted.
                helper.getView<TextView>(R.id.mTvCategory).isSelected = (item.order_type == sortType)
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerRight).adapter = sortAdapter
        // A pick stores the new sort and label, redraws the rows so the highlight moves, closes
        // the popup, and reloads from page 1 so the next response replaces the list.
        sortAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                sortType = sortList[i].order_type
                mTvAll.text = sortList[i].sort
                adapter.notifyDataSetChanged()
                layerSort.dismiss()
                // Resetting to 1 before initData makes onGetClinicListResult clear the rows from
                // the earlier sort.
                pageIndex = 1
                initData()
            }
        }
    }

    /**
     * Binds business areas into the popup; selection is matched by comparing the cbd text of a row
     * with the current cbd value.
     */
    private fun initCbdView(layer:AnyLayer){
        cbdAdapter = object : BaseQuickAdapter<ClinicCbdOrderType, BaseViewHolder>(R.layout.layour_clinic_cate_right_item, cbdList) {
            override fun convert(helper: BaseViewHolder, item: ClinicCbdOrderType) {

                helper.setText(R.id.mTvCategory, item.cbd)
                // Only rows whose text equals the current cbd are drawn selected.
                helper.getView<TextView>(R.id.mTvCategory).isSelected = (item.cbd == cbd)
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerRight).adapter = cbdAdapter
        cbdAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {

                mTvShang.text = cbdList[i].cbd
                cbd = cbdList[i].cbd
                adapter.notifyDataSetChanged()
                layerCbd.dismiss()
                pageIndex = 1
                initData()
            }
        }
    }


    /**
     * Binds the city list into the popup; the highlight follows cityId, not the name.
     */
    private fun initCityView(layer:AnyLayer){
        cityAdapter = object : BaseQuickAdapter<ClinicCityOrderType, BaseViewHolder>(R.layout.layour_clinic_cate_right_item, cityList) {
            override fun convert(helper: BaseViewHolder, item: ClinicCityOrderType) {

                helper.setText(R.id.mTvCategory, item.name)
                // The highlight follows the chosen id; after startup, updateCityInfo also sets
                // cityId, which marks the located city in the list.
                helper.getView<TextView>(R.id.mTvCategory).isSelected = (item.id == cityId)
            }
        }
        layer.getView<RecyclerView>(R.id.mRecyclerRight).adapter = cityAdapter
        cityAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {

                // Picking a city sets both the id and the full listed name, so the business-area
                // button and the clinic query use the chosen city, while center still holds the
                // device location.
                cityId = cityList[i].id
                cbd = ""
                mTvShang.text = "商圈"

                mTvRegion.text = cityList[i].name
                city = cityList[i].name
                adapter.notifyDataSetChanged()
                layerCity.dismiss()
                // Starts the chosen city's results from page 1 so old rows are replaced.
                pageIndex = 1
                initData()
            }
        }
    }
}
