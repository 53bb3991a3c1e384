package com.fenvolia.train.config

import android.content.Context
import com.jess.arms.http.GlobalHttpHandler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Sees each request of the older generation's services before it goes and its answer as it comes: passes both on as they are. */
class GlobalHttpHandlerImpl(private val context: Context) : GlobalHttpHandler {

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response = response

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request = request
}
