/*
 * Declares one optional method that receives a mobile String; its default body does nothing.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface InviteFriendView:BaseView{
    fun onDataResult(mobile:String){}
}
