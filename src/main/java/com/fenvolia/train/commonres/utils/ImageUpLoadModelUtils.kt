package com.fenvolia.train.commonres.utils

import java.io.File

/**
 * Picks the photos that can go up: the paths of the given ones that are readable files, in order
 * (a path that names no file is left out).
 */
object ImageUpLoadModelUtils {
    @JvmStatic
    fun checkPhotosNew(paths: List<String?>?): ArrayList<String> {
        val files = arrayListOf<String>()
        paths?.forEach { path ->
            if (!path.isNullOrEmpty() && File(path).let { it.isFile && it.canRead() }) files.add(path)
        }
        return files
    }
}
