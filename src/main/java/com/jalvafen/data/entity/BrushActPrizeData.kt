/*
 * Holds one winner's nickname, mobile and prize name as a serializable record.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushActPrizeData (
    var nickname: String,
    var mobile: String,
    var prize_name: String
) : Serializable
