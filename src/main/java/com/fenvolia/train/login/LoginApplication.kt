/*
 * Registers a lifecycle callback with priority 5 that stores the application Context in context
 * when onCreate runs; its other lifecycle hooks do nothing.
 */
package com.fenvolia.train.login

import android.content.Context

import com.hm.iou.lifecycle.annotation.AppLifecycle
import com.hm.lifecycle.api.IApplicationLifecycleCallbacks

@AppLifecycle
class LoginApplication : IApplicationLifecycleCallbacks {
    lateinit var context: Context

    override fun getPriority(): Int = 5

    override fun onCreate(context: Context) {
        this.context = context
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }
}
