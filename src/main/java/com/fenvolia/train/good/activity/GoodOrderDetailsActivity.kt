/*
 * Each onResume asks the view model for the order. The orderDetail observer passes it to
 * showDetail, which fills every section, sets the buttons by status, starts the payment countdown
 * and loads the shipment. Actions go through the view model, and their results come back on
 * orderStatus. A delete finishes the screen, and any other result reloads. The loaded order is
 * kept in detail so the invoice and goods-row buttons can read it later.
 */
package com.fenvolia.train.good.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.CommodityDetailGoodsAdapter
import com.fenvolia.train.good.adapter.GoodsPageMode
import com.fenvolia.train.good.app.bean.GoodsOderInfo
import com.fenvolia.train.good.databinding.GoodActivityOrderDetailsBinding
import com.fenvolia.train.good.dialog.CancelOrderReasonDialog
import com.fenvolia.train.good.viewmodel.GoodOrderDetailsViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 商城订单详情: the order's status (with the payment countdown while it awaits payment), its goods,
 * the delivery address, the amounts and times, the shipment, and the actions the status allows:
 * pay, cancel with a reason, confirm receipt, delete, logistics, comment, refund and invoice.
 * Opened with "order_Id" (the order) and, from the cashier, "pay_order_id".
 */
@Route(path = "/good/GoodOrderDetailsActivity")
class GoodOrderDetailsActivity : BaseActivityNew<GoodOrderDetailsViewModel, GoodActivityOrderDetailsBinding>() {

    /**
     * Zero means the key was absent; initView then falls back to payOrderId.
     */
    @Autowired(name = "order_Id")
    @JvmField
    var orderId: Long = 0

    /** The order id as the cashier hands it back after paying; used when order_Id is absent. */
    @Autowired(name = "pay_order_id")
    @JvmField
    var payOrderId: String? = null

    /**
     * Null until the first load; the goods-row button ignores taps until then.
     */
    private var detail: OrderDetailResponse? = null

    /**
     * Starts empty, and each showDetail replaces its rows with setList.
     */
    private val goodsAdapter by lazy { CommodityDetailGoodsAdapter(arrayListOf(), GoodsPageMode.MODE_NONE) }

    override fun layoutId(): Int = R.layout.good_activity_order_details

