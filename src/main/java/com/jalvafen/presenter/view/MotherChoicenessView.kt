/*
 * Declares one abstract method whose MuYingResult argument may be null.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MuYingResult

interface MotherChoicenessView:BaseView{
    fun onResult(result: MuYingResult?)
}
