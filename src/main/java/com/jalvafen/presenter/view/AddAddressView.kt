/*
 * Callbacks a view must implement to receive a Province list and a commit result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Province

interface AddAddressView : BaseView {
    fun onCityResult(result: List<Province>)
    fun onCommitResult()
}
