/*
 * Logs every activity lifecycle callback as one Timber debug line under the tag
 * "ActivityLifecycle"; it changes no state. It receives events only once it is registered with
 * Application.registerActivityLifecycleCallbacks.
 */
package com.fenvolia.train.config

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Logs each activity's lifecycle, as FragmentLifecycleCallbacksImpl does for fragments. */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    private fun log(event: String, activity: Activity) {
        // Writes, for example, "onActivityResumed: " followed by the activity's full class name.
        // Timber prints nothing unless a Tree is planted.
        timber.log.Timber.tag("ActivityLifecycle").d("%s: %s", event, activity.javaClass.name)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log("onActivityCreated", activity)

    override fun onActivityStarted(activity: Activity) = log("onActivityStarted", activity)

    override fun onActivityResumed(activity: Activity) = log("onActivityResumed", activity)

    override fun onActivityPaused(activity: Activity) = log("onActivityPaused", activity)

    override fun onActivityStopped(activity: Activity) = log("onActivityStopped", activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log("onActivitySaveInstanceState", activity)

    override fun onActivityDestroyed(activity: Activity) = log("onActivityDestroyed", activity)
}
