// Stand-in for MVPArms' AppManager (me.jessyan:arms): keeps the app's activities (through the
// application's lifecycle callbacks) and starts activities from the one on top.
package com.jess.arms.integration

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

class AppManager private constructor() {
    private val activities = ArrayList<Activity>()
    private var application: Application? = null

    /** the activity in front, or null */
    var currentActivity: Activity? = null
        private set

    fun init(application: Application): AppManager {
        if (this.application != null) return this
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { currentActivity = activity }
            override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
        })
        return this
    }

    /** the newest live activity */
    fun getTopActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    fun getActivityList(): List<Activity> = ArrayList(activities)

    fun startActivity(intent: Intent) {
        val top = getTopActivity()
        if (top != null) {
            top.startActivity(intent)
        } else {
            val app = application ?: return
            app.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun startActivity(activityClass: Class<*>) {
        val context = getTopActivity() ?: application ?: return
        startActivity(Intent(context, activityClass))
    }

    fun killAll() {
        ArrayList(activities).forEach { it.finish() }
    }

    /**
     * In this stub appExit only finishes the activities; MVPArms' appExit also kills the process
     * and calls System.exit.
     */
    fun appExit() {
        killAll()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }
}
