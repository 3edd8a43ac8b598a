/*
 * Adds nothing to BasePresenter and only binds its base behaviour to a ShowNullView.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.presenter.BasePresenter
import com.jalvafen.presenter.view.ShowNullView

import javax.inject.Inject

class ShowNullPresenter @Inject constructor() :
        BasePresenter<ShowNullView>() {
}
