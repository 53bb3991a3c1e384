// Stand-in for the Bugly crash-report SDK's entry point (com.tencent.bugly): there is no report
// server here, so init only remembers the app id and leaves uncaught exceptions to the default handler.
package com.tencent.bugly

import android.content.Context

object Bugly {
    var appId: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appId: String?, isDebug: Boolean) {
        this.appId = appId
    }
}
