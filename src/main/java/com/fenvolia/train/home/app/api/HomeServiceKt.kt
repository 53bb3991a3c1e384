/*
 * Builds the HomeService once, on first access, and synchronized lazy init gives concurrent first
 * callers the same instance.
 */
@file:JvmName("HomeServiceKt")

package com.fenvolia.train.home.app.api

import com.fenvolia.train.commonres.network.NetworkApi

val homeService: HomeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ NetworkApi.INSTANCE.getApi(HomeService::class.java, "https://api.train.example/") }
