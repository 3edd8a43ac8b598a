/*
 * Declares the index screen calls for icons, index data, health categories and info, and search
 * data, each returning an RxJava Observable.
 */
package com.jalvafen.service

import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.SearchData

import io.reactivex.Observable

interface IndexService {
    fun getIndexIcon(): Observable<List<IndexIcon>>
    fun getIndexData(): Observable<IndexData>
    /**
     * Pages health info by a String p within one goods_cate_id.
     */
    fun getHealthInfo(goods_cate_id:String,p:String):Observable<HealthInfo>
    fun getHealthList():Observable<List<HealthType>>
    fun getSearchData():Observable<SearchData>
}
