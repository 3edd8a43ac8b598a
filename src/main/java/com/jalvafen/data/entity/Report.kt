/*
 * Holds one Serializable report record whose seven fields are all strings, including the time it
 * was added.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class Report(
    var id: String,
    var truename: String,
    var mylink: String,
    var check_hosptial: String,
    var talk_img: String,
    var user_id: String,
    var add_time: String
):Serializable
{

}
