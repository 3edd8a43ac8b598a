/*
 * Lets the user pick a place name and returns it to the caller as the "Loaction" string extra with
 * RESULT_OK. A center point comes first from a location saved as JSON, then from a live location
 * fix once permission is held. Each search appends one page of results to poiList, which the
 * adapter shares, so showing new results means adding to that list and calling
 * notifyDataSetChanged. An empty keyword runs a reverse geocode around the center, and any other
 * keyword runs a nearby POI search. The two search objects are created in onCreate and released in
 * onDestroy.
 */
package com.jalvafen.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.Toast

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.poi.PoiSortType
import com.baidu.mapapi.utils.DistanceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.Location
import com.jalvafen.presenter.ShowNullPresenter
import com.jalvafen.presenter.view.ShowNullView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.LocationUtil

import kotlinx.android.synthetic.main.activity_show_choose_location.*

import pub.devrel.easypermissions.EasyPermissions

class ShowChooseLocationActivity : BaseMvpActivity<ShowNullPresenter>(), ShowNullView, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in onCreate with this activity as listener, so results arrive in onGetPoiResult;
     * destroyed in onDestroy.
     */
    private var mPoiSearch: PoiSearch? = null// 搜索模块
    /**
     * Reverse geocode results for an empty keyword arrive in onGetReverseGeoCodeResult.
     */
    private var mGeoCoder: GeoCoder? = null//地理编码模块
    private lateinit var adapterPoiInfo: BaseQuickAdapter<PoiInfo, BaseViewHolder>//PoiInfo数据适配器
    /**
     * Same list instance the adapter renders; both result callbacks append to it and refresh and
     * search clear it.
     */
    private lateinit var poiList: MutableList<PoiInfo>
    lateinit var cityName: String
    /**
     * Search origin; while null, searchNearbyProcess does nothing and rows fall back to the
     * distance the result reports.
     */
    var center: LatLng? = null
    /**
     * Zero-based page number sent with each search; reset to 0 for a new search and incremented by
     * load-more.
     */
    var index: Int = 0

    override fun injectComponent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_choose_location)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        //POI初始化搜索模块
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch!!.setOnGetPoiSearchResultListener(this)
        mGeoCoder = GeoCoder.newInstance()
        mGeoCoder!!.setOnGetGeoCodeResultListener(this)

        // A new search restarts at page 0 with an empty list, so old results are not mixed with
        // the new keyword's.
        mTvSearch.setOnClickListener {
            poiList.clear()
            index = 0
            //发起搜索
            searchNearbyProcess(mEtDesc.text.toString(), index)
        }
        // A location saved by an earlier fix lets a search start before the live fix arrives.
        val jsonLocation = LoginUtils.getLocation()
        jsonLocation?.apply {
            if (!this.isBlank()) {
                val fromJson: Location? = Gson().fromJson<Location>(this, object : TypeToken<Location>() {}.type)
                fromJson?.apply {
                    // LatLng takes latitude first, so y is passed as latitude and x as longitude.
                    center = LatLng(this.y, this.x)
                    this@ShowChooseLocationActivity.cityName = this.cityName
                    mTvShowCity.visibility = View.VISIBLE
                    mTvShowCity.text = this@ShowChooseLocationActivity.cityName
                    searchNearbyProcess(mEtDesc.text.toString(), index)
                }
            }
        }

        //请求定位权限
        val perms = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
        // Request code 4444 must match the check in onPermissionsGranted, which starts location
        // once the user allows it.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            getLocation()
        } else {
            EasyPermissions.requestPermissions(this, "你好,应用需要获取您的定位权限。你能允许吗?",
                    4444, *perms)
        }
        srLocView.setOnRefreshListener {
            // Stopped at once, as load-more is: the loading view covers the wait.
            srLocView.finishRefresh()
            poiList.clear()
            index = 0
            //发起搜索
            searchNearbyProcess(mEtDesc.text.toString(), index)
        }
        srLocView.setOnLoadMoreListener {
            // The load-more indicator is stopped at once; the loading view shown by
            // searchNearbyProcess covers the wait, and the next page is appended to the current
            // list.
            srLocView.finishLoadMore()
            index++
            searchNearbyProcess(mEtDesc.text.toString(), index)
        }
        // Returns this view's own text as the choice.
        mTvNotShowLocation.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Loaction", mTvNotShowLocation.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mTvShowCity.setOnClickListener {
            val intent = Intent()
            intent.putExtra("Loaction", mTvShowCity.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        poiList = mutableListOf()
        adapterPoiInfo = object : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_show_loc, poiList) {
            override fun convert(helper: BaseViewHolder?, item: PoiInfo?) {
                helper!!
                item!!
                helper.setText(R.id.mTvLocationName, item.name)
                        .setText(R.id.mTvLocationAddr, item.address)

                // A reported distance of 0 is replaced by the straight-line distance from center
                // when it is known, truncated to whole metres, so 152.7 shows as "152m".
                if (item.distance == 0 && center != null) {

                    val distance = DistanceUtil.getDistance(center, item.location)
                    helper.setText(R.id.mTvLocationDistance, distance.toInt().toString() + "m")
                } else {
                    helper.setText(R.id.mTvLocationDistance, item.distance.toString() + "m")
                }

            }
        }
        adapterPoiInfo.onItemClickListener = BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, i ->
            val intent = Intent()
            // Position i indexes poiList directly because the adapter renders that same list.
            intent.putExtra("Loaction", poiList[i].name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        rv_view.adapter = adapterPoiInfo
        rv_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 4444) {
            getLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    private fun getLocation() {

        // Each fix saves the location for later launches, moves the center, shows the city and
        // runs the search again with the current keyword, from the first page.
        LocationUtil.getInstance().initLocation(object : BDAbstractLocationListener() {

            override fun onReceiveLocation(bdLocation: BDLocation?) {
                // A fix without an address (no position found) changes nothing.
                if (bdLocation?.city == null) return
                bdLocation.apply {
                    val longitude = this.longitude
                    val latitude = this.latitude
                    val cityCode = this.cityCode
                    val addrStr = this.addrStr
                    val province = this.province
                    val city = this.city
                    val location = Location(longitude, latitude, cityCode, addrStr, province, city)
                    // Stored as JSON in the same form that onCreate parses back into a Location.
                    LoginUtils.saveLocation(Gson().toJson(location))
                }
                center = LatLng(bdLocation.latitude, bdLocation.longitude)
                cityName = bdLocation.city

                mTvShowCity.visibility = View.VISIBLE
                mTvShowCity.text = cityName
                poiList.clear()
                adapterPoiInfo.notifyDataSetChanged()
                index = 0
                searchNearbyProcess(mEtDesc.text.toString(), index)
            }

        }).start()
    }

    /**
     * POI 检索结果回调
     * @param result
     */
    override fun onGetPoiResult(result: PoiResult?) {
        // Pairs with showLoading in searchNearbyProcess.
        hideLoading()
        //判断搜索结果状态码为NO_ERROR
        if (result == null || result.error !== SearchResult.ERRORNO.NO_ERROR) {
            val toast = Toast.makeText(this, "未找到结果", Toast.LENGTH_SHORT)
            toast.show()
            return
        } else {
            //获取poi信息并更新到列表
            val allPoi = result.allPoi
            // Appends rather than replaces, so load-more pages build on earlier ones.
            poiList.addAll(allPoi)
            adapterPoiInfo.notifyDataSetChanged()
        }
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    /**
     * Geo 搜索结果回调
     * @param result
     */
    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
    }

    /**
     * 反Geo搜索结果回调
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {

        hideLoading()
        //判断搜索结果状态码为NO_ERROR
        if (result == null || result.error !== SearchResult.ERRORNO.NO_ERROR) {
            val toast = Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
            toast.show()
            return
        } else {
            //获取poi信息并更新到列表
            val poiList = result.poiList
            // The local poiList shadows the field, so "this." is needed to reach the list the
            // adapter shows.
            if (poiList != null) this.poiList.addAll(poiList)
            //刷新显示数据
            adapterPoiInfo.notifyDataSetChanged()
        }
    }

    /**
     * 检索
     */
    fun searchNearbyProcess(keyWord: String, index: Int) {
        // Without a center no request is sent and no loading view is shown.
        if (center == null) return
        if (!isFinishing && this != null) {
            showLoading()
        }
        if (keyWord.isEmpty()) {
            //定位到指定的经纬度附近
            var mReverseGeoCodeOption = ReverseGeoCodeOption()
            // Pages hold 20 entries, so index 2 asks for the third set of 20 around the center.
            mReverseGeoCodeOption = mReverseGeoCodeOption.location(center)
                    .pageNum(index)
                    .pageSize(20)
            mGeoCoder!!.reverseGeoCode(mReverseGeoCodeOption)
        } else {
            // Keyword search is limited to 1000 metres around the center, sorted nearest first, 20
            // results per page.
            var mPoiNearbySearchOption = PoiNearbySearchOption()
            mPoiNearbySearchOption = mPoiNearbySearchOption.keyword(keyWord)
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(center)
                    .radius(1000)
                    .pageNum(index)
                    .pageCapacity(20)
                    .scope(1)
            mPoiSearch!!.searchNearby(mPoiNearbySearchOption)
        }
    }


    /**
     * Both search objects are released before the activity is torn down, so no later result
     * reaches this listener.
     */
    override fun onDestroy() {
        //释放地理编码检索实例
        mGeoCoder!!.destroy()
        //释放poi检索实例
        mPoiSearch!!.destroy()
        super.onDestroy()
    }
}
