package com.jalvafen.data.entity

/**
 * A shake (wave-scan) activity in the list. show_index 3 marks the one running now.
 */
data class Shock(
    var wave_scan_id: Int,
    var wave_scan_name: String,
    var wave_scan_start_date: String,
    var wave_scan_status: String,
    var banner_img: String,
    var show_index: Int
)
