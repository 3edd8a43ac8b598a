package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.ListStore
import com.jalvafen.data.entity.SearchData

/**
 * All search callbacks default to empty bodies, so one screen can handle just the result kinds it
 * shows.
 */
interface SearchView : BaseView {
    fun onSearchResult(result: SearchData) {}
    fun onSearchStoreResult(result: MutableList<ListStore>) {}
    fun onSearchGoodsResult(result: MutableList<ListGood>) {}
    fun onSearchArticleResult(result: MutableList<Article>) {}
    fun onSearchDiaryResult(result: MutableList<HappyDiary>) {}
    fun onSearchDoctorResult(result: DoctorResult) {}
    fun onHospitalResult(result: MutableList<HospitalArea>) {}

    /**
     * Receives a String result; default does nothing, so screens without this action need not
     * override it.
     */
    fun guanZhu(string: String) {}

}
