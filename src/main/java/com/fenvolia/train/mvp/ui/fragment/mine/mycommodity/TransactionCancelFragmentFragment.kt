/*
 * Shows a closed order's detail screen. The fragment gets an order type and id as arguments and
 * reads them in initData. It then hides the pay, send and done rows and asks the presenter for the
 * order detail. The presenter answers through showOrderDetail, which fills the consignee, price,
 * fee, time and goods views from the response. The delete button asks for confirmation, then asks
 * the presenter to cancel; closeAfterCancel broadcasts an event and pops back.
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
import com.fenvolia.train.app.entity.event.EventCommodity
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import app.text.removeDashes
import com.fenvolia.train.app.utils.ClipboardUtils
import com.fenvolia.train.data.local.AppHelper as UserCache
import com.fenvolia.train.app.utils.setIconDrawable
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.di.component.DaggerCommodityComponent2
import com.fenvolia.train.di.module.CommodityModule
import com.fenvolia.train.mvp.contract.TransactionCancelView
import com.fenvolia.train.mvp.presenter.TransactionCancelFragmentPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityDetailGoodsAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.fragment_transaction_cancel.*

/**
 * @Description 交易关闭 
 */
class TransactionCancelFragmentFragment : BaseFragment<TransactionCancelFragmentPresenter>(), TransactionCancelView {
    
