// Stand-in for JetpackMvvm's LogInterceptor (the library is not served): an OkHttp interceptor that
// logs each request (method, URL, headers, body) and its response (code, time, body) at debug level.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!jetpackMvvmLog) return chain.proceed(request)
        val body = request.body?.let { b ->
            if (b.contentLength() in 0..MAX_BODY) Buffer().also { b.writeTo(it) }.readUtf8() else "(${b.contentLength()} bytes)"
        } ?: ""
        Log.d(TAG, "--> ${request.method} ${request.url}\n${request.headers}$body")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val text = runCatching { response.peekBody(MAX_BODY).string() }.getOrDefault("")
        Log.d(TAG, "<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)\n$text")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_BODY = 1024L * 1024L
    }
}
