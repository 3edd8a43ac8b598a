package com.jalvafen.data.entity

/**
 * A check-up project of a one-to-one period, priced in whole yuan per attribute (e.g. "次").
 * isCheck is local state; the chosen ones travel to the next screen as JSON.
 */
data class HappyOnePro(
    var project_id: Int,
    var project_name: String,
    var money: Int,
    var attribute: String,
    var isCheck: Boolean = false
)
