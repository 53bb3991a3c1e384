/*
 * Copies the "key_wallet_balance" string from a CashOutActivity's intent extras into its
 * walletBalance field. The cast throws ClassCastException for any other target.
 */
package com.fenvolia.train.wallet.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the wallet balance extra into [CashOutActivity]. */
class `CashOutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val substitute = target as CashOutActivity
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Bundle.getString with a default returns that default when the key is missing or maps to
    // null, so the field keeps its current value in those cases as well as when there are no
    // extras.
    substitute.walletBalance = if (substitute.intent.extras == null)  substitute.walletBalance else substitute.intent.extras!!.getString("key_wallet_balance", substitute.walletBalance)
  }
}
