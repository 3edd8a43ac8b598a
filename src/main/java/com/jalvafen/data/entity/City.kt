/*
 * Holds one city, its id and name, and its list of child areas.
 */
package com.jalvafen.data.entity

import com.contrarywind.interfaces.IPickerViewData

data class City(
    var id: String,
    var name: String,
    var child: List<Area>
) : IPickerViewData {
    /**
     * A picker row shows only the city name.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
