/*
 * One goods comment by user_id, with nickname and head_pic; score and add_time stay Strings.
 */
package com.jalvafen.data.entity

data class GoodEvaluate(
    var goods_comment_id: String,
    var user_id: String,
    var comment: String,
    var add_time: String,
    var score: String,
    var nickname: String,
    var head_pic: String
){
}
