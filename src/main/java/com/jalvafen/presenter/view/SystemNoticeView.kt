/*
 * Single optional callback, empty by default, delivering a list of Message entries.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Message

interface SystemNoticeView : BaseView {
    fun onMsgResult(result: List<Message>) {}
}