    override fun initView(savedInstanceState: Bundle?) {
        // Example: with no order_Id and a pay_order_id of "123", orderId becomes 123. A missing or
        // non-numeric value leaves it at 0.
        if (orderId == 0L) orderId = payOrderId?.toLongOrNull() ?: 0L
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = getString(R.string.order_detail)))
        mDatabind.paymentDetailList.layoutManager = LinearLayoutManager(this)
        mDatabind.priceTime.goodsList.layoutManager = LinearLayoutManager(this)
        mDatabind.priceTime.goodsList.adapter = goodsAdapter
        goodsAdapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
        // Positions index the adapter's own list, so each row's button passes that row's goods.
        goodsAdapter.setOnItemChildClickListener { _, _, position -> onGoodsButton(goodsAdapter.data[position]) }
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return (after paying, refunding or commenting) so the status is current.
        mViewModel.fetchOrderDetail(orderId, true)
    }

    /**
     * Each button's visibility depends on the status (see showDetail), so every handler here uses
     * orderId without checking the status.
     */
    private fun initClick() {
        with(mDatabind.bottomButton) {
            // 去支付
            btnConfirm.onClick { mViewModel.toPay(orderId, this@GoodOrderDetailsActivity) }
            // 取消订单
            btnBottomA.onClick { mViewModel.showCancelOrderDialog(orderId) }
            // 查看物流
            btnBottomB.onClick { "/good/GoodLogisticsActivity".navigation(this@GoodOrderDetailsActivity, bundleOf("order_Id" to orderId)) }
            // 确认收货
            btnBottomC.onClick { confirmReceipt() }
            // 评价
            btnComments.onClick { "/good/GoodCommentActivity".navigation(this@GoodOrderDetailsActivity, bundleOf("order_Id" to orderId)) }
            // 申请开票
            btnBottomE.onClick {
                "/good/GoodInvoiceActivity".navigation(
                    this@GoodOrderDetailsActivity,
                    bundleOf(
                        "order_Id" to orderId.toString(),
                        "good_price" to detail?.payAmount?.toPlainString(),
                        "good_image" to detail?.goodsList?.firstOrNull()?.skuImageUrl
                    )
                )
            }
            // 删除订单
            tvDeleteOrder.onClick { mViewModel.showDeleteOrderDialog(orderId) }
        }
        // The shipment row opens the same logistics screen as button B.
        mDatabind.logisticsLayout.onClick {
            "/good/GoodLogisticsActivity".navigation(this, bundleOf("order_Id" to orderId))
        }
    }

    /**
     * The order reloads only when the server reports success. On failure the page stays as it was.
     */
    private fun confirmReceipt() {
        mViewModel.rxHttpRequestNew {
            onRequest = {
                if (GoodRepository.onOrderRceipt(orderId).await().isSuccess) mViewModel.fetchOrderDetail(orderId)
            }
            requestCode = "/v1/order/app/order/receipt/%s"
            loadingType = 1
        }
    }

    /** A goods row's button: a refund before shipping, an after-sale case once shipped (comments have their own button). */
    private fun onGoodsButton(goods: Goods) {
        // An order that has not loaded yet, or one without a status, ignores the tap.
        val status = detail?.status ?: return
        // Only unshipped (11), shipped (12) and done (13) orders qualify. The navigation runs
        // inside the callback given to checkGoodRefund.
        if (status == 11 || status == 12 || status == 13) mViewModel.checkGoodRefund(orderId, goods.skuId ?: 0L) {
            // The line amount is unit price times quantity, with a missing quantity counted as 1.
            // For example, a price of 12.50 and skuNumber 3 gives 37.50, and a null price gives
            // null.
            val info = GoodsOderInfo(goods.skuId, goods.skuImageUrl, goods.skuAttr, goods.spuName, goods.skuPresentPrice?.multiply((goods.skuNumber ?: 1).toBigDecimal()))
            "/good/RequestRefundActivity".navigation(this, bundleOf("order_Id" to orderId, "goods" to info, "refund_type" to if (status == 11) 0 else 1))
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle.
     */
    override fun createObserver() {
        mViewModel.orderDetail.observe(this) { showDetail(it) }
        mViewModel.countDownTime.observe(this) { left ->
            if (left <= 0L) {
                // The payment window closed: the server has closed the order by now.
                mViewModel.fetchOrderDetail(orderId)
            } else {
                // Each tick writes the remaining seconds into the status description, where
                // showDetail put statusDesc.
                mDatabind.title.tvRefundDetailStatusDesc.text(getString(R.string.good_pay_left, left.toString().secondsToFormat()))
            }
        }
        // Only the first detail entry is shown. With no fedex or no entries the row is hidden.
        mViewModel.fedexDetail.observe(this) { fedex ->
            val last = fedex?.detail?.firstOrNull()
            mDatabind.logisticsLayout.visibleOrGone(last != null)
            mDatabind.shipLogisticsInfoText.text(last?.describe)
        }
        mViewModel.cancelReason.observe(this) { bean ->
            CancelOrderReasonDialog(this, bean).showPopupView(this).toggle()
        }
        // Each emission builds a new pop view and shows it.
        mViewModel.popEntry.observe(this) { entry ->
            CustomerPopView(this, entry).showPopupView(this).toggle()
        }
        // A result equal to deleteStatus means the order is gone, so the screen closes. Any other
        // action result forces a reload.
        mViewModel.orderStatus.observe(this) { status ->
            if (status == mViewModel.deleteStatus) finish() else mViewModel.fetchOrderDetail(orderId, true)
        }
    }

    private fun showDetail(order: OrderDetailResponse?) {
        // A null order returns early and keeps both the previous display and the previous detail.
        detail = order ?: return
        // A missing status becomes -1, which matches no case: the status name is blank, the
        // description is null and every status-gated button is hidden.
        val status = order.status ?: -1
        mDatabind.title.tvRefundDetailStatus.text(statusName(status))
        mDatabind.title.tvRefundDetailStatusDesc.text(statusDesc(order))
        // The header button is always hidden on this screen.
        mDatabind.title.tvRefundDetailButton.gone()

        mDatabind.address.tvExpressName.text(order.consigneeName)
        mDatabind.address.tvExpressPhone.text(order.consigneePhone)
        // Area and street are joined without a separator, and null parts count as empty.
        mDatabind.address.tvExpressAddress.text((order.consigneeArea ?: "") + (order.consigneeDetailedAddress ?: ""))

        goodsAdapter.setList(order.goodsList ?: emptyList())
        mDatabind.priceTime.orderIdText.text(order.orderId)
        mDatabind.priceTime.createTimeText.text(order.createTime)
        mDatabind.priceTime.payAmountText.text(order.payAmount?.toPlainString())
        mDatabind.priceTime.payTimeText.text(order.payTime)
        // Each load gives the payment list a new adapter, built from a copy of the goods and the
        // status as text.
        mDatabind.paymentDetailList.adapter = com.fenvolia.train.good.adapter.GoodsAdapter(
            ArrayList(order.goodsList ?: emptyList()), status.toString()
        )
        mDatabind.completeTimeText.text(order.completionTime)
        // Completion time and its view show only for done (13) orders.
        mDatabind.completeTimeText.visibleOrGone(status == 13)
        mDatabind.completeLogisticsView.visibleOrGone(status == 13)

        with(mDatabind.bottomButton) {
            // Pay and cancel show while unpaid (0, 10), logistics while shipped or done (12, 13),
            // and confirm receipt only while shipped (12).
            btnConfirm.visibleOrGone(status == 0 || status == 10)
            btnBottomA.visibleOrGone(status == 0 || status == 10)
            btnBottomB.visibleOrGone(status == 12 || status == 13)
            btnBottomC.visibleOrGone(status == 12)
            btnComments.visibleOrGone(status == 13)
            // The invoice button also needs whetherCanRequestInvoice to be exactly true, so a null
            // hides it.
            btnBottomE.visibleOrGone(status == 13 && order.whetherCanRequestInvoice == true)
            // Delete is offered for done, cancelled (18, 19) and closed (29, 39) orders.
            tvDeleteOrder.visibleOrGone(status == 13 || status == 18 || status == 19 || status == 29 || status == 39)
            llBottomBar.visible()
        }

        // Cancelled on every load, so a countdown runs only while the fresh data still shows an
        // unpaid order before its deadline.
        mViewModel.cancelCountDown()
        if ((status == 0 || status == 10) && (order.payDeadlineMillis ?: 0L) > System.currentTimeMillis()) {
            // Example: a deadline 90,500 ms ahead gives 90 seconds, because integer division drops
            // the remainder. A missing or past deadline starts no countdown.
            mViewModel.startCountDown(((order.payDeadlineMillis ?: 0L) - System.currentTimeMillis()) / 1000)
        }
        // Shipment details are requested only for shipped or done orders; otherwise the row is
        // hidden.
        if (status == 12 || status == 13) mViewModel.fetchFedexDetail(orderId) else mDatabind.logisticsLayout.gone()
    }

    /**
     * Unknown codes, including the -1 from showDetail, map to an empty name.
     */
    private fun statusName(status: Int): String = when (status) {
        0, 10 -> getString(R.string.good_status_unpaid)
        11 -> getString(R.string.good_status_unshipped)
        12 -> getString(R.string.good_status_shipped)
        13 -> getString(R.string.good_status_done)
        18, 19 -> getString(R.string.good_status_cancelled)
        29, 39 -> getString(R.string.good_status_closed)
        else -> ""
    }

    /**
     * Cancelled orders show their reason and done orders their completion time. Unpaid orders get
     * null here, and the countdown ticks then fill the field.
     */
    private fun statusDesc(order: OrderDetailResponse): String? = when (order.status) {
        18, 19 -> order.cancelReason
        13 -> order.completionTime
        else -> null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is stopped together with the screen.
        mViewModel.cancelCountDown()
    }
}
