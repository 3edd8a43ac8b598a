/*
 * Declares one abstract method that receives a list of GoodWish.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.GoodWish

interface MyWishView:BaseView{
    fun onGetWishResult(result: List<GoodWish>)
}
