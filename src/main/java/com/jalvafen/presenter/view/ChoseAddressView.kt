/*
 * Declares required callbacks for the address list and for deletion, which also passes back a list
 * position.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Address

interface ChoseAddressView : BaseView{
    fun onResult(result: List<Address>)
    fun onDelResult(msg: String, position: Int)
}
