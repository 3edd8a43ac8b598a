/*
 * Declares three abstract methods that receive an AdvBean list, a LoginData and a VersionEntity.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.VersionEntity

interface MainView:BaseView{
    fun onResult(result:List<AdvBean>)
    fun onDataResult(result: LoginData)
    fun onVersionResult(result:VersionEntity)
}
