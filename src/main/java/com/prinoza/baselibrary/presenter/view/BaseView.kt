package com.prinoza.baselibrary.presenter.view

/**
 * What every screen offers its presenter besides its own callbacks. BaseSubscriber calls these
 * for the parts all requests share: the loading state, failures and an invalid token.
 */
interface BaseView {

    fun showLoading()

    fun hideLoading()

    /**
     * code is the status the server answered with, or a negative code when no answer arrived.
     */
    fun onError(text: String, code: Int)

    /**
     * The server no longer accepts the token the app keeps (LoginUtils.getAuthId()).
     */
    fun onTokenInvalid(text: String, code: Int)
}
