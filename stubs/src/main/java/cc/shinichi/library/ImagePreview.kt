// Stand-in for BigImageViewPager (cc.shinichi.library.ImagePreview): the preview settings chained
// on `ImagePreview.instance`. No preview screen exists here, so start(Activity) opens nothing; it
// keeps the image list and index it was given (previewImages / previewIndex).
package cc.shinichi.library

import android.app.Activity

class ImagePreview private constructor() {

    enum class Type {
        NET
    }

    private var images: List<String> = emptyList()
    private var position = 0
    private var folder = ""
    private var imageType = Type.NET
    private var dragClose = false
    private var upDragClose = false
    private var downButton = true
    private var errorToast = false

    /** The images of the last start call. */
    var previewImages: List<String> = emptyList()
        private set

    /** The index of the image the last start call showed first. */
    var previewIndex = 0
        private set

    fun setEnableDragClose(enable: Boolean): ImagePreview {
        dragClose = enable
        return this
    }

    fun setEnableUpDragClose(enable: Boolean): ImagePreview {
        upDragClose = enable
        return this
    }

    fun setShowDownButton(show: Boolean): ImagePreview {
        downButton = show
        return this
    }

    fun setShowErrorToast(show: Boolean): ImagePreview {
        errorToast = show
        return this
    }

    fun setImageList(list: MutableList<String>?): ImagePreview {
        images = list?.toList() ?: emptyList()
        return this
    }

    fun setIndex(index: Int): ImagePreview {
        position = index
        return this
    }

    fun setFolderName(folderName: String): ImagePreview {
        folder = folderName
        return this
    }

    fun setType(type: Type): ImagePreview {
        imageType = type
        return this
    }

    fun start(activity: Activity) {
        previewImages = images
        previewIndex = if (images.isEmpty()) 0 else position.coerceIn(0, images.size - 1)
    }

    companion object {
        val instance: ImagePreview by lazy { ImagePreview() }
    }
}
