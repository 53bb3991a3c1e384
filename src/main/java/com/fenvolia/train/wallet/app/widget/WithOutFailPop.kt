/*
 * Shows a centered popup about a failed withdrawal: the info text joins a fixed prefix with the
 * given account and reason, and the acknowledge view closes it.
 */
package com.fenvolia.train.wallet.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.wallet.R

class WithOutFailPop(context: Context,private val account: String, private val reason: String):
    BaseCenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.wallet_pop_with_out_fail
    }

    override fun onCreate() {
        // Account and reason are joined with no separator, so any spacing must already be in the
        // strings.
        findViewById<TextView>(R.id.tv_wof_info).text("提现至${account}${reason}")
        findViewById<TextView>(R.id.tv_wof_know).onClick {
            dismiss()
        }
    }

}
