// Obfuscated name of blankj utilcode's CollectionUtils as the app calls it: hands on to
// CollectionUtils.
package com.blankj.utilcode.util

object r_2 {
    /** isNotEmpty */
    @JvmStatic
    fun t(collection: Collection<*>?): Boolean = CollectionUtils.isNotEmpty(collection)

    /** isEmpty */
    @JvmStatic
    fun r(collection: Collection<*>?): Boolean = CollectionUtils.isEmpty(collection)
}
