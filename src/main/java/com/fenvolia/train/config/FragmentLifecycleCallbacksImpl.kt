/*
 * Logs each fragment lifecycle event at debug level through Timber, tagged with the fragment's
 * class name. On creation it also marks the fragment to be retained. The callbacks only take
 * effect once a FragmentManager has this instance registered; GlobalConfiguration adds it to the
 * framework's fragment lifecycle list. No state is shared between the callbacks, and apart from
 * creation they never change the fragment.
 */
package com.fenvolia.train.config

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * One instance can serve many fragments, because each callback gets the fragment as an argument
 * and the class keeps no fields.
 */
class FragmentLifecycleCallbacksImpl : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * This is the only callback that changes the fragment; every other override just writes a log
     * line.
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // The tag is cut to 23 characters, the longest log tag older Android versions accept. %s
        // is filled with the fragment's fully qualified class name.
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentCreated: %s", f.javaClass.name)
        // 在配置变化的时候将这个 Fragment 保存下来
        f.retainInstance = true
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentAttached: %s", f.javaClass.name)
    }

    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentActivityCreated: %s", f.javaClass.name)
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentViewCreated: %s", f.javaClass.name)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentStarted: %s", f.javaClass.name)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentResumed: %s", f.javaClass.name)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentPaused: %s", f.javaClass.name)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentStopped: %s", f.javaClass.name)
    }

    /**
     * Only logs. Nothing is written into outState, so nothing extra is restored later through
     * savedInstanceState in onFragmentCreated.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentSaveInstanceState: %s", f.javaClass.name)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentViewDestroyed: %s", f.javaClass.name)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentDestroyed: %s", f.javaClass.name)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        timber.log.Timber.tag("FragmentLifecycleCallba").d("onFragmentDetached: %s", f.javaClass.name)
    }


}
