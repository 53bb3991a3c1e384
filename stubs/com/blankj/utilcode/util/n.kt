// Obfuscated name of blankj utilcode's FileUtils as the older generation calls it: hands on to FileUtils.
package com.blankj.utilcode.util

import java.io.File

object n {
    /** delete */
    @JvmStatic
    fun d(filePath: String?): Boolean = FileUtils.delete(filePath)

    /** getFileByPath */
    @JvmStatic
    fun h(filePath: String?): File? = FileUtils.getFileByPath(filePath)

    /** getLength */
    @JvmStatic
    fun k(filePath: String?): Long = FileUtils.getLength(filePath)
}
