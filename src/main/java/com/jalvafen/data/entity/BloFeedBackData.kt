/*
 * Feedback message record that can sit in a multi-type list adapter.
 */
package com.jalvafen.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BloFeedBackData(
  var id: Int,
  var user_id: Int,
  var content: String,
  var add_time: Long,
  var is_reply: Int,
  var is_replied: Int
): MultiItemEntity {
  override fun getItemType(): Int {
    // The adapter view type is the raw is_reply value.
    return is_reply
  }
}
