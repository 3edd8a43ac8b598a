/*
 * Single callback delivering one StoreInfoResult to the store home screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.StoreInfoResult

interface StoreHomeView : BaseView {
    fun onResult(result: StoreInfoResult)
}
