/*
 * Builds one About12306Service through NetworkApi on first use, with synchronized lazy
 * initialization, and reuses it afterwards.
 */
@file:JvmName("About12306ServiceKt")

package com.fenvolia.train.loign12306.app.api

import com.fenvolia.train.commonres.network.NetworkApi

val about12306Service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(About12306Service::class.java, "https://api.train-service.example/")
}
