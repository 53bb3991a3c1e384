/*
 * Shows the details of an order whose trading has closed and lets the user copy its number, reach
 * customer service, open goods, view refunds or delete the order. newInstance stores the order
 * type and id as arguments, and initData reads them back, wires the list adapter and click
 * handlers, then asks the presenter for the details. The presenter answers through the view
 * callbacks: returnOrderDetails fills the address, prices, times and goods list,
 * returnOrderDetailsFail shows the error, and deleteTradingSuccess leaves the screen. Each click
 * subscription is registered through addDisposable.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import app.text.removeDashes
import com.fenvolia.train.app.utils.ClipboardUtils
import com.fenvolia.train.data.local.AppHelper as UserCache
import com.fenvolia.train.app.utils.setDrawable
import com.fenvolia.train.di.component.DaggerTradingComponent
import com.fenvolia.train.di.module.TradingModule
import com.fenvolia.train.mvp.contract.TradingClosedView
import com.fenvolia.train.mvp.presenter.TradingClosedPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityDetailGoodsAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.fragment_trading_closed.*

class TradingClosedFragment : BaseFragment<TradingClosedPresenter>(), TradingClosedView {

    // Stays -1 until initData copies the value from the fragment arguments, and is then passed to
    // the presenter for both loading and deleting.
    private var orderType: Int = -1

    // Like orderType, holds -1 until initData reads the arguments.
    private var orderId: Long = -1

    private lateinit var orderDetailResponse: OrderDetailResponse

    // Starts empty and is filled only when returnOrderDetails hands it the goods list.
    private val goodsAdapter: CommodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 0)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the injection graph from the app-wide component and a module given this fragment,
        // then injects into it.
        DaggerTradingComponent.builder()
            .appComponent(appComponent)
            .tradingModule(TradingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trading_closed, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertions throw if the fragment has no arguments, so it must be created
        // with its arguments set.
        orderType = arguments?.getInt(WaitPaymentFragment.ORDER_TYPE_KEY)!!
        orderId = arguments?.getLong(WaitPaymentFragment.ORDER_ID_KEY)!!

        // The adapter and listeners are set up first, and the details request comes last inside
        // initAdapter, so the reply lands in a ready list.
        initAdapter()
        initClick()
    }

    private fun initClick() {
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        addDisposable(btn_right.clicks().subscribe {
            start(CustomerServiceFragment.newInstance("3"))
        })
        // Copies whatever the order number view shows at that moment, so a tap before the details
        // arrive copies that view's initial text.
        addDisposable(tv_commodity_detail_price_time_copy.clicks().subscribe {
            val clipboardUtils = ClipboardUtils.getInstance(mContext)
            clipboardUtils?.setText(tv_commodity_detail_order_number?.text.toString())
            showMessage(getString(R.string.copy_success))
        })
        addDisposable(btn_commodity_detail_bottom_button_three.clicks().subscribe {
            // The delete request is sent only from the dialog's confirm callback, so cancelling
            // sends nothing.
            CustomDialog.showDeleteCenterDialog(
                this.mContext,
                getString(R.string.sure_del),
                getString(R.string.del_order),
                getString(R.string.point_wrong),
            ) {
                mPresenter?.delTradingClosedOrder(orderType, orderId)
            }
        })
    }

    private fun initAdapter() {
        // Hides the sent and done times and every bottom button except the third, which is
        // relabelled as the delete action.
        titleBar?.text = "订单详情"
        btn_right?.setDrawable(R.drawable.icon_home_customer)
        tv_commodity_detail_time_send_label?.visibility = View.GONE
        tv_commodity_detail_time_send?.visibility = View.GONE
        tv_commodity_detail_time_done_label?.visibility = View.GONE
        tv_commodity_detail_time_done?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_three?.text = "删除订单"

        commodity_detail_state_prompt?.text = "交易关闭"
        commodity_detail_state_message?.visibility = View.GONE
        rv_trading_close?.adapter = goodsAdapter
        // Tapping a goods row opens a web page whose relative address carries that item's spuId
        // plus the token and member id read from the local user cache.
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            val token = UserCache.getInstance().value.getString("key_token", null)
            val memberId = UserCache.getInstance().value.getString("member_id", null)
            start(CommodityWebViewFragment.newInstance("/#/good?pfrom=orderdetail" + "&spuId=${(adapter.data[position] as Goods).spuId}&token=${token}&memberId=${memberId}"))
        }
        // Child clicks are delivered only for ids registered here, so the refund button needs this
        // call before its listener can fire.
        goodsAdapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_commodity_detail_good_button) {
                val goods = adapter.data[position] as Goods
                // Opens the refund details using the tapped item's afterSaleId.
                start(RefundDetailsFragment.newInstance(goods.afterSaleId))
            }
        }
        mPresenter?.getTradingClosedDetails(orderType, orderId)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    // Called with the loaded order; fills the screen from the response and keeps it in
    // orderDetailResponse.
    override fun returnOrderDetails(orderDetail: OrderDetailResponse) {
        orderDetailResponse = orderDetail
        commodity_detail_user_name.text = orderDetailResponse.consigneeName
        commodity_detail_user_phone.text = orderDetailResponse.consigneePhone
        // The area text has its dashes removed and is joined directly to the detailed address,
        // with no separator.
        commodity_detail_user_address.text = orderDetailResponse.consigneeArea.removeDashes() + orderDetailResponse.consigneeDetailedAddress
        // Each amount is rounded to two places with half-up rounding, so 3.456 shows as ￥3.46 and
        // 3.5 as ￥3.50.
        tv_commodity_detail_price_good.text = "￥${BigDecimal(orderDetail.amount).setScale(2, RoundingMode.HALF_UP)}"
        tv_commodity_detail_price_coupon.text = "￥${BigDecimal(orderDetail.preferentialAmount).setScale(2,  RoundingMode.HALF_UP)}"
        tv_commodity_detail_price_payable.text = "￥${BigDecimal(orderDetail.payAmount).setScale(2, RoundingMode.HALF_UP)}"
        val orderFeeList = orderDetail.orderFeeList
        if (orderFeeList?.isNotEmpty() == true) {
            // If several fees match, the last one written wins, and with no match the delivery
            // view keeps its previous text.
            orderFeeList.forEach { fee ->
                // fee type "2" is the delivery fee
                if (2 == fee.type) {
                    tv_commodity_detail_price_delivery.text = "￥${fee.amount?.setScale(2, RoundingMode.HALF_UP)}"
                }
            }
        }
        tv_commodity_detail_order_number.text = orderDetailResponse.orderId
        tv_commodity_detail_time_create.text = orderDetailResponse.createTime
        tv_commodity_detail_time_pay.text = orderDetailResponse.payTime
        // Replaces the adapter's contents with the order's goods.
        goodsAdapter.setList(orderDetailResponse.goodsList)
    }

    override fun returnOrderDetailsFail(errMsg: String) {
        showMessage(errMsg)
    }

    // Pops this screen once the deletion is reported done.
    override fun deleteTradingSuccess() {
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setData(data: Any?) {

    }

    companion object {

        val ORDER_TYPE_KEY: String = "orderType"
        val ORDER_ID_KEY: String = "orderId"

        /**
         * Puts both values in a Bundle set as the fragment arguments, which are kept when the
         * fragment is recreated.
         */
        fun newInstance(orderType: Int, orderId: Long): TradingClosedFragment {
            val fragment = TradingClosedFragment()
            val bundle = Bundle()
            bundle.putInt(ORDER_TYPE_KEY, orderType)
            bundle.putLong(ORDER_ID_KEY, orderId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
