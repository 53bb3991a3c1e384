/*
 * Shows the user's after-sale refund records in a paged, pull-to-refresh list and runs per-row
 * actions from two buttons on each item. Refresh, retry, load-more and returning to the screen set
 * isRefresh and the presenter's page object, then call loadRefundSales. The presenter answers
 * through showRefundSales, removeItem, onFail or showError, which replace, append, shrink or clear
 * the list, or cover it with an empty or error screen. Each delivered page restarts a one-minute
 * countdown that lowers every positive remainTime and reposts itself while any value changed.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.GoodsOderInfo
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.contract.mvp.AllRefundSalesView
import com.fenvolia.train.di.component.DaggerAllRefundSalesComponent
import com.fenvolia.train.di.module.AllRefundSalesModule
import com.fenvolia.train.mvp.presenter.AllRefundSalesPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.AllRefundSalesAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_all_refund_sales.*

class AllRefundSalesFragment : BaseFragment<AllRefundSalesPresenter>(), AllRefundSalesView, OnRefreshLoadMoreListener {
    // Starts empty; every item is later cast to AftersaleResponse, so only that type may be added.
    private val adapter = AllRefundSalesAdapter(arrayListOf())

    // Tells showRefundSales whether the next page replaces the list (true) or is appended (false).
    private var isRefresh = true

    // Created without a Looper argument, so it runs posted work on the thread that builds the
    // fragment.
    val handler = Handler()

    private val countdownRunnable = CountdownRunnable()

    private inner class CountdownRunnable : Runnable {
        override fun run() {
            // Stays false when no item has time left, which stops the rescheduling below.
            var isAdd = false
            for (i in 0 until adapter.data.size) {
                val item = adapter.data[i] as AftersaleResponse
                if (!TextUtils.isEmpty(item.remainTime)) {
                    if (item.remainTime.toLong() > 0) {
                        // Takes one minute off per tick, e.g. "180000" becomes "120000", then
                        // "60000", then "0", after which the item no longer counts.
                        item.remainTime = (item.remainTime.toLong() - 1000 * 60).toString()
                        isAdd = true
                    }

                }
            }
            if (isAdd) {
                adapter.notifyDataSetChanged()
                // Reposts itself only while some item still changed, so the countdown ends once
                // all values reach zero or below.
                handler.postDelayed(this, 1000 * 60)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // Resets the page before loading so the request starts again from the first page.
        mPresenter?.getPage()?.reset()
        mPresenter?.loadRefundSales()
    }

    override fun onRetry() {
        isRefresh = true
        mPresenter?.getPage()?.reset()
        mPresenter?.loadRefundSales()
    }

    override fun showRefundSales(list: ArrayList<AftersaleResponse>) {
        // Posted runnables carry message code 0, so this drops any pending countdown and leaves
        // one running per delivered page.
        handler.removeMessages(0)
        handler.postDelayed(countdownRunnable, 1000 * 60)
        loadService?.showSuccess()
        if (isRefresh) {
            // On refresh an empty result shows the empty screen but leaves the earlier rows in the
            // adapter behind it.
            if (list.size > 0) {
                adapter.data.clear()
                adapter.setList(list)
            } else {
                loadService?.showCallback(EmptyCallback::class.java)
            }
        } else {
            // Appended pages are added without an empty check.
            adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Advances the page first, then asks whether it is the last; on the last page no request
        // is sent and only the footer animation ends.
        mPresenter?.getPage()?.incrementPage()
        val isLastPage = mPresenter?.getPage()?.isLastPage ?: false
        if (isLastPage) {
            refreshLayout.finishLoadMore()
        } else {
            mPresenter?.loadRefundSales()
        }
    }

    // Reloads with the current page and isRefresh value, unlike onRetry, which resets both.
    override fun onReload2(v: View) {
        super.onReload2(v)
        mPresenter?.loadRefundSales()
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        // Ends both the refresh and the load-more animations, whichever one started the request.
        srl_all_refund?.finishRefresh()
        srl_all_refund?.finishLoadMore()
    }

    override fun initData(savedInstanceState: Bundle?) {
        rv_all_refund_sales?.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(10f), 0))
        rv_all_refund_sales?.adapter = adapter
        srl_all_refund.setOnRefreshLoadMoreListener(this)
        // The parent fragment must be a MyCommodityMainFragment, otherwise the cast throws.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position] as AftersaleResponse
            (parentFragment as MyCommodityMainFragment).start(RefundDetailsFragment.newInstance(data.returnCode.toLong()))
        }
        // The start button uses buttons[1] and the end button uses buttons[0]; a short buttons
        // list or a non-numeric returnCode throws and is swallowed by the catch.
        adapter.addChildClickViewIds(R.id.tv_item_refund_sales_end, R.id.tv_item_refund_sales_start)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position] as AftersaleResponse
            try {
                when (view.id) {
                    R.id.tv_item_refund_sales_start -> {
                        handleAftersaleAction(bean.buttons[1], bean.returnCode.toLong(), position, bean)
                    }
                    R.id.tv_item_refund_sales_end -> {
                        handleAftersaleAction(bean.buttons[0], bean.returnCode.toLong(), position, bean)
                    }
                }
            } catch (e: Exception) {

            }

        }
        // First load; isRefresh is still true, so this page replaces the empty list.
        mPresenter?.loadRefundSales()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_all_refund_sales, container, false)
        // bindLoadSir must set loadService, otherwise the !! below throws.
        bindLoadSir(root)
        // Returns the LoadSir wrapper so the empty and error callbacks can cover the content.
        return loadService?.loadLayout!!
    }

    override fun setData(data: Any?) {

    }

    // The loading flag is ignored.
    override fun showLoading(loading: Boolean) {
        showInitialLoading()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun showError(errorMsg: String) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun onDestroy() {
        try {
            // Removes every pending countdown so no tick runs on a destroyed fragment.
            handler.removeCallbacksAndMessages(null)
        } catch (ex: Exception) {
        }
        super.onDestroy()
    }

    // Called after a delete; removing the last row switches to the empty screen.
    override fun removeItem(position: Int) {
        adapter.removeAt(position)
        if (adapter.data.size == 0) {
            loadService?.showCallback(EmptyCallback::class.java)
        }
    }

    override fun onFail(errMsg: String) {
        showMessage(errMsg)
        // A failed request empties the list instead of keeping stale rows.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        //退款列表需要刷新时重新加载
        if (AppStateCache.refundShouldRefresh) {
            isRefresh = true
            mPresenter?.getPage()?.reset()
            mPresenter?.loadRefundSales()
            // Clearing the flag after the reload makes it fire once per request from elsewhere.
            AppStateCache.refundShouldRefresh = false
        }
    }
    /**
     * 按售后按钮类型处理：撤回、请求退款、删除记录、编辑物流
     */
    fun handleAftersaleAction(action: Int, aftersaleCode: Long, position: Int, aftersaleBean: AftersaleResponse) {
        // Codes 0 and 2 ask for confirmation before calling the presenter, 1 and 3 open another
        // screen, and any other code does nothing.
        when (action) {
            0 -> { /*撤回申请*/
                CustomDialog.showDeleteCenterDialog(mContext, getString(R.string.determined_to_withdraw), "", getString(R.string.point_wrong), getString(R.string.Determined_withdraw)) {
                    mPresenter?.cancelRefund(aftersaleCode)
                }
            }
            1 -> { /*请求退款*/
                // The description joins the attribute text and count, e.g. attribute "Red" with
                // count 2 gives "Red数量x2".
                val goodsOderInfo = GoodsOderInfo(aftersaleBean.goodsInfo.skuId.toLong(),
                        aftersaleBean.goodsInfo.skuImageUrl,
                        aftersaleBean.goodsInfo.skuAttribute + "数量x" + aftersaleBean.goodsInfo.count,
                        aftersaleBean.goodsInfo.spuName, aftersaleBean.amount
                        , aftersaleBean.returnCode)
                (parentFragment as MyCommodityMainFragment).start(RequestRefundFragment.newInstance(aftersaleBean.goodsInfo.orderId, aftersaleBean.type, goodsOderInfo))
            }
            2 -> { /*删除记录*/
                CustomDialog.showDeleteCenterDialog(mContext, getString(R.string.sure_del_l), "", getString(R.string.point_wrong), getString(R.string.sure_to_delete)) {
                    // The row position is passed on so the presenter can report it back through
                    // removeItem.
                    mPresenter?.handleRefund(aftersaleCode, position)

                }
            }
            3 -> { /*退货物流编辑*/
                (parentFragment as MyCommodityMainFragment).start(EditLogisticsInfoFragment.newInstance(aftersaleCode))
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Dagger injects the presenter; the module is given this fragment as its view.
        DaggerAllRefundSalesComponent
                .builder()
                .appComponent(appComponent)
                .allRefundSalesModule(AllRefundSalesModule(this))
                .build()
                .inject(this)
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning false leaves back handling to the default behaviour.
        return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun newInstance() = AllRefundSalesFragment()
    }
}
