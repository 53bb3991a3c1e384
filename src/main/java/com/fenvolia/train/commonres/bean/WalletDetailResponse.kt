/*
 * Wallet balance, obtained amount and flow list; the list defaults to empty, never null.
 */
package com.fenvolia.train.commonres.bean

class WalletDetailResponse(
    val balance: String? = null,
    val obtainAmount: String? = null,
    val walletFlow: ArrayList<WalletFlow> = arrayListOf()
)

/**
 * NULL and LIST are Int codes; LIST is the default item type of WalletFlow.
 */
const val NULL = 1

const val LIST = 2
