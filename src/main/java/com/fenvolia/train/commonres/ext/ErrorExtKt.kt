/*
 * Maps throwables from network calls to an int code, the raw response data and a user-facing
 * message. code takes the HTTP status or the parse exception's error code string and falls back to
 * -1 for any other type or for text that is not an integer. errorMessage checks connection
 * failures first, then HTTP statuses, then parse failures, and ends with a generic message.
 */
package com.fenvolia.train.commonres.ext

import com.fenvolia.train.commonres.api.ResponseParseException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * @describe 异常解析获取内容
 */
/**
 * 异常code获取
 */
val Throwable.code: Int
    get() {
        // Both branches give strings, so a single toInt() handles them; e.g. a ParseException
        // whose errorCode is "A01" ends as -1.
        val code = when (this) {
            is HttpStatusCodeException -> {
                "${this.statusCode}"
            }
            is ParseException -> {
                this.errorCode
            }
            else -> {
                "-1"
            }
        }
        return try {
            code.toInt()
        } catch (e: Exception) {
            -1
        }
    }
// 异常data的原始字符串获取
val Throwable.data: String
    get() {
        return when (this is ResponseParseException) {
            // A null data value becomes an empty string, and any other throwable also yields an
            // empty string.
            true -> (this as ResponseParseException).data ?: ""
            false -> ""
        }
    }
// 异常错误message获取
val Throwable.errorMessage: String
    get() {
        return when (this) {
            is UnknownHostException -> {
                "当前无网络，请检查你的网络设置" //网络不可用
            }
            is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> {
                "网络连接超时,请稍后再试"  //连接超时
            }
            is ConnectException -> {
                "网络不给力，请稍候重试！" //连接错误
            }
            is HttpStatusCodeException -> {
                // For codes other than 404 and 504 the exception's own localized message is shown;
                // in the else case a null message turns into the text "null" through the string
                // template.
                when (this.statusCode) {
                    404 -> {
                        "请求内容未找到"
                    }
                    403 -> {
                        this.localizedMessage
                    }
                    504 -> {
                        "网络似乎出了点问题..."
                    }
                    else -> {
                        "${localizedMessage}"

                    }
                }
            }
            is JsonSyntaxException -> {
                "数据解析失败,请检查数据是否正确"  // gson解析失败
            }
            is ParseException -> {
                // A ParseException without a message yields an empty string rather than the
                // generic fallback.
                message ?: ""
            }
            else -> {
                "请求失败，请稍后再试"
            }
        }
    }
