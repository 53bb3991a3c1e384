// Obfuscated name of blankj utilcode's CollectionUtils as the older generation calls it (also as h_2):
// hands on to CollectionUtils.
package com.blankj.utilcode.util

object h {
    /** isEmpty */
    @JvmStatic
    fun d(collection: Collection<*>?): Boolean = CollectionUtils.isEmpty(collection)

    /** isNotEmpty */
    @JvmStatic
    fun e(collection: Collection<*>?): Boolean = CollectionUtils.isNotEmpty(collection)
}
