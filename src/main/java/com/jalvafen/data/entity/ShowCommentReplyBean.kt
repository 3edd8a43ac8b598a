/*
 * Holds one reply in a show's comment thread, joining the reply record with its author's username
 * and avatar; Serializable, so it can be written out as one object.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ShowCommentReplyBean(var id:Int, //shows_comment_reply表id
                                var pid: Int,  //父评论被回复id（reply表id）
                                var user_id: Int,  //发表人user_id
                                var show_id: Int,  //被评论的视频表id
                                var content: String, //评论内容
                                var username:String, //用户名
                                var head_pic:String,  //用户头像
                                var add_time: Long):Serializable
