/*
 * Declares one abstract method that receives a list of MyInvitation.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MyInvitation

interface MyInvitationView:BaseView{
    fun onDataResult(result: List<MyInvitation>)
}
