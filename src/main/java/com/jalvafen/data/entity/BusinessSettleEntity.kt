/*
 * Holds an image path and returns it unchanged as the file path IChoseImageEntity requires.
 */
package com.jalvafen.data.entity

import com.prinoza.baselibrary.data.IChoseImageEntity

data class BusinessSettleEntity (
    var storage_path: String // 图片地址
):IChoseImageEntity{
    override fun getFilePath(): String {
        return storage_path
    }
}
