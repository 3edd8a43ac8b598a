/*
 * Searches clinics by keyword around the user's position and shows them in a paged list with
 * pull-to-refresh. onCreate first takes the last saved position from LoginUtils as the search
 * center. It then starts a live location fix, asking for fine location permission first if needed,
 * and the fix replaces the center and is saved again. Submitting, refreshing and loading more all
 * go through initData, which sends the keyword, longitude, latitude and pageIndex to the
 * presenter. onGetClinicListResult stops the refresh indicators, resets or extends the list shared
 * with the adapter, and advances pageIndex.
 */
package com.jalvafen.activity

import android.Manifest
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.convertDistance
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.BloClinicListData
import com.jalvafen.data.entity.ClinicCbdOrderType
import com.jalvafen.data.entity.ClinicCityOrderType
import com.jalvafen.data.entity.Location
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomClinicPresenter
import com.jalvafen.presenter.view.BlossomClinickView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.LocationUtil

import kotlinx.android.synthetic.main.activity_blossom_search_clinic_list.*

import org.jetbrains.anko.startActivity

import pub.devrel.easypermissions.EasyPermissions

/**花子搜索诊所*/
class BlossomSearchClinicListActivity:BaseMvpActivity<BlossomClinicPresenter>(),BlossomClinickView
    , EasyPermissions.PermissionCallbacks{

    /**页码*/
    private var pageIndex = 1
    /**
     * 列表
     * */
    private lateinit var list: MutableList<BloClinicData>
    /**
     * 适配器
     * */
    private lateinit var adapter: BaseQuickAdapter<BloClinicData, BaseViewHolder>
    /**
     * 定位
     * */
    var center: LatLng? = null
    // Fills mPresenter through Dagger and then gives the presenter this activity as its view, so
    // list results come back to the callbacks below; it must run before any presenter call.
    override fun injectComponent() {
        DaggerBlossomComponent.builder()
            .activityComponent(mActivityComponent)
            .blossomModule(BlossomModule())
            .build().inject(this)
        mPresenter.mView = this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_search_clinic_list)
        //设置状态栏的颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorSecondPrimary),0)
        // initView runs before the listeners and the location work, so the list and adapter exist
        // before any click or result can reach them.
        initView()
        initListener()
        //初始化定位
        val location:Location?
        val position = LoginUtils.getLocation()
        // The saved position is a Location stored as JSON; with nothing saved, center stays null
        // until a fix arrives. LatLng takes latitude first, so y comes before x.
        if (!position.isNullOrBlank()){
            location = Gson().fromJson(position, object : TypeToken<Location>() {

            }.type) as Location?
            location?.run {
                //x为经度,y为纬度
                center = LatLng(y, x)
            }
        }
        //请求权限
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        // If permission is already held, location starts at once; otherwise the request uses code
        // 4444, which onPermissionsGranted checks before starting location.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            //已经授予了权限
            //调用百度地图
            getLocation()
        } else {
            EasyPermissions.requestPermissions(this, "你好,应用需要获取您的定位权限。你能允许吗?",
                4444, *perms)
        }
    }

    private fun initListener() {
        tvCommit.onClick {
            val key = edSearch.text
            // An empty box makes the button close the screen, matching the cancel label the text
            // watcher sets; with text, the search restarts from page 1.
            if (key.isEmpty()){
                finish()
            }else{
                pageIndex = 1
                initData()
            }
        }
        ivBack.onClick {
            finish()
        }
        edSearch.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Keeps the button label in step with the box, cancel when empty and search
                // otherwise, which is the same test the button's click handler makes.
                if (s!!.isEmpty()){
                    tvCommit.text = "取消"
                }else{
                    tvCommit.text = "搜索"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only the request made in onCreate with code 4444 starts location here.
        if (requestCode == 4444){
            //已经授予了权限
            //调用百度地图
            getLocation()
        }
    }

    /**
     * 发起定位
     * */
    private fun getLocation() {
        // Each fix is saved through LoginUtils as a JSON Location with longitude as x and latitude
        // as y, the same shape onCreate reads back on the next launch.
        LocationUtil.getInstance().initLocation(object : BDAbstractLocationListener(){
            override fun onReceiveLocation(it: BDLocation?) {
                // A fix without an address (no position found) changes nothing.
                if (it?.city == null) return
                it.run {
                    val location = Location(longitude, latitude, cityCode, addrStr, province, city)
                    LoginUtils.saveLocation(Gson().toJson(location))
                }
                // Replaces center with this fix, so the next initData call searches around the new
                // position.
                center = LatLng(it!!.latitude,it.longitude)
            }
        }).start()
    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
    override fun onGetClinicDetail(result: BloClinicData) {
        super.onGetClinicDetail(result)
    }
    override fun onGetClinicListResult(result: BloClinicListData) {
        super.onGetClinicListResult(result)
        srView.finishRefresh()
        srView.finishLoadMore()
        // Page 1 replaces the list and later pages append to it. Example: with pageIndex 1 the
        // list is cleared, filled with the results, and pageIndex becomes 2, so load more then
        // asks for page 2 and appends.
        if (pageIndex == 1){
            list.clear()
        }
        if (result!!.list!=null && result!!.list.size>0){
            list.addAll(result!!.list)
        }

        // pageIndex grows after every result, including an empty one, so the next load more asks
        // for the following page.
        pageIndex++
        adapter!!.notifyDataSetChanged()
    }
    override fun onGetCbdListResult(result: List<ClinicCbdOrderType>) {
        super.onGetCbdListResult(result)
    }
    override fun onGetCityListResult(result: List<ClinicCityOrderType>, show: Boolean) {
        super.onGetCityListResult(result, show)
    }
    private fun initView() {
        list = mutableListOf()
        // The adapter holds this same list instance, so clearing or adding to list and then
        // notifying redraws the rows.
        adapter = object : BaseQuickAdapter<BloClinicData,BaseViewHolder>(R.layout.item_blossom_clinic,list){
            override fun convert(helper: BaseViewHolder?, item: BloClinicData?) {
                helper!!.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item!!.logo)
                helper!!.setText(R.id.tvClinicName,item.seller_name)//名字
                    .setText(R.id.tvClinicAddr,item.address)//地址
                    .setText(R.id.mTvOrderNum,item.appointments_count.toString())//预约
                    .setText(R.id.mTvCommentNum,item.comments_count.toString())//评论
                    .setText(R.id.mTvDistance,item.distance.convertDistance())//距离
                // A value of 1 shows the badge; any other value hides it.
                if (item.is_yibao == 1){
                    helper.getView<ImageView>(R.id.mIvBao).visibility = View.VISIBLE
                }else{
                    helper.getView<ImageView>(R.id.mIvBao).visibility = View.GONE
                }
                // Only the first promotion's goods name is shown. INVISIBLE keeps the row's space
                // so that rows with and without a promotion have the same height.
                if (item.promotion!=null && item.promotion.size>0){
                    helper.getView<LinearLayout>(R.id.mLytClinicHui).visibility = View.VISIBLE
                    helper.setText(R.id.mTvYouhuiName,item.promotion.get(0).goods_name)
                }else{
                    helper.getView<LinearLayout>(R.id.mLytClinicHui).visibility = View.INVISIBLE
                }
                //5个星星
                helper.getView<ImageView>(R.id.mIvStar1).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar2).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar3).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar4).setImageResource(R.mipmap.icon_clinic_star)
                helper.getView<ImageView>(R.id.mIvStar5).setImageResource(R.mipmap.icon_clinic_star)
                // All five stars are first reset to plain because rows are reused, then filled
                // from the left. Example: stars 3 marks stars 1 to 3 and leaves 4 and 5 plain; 5
                // or more fills all five.
                if (item.stars > 0){
                    helper.getView<ImageView>(R.id.mIvStar1).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item.stars > 1){
                    helper.getView<ImageView>(R.id.mIvStar2).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item.stars > 2){
                    helper.getView<ImageView>(R.id.mIvStar3).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item.stars > 3){
                    helper.getView<ImageView>(R.id.mIvStar4).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
                if (item.stars > 4){
                    helper.getView<ImageView>(R.id.mIvStar5).setImageResource(R.mipmap.icon_clinic_star_sel)
                }
            }
        }
        // Shown in place of the rows whenever the list is empty.
        adapter!!.setEmptyView(getEmptyView(this,R.mipmap.icon_blossom_logo,"附近暂时没有入驻口腔医院!"))
        rvClinic.adapter = adapter
        // A staggered grid with one span lays the rows out as a single vertical column.
        rvClinic.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        // Opens the detail screen with both the id and the whole clinic object, taken from the
        // clicked position in the shared list.
        adapter!!.setOnItemClickListener { _, _, position ->
            startActivity<BlossomClinicDetailActivity>(
                "clinicId" to list!!.get(position).id,
                "clinic" to list!!.get(position))
        }


        // Pull-to-refresh restarts from page 1 with the current keyword and center.
        srView.setOnRefreshListener {
            list.clear()
            adapter.notifyDataSetChanged()
            pageIndex = 1
            initData()
        }
        //加载更多
        srView.setOnLoadMoreListener {
            // Requests the current pageIndex, which already points one past the last page
            // received.
            initData()
        }

    }

    // Sends nothing until both a center and a non-blank keyword exist; the return leaves initData
    // without a request.
    private fun initData() {
        val key = edSearch.text.toString()
        if (center == null || key.isNullOrBlank()){
            srView.finishRefresh()
            srView.finishLoadMore()
        }
        center?.let {
            if (key.isNullOrBlank()){
                return
            }
            // The presenter receives longitude before latitude, the reverse of LatLng's order.
            mPresenter.getSearchClinicList(key, it.longitude, it.latitude, pageIndex)
        }
    }
}
