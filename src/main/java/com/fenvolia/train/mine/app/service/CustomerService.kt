/*
 * Exposes one shared CustomerServiceApi, built on first access under a lock so concurrent callers
 * get one instance.
 */
package com.fenvolia.train.mine.app.service

import com.fenvolia.train.commonres.network.NetworkApi
import kotlin.LazyThreadSafetyMode

val mCustomerService: CustomerServiceApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(CustomerServiceApi::class.java, "https://api.railway.example/")
}
