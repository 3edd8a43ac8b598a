/*
 * Single callback delivering one WithdrawLogDetail to the screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.WithdrawLogDetail

interface WithdrawDetailView : BaseView {
    fun onResult(result: WithdrawLogDetail)
}
