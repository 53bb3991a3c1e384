/*
 * Shows a completed commodity order: consignee, price breakdown, timestamps, goods list and the
 * latest logistics line, with actions to delete, request an invoice, review, contact service and
 * start per-item after-sale. initData reads the order type and id from the arguments, then
 * initViews wires the goods adapter and asks the presenter for logistics and order detail. The
 * presenter answers through showLogistics and showOrderDetail. showOrderDetail stores its response
 * in orderDetail, and the invoice button reads that field later. Click handlers are throttled, and
 * each subscription is handed to addDisposable.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.GoodsOderInfo
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import app.text.removeDashes
import com.fenvolia.train.app.utils.ClipboardUtils
import com.fenvolia.train.data.local.AppHelper as UserCache
import com.fenvolia.train.app.utils.setDrawableRightLeft
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.mvp.contract.TransactionCompleteView
import com.fenvolia.train.di.component.DaggerTransactionCompleteComponent
import com.fenvolia.train.di.module.TransactionCompleteModule
import com.fenvolia.train.mvp.presenter.TransactionCompletePresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityDetailGoodsAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.fragment_transaction_complete.*

class TransactionCompleteFragment :
        BaseFragment<TransactionCompletePresenter>(), TransactionCompleteView {

    // Stays null until showOrderDetail runs, so handlers that read it must cope with the detail
    // not having arrived yet.
    private var orderDetail: OrderDetailResponse? = null

    private val goodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 2)

    // Both stay at -1 until initData copies them from the arguments; every presenter call and
    // navigation below uses these values.
    private var orderType = -1
    private var orderId = -1L
    override fun showErrorMessage(msg: String) {
        showMessage(msg)
    }

    private fun initClick() {
        addDisposable(btn_back.throttleClicks().subscribe {
            pop()
        })
        addDisposable(btn_right.throttleClicks().subscribe {
            start(CustomerServiceFragment.newInstance("3"))
        })
        addDisposable(tv_commodity_detail_price_time_copy.throttleClicks().subscribe {
            // Copies the order number text as currently displayed, which is blank until
            // showOrderDetail fills it.
            ClipboardUtils.getInstance(mContext)?.copy(tv_commodity_detail_order_number?.text.toString())
            showMessage(getString(R.string.copy_success))
        })
        addDisposable(btn_commodity_detail_bottom_button_first.throttleClicks().subscribe {
            // The delete request is sent only from the dialog's confirm callback, so dismissing
            // the dialog leaves the order untouched.
            CustomDialog.showDeleteCenterDialog(mContext, getString(R.string.sure_del),
                    getString(R.string.del_order), getString(R.string.point_wrong),
                    getString(R.string.sure_to_delete)) {
                mPresenter?.deleteOrder(1, orderId)
            }
        })
        addDisposable(btn_commodity_detail_bottom_button_two.throttleClicks().subscribe {
            // Does nothing if the order detail has not loaded yet or has no goods; otherwise the
            // first item's image stands for the whole order on the invoice screen.
            if (orderDetail != null) {
                if (!orderDetail?.goodsList.isNullOrEmpty()) {
                    start(RequestInvoiceFragment.create(orderDetail?.goodsList!![0].skuImageUrl,
                            tv_commodity_detail_order_number?.text.toString(),
                            "${orderDetail?.payAmount}"))
                }
            }
        })
        addDisposable(btn_commodity_detail_bottom_button_three.throttleClicks().subscribe {
            start(AppraiseOrderFragment.newInstance(orderId))
        })
        addDisposable(cl_transaction_complete_logistics.throttleClicks().subscribe {
            start(CommodityLogisticsFragment.newInstance(orderId.toString()))
        })
    }

    private fun initViews() {
        titleBar?.text = "订单详情"
        btn_right?.setDrawableRightLeft(R.drawable.icon_home_customer)
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.text = "删除订单"
        btn_commodity_detail_bottom_button_two?.text = "申请发票"
        btn_commodity_detail_bottom_button_three?.text = "评价"
        commodity_detail_state_prompt?.text = "交易完成"
        commodity_detail_state_message?.text = "期待再次为您服务！"
        rv_transaction_complete_detail?.adapter = goodsAdapter
        // The query string interpolates the cached token and member id, so a missing preference
        // becomes the literal text null in the path.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val token = UserCache.getInstance().getPreferences().getString("key_token", null)
            val memberId = UserCache.getInstance().getPreferences().getString("member_id", null)
            start(CommodityWebViewFragment.newInstance(
                    "/#/good?pfrom=orderdetail&spuId=${((adapter.data[position]) as Goods).spuId}&token=${token}&memberId=${memberId}"))
        }
        // The button id must be registered here, or the child-click listener below never fires for
        // it.
        goodsAdapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_commodity_detail_good_button) {
                val goods = adapter.data[position] as Goods
                // A new refund request opens when afterSaleStep is 0, or when it is 1 with
                // afterSaleStatus 2; every other combination opens the existing after-sale record
                // by its id. Both request branches build the same GoodsOderInfo, and skuAttr gets
                // the quantity appended, e.g. "Red" with 2 units becomes "Red 数量x2".
                if (goods.afterSaleStep == 0) {
                    val goodsOderInfo = GoodsOderInfo(skuId = goods.skuId,
                            skuImageUrl = goods.skuImageUrl,
                            skuAttr = "${goods.skuAttr} 数量x${goods.skuNumber}",
                            spuName = goods.spuName,
                            payAmount = goods.payAmount,
                            returnCode = "${goods.afterSaleId}")
                    val orderGoods = goodsOderInfo
                    start(RequestRefundFragment.newInstance(orderId, 1, orderGoods))
                } else if (goods.afterSaleStep == 1 && goods.afterSaleStatus == 2) {
                    val goodsOderInfo = GoodsOderInfo(skuId = goods.skuId,
                            skuImageUrl = goods.skuImageUrl,
                            skuAttr = "${goods.skuAttr} 数量x${goods.skuNumber}",
                            spuName = goods.spuName,
                            payAmount = goods.payAmount,
                            returnCode = "${goods.afterSaleId}")
                    val orderGoods = goodsOderInfo
                    start(RequestRefundFragment.newInstance(orderId, 1, orderGoods))
                } else {
                    start(RefundDetailsFragment.newInstance(goods.afterSaleId))
                }
            }
        }
        // Both requests run only after orderId has been set in initData; their results come back
        // through showLogistics and showOrderDetail.
        mPresenter?.getFedexDetail(orderId)
        mPresenter?.getOrderDetail(orderType, orderId)
    }

    @SuppressLint("SetTextI18n")
    override fun showOrderDetail(response: OrderDetailResponse) {
        orderDetail = response
        commodity_detail_user_name.text = orderDetail?.consigneeName
        commodity_detail_user_phone.text = orderDetail?.consigneePhone
        commodity_detail_user_address.text =
                (orderDetail?.consigneeArea).removeDashes() +
                (orderDetail?.consigneeDetailedAddress)

        // Each amount is rounded half-up to two decimals, e.g. 12.345 becomes 12.35 and 8 becomes
        // 8.00.
        tv_commodity_detail_price_good.text =
                "￥${BigDecimal(response.amount).setScale(2, RoundingMode.HALF_UP)}"
        tv_commodity_detail_price_coupon.text =
                "￥${BigDecimal(response.preferentialAmount).setScale(2, RoundingMode.HALF_UP)}"
        tv_commodity_detail_price_payable.text =
                "￥${BigDecimal(response.payAmount).setScale(2, RoundingMode.HALF_UP)}"

        // A null or empty fee list leaves the delivery price untouched; if several fees have type
        // 2, the last one in the list is the one shown.
        val fees = response.orderFeeList
        fees?.let {
            if (it.isNotEmpty()) {
                for (fee in it) {
                    // fee type "2" is shown as the delivery price
                    if (2 == fee.type) {
                        tv_commodity_detail_price_delivery.text =
                                "￥${fee.amount?.setScale(2, RoundingMode.HALF_UP)}"
                    }
                }
            }
        }
        tv_commodity_detail_order_number.text = orderDetail?.orderId
        tv_commodity_detail_time_create.text = orderDetail?.createTime
        tv_commodity_detail_time_pay.text = orderDetail?.payTime
        tv_commodity_detail_time_send.text = orderDetail?.deliveryTime
        tv_commodity_detail_time_done.text = orderDetail?.completionTime

        // The invoice button is only ever hidden here, never shown again, so a later response that
        // allows invoicing would not bring it back.
        goodsAdapter.setList(orderDetail?.goodsList)
        if (!orderDetail?.whetherCanRequestInvoice!!) {
            btn_commodity_detail_bottom_button_two.visibility = View.GONE
        }
    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun closeFragment() {
        pop()
    }

    override fun showLogistics(response: FedexDetailResponse) {
        // Only the first logistics entry is displayed; with an empty list the panel's visibility
        // is not changed.
        val detail = response.detail
        if (detail.isNotEmpty()) {
            cl_transaction_complete_logistics.visibility = View.VISIBLE
            tv_already_ship_logistics_info.text = detail[0].describe
            tv_time_transaction_complete.text = detail[0].acceptTime
        }
    }


    // Builds the Dagger component with a module that wraps this view, then injects into this
    // fragment.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTransactionCompleteComponent.builder().appComponent(appComponent)
                .transactionCompleteModule(TransactionCompleteModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?,
                          savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_transaction_complete, container, false)
    }

    // The arguments must be present: without them the non-null assertions throw before any view
    // setup happens.
    override fun initData(savedInstanceState: Bundle?) {
        orderType = arguments?.getInt(WaitPaymentFragment.ORDER_TYPE_KEY)!!
        orderId = arguments?.getLong(WaitPaymentFragment.ORDER_ID_KEY)!!
        // initViews runs after the ids are read, because it uses orderId and orderType in its
        // presenter calls.
        initViews()
        initClick()
    }


    override fun setData(data: Any?) {
    }

    companion object {
        val orderTypeKey = "orderType"
        val orderIdKey = "orderId"

        /**
         * Packs the order type and id into the fragment's argument bundle under the two keys
         * declared above.
         */
        fun getInstance(orderType: Int, orderId: Long): TransactionCompleteFragment {
            val fragment = TransactionCompleteFragment()
            val bundle = Bundle()
            bundle.putInt(orderTypeKey, orderType)
            bundle.putLong(orderIdKey, orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