    // Starts empty. It is attached to rv_trading_close in initCancelledView and filled only when
    // showOrderDetail calls setList.
    private val goodsAdapter: CommodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 0)

    // Both stay at -1 until initData reads them from the arguments. Every later presenter call
    // passes these values.
    private var orderType: Int = -1
    private var orderId: Long = -1
    // Set only in showOrderDetail, so reading it before the presenter has answered throws
    // UninitializedPropertyAccessException.
    private lateinit var orderDetailResponse: OrderDetailResponse

    companion object {
        /**
         * Stores the order type and id under the keys below, so the fragment can be rebuilt with
         * its arguments intact.
         */
        fun newInstance(orderType:Int,orderId:Long): TransactionCancelFragmentFragment {
            val fragment = TransactionCancelFragmentFragment()
            val bundle = Bundle()
            bundle.putInt(orderTypeKey, orderType)
            bundle.putLong(orderIdKey, orderId)
            fragment.arguments = bundle
            return fragment
        }

        val orderTypeKey: String = "orderType"
        val orderIdKey: String = "orderId"

    }

    // Passes this fragment to CommodityModule and injects it. This fills the mPresenter that every
    // later presenter call goes through.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommodityComponent2
            .builder()
            .appComponent(appComponent)
            .commodityModule(CommodityModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_transaction_cancel, container, false)


    private fun initClickListeners(){
        // Each throttled click subscription is handed to addDisposable, so the base class can
        // dispose it.
        addDisposable(btn_back.throttleClicks().subscribe {
            pop()
        })
        addDisposable(btn_right.throttleClicks().subscribe {
            start(CustomerServiceFragment.newInstance("3"))
        })
        addDisposable(tv_commodity_detail_price_time_copy.throttleClicks().subscribe {
            // Copies whatever text the order number view holds. That is the orderId that
            // showOrderDetail wrote there.
            ClipboardUtils.getInstance(mContext)?.copyText(tv_commodity_detail_order_number?.text.toString())
            showMessage(getString(R.string.copy_success))
        })
        addDisposable(btn_commodity_detail_bottom_button_three.throttleClicks().subscribe {
            // The presenter call runs only from the dialog's confirm callback, so dismissing the
            // dialog leaves the order untouched.
            CustomDialog.showDeleteCenterDialog(mContext,getString(R.string.sure_del),getString(R.string.del_order),getString(R.string.point_wrong),getString(R.string.sure_to_delete)){
                mPresenter?.cancelOrder(1,orderId)
            }
        })
    }

    // Must run after initData has set orderType and orderId, because its last step requests the
    // detail with them.
    private fun initCancelledView(){
        titleBar?.text = "订单详情"
        btn_right?.setIconDrawable(R.drawable.icon_home_customer)
        tv_commodity_detail_time_pay_label?.visibility = View.GONE
        tv_commodity_detail_time_pay?.visibility = View.GONE
        tv_commodity_detail_time_send_label?.visibility = View.GONE
        tv_commodity_detail_time_send?.visibility = View.GONE
        tv_commodity_detail_time_done_label?.visibility = View.GONE
        tv_commodity_detail_time_done?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_three?.text = "删除订单"
        commodity_detail_state_prompt?.text = "交易取消"
        commodity_detail_state_message?.text = "订单已关闭"
        rv_trading_close?.adapter = goodsAdapter
        // Builds the product page path from the tapped goods' spuId plus the token and member id
        // stored in preferences.
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            val token = UserCache.getInstance().getPreferences().getString("key_token", null)
            val memberId = UserCache.getInstance().getPreferences().getString("member_id", null)
            val goods = adapter.data[position] as Goods
            start(
                CommodityWebViewFragment.newInstance("/#/good?pfrom=orderdetail&spuId=${goods.spuId}&token=$token&memberId=$memberId")
            )
        }

        // The child click listener below fires only for view ids registered here. Without this
        // line the refund button would do nothing.
        goodsAdapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_commodity_detail_good_button) {
                val goodInfo = adapter.data[position] as Goods
                start(RefundDetailsFragment.newInstance(goodInfo.afterSaleId))
            }
        }
        // The presenter is expected to answer through showOrderDetail, or through showTip on a
        // message.
        mPresenter?.getOrderDetail(orderType,orderId)

    }


    @SuppressLint("SetTextI18n")
    override fun showOrderDetail(orderDetail: OrderDetailResponse) {
        orderDetailResponse = orderDetail
        // Replaces the fixed closed-order message set in initCancelledView with the response's
        // cancel reason.
        commodity_detail_state_message.text = orderDetailResponse.cancelReason
        commodity_detail_user_name.text = orderDetailResponse.consigneeName
        commodity_detail_user_phone.text = orderDetailResponse.consigneePhone
        commodity_detail_user_address.text = orderDetailResponse.consigneeArea.removeDashes() + orderDetailResponse.consigneeDetailedAddress
        // Each amount is rounded half-up to two decimals before formatting, so 3.5 shows as 3.50
        // and 7.126 as 7.13.
        tv_commodity_detail_price_good.text = String.format(
            getString(R.string.money_),
            BigDecimal(orderDetail.amount).setScale(2, RoundingMode.HALF_UP)
        )
        tv_commodity_detail_price_coupon.text = String.format(
            getString(R.string.money_),
            BigDecimal(orderDetail.preferentialAmount).setScale(2, RoundingMode.HALF_UP)
        )
        tv_commodity_detail_price_payable.text = String.format(
            getString(R.string.money_),
            BigDecimal(orderDetail.payAmount).setScale(2, RoundingMode.HALF_UP)
        )
        // Only fee entries of type 2 fill the delivery field. If several exist, the last one wins.
        // With no such entry, the field keeps its layout text.
        val orderFeeList = orderDetail.orderFeeList
        if(!orderFeeList.isNullOrEmpty()){
            orderFeeList.forEach {orderFee ->
                if (2 == orderFee.type) tv_commodity_detail_price_delivery.text = "\uFFE5${orderFee.amount?.setScale(2, RoundingMode.HALF_UP)}"
            }
        }
        tv_commodity_detail_order_number.text = orderDetailResponse.orderId
        tv_commodity_detail_time_create.text = orderDetailResponse.createTime
        tv_commodity_detail_time_pay.text = orderDetailResponse.payTime
        // Replaces any previous goods rather than appending, so a repeated response does not
        // duplicate rows.
        goodsAdapter.setList(orderDetailResponse.goodsList)

    }

    override fun closeAfterCancel() {
        // The type 1 event is posted before popping, so listeners can refresh their order lists.
        EventBusManager.getInstance().post(EventCommodity(type = 1))
        pop()
    }


    override fun showTip(it: String){
        showMessage(it)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The `!!` throws only when the fragment has no arguments at all. A missing key gives
        // getInt and getLong's default of 0 instead.
        orderType = arguments?.getInt(WaitPaymentFragment.ORDER_TYPE_KEY)!!
        orderId = arguments?.getLong(WaitPaymentFragment.ORDER_ID_KEY)!!
        // The view setup comes before the listeners, and it is the setup that starts the detail
        // request.
        initCancelledView()
        initClickListeners()
    }

    override fun killMyself() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setData(data: Any?) {
    }
}
