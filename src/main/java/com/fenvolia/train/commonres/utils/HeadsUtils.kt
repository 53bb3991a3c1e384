/*
 * Builds a device record that holds only the app version and channel, then stores it as JSON in
 * mmkv under "device_info". It also checks whether the stored last-open date differs from today.
 * Both functions sit on the companion, so they are called without an instance. isCheckFirst only
 * reads "last_open_time"; nothing here writes it.
 */
package com.fenvolia.train.commonres.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.bean.DeviceInfo
import com.fenvolia.train.commonres.ext.getChannelId
import com.fenvolia.train.commonres.ext.mmkv

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HeadsUtils {

    companion object {
        fun getDeviceInfo() {
            val appVersion = runCatching { AppUtils.getAppVersionName() }.getOrDefault("")
            val channelNo = getChannelId()
            val deviceInfo = DeviceInfo(
                "",
                "",
                "",
                "0",
                "",
                "",
                appVersion,
                channelNo
            )
            // If Gson serialization throws, a hand-written JSON string with the same fields is
            // stored instead, so "device_info" is still written.
            val json =
                runCatching { GsonUtils.toJson(deviceInfo) }.getOrDefault("{\"androidId\":\"\",\"appVersion\":\"$appVersion\",\"channelNo\":\"$channelNo\",\"idfa\":\"\",\"imei\":\"\",\"mac\":\"\",\"model\":\"\",\"os\":\"0\"}")
            mmkv.encode("device_info", json)
        }

        fun isCheckFirst(): Boolean {
            val date = mmkv.decodeString(
                "last_open_time",
                "2020-12-30"
            )
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // Compares two yyyy-MM-dd strings: with no stored value the "2020-12-30" default is
            // compared, and any stored day other than today returns true.
            return format != date
        }
    }
}
