/*
 * Declares one abstract method that receives a list of RankList entries.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.RankList

interface InvitationRankView:BaseView{
    fun onDataResult(result:List<RankList>)
}
