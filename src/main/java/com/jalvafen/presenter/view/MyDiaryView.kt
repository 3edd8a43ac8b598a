/*
 * Declares two abstract methods: one receives a MyDiary list, and onDeleteDiary takes no argument.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.MyDiary

interface MyDiaryView:BaseView{
    fun onResult(result: List<MyDiary>)
    fun onDeleteDiary()
}
