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

    /** the strategy the app gave (its channel, version and package) */
    var strategy: com.tencent.bugly.crashreport.CrashReport.UserStrategy? = null
        private set

    @JvmStatic
    fun init(context: Context, appId: String?, isDebug: Boolean, strategy: com.tencent.bugly.crashreport.CrashReport.UserStrategy?) {
        this.strategy = strategy
        init(context, appId, isDebug)
        com.tencent.bugly.beta.Beta.checkUpgradeOnInit()
    }
}
