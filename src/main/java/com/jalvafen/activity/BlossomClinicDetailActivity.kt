/*
 * Shows a clinic's detail page: it first renders any clinic object passed in the launching intent,
 * then asks the presenter for fresh details by id and renders again when onGetClinicDetail
 * delivers them. initView fills the banner, text fields, promotion images, comment list and star
 * row from clinicDetail, so it has to tolerate being called twice. The comment list and its
 * adapter must exist before initView runs, which is why onCreate builds them first. The click
 * handlers read clinicDetail when tapped, so they always act on whichever data was loaded last.
 */
package com.jalvafen.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup

import cn.kuaishang.kssdk.util.KSIntentBuilder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.DensityUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.convertNickName
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.loadImage
import com.jalvafen.common.uniDecode
import com.jalvafen.common.FrescoBannerLoader
import com.jalvafen.data.entity.BloClinicData
import com.jalvafen.data.entity.ClinicEvaluate
import com.jalvafen.data.entity.LocationModel
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomClinicPresenter
import com.jalvafen.presenter.view.BlossomClinickView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MapOpenHelper
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_blossom_clinic_detail.*
import org.jetbrains.anko.startActivity

class BlossomClinicDetailActivity : BaseMvpActivity<BlossomClinicPresenter>(), BlossomClinickView {


