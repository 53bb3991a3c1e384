/*
 * Shows the wallet screen: a list of wallet flows, a link to the cash-out route, and a LoadSir
 * load state over the refresh layout. Flow lists arriving through flowsLiveData go to showFlows.
 * That method fills the adapter when the list has items and otherwise shows the empty state.
 */
package com.fenvolia.train.wallet.activity

import android.graphics.Color
import android.os.Bundle
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.loadServiceInit
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showEmpty
import com.fenvolia.train.commonres.ext.showLoading
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.wallet.R
import com.fenvolia.train.wallet.adapter.WalletDetailListAdapter
import com.fenvolia.train.wallet.databinding.WalletActivityWalletBinding
import com.fenvolia.train.wallet.viewmodel.WalletViewModel
import com.kingja.loadsir.core.LoadService

class WalletActivity : BaseActivityNew<WalletViewModel, WalletActivityWalletBinding>() {

    /**
     * The adapter starts with an empty list and is filled only through setList.
     */
    private val adapter: WalletDetailListAdapter by lazy { WalletDetailListAdapter(arrayListOf()) }
    /**
     * Assigned in initView. Reading it before then, for example from showFlows, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadSir: LoadService<Any>

    override fun layoutId(): Int = R.layout.wallet_activity_wallet

    override fun createObserver() {
        mViewModel.detailLiveData.observe(this) {

        }
        mViewModel.flowsLiveData.observe(this) {
            showFlows(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBlack(findViewById(R.id.public_toolbar), ToolbarBlack(title = getString(R.string.wallet_wdqb)))
        mDatabind.goCashOutText.onClick {
            "/wallet/CashOutActivity".navigation(this)
        }
        mDatabind.moneyList.adapter = adapter
        // The callback passed here shows the loading state again through the same loadSir.
        loadSir = mDatabind.smallLabel.loadServiceInit {
            showLoading(loadSir)
        }
        // Pull-to-refresh only stops the refresh indicator and requests no data.
        mDatabind.smallLabel.setOnRefreshListener {
            mDatabind.smallLabel.finishRefresh()
        }
    }

    private fun showFlows(flows: ArrayList<WalletFlow>) {
        if (flows.isNotEmptyList()) {
            adapter.setList(flows)
        } else {
            // An empty or absent list shows the wallet_zwmx text with the empty money-bag icon on
            // a light grey background.
            showEmpty(loadSir, getString(R.string.wallet_zwmx), R.drawable.icon_money_bag_empty, Color.parseColor("#F5F7FA"))
        }
    }

    override fun onStart() {
        super.onStart()

    }
}
