/*
 * Declares result methods for an implementing BaseView. Only onResult(HomeData),
 * onResult(List<MotherClassroom>) and onMotherClassroomDianZan are abstract, so implementers must
 * override those three and may skip the rest, whose empty bodies do nothing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.data.entity.SearchData

interface IndexView:BaseView{
    /**
     * onResult is overloaded three times, and Kotlin picks the overload by the argument's static
     * type.
     */
    fun onResult(result:HomeData)
    fun onResult(result:List<MotherClassroom>)
    fun onDianZan(){}
    fun onArticleResult(result:List<Article>){}
    fun onDiaryResult(result:List<HappyDiary>){}
    fun onIconResult(result:List<IndexIcon>){}
    fun onHospitalResult(result:List<HospitalArea>){}
    fun onSearchResult(result:SearchData){}
    fun guanZhu(string:String){}
    fun onCollectDiary(){}
    fun onMotherClassroomDianZan()
    fun onResult(result:IndexData){}
}
