/*
 * Shows the optional upgrade screen with Beta's version name and feature text. Confirm starts the
 * download and relabels the button, and it closes the screen once the task reports status 2.
 * Cancel stops the download and closes the screen. Listener callbacks share handleTask with the
 * click path. Unlike ForcedUpgradeActivity, onBackPressed is not overridden here.
 */
package com.fenvolia.train.activity.update

import android.os.Bundle
import android.util.Log
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.R
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.databinding.ActivityUpgradeBinding
import com.fenvolia.train.viewmodel.ForcedUpgradeViewModel
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask

@Route(path = "/APP/UpgradeActivity")
class UpgradeActivity : BaseActivityNew<ForcedUpgradeViewModel, ActivityUpgradeBinding>() {
    override fun layoutId(): Int {
        // Must take effect before the content view is set, as in ForcedUpgradeActivity.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        return R.layout.activity_upgrade
    }

    override fun initView(savedInstanceState: Bundle?) {
        val upgradeInfo: UpgradeInfo? = Beta.getUpgradeInfo()
        Log.e(TAG, "initData: $upgradeInfo" )
        // With a versionName of "2.1.0" this reads "V2.1.0". With no upgrade info it reads
        // "Vnull".
        mDatabind.newVersion?.text = "V${upgradeInfo?.versionName}"
        mDatabind.feature?.text = upgradeInfo?.newFeature
        mDatabind.confirm.onClick {
            val task = Beta.startDownload()
            // task may be null. handleTask accepts that, and the when below then matches no
            // branch.
            handleTask(task)
            // Status 2 is the state labelled "pause". Once the download reaches it, the screen
            // closes instead of waiting for it to finish.
            if (task?.status == 2) {
                finish()
            }
        }
        mDatabind.cancel.onClick {
            // Cancels Beta's download before leaving, so closing by cancel does not leave a
            // download started from this screen running.
            Beta.cancelDownload()
            finish()
        }
        Beta.registerDownloadListener(object: DownloadListener {
            override fun onReceive(task: DownloadTask) {
                handleTask(task)
            }

            override fun onCompleted(task: DownloadTask) {
                handleTask(task)
            }

            override fun onFailed(task: DownloadTask, code: Int, msg: String?) {
                handleTask(task)
            }

        })
    }

    fun handleTask(inTask: DownloadTask?) {
        // Moves the label change onto the main thread, because listener callbacks may arrive on
        // another thread.
        runOnUiThread { updateButtonText(inTask, this) }
    }

    private fun updateButtonText(inTask: DownloadTask?, activity: UpgradeActivity) {
        // Button label follows the download task status code
        when (inTask?.status) {
            // Mapping: 0, 4 and 5 mean start download, 2 pause, 3 resume and 1 install. A null
            // task or an unknown code keeps the current label.
            0, 4, 5 -> activity.mDatabind.confirm.text = "开始下载"
            2 -> activity.mDatabind.confirm.text = "暂停"
            3 -> activity.mDatabind.confirm.text = "继续下载"
            1 -> activity.mDatabind.confirm.text = "安装"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initView, so later download events no longer reach
        // this destroyed screen.
        Beta.unregisterDownloadListener()
    }

    override fun createObserver() {

    }
}
