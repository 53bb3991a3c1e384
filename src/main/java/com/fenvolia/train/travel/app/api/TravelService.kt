/*
 * Builds the shared TravelApi client from NetworkApi on first access.
 */
package com.fenvolia.train.travel.app.api

import com.fenvolia.train.commonres.network.NetworkApi

/**
 * SYNCHRONIZED lets concurrent first callers share one instance.
 */
val travelService: TravelApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
  NetworkApi.INSTANCE.getApi(TravelApi::class.java, "https://api.travel.example/")
}
