/*
 * Callbacks for a diary posting screen: a QiNiuToken reply and a payload-free commit completion.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.QiNiuToken

interface ReleaseDiaryView : BaseView {
    fun onTokenResult(result: QiNiuToken)
    fun onCommitResult()
}
