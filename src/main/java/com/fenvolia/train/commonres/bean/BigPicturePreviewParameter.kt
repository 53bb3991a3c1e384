package com.fenvolia.train.commonres.bean

/**
 * What BigPicturePreviewDialog shows: the image URLs, the index shown (moved by swipes and
 * deletes) and whether images may be deleted. actualIndex is the 1-based position for the title.
 */
class BigPicturePreviewParameter(
    var imageList: ArrayList<String>?,
    var clickIndex: Int = 0,
    var isDelete: Boolean = false
) {
    val actualIndex: Int
        get() = clickIndex + 1
}
