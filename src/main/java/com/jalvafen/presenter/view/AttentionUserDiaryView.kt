/*
 * A single required callback that hands the view an AttentionUserDiary list.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.AttentionUserDiary

interface AttentionUserDiaryView : BaseView {
    fun onDataResult(result: List<AttentionUserDiary>)
}
