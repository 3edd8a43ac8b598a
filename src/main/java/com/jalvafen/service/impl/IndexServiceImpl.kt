/*
 * Implements IndexService by forwarding each call to the injected IndexRepository and passing the
 * result through the base library's convert extension. Only convert is imported, so every method
 * here yields an entity type, not BaseData.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.HealthType
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.SearchData
import com.jalvafen.data.repository.IndexRepository
import com.jalvafen.service.IndexService
import io.reactivex.Observable
import javax.inject.Inject

class IndexServiceImpl @Inject constructor() : IndexService {
    @Inject
    lateinit var repository: IndexRepository
    override fun getIndexData(): Observable<IndexData> {
        return repository.getIndexData().convert()
    }

    override fun getIndexIcon():Observable< List<IndexIcon>> {
        return repository.getIndexIcon().convert()

    }

    override fun getHealthList(): Observable<List<HealthType>> {
        return repository.getHealthList().convert()

    }

    /**
     * goods_cate_id and p are both Strings forwarded in this order, so passing them swapped still
     * compiles.
     */
    override fun getHealthInfo(goods_cate_id: String, p: String): Observable<HealthInfo> {
        return repository.getHealthInfo(goods_cate_id, p).convert()

    }

    override fun getSearchData(): Observable<SearchData> {
        return repository.getSearchData().convert()
    }


}
