package com.jalvafen.data.entity

import java.io.Serializable

/**
 * A brushing mode card. min and sec are the shown duration and timeMode the same duration in
 * seconds; frequency is the strength level and isSputtering the gum-protect switch. index + 1 is
 * the mode number sent to the brush; type is 1 for the child modes and 2 for the adult ones, and
 * url opens the mode's guide. Saved as JSON and passed between screens, so Serializable.
 */
data class CardItem(
    var index: Int,
    var title: String,
    var desc: String,
    var min: Int,
    var sec: Int,
    var timeMode: Int,
    var name: String,
    var isSputtering: Boolean,
    var type: Int,
    var url: String,
    var frequency: Int = 0
) : Serializable
