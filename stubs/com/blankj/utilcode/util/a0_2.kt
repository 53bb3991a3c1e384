// Obfuscated name of blankj utilcode's FileUtils as the app calls it: hands on to FileUtils.
package com.blankj.utilcode.util

object a0_2 {
    /** deleteAllInDir: empties the folder and keeps it */
    @JvmStatic
    fun r(dirPath: String?): Boolean = FileUtils.deleteAllInDir(dirPath)

    /** getLength: size in bytes of a file or, summed, of a folder; a missing path counts 0 */
    @JvmStatic
    fun Z(filePath: String?): Long = FileUtils.getLength(filePath).coerceAtLeast(0)
}
