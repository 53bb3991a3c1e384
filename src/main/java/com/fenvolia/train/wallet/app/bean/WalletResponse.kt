/*
 * Result of a withdraw or verify call, holding a balance, a risk type and a countdown. Every field
 * can be null.
 */
package com.fenvolia.train.wallet.app.bean

class WalletResponse(val balance: String? = null, val riskType: String? = null, val countDown: Long? = 0L)
