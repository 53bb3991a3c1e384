@file:JvmName("InstallUtilsKt")

package com.fenvolia.train.commonres.utils

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.fenvolia.train.commonres.bean.AppStore

fun isInstall(context: Context, appPackage: String): Boolean {
    try {
        context.packageManager.getPackageInfo(appPackage, 0);
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false;
    }
}

/**
 * Throws ActivityNotFoundException if nothing handles WEB_SEARCH; openAppStore's runCatching
 * catches this, but direct callers must handle it.
 */
fun startBrowserBySearch(context: Context, search: String) {
    val webSearchIntent = Intent();
    webSearchIntent.action = "android.intent.action.WEB_SEARCH";
    webSearchIntent.putExtra(SearchManager.QUERY, search)
    context.startActivity(webSearchIntent)
}

/**
 * Opens the details page of [appPackage] in the market app [marketName].
 */
fun startAppStore(context: Context, appPackage: String, marketName: String?) {
    try {

        if (TextUtils.isEmpty(appPackage)) {
            return
        }

        val uri = Uri.parse("market://details?id=$appPackage");
        val intent = Intent(Intent.ACTION_VIEW, uri);

        if (!TextUtils.isEmpty(marketName)) {
            intent.setPackage(marketName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    } catch (e: Exception) {
        // Any failure, such as no activity for the pinned store, is only printed, and the caller
        // gets no signal.
        e.printStackTrace();
    }
}

/**
 * Opens this app in the first installed market; falls back to a web search for [market].
 */
fun openAppStore(context: Context, market: String?) {
    // The order of checks sets priority: if both the Huawei and Xiaomi stores are installed, the
    // Huawei one is used.
    runCatching {
        if (isInstall(context, AppStore.HUA_WEI.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.HUA_WEI.appPackage)
        } else if (isInstall(context, AppStore.XIAO_MI.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.XIAO_MI.appPackage)
        } else if (isInstall(context, AppStore.VIVO.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.VIVO.appPackage)
        } else if (isInstall(context, AppStore.OPPO.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.OPPO.appPackage)
        } else if (isInstall(context, AppStore.MEI_ZU.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.MEI_ZU.appPackage)
        } else if (isInstall(context, AppStore.SAM_SUNG.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.SAM_SUNG.appPackage)
        } else if (isInstall(context, AppStore.YING_YONG_BAO.appPackage)) {
            startAppStore(context, AppUtils.getAppPackageName(), AppStore.YING_YONG_BAO.appPackage)
        } else {
            // market is used as the search query, not as a package name; a null value falls back
            // to a fixed app name.
            startBrowserBySearch(context, market ?: "示例应用")
        }
    }.onFailure {
        it.printStackTrace()
    }
}
