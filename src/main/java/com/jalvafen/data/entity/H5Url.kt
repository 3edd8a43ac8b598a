/*
 * Pairs a name with a url, both plain mutable Strings.
 */
package com.jalvafen.data.entity

data class H5Url(
    var name: String,
    var url: String
)
