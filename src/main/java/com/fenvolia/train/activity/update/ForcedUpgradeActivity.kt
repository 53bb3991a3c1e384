/*
 * Shows a blocking upgrade screen. It lists Beta's new-feature text, and the confirm button starts
 * the download. The result of the click and every DownloadListener callback go through handleTask,
 * which relabels the button on the main thread. Back presses do nothing, so the screen can only
 * change through the download flow. The listener is registered in initView and removed in
 * onDestroy.
 */
package com.fenvolia.train.activity.update

import android.os.Bundle
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.R
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.databinding.ActivityForcedUpgradeBinding
import com.fenvolia.train.viewmodel.ForcedUpgradeViewModel
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask

@Route(path = "/APP/ForcedUpgradeActivity")
class ForcedUpgradeActivity : BaseActivityNew<ForcedUpgradeViewModel, ActivityForcedUpgradeBinding>(){
    override fun layoutId(): Int {
        // requestWindowFeature only takes effect before the content view is set, so it depends on
        // layoutId being read before that happens.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        return R.layout.activity_forced_upgrade
    }

    override fun initView(savedInstanceState: Bundle?) {
        val upgradeInfo: UpgradeInfo? = Beta.getUpgradeInfo()
        // A null upgradeInfo sets null text, which shows as empty.
        mDatabind.feature?.text = upgradeInfo?.newFeature
        mDatabind.confirm?.onClick {
            val task: DownloadTask? = Beta.startDownload()
            // startDownload can return null, in which case the label is left alone.
            if (task != null) handleTask(task)
        }
        // Callbacks can come from Beta's download thread, which is why they go through handleTask
        // rather than touching views directly.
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

    /**
     * The empty override skips super, so the back key never closes this screen.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    fun handleTask(inTask: DownloadTask) {
        // runOnUiThread runs the update at once when already on the main thread, and otherwise
        // posts it there.
        runOnUiThread { updateButtonText(inTask, this) }
    }

    private fun updateButtonText(inTask: DownloadTask, activity: ForcedUpgradeActivity) {
        // Button label follows the download task status code
        when (inTask.status) {
            // The status-to-label mapping is the same as UpgradeActivity's: 0, 4 and 5 mean start,
            // 2 pause, 3 resume and 1 install. Other codes leave the label as it is.
            0, 4, 5 -> activity.mDatabind.confirm.text = "开始下载"
            2 -> activity.mDatabind.confirm.text = "暂停"
            3 -> activity.mDatabind.confirm.text = "继续下载"
            1 -> activity.mDatabind.confirm.text = "安装"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so later download events no longer reach this
        // destroyed activity's views.
        Beta.unregisterDownloadListener()
    }

    override fun createObserver() {

    }
}
