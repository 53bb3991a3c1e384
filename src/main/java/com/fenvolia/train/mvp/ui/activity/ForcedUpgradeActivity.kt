/*
 * Presents a forced-upgrade dialog that shows the new version's feature text and drives the
 * download through Bugly Beta with a single confirm button. A tap starts the download. A download
 * listener registered in initData and removed in onDestroy refreshes the button label on every
 * task update, so the label follows the latest task status. No presenter is injected, and the back
 * handler is overridden empty.
 */
package com.fenvolia.train.mvp.ui.activity

import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask

class ForcedUpgradeActivity<P:IPresenter>: BaseActivity<P>() {

    // 按下载任务的状态码更新按钮文字
    fun updateConfirmText(task: DownloadTask) {
        when (task.status) {
            0 -> findViewById<TextView>(R.id.confirm).text = "开始下载"
            1 -> findViewById<TextView>(R.id.confirm).text="安装"
            2 -> findViewById<TextView>(R.id.confirm).text="暂停"
            3 -> findViewById<TextView>(R.id.confirm).text="继续下载"
            4 -> findViewById<TextView>(R.id.confirm).text="开始下载"
            5 -> findViewById<TextView>(R.id.confirm).text="开始下载"
            else -> { }
        }
    }

    override fun initData(bundle: Bundle?) {
        val upgradeInfo: UpgradeInfo? = Beta.getUpgradeInfo()
        // When no upgrade is known, upgradeInfo is null and the safe call passes null text, which
        // clears tv_feature.
        findViewById<TextView>(R.id.tv_feature)?.text = upgradeInfo?.newFeature
        findViewById<TextView>(R.id.confirm)?.setOnClickListener {
            // startDownload can return null; the click then ends early and the label keeps its
            // current text.
            val task = Beta.startDownload() ?: return@setOnClickListener
            updateConfirmText(task)
        }

        Beta.registerDownloadListener(object : DownloadListener {
            override fun onCompleted(task: DownloadTask) {
                updateConfirmText(task)
            }

            override fun onReceive(task: DownloadTask) {
                updateConfirmText(task)
            }

            override fun onFailed(task: DownloadTask, error: Int, msg: String?) {
                updateConfirmText(task)
            }

        })
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(bundle: Bundle?): Int {
        // 自定义弹窗样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return com.fenvolia.traintravel.R.layout.force_upgrade_dialog
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops later download callbacks from touching the views of a destroyed
        // activity.
        Beta.unregisterDownloadListener()
    }

    /**
     * The body is empty and super is not called, so the inherited back handling does not run.
     */
    override fun onBackPressedSupport() {
    }

}
