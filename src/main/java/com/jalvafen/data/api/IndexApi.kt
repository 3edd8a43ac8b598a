/*
 * Declares the Retrofit GET endpoints for index data, icons, search data, health goods and their
 * categories. Each argument becomes a URL query parameter, and each call returns an Observable
 * that sends its request only when subscribed.
 */
package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.SearchData

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface IndexApi {

    /**
     * goods_cate_id and hospital_area_id filter the goods. p is the page, passed as text.
     */
    @GET("Home/Goods/getHealthGoods")
    fun getHealthInfo(@Query("goods_cate_id") goods_cate_id:String,@Query("p") p: String,@Query("hospital_area_id") hospital_area_id: String):Observable<BaseResp<HealthInfo>>

    @GET("Home/Goods/getHealthGoodsCate")
    fun getHealthList():Observable<BaseResp<List<HealthType>>>

    @GET("Home/Index/index")
    fun getIndexData(@Query("hospital_area_id") hospital_area_id: String,@Query("province") province: String):Observable<BaseResp<IndexData>>

    @GET("Home/Index/getIndexIcon")
    fun getIndexIcon():Observable<BaseResp<List<IndexIcon>>>

    @GET("Home/Index/search")
    fun getSearchData():Observable<BaseResp<SearchData>>

}
