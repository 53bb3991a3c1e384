/*
 * Shows the detail screen for a shipped order. newInstance packs the order type and id into the
 * arguments, and initData reads them back. setupViews then asks the presenter for both the courier
 * trace and the order detail. The presenter answers through showFedexDetail and showOrderDetail,
 * which fill the views. showOrderDetail also caches the response so the invoice button can use it.
 * Clicks open customer service, the product web page, refund details, the invoice request or the
 * logistics screen.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import app.text.removeDashes
import com.fenvolia.train.app.utils.ClipboardUtils
import com.fenvolia.train.data.local.AppHelper as UserCache
import com.fenvolia.train.app.utils.setDrawable
import com.fenvolia.train.di.component.CommodityComponent
import com.fenvolia.train.di.module.FragmentModule
import com.fenvolia.train.mvp.contract.AlreadyShipView
import com.fenvolia.train.mvp.presenter.AlreadyShipPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityDetailGoodsAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_already_ship.*
import java.math.BigDecimal
import java.math.RoundingMode

class AlreadyShipFragment : BaseFragment<AlreadyShipPresenter>(), AlreadyShipView {

    /**
     * Null until showOrderDetail runs, so an invoice click before the detail arrives does nothing.
     */
    private var orderDetailResponse: OrderDetailResponse? = null
    /**
     * Starts with an empty list and is filled only by setList in showOrderDetail.
     */
    private val adapter = CommodityDetailGoodsAdapter(arrayListOf(), 12)

    companion object {
        val ORDER_TYPE_KEY = "orderType"
        val ORDER_ID_KEY = "orderId"

        // Builds the arguments bundle that initData reads back in initData.
        fun newInstance(orderType: Int, orderId: Long) =
            AlreadyShipFragment().apply {
                arguments = Bundle().apply {
                    putInt(ORDER_TYPE_KEY, orderType)
                    putLong(ORDER_ID_KEY, orderId)
                }
            }
    }

    /**
     * Stays at -1 until initData replaces it from the arguments.
     */
    private var orderType = -1
    private var orderId: Long = -1

    override fun initData(savedInstanceState: Bundle?) {
        // The !! throws if the fragment was created without arguments. A missing key gives 0,
        // because Bundle.getInt defaults to 0. The keys are read through WaitPaymentFragment's
        // constants.
        orderType = arguments?.getInt(WaitPaymentFragment.ORDER_TYPE_KEY)!!
        orderId = arguments?.getLong(WaitPaymentFragment.ORDER_ID_KEY)!!
        // Must run after orderType and orderId are set, because setupViews starts the loads with
        // them.
        setupViews()
        setupClicks()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_already_ship, container, false)
    }

    override fun setData(data: Any?) {
    }

    /**
     * Sets the fixed labels for the shipped state and hides the done-time row and two bottom
     * buttons. It also wires the goods list and starts both network loads.
     */
    private fun setupViews() {
        titleBar?.text = getString(R.string.order_detail)
        btn_right?.setDrawable(R.drawable.icon_home_customer)
        tv_commodity_detail_time_done_label?.visibility = View.GONE
        tv_commodity_detail_time_done?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.text = getString(R.string.the_invoice)
        btn_commodity_detail_bottom_button_three?.text = getString(R.string.check_the_logistics)
        commodity_detail_state_prompt?.text = getString(R.string.shipped)
        commodity_detail_state_message?.text = getString(R.string.wait_patiently)
        rv_already_ship_detail?.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val token = UserCache.getInstance().getStorage().getString("key_token", null)
            val memberId = UserCache.getInstance().getStorage().getString("member_id", null)
            start(CommodityWebViewFragment.newInstance("/#/good?pfrom=orderdetail&spuId=${(adapter.data[position] as Goods).spuId}&token=$token&memberId=$memberId"))
        }
        // The child click listener below fires only for view ids registered here.
        adapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_commodity_detail_good_button ->
                    start(RefundDetailsFragment.newInstance((adapter.data[position] as Goods).afterSaleId))
            }
        }
        // The two requests are independent, so their callbacks may arrive in either order.
        mPresenter?.loadFedexDetail(orderId)
        mPresenter?.loadOrderDetail(orderType, orderId)
    }

    private fun setupClicks() {
        addDisposable(btn_back.throttleClicks().subscribe { pop() })
        addDisposable(btn_right.throttleClicks().subscribe {
            start(CustomerServiceFragment.newInstance("3"))
        })
        addDisposable(tv_commodity_detail_price_time_copy.throttleClicks().subscribe {
            // Copies whatever the order number view shows, which is the order id once
            // showOrderDetail has run.
            ClipboardUtils.getInstance(mContext)?.copyText("${tv_commodity_detail_order_number?.text}")
            showMessage(getString(R.string.copy_success))
        })
        addDisposable(btn_commodity_detail_bottom_button_two.throttleClicks().subscribe {
            // Needs a loaded detail with at least one goods item. The first item's image stands
            // for the whole order on the invoice screen.
            if (orderDetailResponse != null && !orderDetailResponse?.goodsList.isNullOrEmpty())
                start(RequestInvoiceFragment.create(orderDetailResponse?.goodsList!![0].skuImageUrl,"${tv_commodity_detail_order_number?.text}","${orderDetailResponse?.payAmount}"))
        })
        addDisposable(btn_commodity_detail_bottom_button_three.throttleClicks().subscribe {
            // The bottom button and the logistics card below both open the same screen, with the
            // order id passed as a string.
            start(CommodityLogisticsFragment.newInstance(orderId.toString()))
        })
        addDisposable(cl_already_ship_logistics.throttleClicks().subscribe {
            start(CommodityLogisticsFragment.newInstance(orderId.toString()))
        })
    }

    override fun showFedexDetail(fedexDetailResponse: FedexDetailResponse) {
        // Only the first trace entry is shown. An empty list leaves the card with its layout
        // visibility.
        fedexDetailResponse.detail.takeIf { it.isNotEmpty() }?.run {
            cl_already_ship_logistics.visibility = View.VISIBLE
            tv_already_ship_logistics_info.text = this[0].describe
            tv_time_already_ship.text = this[0].acceptTime
        }
    }

    override fun showOrderDetail(orderDetail: OrderDetailResponse) {
        orderDetailResponse = orderDetail
        commodity_detail_user_name.text = orderDetail.consigneeName
        commodity_detail_user_phone.text = orderDetail.consigneePhone
        // The area, with dashes removed, is joined directly to the detailed address with no
        // separator.
        commodity_detail_user_address.text = orderDetail.consigneeArea.removeDashes() + orderDetail.consigneeDetailedAddress
        // Amounts are rounded to two places with HALF_UP, so 12.345 is shown as 12.35.
        tv_commodity_detail_price_good.text = String.format(getString(R.string.money_), BigDecimal(orderDetail.amount).setScale(2, RoundingMode.HALF_UP))
        tv_commodity_detail_price_coupon.text = String.format(getString(R.string.money_), BigDecimal(orderDetail.preferentialAmount).setScale(2, RoundingMode.HALF_UP))
        tv_commodity_detail_price_payable.text = String.format(getString(R.string.money_), BigDecimal(orderDetail.payAmount).setScale(2, RoundingMode.HALF_UP))
        // Fee type "2" is shown as the delivery fee
        orderDetail.orderFeeList?.forEach {
            // If several type-2 fees exist, the last one wins. If there is none, the delivery text
            // keeps its layout value. A null amount formats as null.
            if (2 == it.type) tv_commodity_detail_price_delivery.text =
                String.format(getString(R.string.money_), it.amount?.setScale(2, RoundingMode.HALF_UP))
        }
        tv_commodity_detail_order_number.text = orderDetail.orderId
        tv_commodity_detail_time_create.text = orderDetail.createTime
        tv_commodity_detail_time_pay.text = orderDetail.payTime
        tv_commodity_detail_time_send.text = orderDetail.deliveryTime
        adapter.setList(orderDetail.goodsList)
        // The button is only ever hidden here, never shown again, so it stays gone for this view's
        // lifetime.
        if (!orderDetail.whetherCanRequestInvoice) {
            btn_commodity_detail_bottom_button_two.visibility = View.GONE
        }
    }

    override fun showErrorMessage(message: String) {
        showMessage(message)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Building and injecting the component supplies mPresenter, which setupViews relies on.
        CommodityComponent.builder().appComponent(appComponent).fragmentModule(FragmentModule(this)).build().inject(this)
    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
