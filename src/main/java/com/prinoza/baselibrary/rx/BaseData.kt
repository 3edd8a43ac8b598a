package com.prinoza.baselibrary.rx

/**
 * The plain answer envelope of calls that carry no payload: status 1 is success, and msg is the
 * server's text for the user.
 */
open class BaseData(
        var status: Int = 0,
        var msg: String = ""
)
