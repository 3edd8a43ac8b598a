/*
 * Holds an area's id and name, showing the name in picker lists.
 */
package com.jalvafen.data.entity

import com.contrarywind.interfaces.IPickerViewData

data class Area(var id:String, var name:String):IPickerViewData {


    /**
     * Picker rows display only the name, never the id.
     */
    override fun getPickerViewText(): String = name

}
