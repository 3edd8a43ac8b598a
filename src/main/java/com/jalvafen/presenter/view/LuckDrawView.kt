/*
 * Declares five result methods, each with an empty default body, so overriding any of them is
 * optional.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.LuckDrawInfo
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift

interface LuckDrawView:BaseView{
    fun onLuckDrawInfo(result: LuckDrawInfo){}
    fun onLuckDrawRecord(result: List<LuckDrawRecord>){}
    fun onHospitalResult(result:List<HospitalArea>){}
    /**
     * This receives a String, while onReceivePrize receives a LuckGift.
     */
    fun onLuckDrawAction(result: String){}
    fun onReceivePrize(result: LuckGift){}
}
