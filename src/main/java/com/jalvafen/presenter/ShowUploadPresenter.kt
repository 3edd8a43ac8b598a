/*
 * Binds BasePresenter to a ShowUploadView and adds no requests or fields of its own.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.presenter.BasePresenter
import com.jalvafen.presenter.view.ShowUploadView

import javax.inject.Inject

class ShowUploadPresenter @Inject constructor() :
        BasePresenter<ShowUploadView>() {
}
