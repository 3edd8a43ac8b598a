/*
 * Declares three result methods, each with an empty default body.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.CoinTask
import com.jalvafen.data.entity.JifenTask

/**
 * Suppresses the EXPERIMENTAL_FEATURE_WARNING warning for this interface.
 */
@Suppress("EXPERIMENTAL_FEATURE_WARNING")
interface MakeCoinView: BaseView {
fun onSignResult(){}
fun onTaskResult(result:List<CoinTask>){}
fun onJfTaskResult(result:List<JifenTask>){}
}
