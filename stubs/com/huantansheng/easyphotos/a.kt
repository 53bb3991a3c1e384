// EasyPhotos' entry (EasyPhotos.createAlbum/createCamera) and its builder under the obfuscated names the
// older generation calls: hands on to the stand-in EasyPhotos. Builder: k = count, f = filter, i = gif,
// m = original menu, g = compress, j = file provider authority, n/l/e = the menus and the system camera
// (nothing to show here), p = start.
package com.huantansheng.easyphotos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.b.c_2
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo

object a {
    @JvmStatic
    fun a(fragment: Fragment, isShowCamera: Boolean, imageEngine: ImageEngine) =
        Builder(EasyPhotos.createAlbum(fragment.requireActivity(), isShowCamera, imageEngine))

    @JvmStatic
    fun c(activity: FragmentActivity) = Builder(EasyPhotos.createCamera(activity))

    class Builder(private val builder: AlbumBuilder) {
        fun k(count: Int) = apply { builder.setCount(count) }
        fun f(type: String) = apply { builder.filter(type) }
        fun i(showGif: Boolean) = apply { builder.setGif(showGif) }
        fun m(isChecked: Boolean, usable: Boolean, unusableHint: String?) = apply { builder.setOriginalMenu(isChecked, usable, unusableHint) }
        fun g(compress: Boolean) = apply { builder.isCompress(compress) }
        fun j(fileProviderAuthority: String) = this
        fun n(shouldShow: Boolean) = apply { builder.setPuzzleMenu(shouldShow) }
        fun l(shouldShow: Boolean) = apply { builder.setCleanMenu(shouldShow) }
        fun e(enable: Boolean) = apply { builder.enableSystemCamera(enable) }
        fun p(callback: c_2) = builder.start(object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>?, paths: ArrayList<String>?, isOriginal: Boolean) =
                callback.onResult(photos, paths, isOriginal)
        })
    }
}
