/*
 * Mutable record of ten fields; label_id holds a list and score a Float, none nullable.
 */
package com.jalvafen.data.entity

data class DoctorAppointed (
    var doctor_id:String,
    var nickname:String,
    var image:String,
    var label_id:List<String>,
    var order_id:String,
    var order_status:Int,
    var title:String,
    var level:String,
    var score:Float,
    var order_goods_id:String
        )
