// Stand-in for the Bugly crash-report SDK's CrashReport (com.tencent.bugly.crashreport): its user strategy
// (the app's channel, version and package a report would carry). No report server is reachable here.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    class UserStrategy(val context: Context) {
        var appChannel: String? = null
        var appVersion: String? = null
        var appPackageName: String? = null
    }
}
