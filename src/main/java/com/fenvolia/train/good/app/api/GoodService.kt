/*
 * Builds the shared GoodApi client once, on first use, under a lock.
 */
package com.fenvolia.train.good.app.api

import com.fenvolia.train.commonres.network.NetworkApi

val mGoodService: GoodApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(GoodApi::class.java, "https://api.shop-service.example/")
}
