/*
 * Holds one message record whose type field doubles as the adapter item type, so a multi-type list
 * can choose a layout per message.
 */
package com.jalvafen.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Message(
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
     * Returns type, not message_type, so message_type plays no part in picking the view type.
     */
    override fun getItemType(): Int {
        return type
    }
}
