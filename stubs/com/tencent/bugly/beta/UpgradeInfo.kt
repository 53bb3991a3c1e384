// Stand-in for the Bugly crash/upgrade SDK's UpgradeInfo (com.tencent.bugly.beta): what the upgrade
// strategy says about a newer version.
package com.tencent.bugly.beta

class UpgradeInfo(
    @JvmField var versionName: String? = null,
    @JvmField var versionCode: Int = 0,
    @JvmField var newFeature: String? = null,
    @JvmField var apkUrl: String? = null,
    /** 1 = recommended, 2 = forced */
    @JvmField var upgradeType: Int = 1,
)
