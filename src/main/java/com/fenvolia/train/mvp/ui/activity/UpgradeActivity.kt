/*
 * Shows the pending upgrade from Bugly's Beta in a title-less screen and drives its download from
 * two buttons. initData fills in the version and feature text, wires the cancel and confirm
 * buttons, and registers a download listener. Both the confirm click and every listener callback
 * pass the task to updateDownloadButton, so the confirm label follows the task status. onDestroy
 * removes the listener again, so callbacks only reach this screen while it exists.
 */
package com.fenvolia.train.mvp.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.Window
import com.fenvolia.train.app.base.BaseActivity
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask
import kotlinx.android.synthetic.main.upgrade_dialog.*

class UpgradeActivity<P : IPresenter> : BaseActivity<P>() {
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    // requestWindowFeature only takes effect before the content view is set, so it runs here,
    // before the layout id is returned.
    override fun initView(savedInstanceState: Bundle?): Int {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        return R.layout.upgrade_dialog
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getUpgradeInfo can return null; the safe calls below then show the version label as
        // "Vnull" and give the feature view null text.
        val cInfo = Beta.getUpgradeInfo()
        Log.e(TAG, "initData: $cInfo")
        tv_infos?.run { setText("V${cInfo?.versionName}") }
        tv_feature?.run { setText(cInfo?.newFeature) }

        cancel.setOnClickListener {
            // Cancelling also stops any download Beta has in progress, then closes the screen.
            Beta.cancelDownload()
            finish()
        }

        confirm.setOnClickListener {
            // A null task makes the click do nothing. Otherwise the label is refreshed from the
            // returned task, and a running task closes the screen at once.
            var task = Beta.startDownload() ?: return@setOnClickListener
            updateDownloadButton(task)
            // 2: the download is running (the button offers "暂停")
            if (task.status == 2) {
                finish()
            }
        }

        // Each callback only refreshes the button label; onFailed ignores the error code and
        // message it receives.
        Beta.registerDownloadListener(object : DownloadListener {
            override fun onCompleted(task: DownloadTask) {
                updateDownloadButton(task)
            }

            override fun onFailed(task: DownloadTask, i: Int, s: String?) {
                updateDownloadButton(task)
            }

            override fun onReceive(task: DownloadTask) {
                updateDownloadButton(task)
            }
        })
    }

    // Button text follows the status of the download task
    fun updateDownloadButton(task: DownloadTask) {
        // Labels by status: 1 shows install, 2 pause, 3 continue download, and 0, 4 or 5 start
        // download. Any other status leaves the current text.
        when (task.status) {
            1 -> confirm.run { setText("安装") }
            2 -> confirm.run { setText("暂停") }
            3 -> confirm.run { setText("继续下载") }
            0, 4, 5 -> confirm.run { setText("开始下载") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initData, so Beta stops calling updateDownloadButton
        // on a destroyed screen's views.
        Beta.unregisterDownloadListener()
    }
}
