// Obfuscated name of ARouter's entry point as the app calls it (j = getInstance, p = navigation
// of a service class, d = build a route): hands on to ARouter.
package com.alibaba.android.arouter.launcher

import com.alibaba.android.arouter.facade.Postcard

class a_2 private constructor() {

    /** navigation(Class): the service registered for that class */
    fun <T> p(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    /** build(path) */
    fun d(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val instance = a_2()

        /** getInstance */
        @JvmStatic
        fun j(): a_2 = instance
    }
}
