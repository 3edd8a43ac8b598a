/*
 * Declares one abstract method that receives a list of LuckDraw.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LuckDraw

interface LuckDrawGiftView:BaseView{
    fun onResult(result: List<LuckDraw>)
}
