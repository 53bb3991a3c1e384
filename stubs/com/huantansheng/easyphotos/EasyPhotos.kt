// Stand-in for EasyPhotos (com.huantansheng.easyphotos.EasyPhotos). It has no album screen of its
// own: it hands the choice to the system (the document picker for the album, the camera app for
// a shot), copies what comes back into the app's cache, crops and compresses it as asked, and
// gives the result to the app's callback on the main thread.
package com.huantansheng.easyphotos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.engine.ImageEngine

object EasyPhotos {

    @JvmStatic
    fun createAlbum(activity: FragmentActivity, isShowCamera: Boolean, imageEngine: ImageEngine): AlbumBuilder =
        AlbumBuilder(activity, AlbumBuilder.Source.ALBUM, imageEngine)

    @JvmStatic
    fun createAlbum(fragment: Fragment, isShowCamera: Boolean, imageEngine: ImageEngine): AlbumBuilder =
        createAlbum(fragment.requireActivity(), isShowCamera, imageEngine)

    @JvmStatic
    fun createCamera(activity: FragmentActivity): AlbumBuilder =
        AlbumBuilder(activity, AlbumBuilder.Source.CAMERA, null)
}
