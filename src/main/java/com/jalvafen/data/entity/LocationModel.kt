package com.jalvafen.data.entity

/**
 * A place handed to a map app: latitude, longitude and the name to show.
 */
data class LocationModel(
    var lat: String = "",
    var lng: String = "",
    var localName: String = ""
)
