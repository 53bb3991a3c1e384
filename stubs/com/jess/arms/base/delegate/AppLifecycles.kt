// Stand-in for MVPArms' AppLifecycles (me.jessyan:arms): what an app does at its application's start and end.
package com.jess.arms.base.delegate

import android.app.Application
import android.content.Context

interface AppLifecycles {
    fun attachBaseContext(base: Context) {}

    fun onCreate(application: Application)

    fun onTerminate(application: Application) {}
}
