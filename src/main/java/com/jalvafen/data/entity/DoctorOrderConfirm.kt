/*
 * Groups a doctor order's confirmation details as mutable properties, all strings except the Float
 * score.
 */
package com.jalvafen.data.entity

 data class DoctorOrderConfirm(
     var nickname:String,
     var level:String,
     var title:String,
     var see_doctor_time:String,
     var see_doctor_address:String,
     var department:String,
     var price:String,
     var image:String,
     var score:Float
     )
