/*
 * Gives access to a single MoneyBagApi that is built through NetworkApi with a fixed base URL.
 */
package com.fenvolia.train.wallet.app.api

import com.fenvolia.train.commonres.network.NetworkApi

/**
 * SYNCHRONIZED mode ensures only one instance is created, even on a first access from several
 * threads at once.
 */
private val moneyBagApi: Lazy<MoneyBagApi> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(MoneyBagApi::class.java, "https://api.wallet.example/")
}

val getMoneyBagApi: MoneyBagApi
    get() = moneyBagApi.value
