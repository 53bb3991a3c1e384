/*
 * Exposes a single, lazily created OrderApi client through orderService().
 */
package com.fenvolia.train.order.app.api

import com.fenvolia.train.commonres.network.NetworkApi

/**
 * SYNCHRONIZED mode means concurrent first calls create the client only once, and every caller
 * gets that same instance.
 */
private val orderServiceDelegate =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetworkApi.INSTANCE.getApi(OrderApi::class.java, "https://api.orders.example/")
    }

fun orderService() = orderServiceDelegate.value
