package com.jalvafen.data.entity

/**
 * A room type of a one-to-one period, priced in whole yuan per attribute. isCheck is local state;
 * the chosen one travels to the order screen as JSON.
 */
data class HappyOneRoom(
    var project_house_id: Int,
    var house_name: String,
    var image: String,
    var money: Int,
    var attribute: String,
    var isCheck: Boolean = false
)
