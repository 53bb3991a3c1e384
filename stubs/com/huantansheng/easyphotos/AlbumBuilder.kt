// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the picker's options and its start.
package com.huantansheng.easyphotos

import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.CompressEngine
import com.huantansheng.easyphotos.engine.ImageEngine

class AlbumBuilder internal constructor(
    private val activity: FragmentActivity,
    internal val source: Source,
    internal val imageEngine: ImageEngine?
) {
    enum class Source { ALBUM, CAMERA }

    internal var count = 1
    internal var compress = false
    internal var compressEngine: CompressEngine? = null
    /** "image" or "video"; only images are offered when it is "image". */
    internal var filterType = "image"
    internal var showGif = true
    internal var crop = false
    internal var compressionQuality = 90
    internal var aspectRatioX = 1f
    internal var aspectRatioY = 1f
    internal var freeStyleCrop = false

    fun setCount(selectorMaxCount: Int) = apply { count = selectorMaxCount.coerceAtLeast(1) }
    /**
     * Ignored here, as are the next four; EasyPhotos uses them for its puzzle, clean and original
     * menus and its camera.
     */
    fun setPuzzleMenu(shouldShow: Boolean) = this
    fun setCleanMenu(shouldShow: Boolean) = this
    fun setOriginalMenu(isChecked: Boolean, usable: Boolean, unusableHint: String?) = this
    fun enableSystemCamera(enable: Boolean) = this
    fun setFileProviderAuthority(fileProviderAuthority: String) = this
    fun enableSingleCheckedBack(enable: Boolean) = apply { if (enable) count = 1 }
    fun isCompress(compress: Boolean) = apply { this.compress = compress }
    fun setCompressEngine(engine: CompressEngine) = apply { compressEngine = engine }
    fun filter(type: String) = apply { filterType = type }
    fun setGif(shouldShow: Boolean) = apply { showGif = shouldShow }
    fun isCrop(crop: Boolean) = apply { this.crop = crop }
    fun setCompressionQuality(quality: Int) = apply { compressionQuality = quality.coerceIn(1, 100) }
    /**
     * Ignored here, as are the next three; EasyPhotos passes them to its crop screen.
     */
    fun setCircleDimmedLayer(circle: Boolean) = this
    fun setShowCropFrame(show: Boolean) = this
    fun setShowCropGrid(show: Boolean) = this
    fun setHideBottomControls(hide: Boolean) = this
    fun setAspectRatio(x: Float, y: Float) = apply { aspectRatioX = x; aspectRatioY = y }
    fun setFreeStyleCropEnabled(enabled: Boolean) = apply { freeStyleCrop = enabled }

    fun start(callback: SelectCallback) {
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(PickerFragment.TAG) as? PickerFragment
            ?: PickerFragment().also { manager.beginTransaction().add(it, PickerFragment.TAG).commitNow() }
        fragment.pick(this, callback)
    }
}
