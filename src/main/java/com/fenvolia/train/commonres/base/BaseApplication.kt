/*
 * Starts the app. utilcode is initialized in every process, while route registration, ARouter and
 * the ApplicationLifecycleManager are set up only in the main process; the manager then receives
 * the memory and termination callbacks.
 */
package com.fenvolia.train.commonres.base

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ProcessUtils
import com.fenvolia.train.commonres.app.RouteTables
import com.hm.lifecycle.api.ApplicationLifecycleManager
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.util.loge

class BaseApplication : BaseApp() {
    private val TAG: String = "BaseApplication"

    override fun onCreate() {
        super.onCreate()
        // utilcode's own start-up provider is not in the manifest (no manifest merge): start it here
        com.blankj.utilcode.util.Utils.init(this)
        //初始化 ARouter
        if (!ProcessUtils.isMainProcess()) {
            // Other processes stop here, so they get no routing and no lifecycle-manager setup.
            return
        }
        RouteTables.register()
        ARouter.init(this)
        loge("onCreate: 开始初始化 ", TAG)
        // init runs before onCreate is forwarded to the manager.
        ApplicationLifecycleManager.init()
        ApplicationLifecycleManager.onCreate(this)
        loge("ApplicationLifecycleManager 初始化完成", TAG)

        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ApplicationLifecycleManager.onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        ApplicationLifecycleManager.onTerminate()
        ARouter.getInstance().destroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ApplicationLifecycleManager.onLowMemory()
    }
}
