// EasyPhotos' SelectCallback under the obfuscated name (b.c) the older generation implements.
package com.huantansheng.easyphotos.b

import com.huantansheng.easyphotos.models.album.entity.Photo

interface c_2 {
    fun onResult(resultPhotos: ArrayList<Photo>?, resultPaths: ArrayList<String>?, isOriginal: Boolean)
}
