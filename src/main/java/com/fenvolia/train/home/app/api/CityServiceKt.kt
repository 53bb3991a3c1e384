/*
 * Creates the CityService on first access, and synchronized lazy init makes concurrent first
 * callers share one instance.
 */
@file:JvmName("CityServiceKt")

package com.fenvolia.train.home.app.api

import com.fenvolia.train.commonres.network.NetworkApi

val cityService: CityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ NetworkApi.INSTANCE.getApi(CityService::class.java, "https://api.train.example/") }
