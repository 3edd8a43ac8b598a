/*
 * Declares seven abstract methods, so an implementer must override all seven. Six of them receive
 * a String, and onDiaryInfo receives a DiaryInfo.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DiaryInfo

interface MotherClassroomDetailView:BaseView{
    fun onDianZan(result: String)
    fun onGuanZhu(result: String)
    fun onCancelGuanZhu(result: String)
    fun onPingLun(result: String)
    fun onRelpyPinglun(result: String)
    fun onDiaryInfo(result: DiaryInfo)
    fun onCollectDiary(result: String)
}
