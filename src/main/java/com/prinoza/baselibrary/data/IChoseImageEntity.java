package com.prinoza.baselibrary.data;

/**
 * An image the user has chosen (or one already on the server): ChoseImageAdapter shows it and
 * QiNiuUtils uploads it from this path.
 */
public interface IChoseImageEntity {
    String getFilePath();
}
