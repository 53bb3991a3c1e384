/*
 * Shows the wallet balance and a list of wallet flow entries, and offers a button that opens the
 * cash-out screen. Each time the fragment becomes visible, the presenter's paging is reset and the
 * wallet detail is requested. Pull-to-refresh sends the same request without the reset. The
 * presenter answers through showWalletFlow, which fills the balance and the list or switches to
 * the empty state.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.moneybag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyMonetBagCallback
import com.fenvolia.train.app.entity.moneybag.WalletFlow
import com.fenvolia.train.app.entity.request.WalletDetail
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerMoneyBagComponent
import com.fenvolia.train.di.module.MoneyBagModule
import com.fenvolia.train.contract.mvp.MoneyBagView
import com.fenvolia.train.mvp.presenter.MoneyBagPresenter
import com.fenvolia.train.mvp.ui.adapter.moneybag.WalletDetailListAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.fragment_money_bag.*

class MoneyBagFragment : BaseFragment<MoneyBagPresenter>(), MoneyBagView {

    // Starts with an empty list; rows arrive only through setList in showWalletFlow.
    private val walletDetailAdapter = WalletDetailListAdapter(ArrayList())

    companion object {
        fun newInstance(): MoneyBagFragment = MoneyBagFragment()
    }

    override fun initData(savedInstanceState: Bundle?) {
        btn_back?.setOnClickListener { killMyself() }
        titleBar?.text = "我的钱包"
        tv_go_cash_out?.setOnClickListener {
            start(CashOutFragment.newInstance())
        }
        money_list?.adapter = walletDetailAdapter

        // Registers smallLabel with the load-state helper, so loadService can swap it for success
        // or empty views later.
        bindLoadSir(smallLabel)
        smallLabel?.setOnRefreshListener {
            // Uses the stored member_id, falling back to "0" when none is stored; unlike
            // onSupportVisible, this path does not reset the page first.
            mPresenter?.loadWalletDetail(mContext, WalletDetail(AppConfig.instance.mmkv.decodeString("member_id", "0"), "1"))
            smallLabel?.finishRefresh()
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_money_bag, container, false)

    override fun killMyself() {
        pop()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The page is reset before loading, so every return to this screen, for example back from
        // CashOutFragment, loads from the start.
        mPresenter?.page?.reset()
        mPresenter?.loadWalletDetail(
            mContext, WalletDetail(
                AppConfig.instance.mmkv.decodeString("member_id", "0"), "1"
            )
        )
    }

    /***********************************************Dagger2********************************************/
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMoneyBagComponent.builder().appComponent(appComponent)
            .moneyBagModule(MoneyBagModule(this)).build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /***********************************************Interface******************************************/
    override fun showWalletFlow(money: String?, walletFlow: ArrayList<WalletFlow>) {
        // The success state is shown first, so an earlier empty state is cleared before the new
        // data is judged.
        loadService?.showSuccess()
        tv_money_num?.text = money
        if (walletFlow.size > 0) {
            walletDetailAdapter.setList(walletFlow)
        } else {
            // With an empty list the adapter keeps its previous rows, but they stay hidden behind
            // the empty callback.
            loadService?.showCallback(EmptyMonetBagCallback::class.java)
        }
    }
}
