/*
 * Declares one abstract method that receives a list of MyAction.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MyAction

interface MyActionView:BaseView{
    fun onDataResult(result: List<MyAction>)
}
