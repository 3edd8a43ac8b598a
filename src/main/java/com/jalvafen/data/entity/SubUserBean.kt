/*
 * Holds one sub-user's profile, device and brushing settings as a single record that can be passed
 * whole between components.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Serializable works for Java serialization because every field is a String or primitive type; the
 * var fields and generated copy allow later changes.
 */
data class SubUserBean(
    var id: Int,
    var head_pic: String,
    var nickname: String,
    var username: String,
    var sex: String,
    var mac: String,
    var type: String,
    var color: String,
    var add_time: Long,
    var replace_time: Long,
    var mode: Int,
    var model: Int,
    var strength: Int,
    var protect: Int,
    var time: Int,
    var is_primary: Int,
    var selectedAccount:Boolean,
    var toothbrush_type:String,
    var habits:String,
    var whitening:Int,
    var birthday:String,
    var brush_jf:Float,
    var tooth_type:String
) : Serializable
