/*
 * Forwards home-page and health-content requests to IndexApi through a new RetrofitFactory proxy
 * per call, returning the Observable for the caller to subscribe to; only getIndexData and
 * getHealthInfo read LoginUtils.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.api.IndexApi
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.SearchData
import io.reactivex.Observable
import javax.inject.Inject

class IndexRepository  @Inject constructor(){
    /**
     * Sends the current LoginUtils.hospitalId and province, read when this method runs.
     */
    fun getIndexData() : Observable<BaseResp<IndexData>> = RetrofitFactory.getInstance().create(IndexApi::class.java).getIndexData(LoginUtils.hospitalId,LoginUtils.province)
    fun getIndexIcon() : Observable<BaseResp<List<IndexIcon>>> = RetrofitFactory.getInstance().create(IndexApi::class.java).getIndexIcon()
    fun getHealthList() : Observable<BaseResp<List<HealthType>>> = RetrofitFactory.getInstance().create(IndexApi::class.java).getHealthList()
    /**
     * LoginUtils.hospitalId goes after the page argument, as the third value.
     */
    fun getHealthInfo(goods_cate_id:String,p : String) : Observable<BaseResp<HealthInfo>> = RetrofitFactory.getInstance().create(IndexApi::class.java).getHealthInfo(goods_cate_id, p,LoginUtils.hospitalId)
    fun getSearchData() : Observable<BaseResp<SearchData>> = RetrofitFactory.getInstance().create(IndexApi::class.java).getSearchData()
}
