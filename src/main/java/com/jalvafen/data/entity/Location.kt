/*
 * Holds a location's coordinates, city id, address, and province and city names;
 * Java-serializable.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class Location(
    var x : Double, // 横坐标
    var y : Double, // 纵坐标
    var city_id : String, // 城市id
    var address : String, // 地址
    var provinceName : String,
    var cityName :String
): Serializable
