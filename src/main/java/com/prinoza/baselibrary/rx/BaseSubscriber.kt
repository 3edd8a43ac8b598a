package com.prinoza.baselibrary.rx

import com.google.gson.JsonParseException
import com.prinoza.baselibrary.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException

/**
 * Observer for the requests a presenter starts after mView.showLoading(). On an answer it ends the
 * loading state (unless hideLoading is false, for a request that is only the first step of a
 * longer task, such as an upload token) before the subclass hands the value to the view. On a
 * failure it always ends the loading state and tells the view: onTokenInvalid when the server no
 * longer accepts the token, onError otherwise.
 */
open class BaseSubscriber<T>(val baseView: BaseView, private val hideLoading: Boolean = true) : Observer<T> {

    private var answered = false

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        answered = true
        if (hideLoading) {
            baseView.hideLoading()
        }
    }

    override fun onError(e: Throwable) {
        baseView.hideLoading()
        when (e) {
            is BaseException ->
                if (e.status == BaseException.TOKEN_INVALID) {
                    baseView.onTokenInvalid(e.msg, e.status)
                } else {
                    baseView.onError(e.msg, e.status)
                }
            is IOException -> baseView.onError("网络连接失败，请稍后重试", BaseException.NETWORK_ERROR)
            is JsonParseException -> baseView.onError("数据解析失败", BaseException.NETWORK_ERROR)
            else -> baseView.onError(e.message ?: "请求失败", BaseException.NETWORK_ERROR)
        }
    }

    /**
     * A request that completes without an answer still ends the loading state.
     */
    override fun onComplete() {
        if (!answered && hideLoading) {
            baseView.hideLoading()
        }
    }
}
