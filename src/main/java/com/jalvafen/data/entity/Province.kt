/*
 * Describes a province with its list of child cities for use as a picker entry.
 */
package com.jalvafen.data.entity

import com.contrarywind.interfaces.IPickerViewData

data class Province(
    var id: String,
    var name: String,
    var child: List<City>
) : IPickerViewData {
    /**
     * The picker shows the province name as the row label.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
