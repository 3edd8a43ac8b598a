package com.jalvafen.data.entity

/**
 * A diary (or classroom post) with one page of its comments. Type 2 diaries link a product
 * through goods_id, goods_name and goods_image; add_time is in epoch seconds and content is HTML.
 */
data class DiaryInfo(
    var diary_info: DiaryInfoBean,
    var diary_comment_list: List<DiaryCommentListBeanX>
) {
    data class DiaryInfoBean(
        var user_id: Int,
        var nickname: String,
        var head_pic: String,
        var type: Int,
        var content: String,
        var image: List<String>,
        var add_time: Int,
        var read_num: Int,
        var like_num: Int,
        var is_like: Int, //	是否点赞：0否 1是
        var is_collect: Int, //	是否收藏：0否 1是
        var is_follow: Int, //	是否关注作者：0否 1是
        var goods_id: Int,
        var goods_name: String,
        var goods_image: String
    )

    /**
     * A top-level comment with its replies in diary_comment_list.
     */
    data class DiaryCommentListBeanX(
        var diary_comment_id: Int,
        var nickname: String,
        var head_pic: String,
        var comment: String,
        var add_time: String,
        var diary_comment_list: List<DiaryCommentListBean>
    ) {
        data class DiaryCommentListBean(
            var nickname: String,
            var comment: String,
            var add_time: String
        )
    }
}
