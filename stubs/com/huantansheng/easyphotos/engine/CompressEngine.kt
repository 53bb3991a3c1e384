// Stand-in for EasyPhotos (com.huantansheng.easyphotos): compresses the picked photos, filling in
// each photo's compressPath.
package com.huantansheng.easyphotos.engine

import android.content.Context
import com.huantansheng.easyphotos.callback.CompressCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

interface CompressEngine {
    fun compress(context: Context?, photos: ArrayList<Photo>?, callback: CompressCallback?)
}
