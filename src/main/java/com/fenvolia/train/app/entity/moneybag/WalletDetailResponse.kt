/*
 * Holds a wallet's balance, an obtained amount and its flow entries.
 */
package com.fenvolia.train.app.entity.moneybag

import java.util.ArrayList

class WalletDetailResponse(
    val balance :String,
    val obtainAmount :String,
    val walletFlow :ArrayList<WalletFlow>
)
