package com.prinoza.baselibrary.data.protocol

import com.prinoza.baselibrary.rx.BaseData

/**
 * The answer envelope of calls with a payload: the BaseData fields plus result, whose shape the
 * type argument names.
 */
class BaseResp<T>(
        status: Int = 0,
        msg: String = "",
        val result: T? = null
) : BaseData(status, msg)
