package com.fenvolia.train.commonres.ext

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.network.interceptor.NavigationCallbackImpl

/** A user is signed in while a token is stored. */
fun isLogin(): Boolean = !TextUtils.isEmpty(mmkv.decodeString("key_token", ""))

/** The railway (12306) account is signed in. */
fun isLogin12306(): Boolean = mmkv.decodeBool("IS_LOGIN_12306", false)

/** Runs action when signed in; otherwise opens the login screen. */
fun jumpByLogin(action: () -> Unit) {
    if (isLogin()) {
        action()
    } else {
        "/login/LoginActivity".navigation()
    }
}

/**
 * After a login: opens the screen whose opening the login interrupted (its path and extras travel
 * in extras, see NavigationCallbackImpl), then closes the login screen.
 */
fun launcherAndFinish(extras: Bundle?, activity: Activity) {
    val path = extras?.getString(NavigationCallbackImpl.KEY_TARGET_PATH)
    if (!path.isNullOrEmpty()) {
        val targetExtras = Bundle(extras).apply {
            remove(NavigationCallbackImpl.KEY_TARGET_PATH)
            remove("RouterLoginInterceptor")
        }
        path.navigation(activity, targetExtras)
    }
    activity.finish()
}

/** Forgets the signed-in user: token, stored user data and the railway sign-in. */
fun delCache() {
    for (key in arrayOf("key_token", "user_info", "key_user_name", "phone_num", "member_id")) {
        mmkv.removeValueForKey(key)
    }
    mmkv.encode("IS_LOGIN_12306", false)
}

/** The grab-ticket entrance is open (server switch, stored by the home screen). */
val switchTicket: Boolean
    get() = mmkv.decodeBool("key_switch_1", false)

/** switchTicket as a call */
@JvmName("isSwitchTicket")
fun getSwitchTicket(): Boolean = switchTicket

/** The railway (12306) account entrance is open (server switch, stored by the home screen). */
val switch12306: Boolean
    get() = mmkv.decodeBool("key_switch_2", false)

/** The contact phone of the last hotel order, else the user's phone. */
val hotelPhone: String
    get() = mmkv.decodeString("key_hotel_user_phone", "").takeUnless { it.isNullOrEmpty() }
        ?: mmkv.decodeString("phone_num", "") ?: ""

/** The city the user is in or chose (see getRealCity). */
val realCity: RealCityEntity
    get() = getRealCity()

/**
 * The sales channel: the manifest's meta-data "channel_type" ("official" without one). With
 * install true (first start) it is also kept as the install channel, which later calls return, so
 * an update through another store keeps the channel the app was installed from.
 */
fun getChannelId(install: Boolean = false): String {
    val stored = mmkv.decodeString("key_channel_id", "")
    if (!install && !stored.isNullOrEmpty()) return stored
    val channel = runCatching {
        val app = Utils.getApp()
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("channel_type")
    }.getOrNull().takeUnless { it.isNullOrEmpty() } ?: "official"
    if (install) mmkv.encode("key_channel_id", channel)
    return channel
}
