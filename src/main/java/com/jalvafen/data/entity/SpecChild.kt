/*
 * Describes one spec item, linked by spec_id, with a mutable select flag.
 */
package com.jalvafen.data.entity

data class SpecChild(
    var id: String,
    var spec_id: String,
    var item: String,
    var select: Boolean
)
