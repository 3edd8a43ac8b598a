/*
 * Mutable record whose select flag can change in place, altering equality and hash.
 */
package com.jalvafen.data.entity

data class DoctorCateChild (
    var cate_id:String,
    var cate_name:String,
    var select:Boolean
        )
