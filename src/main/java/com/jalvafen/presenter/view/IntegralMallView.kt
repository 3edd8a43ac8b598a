/*
 * Declares one abstract method that receives a single ScoreGoodResult.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.ScoreGoodResult

interface IntegralMallView:BaseView{
    fun onResult(result:ScoreGoodResult)
}
