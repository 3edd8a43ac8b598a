package com.jalvafen.data.entity

import java.io.Serializable

/**
 * A comment on a show video with its replies (null or empty when there are none). add_time is in
 * seconds. Serializable because the comment being answered travels to the input dialog in a
 * Bundle.
 */
data class ShowCommentBean(var id: Int, //shows_comment表id
                           var user_id: Int, //发表人user_id
                           var content: String, //评论内容
                           var username: String, //用户名
                           var head_pic: String, //用户头像
                           var add_time: Long,
                           var replies: List<ShowCommentReplyBean>?) : Serializable
