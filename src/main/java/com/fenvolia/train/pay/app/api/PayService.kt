/*
 * Builds the PayApi client once, on the first payService() call; SYNCHRONIZED lazy gives
 * concurrent callers the same instance.
 */
package com.fenvolia.train.pay.app.api

import com.fenvolia.train.commonres.network.NetworkApi
import kotlin.LazyThreadSafetyMode

private val payServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(PayApi::class.java, "https://api.service.example/")
}

fun payService(): PayApi {
    return payServiceLazy.value
}
