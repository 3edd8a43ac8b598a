/*
 * Holds sixteen integer values in separate mutable fields, and being Serializable it can pass
 * through Java object serialization.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Data class equality, hashing and copy cover all sixteen fields in order.
 */
data class BrushScorePosition(
    var loc1: Int,
    var loc2: Int,
    var loc3: Int,
    var loc4: Int,
    var loc5: Int,
    var loc6: Int,
    var loc7: Int,
    var loc8: Int,
    var loc9: Int,
    var loc10: Int,
    var loc11: Int,
    var loc12: Int,
    var loc13: Int,
    var loc14: Int,
    var loc15: Int,
    var loc16: Int
) : Serializable
