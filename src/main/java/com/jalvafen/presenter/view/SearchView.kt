/*
 * Callbacks for search screens, one per result kind: combined data, stores, goods, articles,
 * diaries, doctors and hospital areas.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.ListStore
import com.jalvafen.data.entity.SearchData

interface SearchView : BaseView {
    /**
     * All callbacks default to empty bodies, so each screen overrides only the result kinds it
     * requests.
     */
    fun onSearchResult(result: SearchData) {}
    fun onSearchStoreResult(result: List<ListStore>) {}
    fun onSearchGoodsResult(result: List<ListGood>) {}
    fun onSearchArticleResult(result: List<Article>) {}
    fun onSearchDiaryResult(result: List<HappyDiary>) {}
    fun onSearchDoctorResult(result: DoctorResult) {}
    fun onHospitalResult(result: List<HospitalArea>) {}

    /**
     * guanZhu takes a string reply and is optional like the rest.
     */
    fun guanZhu(string: String) {}

}
