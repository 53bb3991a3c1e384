/*
 * Provides one shared PassengerApi, which NetworkApi creates on the first call inside a
 * synchronized lazy, so concurrent first calls build it only once.
 */
package com.fenvolia.train.passenger.app.api

import com.fenvolia.train.commonres.network.NetworkApi
import kotlin.LazyThreadSafetyMode

private val passengerServiceHolder: Lazy<PassengerApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(PassengerApi::class.java, "https://api.rail.example/")
}

fun passengerService(): PassengerApi = passengerServiceHolder.value
