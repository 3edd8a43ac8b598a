/*
 * Holds one message record that a multi-item list adapter can show with a per-type row layout.
 */
package com.jalvafen.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReportMessage (
    var message_id: String,
    var user_id: String,
    var title: String,
    var image_url: String,
    var introduce: String,
    var type: Int,
    var message_type: Int,
    var add_time: String,
    var value: String,
    var jump_type: Int
) : MultiItemEntity {
    /**
     * The row layout follows type, not message_type.
     */
    override fun getItemType(): Int = type
}
