/*
 * Shows a member's wallet flow entries in a pull-to-refresh list. Refresh and load-more both ask
 * WalletViewModel for wallet detail, passing one shared Page object. Each detail result publishes
 * the balance, goes to appendFlows with that page, and the merged list comes back through
 * flowsLiveData to fill the adapter. Failures of the detail request switch to the error UI, and
 * every resume triggers a full reload through onLoadRetry.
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
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.wallet.R
import com.fenvolia.train.wallet.adapter.WalletDetailListAdapter
import com.fenvolia.train.wallet.app.widget.WithOutFailPop
import com.fenvolia.train.wallet.databinding.WalletFragmentDetailBinding
import com.fenvolia.train.wallet.viewmodel.WalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class WalletDetailFragment :
    BaseFragmentNew<WalletViewModel, WalletFragmentDetailBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Paging state shared by refreshData, onLoadMore and appendFlows; only refreshData resets it.
     */
    private val page = Page()
    /**
     * Starts empty; showWalletFlows replaces its whole contents with setList.
     */
    private val adapter by lazy {
        WalletDetailListAdapter(ArrayList())
    }

    companion object {
        fun newInstance(): WalletDetailFragment {
            return WalletDetailFragment()
        }
    }

    private fun initRecycleView() {
        val recyclerView = mDatabind.walletDetailList
        recyclerView.vertical()
        recyclerView.divider {
            setColor(getColor(R.color._EAEDF3))
            setDivider(1, false)
            setMargin(18, 18)
            startVisible = false
            endVisible = false
        }
        recyclerView.adapter = adapter
        // Only the question icon is registered, so the listener below sees only that id.
        adapter.addChildClickViewIds(R.id.iv_wallet_question_icon)
        adapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as WalletFlow
            when (view.id) {
                R.id.iv_wallet_question_icon -> {
                    // Null account or reason become empty strings, so a flow with no reason shows
                    // just the prefix and account.
                    WithOutFailPop(requireActivity(), item.account ?: "", item.reason ?: "").showPopupView(requireActivity()).toggle()
                }
            }
        }
    }

    private fun refreshData() {
        page.reset()
        // Falls back to "0" when no member id is stored, which keeps the !! from failing on a
        // missing key.
        val memberId = mmkv.decodeString("member_id", "0")!!
        // The trailing lambda stops both spinners and turns load-more off; the detailLiveData
        // observer turns it back on when data arrives.
        mViewModel.loadWalletDetail(WalletDetail(memberId, "1"), page) {
            mDatabind.refreshWalletList.finishRefresh()
            mDatabind.refreshWalletList.finishLoadMore()
            mDatabind.refreshWalletList.setEnableLoadMore(false)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Same request as refreshData but without page.reset(), so it continues from the current page
     * state.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val memberId = mmkv.decodeString("member_id", "0")!!
        mViewModel.loadWalletDetail(WalletDetail(memberId, "1"), page) {
            mDatabind.refreshWalletList.finishRefresh()
            mDatabind.refreshWalletList.finishLoadMore()
            mDatabind.refreshWalletList.setEnableLoadMore(false)
        }
    }

    override fun createObserver() {
        mViewModel.detailLiveData.observe(this) {
            // The balance is published to the shared eventViewModel so observers outside this
            // fragment receive it.
            eventViewModel.balanceLiveDate.value = it.data.balance
            showSuccessUi()
            mDatabind.refreshWalletList.setEnableLoadMore(true)
            // The merged list is not shown here; it arrives through flowsLiveData and is rendered
            // by showWalletFlows.
            mViewModel.appendFlows(it, page)
            mDatabind.refreshWalletList.finishRefresh()
            mDatabind.refreshWalletList.finishLoadMore()
        }
        mViewModel.flowsLiveData.observe(this) {
            //页面数据刷新
            showWalletFlows(it)
        }
    }

    private fun showWalletFlows(list: ArrayList<WalletFlow>) {
        mDatabind.refreshWalletList.finishRefresh()
        mDatabind.refreshWalletList.finishLoadMore()
        if (list.isNotEmptyList()) {
            mDatabind.emptyWalletDetail.gone()
            this.adapter.setList(list)
            // The size counts the whole accumulated list, so 12 entries turn load-more off while
            // 15 or 30 keep it on.
            mDatabind.refreshWalletList.setEnableLoadMore(list.size>=15)
        } else {
            // The adapter keeps its previous items here; only the empty view is shown over them.
            mDatabind.emptyWalletDetail.visible()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
        mDatabind.refreshWalletList.setOnRefreshLoadMoreListener(this)
    }

    /**
     * 判断界面的错误回调
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures of the wallet detail path are handled here; other request codes get just
        // the base handling.
        when (loadStatus.requestCode) {
            "/v1/user_center/app/wallet/detail/%s/%s" -> {
                mDatabind.refreshWalletList.finishRefresh()
                mDatabind.refreshWalletList.finishLoadMore()
                // The empty view is hidden so it does not overlap the error UI.
                mDatabind.emptyWalletDetail.gone()
                showErrorUi()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads from a reset page.
        onLoadRetry()
    }

    override fun getLoadingView(): View {
        return mDatabind.refreshWalletList
    }

    override fun layoutId(): Int {
        return R.layout.wallet_fragment_detail
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadRetry() {
        // Retry and resume both go through refreshData, so each one is a full reload rather than a
        // next-page load.
        refreshData()
    }
}
