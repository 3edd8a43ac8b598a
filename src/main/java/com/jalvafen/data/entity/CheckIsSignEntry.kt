/*
 * Data class holding an integer apply value plus url and title strings.
 */
package com.jalvafen.data.entity

data class CheckIsSignEntry(
    var apply :Int,
    var url:String,
    var title:String
)
