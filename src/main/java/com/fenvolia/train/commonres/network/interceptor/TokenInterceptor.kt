/*
 * Checks each response on its way back up the chain for a JSON business code, and reacts to two
 * codes: one posts a token-timeout event, the other opens the login screen and clears the login
 * flag. The response is passed back unchanged.
 */
package com.fenvolia.train.commonres.network.interceptor

import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import eventbus.EventBus
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class TokenInterceptor : Interceptor {

    companion object {
        const val CODE = "code"
        const val MESSAGE = "msg"
    }

    private fun navigation() {
        // The flag is cleared right after this call, so repeated 303369 responses navigate only
        // once until the flag is set again.
        if (mmkv.decodeBool("IS_LOGIN_12306", false)) {
            navigation("/login12306/Login12306Activity")
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Only a successfully parsed business code triggers any action; parse failures are ignored
        runCatching {
            // peekBody copies at most 1 MiB without consuming the body, so the caller can still
            // read it, and a larger body is cut short.
            JSONObject(response.peekBody(1024 * 1024L).string()).getInt(CODE)
        }.onSuccess { code ->
            when (code) {
                301009 -> EventBus.get("event_token_time_out").post(301009)   // 您的登录状态已过期，请重新登录
                303369 -> {
                    navigation()
                    mmkv.encode("IS_LOGIN_12306", false)
                }
            }
        }
        return response
    }
}
