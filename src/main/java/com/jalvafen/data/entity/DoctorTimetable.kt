/*
 * Holds one work-plan entry, with every field, price and weekday included, stored as a string.
 */
package com.jalvafen.data.entity

data class DoctorTimetable(
    var work_plan_id:String,
var    work_time:String,
var     weekday:String,
var     time_type:String,
var     area:String,
var     price:String,
var     outpatient:String
)
