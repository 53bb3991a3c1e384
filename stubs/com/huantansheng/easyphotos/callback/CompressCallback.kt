// Stand-in for EasyPhotos (com.huantansheng.easyphotos): progress of a compress engine.
package com.huantansheng.easyphotos.callback

import com.huantansheng.easyphotos.models.album.entity.Photo

interface CompressCallback {
    fun onStart()
    fun onSuccess(photos: ArrayList<Photo>?)
    fun onFailed(photos: ArrayList<Photo>?, message: String?)
}
