/*
 * Holds one icon's id, source string and name as a mutable, serializable record.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BlossomIconData (
    var id: Int,
    var src: String,
    var name: String
) : Serializable
