/*
 * Callbacks delivering a QiNiuToken, a ZhongCaoGoodDetail and a string commit reply to the posting
 * screen.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.ZhongCaoGoodDetail

interface ReleaseZhongCaoView : BaseView {
    fun onTokenResult(result: QiNiuToken)
    fun onDataResult(result: ZhongCaoGoodDetail)
    fun onCommitResult(result: String)
}
