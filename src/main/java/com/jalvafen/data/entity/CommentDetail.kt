package com.jalvafen.data.entity

/**
 * A comment with one page of its replies. Article comments carry their text in content, diary
 * comments in comment.
 */
data class CommentDetail(
    var comment_info: CommentInfoBean,
    var reply_list: List<ReplyListBean>
) {
    data class CommentInfoBean(
        var nickname: String,
        var head_pic: String,
        var content: String,
        var comment: String,
        var add_time: String,
        var add_date: String
    )

    data class ReplyListBean(
        var nickname: String,
        var head_pic: String,
        var content: String,
        var comment: String,
        var add_time: String,
        var add_date: String
    )
}
