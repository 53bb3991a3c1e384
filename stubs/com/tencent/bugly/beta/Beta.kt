// Stand-in for the Bugly upgrade SDK's Beta entry point (com.tencent.bugly.beta). There is no
// upgrade server here: the upgrade info is what was given to setUpgradeInfo (null when none), and a
// download has nothing to fetch, so it fails at once with the reason, told to the listener.
package com.tencent.bugly.beta

import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask

object Beta {
    private var upgradeInfo: UpgradeInfo? = null
    private var listener: DownloadListener? = null
    private var task: DownloadTask? = null

    @JvmStatic
    fun getUpgradeInfo(): UpgradeInfo? = upgradeInfo

    /** What the upgrade strategy would have delivered; null clears it. */
    @JvmStatic
    fun setUpgradeInfo(info: UpgradeInfo?) {
        upgradeInfo = info
        task = null
    }

    /** Starts (or, when downloading, pauses) the download of the new package. */
    @JvmStatic
    fun startDownload(): DownloadTask {
        val t = task ?: DownloadTask(upgradeInfo?.apkUrl).also { task = it }
        when (t.status) {
            2 -> t.status = 3
            else -> {
                t.status = 4
                listener?.onFailed(t, -1, "no upgrade package is served here")
            }
        }
        return t
    }

    @JvmStatic
    fun cancelDownload() {
        task?.status = 5
        task = null
    }

    @JvmStatic
    fun registerDownloadListener(l: DownloadListener) {
        listener = l
    }

    @JvmStatic
    fun unregisterDownloadListener() {
        listener = null
    }
}
