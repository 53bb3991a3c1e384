// Stand-in for MVPArms' ConfigModule (me.jessyan:arms): an app's global options and lifecycle callbacks.
package com.jess.arms.integration

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule

/**
 * Hooks through which an app sets its global options and adds application, activity and fragment
 * lifecycle callbacks to the given lists.
 */
interface ConfigModule {
    fun applyOptions(context: Context, builder: GlobalConfigModule.Builder)

    fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>)

    fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>)

    fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>)
}
