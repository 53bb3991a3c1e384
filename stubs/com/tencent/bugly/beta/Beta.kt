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

    // The older generation's upgrade settings and listeners. autoCheckUpgrade makes Bugly.init (with a
    // strategy) check at once: the listeners hear of the upgrade info set here (none: no upgrade).
    @JvmField var autoInit: Boolean = true
    @JvmField var autoCheckUpgrade: Boolean = true
    @JvmField var strToastYourAreTheLatestVersion: String = ""
    @JvmField var enableNotification: Boolean = true
    @JvmField var initDelay: Long = 0
    @JvmField var largeIconId: Int = 0
    @JvmField var smallIconId: Int = 0
    @JvmField var storageDir: java.io.File? = null
    @JvmField var showInterruptedStrategy: Boolean = true
    @JvmField val canShowUpgradeActs: MutableList<Class<*>> = mutableListOf()
    @JvmField var upgradeListener: com.tencent.bugly.beta.upgrade.UpgradeListener? = null
    @JvmField var upgradeStateListener: com.tencent.bugly.beta.upgrade.UpgradeStateListener? = null

    internal fun checkUpgradeOnInit() {
        if (!autoCheckUpgrade) return
        val info = upgradeInfo
        upgradeListener?.onUpgrade(0, info, false, false)
        if (info == null) upgradeStateListener?.onUpgradeNoVersion(false)
    }
}
