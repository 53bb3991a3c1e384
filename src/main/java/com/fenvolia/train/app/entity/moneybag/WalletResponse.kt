/*
 * Carries a wallet balance and a risk type, both as strings.
 */
package com.fenvolia.train.app.entity.moneybag

class WalletResponse(
    val balance: String,
    val riskType: String
)
