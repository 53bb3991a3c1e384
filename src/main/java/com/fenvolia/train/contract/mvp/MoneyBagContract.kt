/*
 * A wallet view that takes a balance string, which may be null, together with its flow entries,
 * plus a model with no methods.
 */
package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface MoneyBagView : IView {
    fun showWalletFlow(money: String?, walletFlow: ArrayList<WalletFlow>)
}

interface MoneyBagContractModel : IModel
