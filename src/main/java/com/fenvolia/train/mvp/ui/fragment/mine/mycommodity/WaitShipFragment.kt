/*
 * Shows the detail screen of a goods order that is awaiting shipment. newInstance packs the order
 * type and id into arguments, and initData reads them back. initData then runs initViews, which
 * sets the fixed labels, hides the send and done rows and most bottom buttons, wires the goods
 * list and asks the presenter for the detail, and then bindClickListeners. The presenter answers
 * through showOrderDetail, which keeps the response in orderDetail and fills the screen. The
 * invoice click reads that stored field, so it does nothing until the detail has arrived.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.ViewClickObservable
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.GoodsOderInfo
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.ClipboardUtils
import com.fenvolia.train.data.local.AppHelper as UserCache
import com.fenvolia.train.app.utils.ViewDrawableUtils
import app.text.removeDashes
import com.fenvolia.train.di.component.DaggerWaitShipComponent
import com.fenvolia.train.di.module.WaitShipModule
import com.fenvolia.train.mvp.contract.WaitShipView
import com.fenvolia.train.mvp.presenter.WaitShipPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityDetailGoodsAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.CustomerServiceFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.fragment_wait_ship.*

/**
 * 待发货
 *
 */
class WaitShipFragment : BaseFragment<WaitShipPresenter>(), WaitShipView {

