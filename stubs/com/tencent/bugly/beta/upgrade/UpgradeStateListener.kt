// Stand-in for the Bugly upgrade SDK's UpgradeStateListener (com.tencent.bugly.beta.upgrade): the steps of
// an upgrade (checking, none on offer, downloading, done, failed).
package com.tencent.bugly.beta.upgrade

interface UpgradeStateListener {
    fun onUpgradeNoVersion(isManual: Boolean)
    fun onUpgradeSuccess(isManual: Boolean)
    fun onUpgradeFailed(isManual: Boolean)
    fun onUpgrading(isManual: Boolean)
    fun onDownloadCompleted(isManual: Boolean)
}
