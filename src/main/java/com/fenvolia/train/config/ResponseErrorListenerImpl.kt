/*
 * Shows a short toast that names the kind of failure, chosen from the type of the throwable.
 */
package com.fenvolia.train.config

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Tells the user in a toast why a request of the older generation's services failed. */
class ResponseErrorListenerImpl : ResponseErrorListener {

    override fun handleResponseError(context: Context?, t: Throwable?) {
        // Any HTTP status of 500 or more shows the server-error text, and a lower one shows its
        // code, e.g. 404 gives "请求失败（404）". A null or unlisted throwable falls to the last branch.
        val msg = when (t) {
            is UnknownHostException -> "网络不可用"
            is SocketTimeoutException -> "请求网络超时"
            is HttpException -> if (t.code() >= 500) "服务器发生错误" else "请求失败（${t.code()}）"
            is JsonParseException, is JSONException -> "数据解析错误"
            else -> "未知错误"
        }
        ToastUtils.showShort(msg)
    }
}
