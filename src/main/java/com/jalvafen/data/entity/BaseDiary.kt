/*
 * Pairs a nullable time string and nullable generic payload with an Int row type for a multi-type
 * list.
 */
package com.jalvafen.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BaseDiary<T>(
    var type: Int,
    var time: String?,
    var data: T?
) : MultiItemEntity {
    /**
     * Returns the stored type unchanged, so the adapter's layout choice follows it.
     */
    override fun getItemType(): Int = type
}
