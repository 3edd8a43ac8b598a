/*
 * Declares two abstract methods that receive a list of Report and a single H5Url.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.H5Url
import com.jalvafen.data.entity.Report

interface MyRecordView:BaseView{
    fun onDataResult(result: List<Report>)
    fun onUrlResult(result: H5Url)
}
