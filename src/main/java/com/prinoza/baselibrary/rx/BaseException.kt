package com.prinoza.baselibrary.rx

/**
 * An answer whose status is not success; convert and convertT emit it as the error, and
 * BaseSubscriber hands it to the view.
 */
class BaseException(val status: Int, val msg: String) : Throwable(msg) {

    companion object {
        /** The status of a successful answer. */
        const val SUCCESS = 1

        /** The status the server answers when it no longer accepts the token. */
        const val TOKEN_INVALID = -1

        /** Used when no answer arrived (no connection, timeout, unreadable answer). */
        const val NETWORK_ERROR = -100
    }
}
