/*
 * Pairs a stored picture path with a flag for whether the user selected it.
 */
package com.jalvafen.data.entity

import com.prinoza.baselibrary.data.IChoseImageEntity

data class ZhongCaoPicEntity(
        var storage_path: String,
        var isUserSelect: Boolean
): IChoseImageEntity {
    /**
     * Returns storage_path unchanged to satisfy IChoseImageEntity.
     */
    override fun getFilePath(): String {
        return storage_path
    }

}
