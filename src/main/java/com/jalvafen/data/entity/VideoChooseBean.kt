package com.jalvafen.data.entity

/**
 * A video on the phone: its file path and its length as shown, e.g. "00:15".
 */
data class VideoChooseBean(
    var videoPath: String,
    var durationString: String
)
