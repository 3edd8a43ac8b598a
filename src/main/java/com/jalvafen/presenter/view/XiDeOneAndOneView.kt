/*
 * Carries presenter results to a screen: lists of HappyOnePro, HappyOneRoom, HospitalArea and
 * HappyOne, commit and price strings, and balance, onAliResult and WxPayConfig payment outcomes.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.HappyOne
import com.jalvafen.data.entity.HappyOnePro
import com.jalvafen.data.entity.HappyOneRoom
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.WxPayConfig

/**
 * Every callback has an empty default body, so a screen overrides only the results it uses and the
 * rest are dropped.
 */
interface XiDeOneAndOneView:BaseView{



    fun onProResult(result:List<HappyOnePro>){}


    fun onRoomResult(result:List<HappyOneRoom>){}

    fun onHospitalAreaResult(result:List<HospitalArea>){}

    fun onHappyOneResult(result: List<HappyOne>){}

    fun onCommitResult(result: String){}

    fun onGetRealMoneyResult(result: String){}

    fun onBalanceResult(){}

    fun onAliResult(result: String){}

    fun onWxResult(result: WxPayConfig){}

}
