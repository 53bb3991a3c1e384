/*
 * Runs startup work chosen by the current process name when the app is created. In the main
 * process it starts the LaunchInitTask graph with tasks 1 to 4 and anchors 1, 2, 4 and 3, but only
 * when the stored user_agreement flag is false. LauncherActivity writes that flag after the
 * agreement is accepted. On a fresh install the flag defaults to true, so LauncherActivity starts
 * the graph itself.
 */
package com.fenvolia.train

import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.effective.android.anchors.Project
import com.fenvolia.train.commonres.ext.getMmkv
import com.hm.iou.lifecycle.annotation.AppLifecycle
import com.hm.lifecycle.api.IApplicationLifecycleCallbacks

import me.hgj.jetpackmvvm.ext.util.logd

import unnamed.LaunchInitTask

@AppLifecycle
class MainApplication : IApplicationLifecycleCallbacks {
    private val TAG = "BaseApplication"

    override fun onCreate(context: Context) {
        val processName = ProcessUtils.getCurrentProcessName()
        //根据进程名判断是否你需要的初始化操作
        if (processName == AppUtils.getAppPackageName()) {
            onMainProcessInit()
        } else if (processName != null) {
            onOtherProcessInit(processName)
        }
    }

    /**
     * 主进程的初始化操作
     */
    private fun onMainProcessInit() {
        "onMainProcessInit: 主进程".logd(TAG)
        val isFirst = getMmkv().decodeBool("user_agreement", true)
        if (!isFirst) {
            com.effective.android.anchors.AnchorsManager.getInstance().debuggable(false)
                .addAnchor("1", "2", "4", "3")
                .start(
                    Project.Builder("app", LaunchInitTask())
                        .add("1").add("2").add("3")
                        .add("4").build()
                )
        }
    }

    /**
     * 处理其他进程的初始化操作
     */
    private fun onOtherProcessInit(processName: String) {
        Log.d(TAG, "onOtherProcessInit: 其他进程")
    }

    override fun onTerminate() {
    }
    override fun onLowMemory() {
    }
    override fun onTrimMemory(level: Int) {
    }
    override fun getPriority(): Int {
        return 10
    }
}
