// Obfuscated name of blankj utilcode's GsonUtils as the app calls it: hands on to GsonUtils.
package com.blankj.utilcode.util

import java.lang.reflect.Type

object d0_2 {
    /** toJson */
    @JvmStatic
    fun v(any: Any?): String = GsonUtils.toJson(any)

    /** fromJson */
    @JvmStatic
    fun <T> h(json: String?, type: Class<T>): T = GsonUtils.fromJson(json, type)

    /** fromJson */
    @JvmStatic
    fun <T> i(json: String?, type: Type): T = GsonUtils.fromJson(json, type)
}
