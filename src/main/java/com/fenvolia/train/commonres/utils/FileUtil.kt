package com.fenvolia.train.commonres.utils

import com.blankj.utilcode.util.ConvertUtils

/**
 * File helpers the settings screen uses: a byte count as the shortest readable size ("1.50MB").
 */
object FileUtil {
    fun byte2FitMemorySize(byteSize: Long): String = ConvertUtils.byte2FitMemorySize(byteSize)
}
