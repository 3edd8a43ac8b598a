/*
 * Adds no callbacks of its own; implementers get only what BaseView declares.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView

interface ShowNullView : BaseView {

}
