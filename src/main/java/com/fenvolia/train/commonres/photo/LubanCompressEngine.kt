/*
 * Compresses the photos EasyPhotos hands over, using Luban on an IO coroutine, and reports through
 * the callback. Photos marked as selectedOriginal are skipped. For each other photo the cropped
 * path is used if present, and the result is written back into that photo's compressPath. Output
 * files go to a Luban/image cache folder that getPath creates. Callbacks after onStart run on a
 * background thread.
 */
package com.fenvolia.train.commonres.photo

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.PathUtils
import com.fenvolia.train.commonres.ext.changeUrl4Image
import com.huantansheng.easyphotos.callback.CompressCallback
import com.huantansheng.easyphotos.engine.CompressEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

/**
 * 鲁班压缩引擎
 */
object LubanCompressEngine : CompressEngine {

    /**
     * Returns the output folder, creating it first so Luban can write into it.
     */
    private fun getPath(): String {
        // Below Android Q the external app cache is used; from Q on it is the internal app cache.
        val path: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PathUtils.getExternalAppCachePath() + "/Luban/image/"
        } else {
            PathUtils.getInternalAppCachePath() + "/Luban/image/"
        }
        val file = File(path)
        file.mkdirs()
        return path
    }

    /**
     * onStart fires on the caller's thread, and the work then runs in GlobalScope, so it is not
     * cancelled with any screen.
     */
    override fun compress(context: Context?, photos: ArrayList<Photo>?, callback: CompressCallback?) {
        callback?.onStart()
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val photoList = ArrayList<String>()
                    photos?.forEach {
                        // Originals are left uncompressed and keep no compressPath.
                        if (it.selectedOriginal) {
                            return@forEach
                        }
                        if (!TextUtils.isEmpty(it.cropPath)) {
                            photoList.add(it.cropPath)
                        } else {
                            photoList.add(it.path)
                        }
                    }
                    // If every photo is an original, nothing is compressed and the unchanged list
                    // is reported as success.
                    if (photoList.isEmpty()) {
                        callback?.onSuccess(photos)
                        return@withContext
                    }
                    // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter keeps
                    // GIF and MP4 paths out of compression.
                    val files = Luban.with(context).load(photoList).ignoreBy(100)
                        .setTargetDir(getPath()).filter { path ->
                            !TextUtils.isEmpty(path) && !path.lowercase(Locale.ROOT).endsWith(".gif") && !path.lowercase(
                                Locale.ROOT
                            ).endsWith(".mp4")
                        }
                        .get()
                    // Each photo sent for compression takes its compressPath from the result at the same index.
                    photos?.filter { !it.selectedOriginal }?.withIndex()?.forEach { item ->
                        item.value.compressPath = files[item.index].path.changeUrl4Image()
                    }
                    callback?.onSuccess(photos)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Only IOException is caught and reported; any other exception skips both
                    // onSuccess and onFailed.
                    callback?.onFailed(photos, e.message)
                }
            }
        }
    }
}
