/*
 * A named spec tied to type_id, holding a list of SpecChild entries.
 */
package com.jalvafen.data.entity

data class GoodSpec(
    var id: String,
    var type_id: String,
    var name: String,
    var child: List<SpecChild>
)
