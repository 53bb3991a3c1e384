// Stand-in for EasyPhotos (com.huantansheng.easyphotos): receives what the user picked.
package com.huantansheng.easyphotos.callback

import com.huantansheng.easyphotos.models.album.entity.Photo

abstract class SelectCallback {
    /** The picked photos and their paths; isOriginal tells whether the original menu was ticked. */
    abstract fun onResult(photos: ArrayList<Photo>?, paths: ArrayList<String>?, isOriginal: Boolean)

    /** The user left without picking. */
    open fun onCancel() {}
}
