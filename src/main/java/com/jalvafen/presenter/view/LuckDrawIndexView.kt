/*
 * Declares nine result methods, every one with an empty default body, so an implementer overrides
 * only those it needs.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo
import com.jalvafen.data.entity.SignRecord

interface LuckDrawIndexView:BaseView{
    fun onResult(result: List<Shock>){}
    fun onHospitalResult(result:List<HospitalArea>){}
    fun onRecordResult(result: List<SignRecord>){}
    fun onJoinResult(){}
    fun onInfoResult(result: ShockInfo){}
    fun onApplyResult(result:String){}
    /**
     * This is the only method that receives an Int; onJoinResult and onIsBeginResult receive
     * nothing.
     */
    fun onWaveTimeSubmitResult(result:Int){}
    fun onIsBeginResult(){}
    fun onIsApplyResult(result: String){}
}