    private lateinit var bannerList: MutableList<String>
    /**
     * The clinic on screen; null until the intent extra or the presenter supplies one, and every
     * click handler checks it before acting.
     */
    private var clinicDetail: BloClinicData? = null
    /**
     * Id sent to the presenter; getIntExtra falls back to 1 when the launching intent carries no
     * clinicId.
     */
    private var clinicId: Int = 0
    /**
     * Backing list given to the adapter; initView replaces its contents in place, so this must
     * stay the same instance the adapter holds.
     */
    private lateinit var list: MutableList<ClinicEvaluate>
    private lateinit var adapter: BaseQuickAdapter<ClinicEvaluate, BaseViewHolder>

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build().inject(this)
        // The presenter calls back through mView, so this must be set before initData issues the
        // request.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_clinic_detail)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary),0)
        intent?.let {
            clinicId = it.getIntExtra("clinicId", 1)
            val serializableExtra = it.getSerializableExtra("clinic")
            if (serializableExtra != null) {
                // An extra of any other Serializable type makes this cast throw
                // ClassCastException.
                clinicDetail = serializableExtra as BloClinicData
            }
        }
        bannerList = mutableListOf()
        // Order matters: initView writes into list and adapter, so they must be created first, and
        // cached intent data is drawn before the network request in initData starts.
        initCommentView()
        initView()
        initData()
        initListener()
    }

    private fun initCommentView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<ClinicEvaluate, BaseViewHolder>(R.layout
        .layout_product_evaluate, list) {
            override fun convert(helper: BaseViewHolder, item: ClinicEvaluate) {
                // add_time is multiplied by 1000L, which turns seconds into milliseconds as a
                // Long, e.g. 1500000000 becomes 1500000000000 before formatting.
                val headImg = helper.setText(R.id.mTvNickname, item.nickname.convertNickName())
                        .setText(R.id.tvTime, DateUtils.getFormatDate(DateUtils.FORMAT_SHORT, item
                                .add_time * 1000L))
                        .setText(R.id.tvDesc, uniDecode(item.content))
                        .getView<CircleImageView>(R.id.mIvHead)
                headImg.loadImage(item.head_pic)
            }

        }
        mRecycler.adapter = adapter
        // Shown by the adapter while list is empty; sized to the full window height.
        val emptyView = getEmptyView(this,R.mipmap.empty_comments,"暂时没有评论")
        val windowHeight = DensityUtils.getWindowHeight(this)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,windowHeight)
        emptyView.layoutParams = params
        adapter.emptyView = emptyView
    }

    private fun initListener() {
        mService.setOnClickListener {
            // Opens the customer-service chat screen built by KSIntentBuilder.
            startActivity(KSIntentBuilder(this@BlossomClinicDetailActivity).build())
        }
        mTvShowMore.setOnClickListener {
            if (clinicDetail!=null){
                // The store page receives seller_id as a String under the key "id".
                startActivity<StoreHomeActivity>("id" to clinicDetail!!.seller_id.toString())
            }
        }
        mTvTel.setOnClickListener {
            //拨打电话
            if (clinicDetail!=null && !clinicDetail!!.tel.isNullOrBlank()){
                val intent =Intent(Intent.ACTION_DIAL)
                intent.data= Uri.parse("tel:${clinicDetail!!.tel}")
                startActivity(intent)
            }
        }
        mTvAddress.setOnClickListener {
            // x is used as longitude and y as latitude; the map opens only when both are present.
            if (clinicDetail!=null && !clinicDetail!!.x.isNullOrBlank()&&!clinicDetail!!.y.isNullOrBlank()){
                val locationModel = LocationModel()
                locationModel.lat = clinicDetail!!.y
                locationModel.lng = clinicDetail!!.x
                locationModel.localName = clinicDetail!!.address
                MapOpenHelper.openMap(this,locationModel)
            }
        }
    }

    private fun initView() {
        // Nothing to draw when neither the intent nor the presenter has supplied a clinic.
        if (clinicDetail==null)return
        if (!clinicDetail!!.banners.isNullOrBlank()){
            // banners is a comma-separated list, e.g. "a.jpg,,b.jpg" splits into three parts and
            // the blank middle one is skipped, leaving two images.
            val list = clinicDetail!!.banners!!.split(",")
            if (list.isNotEmpty()){
                // Cleared first so a second render does not append the same images again.
                bannerList.clear()
                for (s in list) {
                    if(s.isNotBlank()){
                        bannerList.add(s)
                    }
                }
                vp_view.setImageLoader(FrescoBannerLoader())
                        .setImages(bannerList)
                        .start()
            }
        }

        mActionBar.setTitleText(clinicDetail!!.seller_name)
        mTvClinicName.text = clinicDetail!!.seller_name
        mTvAddress.text = clinicDetail!!.address
        mTvTel.text = clinicDetail!!.tel
        mTvWorkTime.text = "营业时间:${clinicDetail!!.business_hours}"
        mTvApointNum.text = clinicDetail!!.appointments_count.toString()
        mTvApointRank.text = convertRank(clinicDetail!!.appointments_rank)
        mTvCleanerNum.text = clinicDetail!!.chairs_count.toString()
        mTvCleanNum.text = clinicDetail!!.dentists_count.toString()
        mTvCreateTime.text = clinicDetail!!.founded_at
        mTvDesc.text = uniDecode(clinicDetail!!.desc)
        mTvSquare.text = clinicDetail!!.square
        mTvCleaner.text = clinicDetail!!.chairs_count.toString()
        // Only the first two promotions are shown; the row is hidden when the list is null or
        // empty.
        if (clinicDetail!!.promotion!=null){
            val promotion = clinicDetail!!.promotion
            if (promotion!!.isNotEmpty()){
                mLytYouhui.visibility = View.VISIBLE
                val ivYouhuiFirst = findViewById<SimpleDraweeView>(R.id.ivYouhuiFirst)
                ivYouhuiFirst.loadImage(promotion!![0]!!.image)
                ivYouhuiFirst.setOnClickListener {
                    // Reads clinicDetail at click time, so the goods id comes from the latest
                    // loaded data.
                    startActivity<ProductDetailActivity>("id" to clinicDetail!!.promotion!![0]!!.goods_id.toString())
                }
                if (promotion.size>1){
                    val ivYouhuiSec = findViewById<SimpleDraweeView>(R.id.ivYouhuiSec)
                    ivYouhuiSec.visibility = View.VISIBLE
                    ivYouhuiSec.loadImage(promotion[1]!!.image)
                    ivYouhuiSec.setOnClickListener {
                        startActivity<ProductDetailActivity>("id" to clinicDetail!!.promotion!![1]!!.goods_id.toString())
                    }
                }else{
                    val ivYouhuiSec = findViewById<SimpleDraweeView>(R.id.ivYouhuiSec)
                    // INVISIBLE rather than GONE keeps the second slot's space, so the first image
                    // keeps its position.
                    ivYouhuiSec.visibility = View.INVISIBLE
                }
            }else{
                mLytYouhui.visibility = View.GONE
            }
        }else{
            mLytYouhui.visibility = View.GONE
        }

        // Comments replace the list only when non-empty; a null or empty list leaves any earlier
        // comments on screen.
        if (clinicDetail!!.comments!=null){
            val comments = clinicDetail!!.comments
            if (comments!!.isNotEmpty()){
                list.clear()
                list.addAll(comments)
                adapter.notifyDataSetChanged()
            }
        }
        // All five stars are reset first so a later render with fewer stars does not keep stale
        // highlights.
        mIvStar1.setImageResource(R.mipmap.icon_clinic_star)
        mIvStar2.setImageResource(R.mipmap.icon_clinic_star)
        mIvStar3.setImageResource(R.mipmap.icon_clinic_star)
        mIvStar4.setImageResource(R.mipmap.icon_clinic_star)
        mIvStar5.setImageResource(R.mipmap.icon_clinic_star)
        // Stars fill cumulatively: stars = 3 lights the first three, values above 5 light all
        // five, and 0 or less lights none.
        if (clinicDetail!!.stars>0){
            mIvStar1.setImageResource(R.mipmap.icon_clinic_star_sel)
        }
        if (clinicDetail!!.stars>1){
            mIvStar2.setImageResource(R.mipmap.icon_clinic_star_sel)
        }
        if (clinicDetail!!.stars>2){
            mIvStar3.setImageResource(R.mipmap.icon_clinic_star_sel)
        }
        if (clinicDetail!!.stars>3){
            mIvStar4.setImageResource(R.mipmap.icon_clinic_star_sel)
        }
        if (clinicDetail!!.stars>4){
            mIvStar5.setImageResource(R.mipmap.icon_clinic_star_sel)
        }
    }

    private fun initData() {
        // The result arrives asynchronously in onGetClinicDetail.
        mPresenter.getClinicDetail(clinicId)
    }

    /**
     * Buckets use strict greater-than: 10001 gives "10000+", 10000 gives "1000+", 11 gives "10+",
     * and 10 or less is printed as the plain number.
     */
    private fun convertRank(rank: Int): String {
        return when {
            rank>10000->{
                "10000+"
            }
            rank>1000->{
                "1000+"
            }
            rank>100->{
                "100+"
            }
            rank>10->{
                "10+"
            }
            else->rank.toString()
        }
    }

    override fun onGetClinicDetail(result: BloClinicData) {
        super.onGetClinicDetail(result)
        // Replaces the intent copy so that later clicks and this render use the server data.
        clinicDetail = result
        initView()
    }

}
