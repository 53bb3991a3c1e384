// Stand-in for the Bugly upgrade SDK's UpgradeListener (com.tencent.bugly.beta.upgrade): told the result of
// an upgrade check (the upgrade on offer, or null). No upgrade server is reachable here: Beta tells it of
// the upgrade info set with Beta.setUpgradeInfo.
package com.tencent.bugly.beta.upgrade

import com.tencent.bugly.beta.UpgradeInfo

interface UpgradeListener {
    fun onUpgrade(ret: Int, strategy: UpgradeInfo?, isManual: Boolean, isSilence: Boolean)
}
