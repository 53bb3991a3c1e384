// Obfuscated name of blankj utilcode's FileUtils as the app calls it: its getLength, with a missing path
// counted 0 where FileUtils.getLength gives -1.
package com.blankj.utilcode.util

object a0_2 {
    /** getLength: size in bytes of a file or, summed, of a folder; a missing path counts 0 */
    @JvmStatic
    fun Z(filePath: String?): Long = FileUtils.getLength(filePath).coerceAtLeast(0)
}
