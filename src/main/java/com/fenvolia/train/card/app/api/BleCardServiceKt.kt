/*
 * Builds the BleCardApi implementation once, on first use and under a lock, and returns that same
 * instance on every later call.
 */
package com.fenvolia.train.card.app.api

import com.fenvolia.train.commonres.network.NetworkApi

private val bleCardService: Lazy<BleCardApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(BleCardApi::class.java, "https://api.backend.example/")
}

fun getBleCardService(): BleCardApi = bleCardService.value
