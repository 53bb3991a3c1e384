/*
 * Registers an application lifecycle callback, marked with @AppLifecycle, that stores the Context
 * passed to onCreate and logs a marker there; the other callbacks do nothing.
 */
package com.fenvolia.train.home.app

import android.content.Context
import com.hm.iou.lifecycle.annotation.AppLifecycle
import com.hm.lifecycle.api.IApplicationLifecycleCallbacks
import me.hgj.jetpackmvvm.ext.util.loge

@AppLifecycle
class HomeApplication : IApplicationLifecycleCallbacks {

    /**
     * Reading this before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreate(context: Context) {
        this.context = context
        "0000000".loge()
    }

    override fun onTerminate() {

    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun getPriority(): Int {
        return 5
    }
}
