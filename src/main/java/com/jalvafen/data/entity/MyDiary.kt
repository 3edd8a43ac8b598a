/*
 * Pairs one time string with the mutable list of Diary entries grouped under it.
 */
package com.jalvafen.data.entity

data class MyDiary(
    var time: String,
    var data: MutableList<Diary>
)
