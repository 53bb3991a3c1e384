package com.fenvolia.train.commonres.utils

import java.io.File

/**
 * Prepares picked photos for upload (IMineService.onUploadsImage, the avatar, mall refunds and
 * comments, the luggage photos): keeps the paths that name an existing, non-empty file, in their
 * order; an empty result means nothing can be uploaded.
 */
object ImageUpLoadModelUtils {
    fun checkPhotosNew(paths: List<String?>?): ArrayList<String> {
        val result = ArrayList<String>()
        paths?.forEach { path ->
            if (!path.isNullOrBlank()) {
                val file = File(path)
                if (file.isFile && file.length() > 0) result.add(file.absolutePath)
            }
        }
        return result
    }
}
