/*
 * Hooks into app lifecycle callbacks. onCreate keeps the Context it is given and logs a fixed
 * string. The other callbacks do nothing, and getPriority reports 5.
 */
package com.fenvolia.train.mine

import android.content.Context
import com.hm.iou.lifecycle.annotation.AppLifecycle
import com.hm.lifecycle.api.IApplicationLifecycleCallbacks
import me.hgj.jetpackmvvm.ext.util.loge

@AppLifecycle
class MineApplication : IApplicationLifecycleCallbacks {

    /**
     * Set only in onCreate. Because it is lateinit, reading it before that call throws.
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

    override fun onTrimMemory(i: Int) {

    }

    override fun getPriority(): Int {
        return 5
    }
}
