/*
 * Single required callback delivering LoginData to the splash screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.LoginData

interface SplashView:BaseView{
   fun onDataResult(result:LoginData)

}
