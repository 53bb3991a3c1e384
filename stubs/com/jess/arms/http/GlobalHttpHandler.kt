// Stand-in for MVPArms' GlobalHttpHandler (me.jessyan:arms): sees each request before it goes and each
// response as it comes back.
package com.jess.arms.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface GlobalHttpHandler {
    fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response

    fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request
}
