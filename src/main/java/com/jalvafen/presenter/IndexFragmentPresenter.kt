/*
 * Loads and updates the index screen's data by forwarding each request to one of five injected
 * service objects and handing the result to the attached IndexView. Every method follows the same
 * path: it returns early when checkNetWork() is false, calls showLoading on the view in all cases
 * but one, then passes the service's stream to excute with a BaseSubscriber bound to mView and the
 * lifecycleProvider. A view and a non-null lifecycleProvider must be attached, and the service
 * fields injected, before any method runs, or the call throws.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.data.entity.SearchData
import com.jalvafen.presenter.view.IndexView
import com.jalvafen.service.impl.DoctorServiceImpl
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.IndexServiceImpl
import com.jalvafen.service.impl.InformationServiceImpl
import com.jalvafen.service.impl.ShoppingServiceImpl

import javax.inject.Inject

class IndexFragmentPresenter  @Inject constructor() : BasePresenter<IndexView>() {

    /**
     * These five lateinit fields are set by field injection after construction; reading any of
     * them before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var indexServiceImpl: IndexServiceImpl

    @Inject
    lateinit var informationServiceImpl: InformationServiceImpl

    @Inject
    lateinit var shoppingServiceImpl: ShoppingServiceImpl

    @Inject
    lateinit var doctorServiceImpl: DoctorServiceImpl

    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    fun getIndexData() {
        if (!checkNetWork()) return
        mView.showLoading()
        // The !! on lifecycleProvider throws NullPointerException if no provider is set, and
        // excute is then never called.
        excute(indexServiceImpl.getIndexData(), object : BaseSubscriber<IndexData>(mView) {
            override fun onNext(t: IndexData) {
                super.onNext(t)
                // onResult is also used by getHomeData and getYmkt, which pass HomeData and
                // List<MotherClassroom>, so the view tells these results apart by argument type.
                mView.onResult(t)
            }
        }, lifecycleProvider!!)
    }

    fun getIndexIcon() {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(indexServiceImpl.getIndexIcon(), object : BaseSubscriber<List<IndexIcon>>(mView) {
            override fun onNext(t: List<IndexIcon>) {
                super.onNext(t)
                mView.onIconResult(t)
            }
        }, lifecycleProvider!!)
    }

    fun getInformationList(p: String, cat_id: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        // The third argument is always an empty string here; only the page p and cat_id vary.
        excute(informationServiceImpl.getArticleList(p,cat_id,""), object : BaseSubscriber<List<Article>>(mView) {
            override fun onNext(t: List<Article>) {
                super.onNext(t)
                mView.onArticleResult(t)
            }
        }, lifecycleProvider!!)
    }

    fun getSearchData() {
        if (!checkNetWork()) return
        // Unlike every other loader here, this one skips showLoading and passes false as
        // BaseSubscriber's second argument.
        excute(indexServiceImpl.getSearchData(), object : BaseSubscriber<SearchData>(mView,false) {
            override fun onNext(t: SearchData) {
                super.onNext(t)
                mView.onSearchResult(t)
            }
        }, lifecycleProvider!!)
    }

    fun getHospitalArea() {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(doctorServiceImpl.getHospitalArea(), object : BaseSubscriber<List<HospitalArea>>(mView) {
            override fun onNext(t: List<HospitalArea>) {
                super.onNext(t)
                mView.onHospitalResult(t)
            }
        }, lifecycleProvider!!)
    }
    /**
     * The page p is an Int here, while getInformationList, getDiaryList and getYmkt take their
     * page as a String.
     */
    fun getHomeData( token:String, p:Int, hospital_area_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(shoppingServiceImpl.getHomeData(token,p, hospital_area_id), object : BaseSubscriber<HomeData>(mView) {
            override fun onNext(t: HomeData) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider!!)
    }

    /**
     * 获取幸福日记列表
     * p 页码
     */
    fun getDiaryList(p:String,type:String){
        if (!checkNetWork()) return
        mView.showLoading()
        // As in getInformationList, an empty string fills the service call's third parameter.
        excute(happyServiceImpl.getDiaryList(p,type,""), object : BaseSubscriber<List<HappyDiary>>(mView) {
            override fun onNext(t: List<HappyDiary>) {
                super.onNext(t)
                mView.onDiaryResult(t)
            }
        }, lifecycleProvider!!)
    }

    /**
     * 关注用户
     */
    fun guanZhu(userid:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(happyServiceImpl.guanZhu(userid), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                // The returned string goes to the view unchanged, whereas dianZan and collectDiary
                // discard their String result and only signal completion.
                mView.guanZhu(t)
            }
        }, lifecycleProvider!!)
    }


    fun dianZan(id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(happyServiceImpl.dianZan(id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDianZan()
            }
        }, lifecycleProvider!!)
    }

    fun collectDiary(ac_id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(happyServiceImpl.collectDiary(ac_id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onCollectDiary()
            }
        }, lifecycleProvider!!)
    }

    fun getYmkt(p:String){
        if (!checkNetWork()) return
        mView.showLoading()
        excute(happyServiceImpl.getYmkt(p), object : BaseSubscriber<List<MotherClassroom>>(mView) {
            override fun onNext(t: List<MotherClassroom>) {
                super.onNext(t)
                mView.onResult(t)
            }
        }, lifecycleProvider!!)
    }
    /**
     * 妈妈课堂点赞
     */
    fun dianZanMotherClassroom(id:String){
        if (!checkNetWork()) return
        mView.showLoading()
        // Calls the same happyServiceImpl.dianZan as the dianZan method above; only the view
        // callback, onMotherClassroomDianZan, differs.
        excute(happyServiceImpl.dianZan(id), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onMotherClassroomDianZan()
            }
        }, lifecycleProvider!!)
    }
}
