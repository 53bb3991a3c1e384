/*
 * Application-wide activity lifecycle callbacks whose only behaviour is forcing each created
 * activity into portrait orientation. Every other callback is left empty.
 */
package com.fenvolia.train.commonres.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils

/**
 * 描述　: Activity的生命周期回调都集中到这里
 */

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    //当Activity创建时会调用
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Applied at creation, so each activity starts portrait without setting orientation
        // itself.
        ScreenUtils.setPortrait(activity)

    }

    //当Activity可以见时会调用
    override fun onActivityStarted(activity: Activity) {

    }

    //当Actviity可以交互时会调用
    override fun onActivityResumed(activity: Activity) {

    }

    /**
     * Left empty, like every callback here except onActivityCreated.
     */
    override fun onActivityPaused(activity: Activity) {

    }

    //当前Activity不可见时会调用
    override fun onActivityStopped(activity: Activity) {

    }

    //当需要保存UI状态时会调用
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    //当Activity即将被销毁时会调用
    override fun onActivityDestroyed(activity: Activity) {

    }

}
