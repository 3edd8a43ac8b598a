/*
 * Declares five abstract methods plus two, onCollectDiary and ondeleteDiary, with empty defaults.
 * onPingLun and onReplyPinglun take no argument.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.DiaryInfo

interface MotherDiaryDetailView:BaseView{
    fun onPingLun()
    fun onDianZan(result: String)
    fun onGuanZhu(result: String)
    fun onReplyPinglun()
    fun onDiaryInfo(result: DiaryInfo)
    fun onCollectDiary(string:String){}
    fun ondeleteDiary(){}
}
