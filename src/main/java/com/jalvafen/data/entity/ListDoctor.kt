/*
 * Holds one doctor entry as a mutable data class; only title and level may be null.
 */
package com.jalvafen.data.entity

data class ListDoctor(var doctor_id: String,
var cate_id: String,
var nickname: String,
var image: String,
var score: Float,
var price: String,
var title: String?,
var level: String?,
var label_id: List<String>,
var is_follow: Int)
