/*
 * Runs the search screen's lookups across several content types: goods, diaries, articles,
 * hospital areas, doctors and stores, plus a follow action. Every public method follows the same
 * path. It checks connectivity, calls mView.showLoading, then passes a service observable, a
 * BaseSubscriber built on mView, and lifecycleProvider to excute. The subscriber's onNext forwards
 * the data to the SearchView callback for that content type. The calls share no state with each
 * other. The six services are lateinit fields, so injection must fill them before any method runs,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.ListStore
import com.jalvafen.data.entity.SearchData
import com.jalvafen.presenter.view.SearchView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.IndexServiceImpl
import com.jalvafen.service.impl.InformationServiceImpl
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class SearchPresenter  @Inject constructor(): BasePresenter<SearchView>(){

    /**
     * Only getStoreList uses blossomServiceImpl. Each service field is read only inside the method
     * that needs it.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl
    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl
    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl
    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl
    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl
    @Inject
    lateinit var indexServiceImpl: IndexServiceImpl


    //获取搜索栏
    fun getSearchData(){
        // When the connectivity check fails, the method returns before showLoading, so the view
        // gets no loading state and no result callback from this call.
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // Each onNext override calls super before notifying the view, so BaseSubscriber's own
        // handling of the value runs first.
        excute(indexServiceImpl.getSearchData(),object :BaseSubscriber<SearchData>(mView){
            override fun onNext(data: SearchData) {
                super.onNext(data)
                mView.onSearchResult(data)
            }
        },lifecycleProvider)
    }

    /**
     * 获取热门搜索商品列表
     */
    fun getGoodsList(p:Int,keywords:String,order:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The first argument is an empty string, the page is an Int, and two values are read from
        // LoginUtils, followed by keywords and order. The category-list presenter calls a
        // three-argument getGoodsList on the same service type instead.
        excute(shoppingServiceImpl.getGoodsList("",p,LoginUtils.getAuthId(),LoginUtils.getHospitalId(),keywords,order),object :BaseSubscriber<List<ListGood>>(mView){
            override fun onNext(data: List<ListGood>) {
                super.onNext(data)
                (mView as SearchView).onSearchGoodsResult(data)
            }
        },lifecycleProvider)
    }

    /**
     * 获取热门搜索帖子列表
     */
    fun getDiaryList(p:String,type:String,keywords:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The page goes in as a String here, and also in getInformationList and getDoctors, while
        // getGoodsList and getStoreList take it as an Int.
        excute(happyServiceImpl.getDiaryList(p,type,keywords),object :BaseSubscriber<List<HappyDiary>>(mView){
            override fun onNext(data: List<HappyDiary>) {
                super.onNext(data)
                (mView as SearchView).onSearchDiaryResult(data)
            }
        },lifecycleProvider)
    }

    //获取资讯列表
    fun getInformationList(p:String,cat_id:String,keywords:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(informationServiceImpl.getArticleList(p,cat_id,keywords),object :BaseSubscriber<List<Article>>(mView){
            override fun onNext(data: List<Article>) {
                super.onNext(data)
                (mView as SearchView).onSearchArticleResult(data)
            }
        },lifecycleProvider)
    }

    //获取院区列表
    fun getHospitalArea(){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // This call takes no filter arguments, and the whole List<HospitalArea> goes to
        // onHospitalResult.
        excute(doctorServiceImpl.getHospitalArea(),object :BaseSubscriber<List<HospitalArea>>(mView){
            override fun onNext(data: List<HospitalArea>) {
                super.onNext(data)
                (mView as SearchView).onHospitalResult(data)
            }
        },lifecycleProvider)
    }

    //获取医生列表
    fun getDoctors(hospital_area_id: String,cate_id: String,sort: String,keywords: String,p: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The five arguments are forwarded in declaration order. The result is a single
        // DoctorResult object rather than a list.
        excute(doctorServiceImpl.getDoctors(hospital_area_id,cate_id,sort,keywords,p),object :BaseSubscriber<DoctorResult>(mView){
            override fun onNext(data: DoctorResult) {
                super.onNext(data)
                mView.onSearchDoctorResult(data)
            }
        },lifecycleProvider)
    }

    //获取店铺列表
    fun getStoreList(keywords: String,p: Int){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // Here keywords come before the page, which is the reverse of the page-first order in
        // getGoodsList.
        excute(blossomServiceImpl.getStoreList(keywords,p),object :BaseSubscriber<List<ListStore>>(mView){
            override fun onNext(data: List<ListStore>) {
                super.onNext(data)
                (mView as SearchView).onSearchStoreResult(data)
            }
        },lifecycleProvider)
    }

    //搜索关注
    fun guanZhu(userid: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // The user id goes through happyServiceImpl, and the plain String response is passed
        // unchanged to the view's guanZhu callback.
        excute(happyServiceImpl.guanZhu(userid),object :BaseSubscriber<String>(mView){
            override fun onNext(data: String) {
                super.onNext(data)
                mView.guanZhu(data)
            }
        },lifecycleProvider)
    }
}
