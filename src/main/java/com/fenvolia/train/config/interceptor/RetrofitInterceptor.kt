package com.fenvolia.train.config.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** The older generation's own interceptor on its OkHttp client: sends each request on as it is. */
class RetrofitInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
