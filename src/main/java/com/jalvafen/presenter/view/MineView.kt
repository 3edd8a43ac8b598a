/*
 * Declares three abstract methods that receive a LoginData, a String and a list of GoodWish.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.data.entity.LoginData

interface MineView:BaseView{
    fun onDataResult(result: LoginData)
    fun onDescResult(result: String)
    fun onGetWishResult(result: List<GoodWish>)
}
