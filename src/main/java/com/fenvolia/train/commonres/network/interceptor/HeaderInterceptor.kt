/*
 * Adds the same set of headers to each outgoing request before passing it down the OkHttp chain:
 * fixed user-agent and client-id values, the app version name, a device id, and a token and device
 * info read from mmkv.
 */
package com.fenvolia.train.commonres.network.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolia.train.commonres.ext.mmkv
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Empty defaults mean that if either lookup throws, the request still goes out, with an
        // empty header.
        var channelName: String = ""
        var deviceId: String = ""
        try {
            channelName = AppUtils.getAppVersionName()
            deviceId = DeviceUtils.getUniqueDeviceId(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // header() replaces any existing value of the same name rather than appending a second
        // one.
        val request = original.newBuilder()
            .header("User-Agent", "Android")
            .header("app-version", channelName)
            .header("deviceId", deviceId)
            .header("token", mmkv.decodeString("key_token", ""))
            .header("device-info", mmkv.decodeString("device_info", ""))
            .header("client-id", "100010")
            .build()
        return chain.proceed(request)
    }


}
