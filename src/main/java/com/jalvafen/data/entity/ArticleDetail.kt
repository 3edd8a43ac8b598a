package com.jalvafen.data.entity

/**
 * An article with one page of its comments and, for video articles, the related videos.
 */
data class ArticleDetail(
    var article_info: ArticleInfoBean,
    var article_comment_list: List<ArticleCommentListBeanX>,
    var video_list: List<VideoListBeanX>
) {
    /**
     * detail is the HTML body; video_url is blank for picture articles.
     */
    data class ArticleInfoBean(
        var title: String,
        var description: String,
        var detail: String,
        var image: List<String>,
        var video_url: String,
        var is_video: Int, //	是否视频文章：0否 1是
        var read_num: Int,
        var like_num: Int,
        var comment_num: Int,
        var is_like: Int, //	是否点赞：0否 1是
        var is_collect: Int //	是否收藏：0否 1是
    )

    /**
     * A top-level comment with its replies in article_comment_list.
     */
    data class ArticleCommentListBeanX(
        var comment_id: Int,
        var nickname: String,
        var head_pic: String,
        var content: String,
        var add_time: String,
        var article_comment_list: List<ArticleCommentListBean>
    ) {
        data class ArticleCommentListBean(
            var nickname: String,
            var content: String,
            var add_time: String
        )
    }

    data class VideoListBeanX(
        var article_id: Int,
        var title: String,
        var image: String
    )
}
