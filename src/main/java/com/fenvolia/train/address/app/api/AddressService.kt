/*
 * Builds the address API client once, on first use, through the shared NetworkApi; the
 * synchronized lazy gives concurrent first callers one instance.
 */
package com.fenvolia.train.address.app.api

import com.fenvolia.train.commonres.network.NetworkApi
import kotlin.LazyThreadSafetyMode

val mAddressService: AddressApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(AddressApi::class.java, "https://api.train.example/")
}
