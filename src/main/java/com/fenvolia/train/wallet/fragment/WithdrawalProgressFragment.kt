/*
 * Shows a paged, pull-to-refresh list of wallet flow entries of type "2" for the member id stored
 * in mmkv, with an empty view and an error state. Every load goes through
 * WalletViewModel.loadWalletDetail with this fragment's single Page object. The detail response
 * arrives on detailLiveData, whose observer publishes the balance and passes the response to
 * appendFlows, which then posts the accumulated list to flowsLiveData for showWalletFlows.
 * Refresh, retry and each resume reset the page first, while load more reuses the page as
 * appendFlows left it.
 */
package com.fenvolia.train.wallet.fragment

import android.os.Bundle
import android.view.View

import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.WalletDetail
import com.fenvolia.train.commonres.bean.WalletFlow
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.wallet.R
import com.fenvolia.train.wallet.adapter.WalletWithDrawalAdapter
import com.fenvolia.train.wallet.databinding.WalletFragmentWithdrawalProgressBinding
import com.fenvolia.train.wallet.viewmodel.WalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * 提现 进度
 */
class WithdrawalProgressFragment : BaseFragmentNew<WalletViewModel, WalletFragmentWithdrawalProgressBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(): WithdrawalProgressFragment {
            return WithdrawalProgressFragment()
        }
    }

    /**
     * Shared by refresh and load more: appendFlows advances it or marks it last, and refreshData
     * resets it, so every load must pass this same instance.
     */
    private val page: Page = Page()
    private val adapter: WalletWithDrawalAdapter by lazy { WalletWithDrawalAdapter(ArrayList()) }

    override fun getLoadingView(): View {
        return mDatabind.refreshWalletListWp
    }

    override fun createObserver() {

        // Runs for every successful page. appendFlows sets flowsLiveData synchronously on the main
        // thread, so showWalletFlows runs inside that call, and its load-more decision replaces
        // the true set just before it.
        mViewModel.detailLiveData.observe(this) {
            eventViewModel.balanceLiveDate.value = it.data.balance
            showSuccessUi()
            mDatabind.refreshWalletListWp.setEnableLoadMore(true)
            mViewModel.appendFlows(it, page)
            mDatabind.refreshWalletListWp.finishRefresh()
            mDatabind.refreshWalletListWp.finishLoadMore()
        }

        mViewModel.flowsLiveData.observe(this) {
            showWalletFlows(it)

        }

    }

    override fun layoutId(): Int = R.layout.wallet_fragment_withdrawal_progress

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.walletDetailListWp.apply {
            vertical()
            // One-unit dividers inset 18 on both sides, drawn only between items and not before
            // the first or after the last.
            divider {
                setColor(getColor(R.color._EAEDF3))
                setDivider(1, false)
                setMargin(18, 18)
                startVisible = false
                endVisible = false
            }
            adapter = this@WithdrawalProgressFragment.adapter
        }

        mDatabind.refreshWalletListWp.apply {
            setOnRefreshLoadMoreListener(this@WithdrawalProgressFragment)
        }
    }

    /**
     * 显示电子钱包明细
     * @param flows 电子钱包明细
     */
    private fun showWalletFlows(flows: ArrayList<WalletFlow>) {
        mDatabind.refreshWalletListWp.finishRefresh()
        mDatabind.refreshWalletListWp.finishLoadMore()
        if (flows.isNotEmptyList()) {
            mDatabind.emptyWalletDetailWp.gone()
            adapter.setList(flows)
            // flows holds the entries of all pages loaded so far, so the 15-entry check applies to
            // the total: 12 entries turn load more off, and 30 keep it on.
            mDatabind.refreshWalletListWp.setEnableLoadMore(flows.size >= 15)
        } else {
            // The adapter is not cleared here, so it keeps any rows it already had.
            mDatabind.emptyWalletDetailWp.visible()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // This matches the requestCode that loadWalletDetail sets, so only wallet detail failures
        // stop the spinners and switch to the error UI. onLoadRetry then runs refreshData.
        when (loadStatus.requestCode) {
            "/v1/user_center/app/wallet/detail/%s/%s" -> {
                mDatabind.refreshWalletListWp.finishRefresh()
                mDatabind.refreshWalletListWp.finishLoadMore()
                mDatabind.emptyWalletDetailWp.gone()
                showErrorUi()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests whatever page appendFlows left, without resetting it. If that page is marked
        // last, the callback stops the spinners and disables load more instead of making a
        // request. The member id falls back to "0" when none is stored.
        mViewModel.loadWalletDetail(WalletDetail(mmkv.decodeString("member_id", "0"), "2"), page) {
            mDatabind.refreshWalletListWp.finishRefresh()
            mDatabind.refreshWalletListWp.finishLoadMore()
            mDatabind.refreshWalletListWp.setEnableLoadMore(false)
        }
    }

    override fun onLoadRetry() {
        refreshData()
    }

    /**
     * Reloads with a reset page each time the fragment resumes, so both the list and the balance
     * are fetched again.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun refreshData() {
        // Reset comes before the call because loadWalletDetail reads isLastPage and currentPage
        // from this Page.
        page.reset()
        mViewModel.loadWalletDetail(WalletDetail(mmkv.decodeString("member_id", "0"), "2"), page) {
            mDatabind.refreshWalletListWp.finishRefresh()
            mDatabind.refreshWalletListWp.finishLoadMore()
            mDatabind.refreshWalletListWp.setEnableLoadMore(false)
        }
    }
}
