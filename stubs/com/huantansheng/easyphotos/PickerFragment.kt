// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the headless fragment that asks the
// system for the images and turns the answer into Photos.
package com.huantansheng.easyphotos

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.callback.CompressCallback
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.io.File
import java.io.FileOutputStream

class PickerFragment : Fragment() {

    private var builder: AlbumBuilder? = null
    private var callback: SelectCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    internal fun pick(builder: AlbumBuilder, callback: SelectCallback) {
        this.builder = builder
        this.callback = callback
        val intent = when (builder.source) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the "data"
            // extra, so shots come back far smaller than from EasyPhotos, which saves the full
            // picture through its FileProvider.
            AlbumBuilder.Source.CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            AlbumBuilder.Source.ALBUM -> Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (builder.filterType == "video") "video/*" else "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.count > 1)
                .apply {
                    if (builder.filterType == "image" && !builder.showGif) {
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/webp", "image/bmp"))
                    }
                }
        }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        val builder = builder ?: return
        val callback = callback ?: return
        this.builder = null
        this.callback = null
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel()
            return
        }
        val context = requireContext().applicationContext
        Thread {
            val photos = try {
                collect(builder, data)
            } catch (e: Exception) {
                arrayListOf()
            }
            if (photos.isEmpty()) {
                mainHandler.post { callback.onCancel() }
                return@Thread
            }
            if (builder.crop) photos.forEach { crop(it, builder) }
            val engine = builder.compressEngine
            if (builder.compress && engine != null) {
                engine.compress(context, photos, object : CompressCallback {
                    override fun onStart() {}
                    override fun onSuccess(photos: ArrayList<Photo>?) = deliver(callback, photos ?: arrayListOf())
                    override fun onFailed(photos: ArrayList<Photo>?, message: String?) =
                        deliver(callback, photos ?: arrayListOf())
                })
            } else {
                deliver(callback, photos)
            }
        }.start()
    }

    private fun deliver(callback: SelectCallback, photos: ArrayList<Photo>) {
        val paths = ArrayList(photos.map { it.path })
        // isOriginal is always false here, unlike EasyPhotos, which reports the original menu's
        // tick.
        mainHandler.post { callback.onResult(photos, paths, false) }
    }

    private fun outputDir(): File =
        File(requireContext().cacheDir, "easyphotos").apply { mkdirs() }

    private fun collect(builder: AlbumBuilder, data: Intent): ArrayList<Photo> {
        val photos = arrayListOf<Photo>()
        if (builder.source == AlbumBuilder.Source.CAMERA) {
            @Suppress("DEPRECATION")
            val bitmap = data.extras?.get("data") as? Bitmap
            if (bitmap != null) {
                val file = File(outputDir(), "IMG_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                photos.add(Photo(file.name, Uri.fromFile(file), file.absolutePath, file.lastModified(),
                    bitmap.width, bitmap.height, file.length(), "image/jpeg"))
            } else {
                data.data?.let { photos.add(copy(it)) }
            }
            return photos
        }
        val uris = mutableListOf<Uri>()
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        if (uris.isEmpty()) data.data?.let { uris.add(it) }
        // Picks beyond count are dropped silently; EasyPhotos's own album stops the user at the
        // limit.
        uris.take(builder.count).forEach { photos.add(copy(it)) }
        return photos
    }

    /** Copies a picked document into the cache, so that the app gets a file path. */
    private fun copy(uri: Uri): Photo {
        val resolver: ContentResolver = requireContext().contentResolver
        val type = resolver.getType(uri) ?: "image/jpeg"
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "image"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val file = File(outputDir(), "${System.nanoTime()}_$name")
        resolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        return Photo(name, uri, file.absolutePath, file.lastModified(), bounds.outWidth, bounds.outHeight,
            file.length(), type)
    }

    /** Centre crop to the asked aspect ratio (or none when free style), saved with the asked quality. */
    private fun crop(photo: Photo, builder: AlbumBuilder) {
        // No crop screen is shown, unlike EasyPhotos, which lets the user frame the crop by hand.
        val source = BitmapFactory.decodeFile(photo.path) ?: return
        var width = source.width
        var height = source.height
        if (!builder.freeStyleCrop && builder.aspectRatioX > 0 && builder.aspectRatioY > 0) {
            val ratio = builder.aspectRatioX / builder.aspectRatioY
            if (width / height.toFloat() > ratio) width = (height * ratio).toInt() else height = (width / ratio).toInt()
        }
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2,
            width.coerceAtLeast(1), height.coerceAtLeast(1))
        val file = File(outputDir(), "CROP_${System.nanoTime()}.jpg")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, builder.compressionQuality, it) }
        photo.cropPath = file.absolutePath
    }

    companion object {
        internal const val TAG = "EasyPhotos"
        private const val REQUEST_CODE = 0x3A1
    }
}
