/*
 * Provides one shared PassePartApi, created lazily under a lock on first read of
 * getPassePartService and reused after that.
 */
package com.fenvolia.train.time.app.api

import com.fenvolia.train.commonres.network.NetworkApi

private val passePartServiceLazy: Lazy<PassePartApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(PassePartApi::class.java, "https://api.train.example/")
}

// 在任意地方调用这里获取接口服务对象发请求
val getPassePartService: PassePartApi
    get() = passePartServiceLazy.value
