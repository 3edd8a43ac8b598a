/*
 * Holds an image, a project name and a goods count, all as Strings.
 */
package com.jalvafen.data.entity

data class project_info(
    var image: String,
    var project_name: String,
    var goods_num: String
)
