/*
 * Builds the ScanApi client once, on the first read of scanService, and returns that same instance
 * afterwards.
 */
package com.fenvolia.train.scan.app.api

import com.fenvolia.train.commonres.network.NetworkApi
import kotlin.LazyThreadSafetyMode

val scanService: ScanApi
	get() = scanServiceLazy.value

private val scanServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
	NetworkApi.INSTANCE.getApi(ScanApi::class.java, "https://api.scan-app.example/")
}
