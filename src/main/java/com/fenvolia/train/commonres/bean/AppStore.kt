package com.fenvolia.train.commonres.bean

/**
 * The app markets openAppStore looks for, by the package name of each market app.
 */
enum class AppStore(val appPackage: String, val storeName: String) {
    HUA_WEI("com.huawei.appmarket", "华为应用市场"),
    XIAO_MI("com.xiaomi.market", "小米应用商店"),
    VIVO("com.bbk.appstore", "vivo应用商店"),
    OPPO("com.oppo.market", "OPPO软件商店"),
    MEI_ZU("com.meizu.mstore", "魅族应用商店"),
    SAM_SUNG("com.sec.android.app.samsungapps", "三星应用商店"),
    YING_YONG_BAO("com.tencent.android.qqdownloader", "应用宝"),
}
