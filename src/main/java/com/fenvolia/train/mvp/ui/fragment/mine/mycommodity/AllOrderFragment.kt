/*
 * Shows the user's commodity orders in a paged, pull-to-refresh list and turns taps on each row
 * and its two buttons into navigation, cancel or delete actions chosen by the order's status. The
 * Dagger-injected presenter does the loading; it calls back into showOrderList, showError and
 * onItemDeleted, and the refreshing flag decides whether a result replaces or extends the list. A
 * LoadSir service wraps the layout and switches between content, empty and error views. Reloads
 * start from pull, retry, EventBus messages, or a shared AppStateCache flag that is checked when
 * the fragment becomes visible again. New screens are always pushed through the parent
 * MyCommodityMainFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.event.EventCommodity
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.CancelReasonResponse
import com.fenvolia.train.app.entity.response.OrderListResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.app.widget.dialog.CancelOrderReasonDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.contract.mvp.AllOrderView
import com.fenvolia.train.di.component.OrderFragmentComponent
import com.fenvolia.train.di.module.OrderFragmentModule
import com.fenvolia.train.mvp.presenter.AllOrderPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.AllOrderAdapter
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_all_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllOrderFragment : BaseFragment<AllOrderPresenter>(), AllOrderView, OnRefreshLoadMoreListener {

    companion object {
        fun newInstance() = AllOrderFragment()
    }

    /**
     * Starts empty; rows arrive only through showOrderList, and onItemDeleted removes them.
     */
    private var adapter = AllOrderAdapter(arrayListOf())

    // true replaces the list with the next result, false appends it as a further page
    private var refreshing = true

    /**
     * Returning false leaves the back press to the host instead of handling it here.
     */
    override fun onBackPressedSupport(): Boolean = false

    override fun setData(data: Any?) {}

    /**
     * Builds the Dagger component with this fragment as the view, which fills mPresenter;
     * presenter calls in initData depend on this having run.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        OrderFragmentComponent.builder().appComponent(appComponent)
            .orderFragmentModule(OrderFragmentModule(this))
            .build()
            .inject(this)
    }

    /**
     * Returns the LoadSir wrapper rather than the inflated view, so loading, empty and error
     * callbacks can replace the content; the !! throws if bindLoadSir left loadService null.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_all_order, container, false)
        bindLoadSir(view)
        return loadService?.loadLayout!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        rv_all_order?.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(10f), 0))
        rv_all_order?.adapter = adapter
        // Casting parentFragment throws if this fragment is hosted by anything other than
        // MyCommodityMainFragment; the same holds for every other start call below.
        adapter.setOnItemClickListener { adapter, _, position ->
            val orderListResponse = adapter.data[position] as OrderListResponse
            (parentFragment as MyCommodityMainFragment).start(
                WaitPaymentFragment.newInstance(
                    1,
                    orderListResponse.orderId
                )
            )
        }
        // The child listener below fires only for the view ids registered here.
        adapter.addChildClickViewIds(R.id.btn_item_all_order_start, R.id.btn_item_all_order_end)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val orderListResponse = adapter.data[position] as OrderListResponse
            val status = orderListResponse.status
            when (view.id) {
                R.id.btn_item_all_order_start -> {
                    when (status) {
                        // Statuses 0 and 10 use the start button for cancelling and the end button
                        // for paying.
                        0, 10 -> {
                            // Six fixed reasons, all unselected; the dialog's callback passes the
                            // chosen reason straight to cancelOrder.
                            val cancelReasonList = ArrayList<CancelReasonResponse>()
                            cancelReasonList.add(
                                CancelReasonResponse(
                                    getString(R.string.estimated_time_of_delivery),
                                    false
                                )
                            )
                            cancelReasonList.add(
                                CancelReasonResponse(
                                    getString(R.string.merchandise_address),
                                    false
                                )
                            )
                            cancelReasonList.add(
                                CancelReasonResponse(
                                    getString(R.string.repeat_order),
                                    false
                                )
                            )
                            cancelReasonList.add(
                                CancelReasonResponse(
                                    getString(R.string.lower_prices),
                                    false
                                )
                            )
                            cancelReasonList.add(CancelReasonResponse(getString(R.string.no_buy), false))
                            cancelReasonList.add(
                                CancelReasonResponse(
                                    getString(R.string.other_reasons),
                                    false
                                )
                            )
                            // The dialog is kept in popupView.
                            popupView = XPopup.Builder(mContext)
                                .asCustom(
                                    CancelOrderReasonDialog(
                                        mContext, cancelReasonList,
                                        getString(R.string.not_cancel),
                                        getString(R.string.sure_cancel),
                                        isShowMessage = true,
                                        reasonItemClickListener = {
                                            mPresenter?.cancelOrder(
                                                1,
                                                orderListResponse.orderId,
                                                it
                                            )
                                        }
                                    )
                                )
                                .show()
                        }
                        12 -> {
                            (parentFragment as MyCommodityMainFragment).start(CommodityLogisticsFragment.newInstance(orderListResponse.orderId.toString()))
                        }
                        // Status 13 appears here and under the end button, so such a row offers
                        // both delete and appraise.
                        19, 18, 13, 29, 39 -> {
                            CustomDialog.showDeleteCenterDialog(
                                mContext,
                                getString(R.string.sure_del),
                                getString(R.string.del_order),
                                getString(R.string.point_wrong),
                                getString(R.string.sure_to_delete)
                            ) {
                                // The row position is passed along so onItemDeleted can remove
                                // that row after the server confirms.
                                mPresenter?.updateOrderStatus(
                                    1,
                                    orderListResponse.orderId,
                                    position
                                )
                            }
                        }
                        else -> {}
                    }
                }
                R.id.btn_item_all_order_end -> {
                    when (status) {
                        // Pay details get the order id as a string, the deadline, and both amounts
                        // converted to BigDecimal, with an empty TicketPayRequest.
                        0, 10 -> {
                            (parentFragment as MyCommodityMainFragment).start(
                                PayDetailsFragment.newInstance(
                                    PayBean(
                                        1L,
                                        orderListResponse.orderId.toString(),
                                        orderListResponse.payDeadlineMillis,
                                        BigDecimal(orderListResponse.payAmount),
                                        TicketPayRequest(),
                                        1,
                                        couponAmount = BigDecimal(orderListResponse.preferentialAmount)
                                    )
                                )
                            )
                        }
                        13 -> {
                            (parentFragment as MyCommodityMainFragment).start(
                                AppraiseOrderFragment.newInstance(
                                    orderListResponse.orderId
                                )
                            )
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        // The first page is requested once the listener is attached; refreshing is still true, so
        // the result replaces the list.
        srl_all_order.setOnRefreshLoadMoreListener(this)
        mPresenter?.loadOrders(1)
    }

    /**
     * Every reload path sets refreshing before resetting the page and calling loadOrders, because
     * showOrderList reads the flag when the response arrives and would otherwise append page one
     * to old rows.
     */
    override fun refreshData() {
        refreshing = true
        mPresenter?.getPage()?.reset()
        mPresenter?.loadOrders(1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        mPresenter?.getPage()?.reset()
        mPresenter?.loadOrders(1)
    }

    /**
     * The page is advanced before the check, so if the advanced page counts as the last one, no
     * request is sent and only the footer spinner is stopped.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        mPresenter?.getPage()?.incrementPage()
        if (mPresenter?.getPage()?.isLastPage != true) {
            mPresenter?.loadOrders(1)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * The argument is ignored; the initial loading view is always shown.
     */
    override fun showLoading(showLoading: Boolean) {
        showInitialLoading()
    }

    override fun hideLoading() {
        // The qualified super picks BaseFragment's version among the supertypes that declare
        // hideLoading.
        super<BaseFragment>.hideLoading()
        // Both spinners are stopped because this fragment cannot tell whether a refresh or a
        // load-more started the request.
        srl_all_order?.finishRefresh()
        srl_all_order?.finishLoadMore()
    }

    override fun onReload2(v: View) {
        // After the base handling, the list is fetched again from the first page.
        super.onReload2(v)
        refreshing = true
        mPresenter?.getPage()?.reset()
        mPresenter?.loadOrders(1)
    }

    override fun onFail(msg: String) {
        showMessage(msg)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {}

    /**
     * The success view is shown first, then either the empty callback or the rows; for example a
     * refresh returning 10 orders shows exactly those 10, and a following load-more of 10 makes
     * 20.
     */
    override fun showOrderList(orderList: ArrayList<OrderListResponse>) {
        loadService?.showSuccess()
        if (refreshing) {
            if (orderList.size > 0) {
                adapter.data.clear()
                adapter.setList(orderList)
            } else {
                // An empty refresh switches to the empty view without clearing the adapter.
                loadService?.showCallback(EmptyCallback::class.java)
            }
        } else {
            // An empty further page adds nothing and leaves the list as it was.
            adapter.data.addAll(orderList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun showError(msg: String) {
        // The rows are cleared after the error view appears, so a later success starts from an
        // empty list.
        loadService?.showCallback(ErrorCallback::class.java)
        showMessage(msg)
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onItemDeleted(position: Int) {
        adapter.removeAt(position)
        // Removing the last row switches to the empty view, matching an empty refresh.
        if (adapter.data.size == 0) {
            loadService?.showCallback(EmptyCallback::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCommodity(eventCommodity: EventCommodity) {
        // Only type 0 reloads; other types are ignored here. Clearing the flag stops
        // onSupportVisible from loading the same data again.
        if (eventCommodity.type == 0) {
            refreshing = true
            mPresenter?.getPage()?.reset()
            mPresenter?.loadOrders(1)
            AppStateCache.setNeedRefresh(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSuccess(eventMessage: EventMessage) {
        when (eventMessage.code) {
            "event_pay_commodity" -> {
                // A payment only sets the flag; the reload waits until onSupportVisible runs, when
                // this list is shown again.
                AppStateCache.setNeedRefresh(true)
            }
            else -> {}
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The flag is cleared after the reload starts, so each flag set causes one reload.
        if (AppStateCache.getNeedRefresh()) {
            refreshing = true
            mPresenter?.getPage()?.reset()
            mPresenter?.loadOrders(1)
            AppStateCache.setNeedRefresh(false)
        }
    }
}
