/*
 * Single callback delivering the list of WithdrawLog entries to the screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.WithdrawLog

interface WithdrawRecordView : BaseView {
    fun onDataResult(result: List<WithdrawLog>)
}
