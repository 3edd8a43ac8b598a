/*
 * Serializable record of one change entry: note, images and reply as Strings, plus an Int state.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushChangeData(
        var id: Int,
        var user_id: Int,
        var owner: String,
        var phone: String,
        var add_time: Long,
        var note: String,
        var images: String,
        var state: Int,
        var reply: String
): Serializable