    // Both start at -1 until initData reads the arguments. They are later passed to the presenter
    // and to RequestRefundFragment.
    private var orderType: Int = -1
    private var orderId: Long = -1L
    // Stays null until showOrderDetail runs, so the invoice click checks it before use.
    private var orderDetail: OrderDetailResponse? = null
    // Created once with an empty list; showOrderDetail replaces its contents through setList.
    private val commodityDetailGoodsAdapter: CommodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 1)

    companion object {
        val KEY_ORDER_TYPE = "orderType"
        val KEY_ORDER_ID = "orderId"
        // Stores the two values under KEY_ORDER_TYPE and KEY_ORDER_ID in a fresh Bundle set as the
        // fragment's arguments.
        fun newInstance(orderType: Int, orderId: Long): WaitShipFragment {
            val args = Bundle()
            args.putInt(KEY_ORDER_TYPE, orderType)
            args.putLong(KEY_ORDER_ID, orderId)
            val fragment = WaitShipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a module bound to this view, and the component then
        // injects this fragment.
        DaggerWaitShipComponent.builder().appComponent(appComponent)
            .waitShipModule(WaitShipModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wait_ship, container, false)
    }

    private fun initViews() {
        titleBar?.text = "订单详情"

        btn_right?.let { ViewDrawableUtils.setDrawable(it, R.drawable.icon_home_customer) }
        tv_commodity_detail_time_send_label?.visibility = View.GONE
        tv_commodity_detail_time_send?.visibility = View.GONE
        tv_commodity_detail_time_done_label?.visibility = View.GONE
        tv_commodity_detail_time_done?.visibility = View.GONE

        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_three?.text = "申请发票"
        commodity_detail_state_prompt?.text = "待发货"
        commodity_detail_state_message?.text = "卖家正在为您准备商品，请耐心等待！"

        rv_wait_ship_detail?.adapter = commodityDetailGoodsAdapter

        // A tap on a goods row opens a web page whose relative url holds the item's spuId, the
        // token and the member id from storage. A missing stored value appears as the text "null",
        // because Kotlin string templates render null that way.
        commodityDetailGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val key_token = UserCache.getInstance().getStorage().getString("key_token", null)
            val key_memberId = UserCache.getInstance().getStorage().getString("member_id", null)
            val good = adapter.data[position] as Goods
            val url = "/#/good?pfrom=orderdetail&spuId=${good.spuId}&token=$key_token&memberId=$key_memberId"
            start(CommodityWebViewFragment.newInstance(url))
        }
        commodityDetailGoodsAdapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
        commodityDetailGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_commodity_detail_good_button) {
                val good = adapter.data[position] as Goods
                // A step of 0 starts a new refund request, passing the order id and a
                // GoodsOderInfo whose description reads like "red 数量x2". Any other step opens the
                // existing after-sale record by afterSaleId.
                if (good.afterSaleStep == 0) {
                    start(RequestRefundFragment.newInstance(orderId, 0,
                        GoodsOderInfo(
                            good.skuId,
                            good.skuImageUrl,
                            "${good.skuAttr} 数量x${good.skuNumber}",
                            good.spuName,
                            good.payAmount,
                            good.afterSaleId.toString()
                        )
                    ))
                } else {
                    start(RefundDetailsFragment.newInstance(good.afterSaleId))
                }
            }
        }
       // The request is issued last, after the adapter and its listeners are set up, so the
       // returned goods land in a ready list.
       mPresenter?.getOrderDetail(orderType,orderId)
    }

    /**
     * 设置点击事件
     */
    private fun bindClickListeners() {
        addDisposable(ViewClickObservable.clicks(btn_back).subscribe { pop() })
        addDisposable(ViewClickObservable.clicks(btn_right).subscribe { start(CustomerServiceFragment.newInstance("3")) })


        addDisposable(
            ViewClickObservable.clicks(tv_commodity_detail_price_time_copy).subscribe {
                // Copies whatever the order number view currently shows, so before the detail
                // loads it copies the layout's initial text.
                ClipboardUtils.getInstance(mContext)?.copyText(tv_commodity_detail_order_number?.text.toString())
                showMessage(getString(R.string.copy_success))
            },
        )
        addDisposable(
            ViewClickObservable.clicks(btn_commodity_detail_bottom_button_three).subscribe {
                orderDetail?.let {
                    if (!it.goodsList.isNullOrEmpty()){
                        // Passes the first item's image, the displayed order number and the pay
                        // amount as text, for example "88.0".
                        start(RequestInvoiceFragment.create(orderDetail?.goodsList!![0].skuImageUrl, tv_commodity_detail_order_number?.text.toString(), "${orderDetail?.payAmount}"))
                    }
                }
            },
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
       // The double-bang operator throws if the fragment was created without arguments.
       orderType = arguments!!.getInt(WaitPaymentFragment.ORDER_TYPE_KEY)
       orderId = arguments!!.getLong(WaitPaymentFragment.ORDER_ID_KEY)
        // The order id must be set before initViews runs, because initViews sends it to the
        // presenter.
        initViews()
        bindClickListeners()
    }

    /**
     * 显示订单详情数据
     *
     * @param orderDetail 订单详情信息
     */
    override fun showOrderDetail(orderDetail: OrderDetailResponse) {
        this.orderDetail = orderDetail
        commodity_detail_user_name.text = orderDetail.consigneeName
        commodity_detail_user_phone.text = orderDetail.consigneePhone
        // Joins the area with its dashes removed directly to the detailed address, with no
        // separator between them.
        commodity_detail_user_address.text =
            "${orderDetail.consigneeArea.removeDashes()}${orderDetail.consigneeDetailedAddress}"
        tv_commodity_detail_price_good.text =
            "￥${BigDecimal(orderDetail.amount).setScale(2, RoundingMode.HALF_UP)}"
        tv_commodity_detail_price_coupon.text =
            "￥${BigDecimal(orderDetail.preferentialAmount).setScale(2, RoundingMode.HALF_UP)}"
        tv_commodity_detail_price_payable.text =
            "￥${BigDecimal(orderDetail.payAmount).setScale(2, RoundingMode.HALF_UP)}"
        orderDetail.orderFeeList?.let {
            if (it.isNotEmpty()) {
                for (fee in it) {
                    // Only fees of type 2 fill the delivery price. If several match, the last one
                    // wins, and a null amount prints "￥null".
                    if (2 == fee.type) {
                        tv_commodity_detail_price_delivery.text =
                            "￥${fee.amount?.setScale(2, RoundingMode.HALF_UP)}"
                    }
                }
            }
        }
        tv_commodity_detail_order_number.text = orderDetail.orderId
        tv_commodity_detail_time_create.text = orderDetail.createTime
        tv_commodity_detail_time_pay.text = orderDetail.payTime
        commodityDetailGoodsAdapter.setList(orderDetail.goodsList)
        // 是否能显示申请发票按钮
        if(!orderDetail.whetherCanRequestInvoice){
            // Hides the bottom button area when invoicing is not allowed. Nothing in this code
            // makes it visible again.
            commodity_detail_bottom_button.visibility = View.GONE
        }
    }

    override fun launchActivity(intent: Intent) {
        // Delegates the launch to ArmsUtils instead of this fragment's own context.
        ArmsUtils.startActivity(intent)
    }

    override fun showError(it: String) {
        // Errors from the presenter are shown through the same message path as other notices.
        showMessage(it)
    }

    // Left empty, so a presenter request to close has no effect here.
    override fun killMyself() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Ignores incoming data; the screen is filled only through showOrderDetail.
    override fun setData(data: Any?) {
    }
}
