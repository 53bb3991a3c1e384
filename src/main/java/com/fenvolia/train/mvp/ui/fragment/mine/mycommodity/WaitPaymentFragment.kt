/*
 * Shows one merchandise order's details and lets the user act on it: delete, invoice, logistics,
 * review, cancel, continue payment, customer service and after-sale requests. initData reads the
 * order type and id from the arguments, sets the fixed texts and binds the click handlers once,
 * while onSupportVisible and onNewBundle ask the presenter for the order detail and the logistics.
 * The presenter answers through showOrderDetail, which picks a state method by status code; that
 * method hides views and creates a fresh goods adapter, and showOrderDetail then fills every
 * field. For pending payment the presenter runs a countdown that calls updateCountdown, and when
 * it reaches zero, reloadOrderDetail restores the hidden views and fetches again. The click
 * handlers read the shared orderId, orderStatus and cached orderDetail, so what they do depends on
 * the last response.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.CancelReasonResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.GoodsOderInfo
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.entity.response.OrderFee
import app.text.removeDashes
import com.fenvolia.train.app.utils.ChatLauncher
import com.fenvolia.train.app.utils.ClipboardHelper
import com.fenvolia.train.app.utils.formatCountdown
import com.fenvolia.train.app.utils.leftDrawable
import com.fenvolia.train.app.widget.dialog.CancelOrderReasonDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.core.contract.WaitPaymentView
import com.fenvolia.train.di.component.DaggerWaitPaymentComponent
import com.fenvolia.train.di.module.WaitPaymentModule
import com.fenvolia.train.mvp.presenter.WaitPaymentPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommodityDetailGoodsAdapter
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 商品订单详情页面
 */
class WaitPaymentFragment : BaseFragment<WaitPaymentPresenter>(),
  WaitPaymentView {

  /**
   * Stays -1 until initData or onNewBundle reads it from the bundle, and is passed unchanged to
   * fetchOrderDetail.
   */
  private var orderType: Int = -1

  /**
   * Used by every fetch and every action in this class; it is read from ORDER_ID_KEY, which
   * newInstance fills from its second parameter.
   */
  private var orderId: Long = -1

  /**订单当前状态 */
  private var orderStatus: Int = 0

  /**订单详情缓存 */
  private var orderDetail: OrderDetailResponse? = null

  /** 物流信息缓存*/
  private var fedexDetail: FedexDetailResponse? = null

  /**
   * Each state method replaces this with a new instance, so its listeners must be bound again on
   * every showOrderDetail pass; setList in showOrderDetail fills whichever instance is current.
   */
  private lateinit var commodityDetailGoodsAdapter: CommodityDetailGoodsAdapter

  override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_wait_payment, container, false)
  }

  /**
   * Builds the Dagger component from the app-wide component and a module that receives this
   * fragment as its view, then injects into this fragment.
   */
  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerWaitPaymentComponent.builder()
        .appComponent(appComponent)
        .waitPaymentModule(WaitPaymentModule(this))
        .build()
        .inject(this)
  }

  override fun setData(data: Any?) {

  }

  /**
   * 初始化标题、按钮文案
   */
  private fun setupTitleAndButtons() {
    // Runs once from initData. The whole bottom bar starts hidden and becomes visible only in
    // showOrderDetail, so no action button can be tapped before order data arrives.
    view?.findViewById<TextView>(R.id.titleBar)?.text = "订单详情"
    view?.findViewById<View>(R.id.commodity_detail_bottom_button)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.text = "删除订单"
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.setText(R.string.the_invoice)
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.setText(R.string.check_the_logistics)
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.text = "评价"
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.text = "取消订单"
    view?.findViewById<Button>(R.id.btn_right)
        ?.leftDrawable(R.drawable.icon_home_customer)
  }

  /**
   * 初始化绑定各 View 的点击事件
   */
  private fun bindClickListeners() {
    // 返回按钮
    view?.findViewById<Button>(R.id.btn_back)?.let { btn ->
      addDisposable(btn.clicks().subscribe { pop() })
    }

    // 底部左侧按钮——删除订单
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // The delete request is sent only from the confirm callback, with the fixed first argument
        // 1 and the current orderId.
        CustomDialog.showDeleteCenterDialog(mContext,
          getString(R.string.sure_del),
          getString(R.string.del_order),
          getString(R.string.point_wrong),
          getString(R.string.sure_to_delete)) {
          mPresenter?.deleteOrder(1, orderId)
        }
      })
    }

    // Invoice button: the cache and a non-empty goods list are both required, because the first
    // good's image is passed on; a tap with no data does nothing.
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // 缓存不为空，且商品列表不为空，才进行跳转
        if (orderDetail != null && orderDetail?.goodsList?.isNullOrEmpty() == false) {
          // 跳转到开具发票页面
          val pictureUrl = orderDetail?.goodsList!![0].skuImageUrl
          // The order number comes from the displayed text view, not the cache, so it is whatever
          // showOrderDetail last wrote there.
          val orderIdStr = view?.findViewById<TextView>(R.id.tv_commodity_detail_order_number)?.text.toString()
          // A plain string template of payAmount, so 99.5 becomes "99.5", with no currency sign
          // and no fixed scale.
          val price = "${orderDetail?.payAmount}"
          start(RequestInvoiceFragment.create(pictureUrl, orderIdStr, price))
        }
      })
    }

    // 底部第二个按钮——查看物流
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // Only the order id, as text, is handed to the logistics page; that page fetches its own
        // data.
        start(CommodityLogisticsFragment.newInstance(orderId.toString()))
      })
    }

    // 底部第三个按钮——评价
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // The review page gets the numeric orderId directly; no status check is made here.
        start(AppraiseOrderFragment.newInstance(orderId))
      })

    }

    // 底部第四个按钮——取消订单
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // The list is rebuilt on every tap with nothing preselected, so the dialog never keeps an
        // earlier choice.
        val reasons = ArrayList<CancelReasonResponse>()
        reasons.add(CancelReasonResponse("订单不能按预计时间送达", false))
        reasons.add(CancelReasonResponse("操作有误(商品、地址等信息)", false))
        reasons.add(CancelReasonResponse("重复下单/误下单", false))
        reasons.add(CancelReasonResponse("其他渠道价格更低", false))
        reasons.add(CancelReasonResponse("不想买了", false))
        reasons.add(CancelReasonResponse("其他原因", false))
        val dialog = XPopup.Builder(mContext).asCustom(
          CancelOrderReasonDialog(mContext,
            list = reasons,
            leftButton = "暂不取消",
            rightButton = "确定取消",
            isShowMessage = true,
            reasonItemClickListener = { selectedReason ->
              if (TextUtils.isEmpty(selectedReason)) {
                // An empty selection only shows a prompt and sends nothing; a non-empty reason
                // reaches cancelOrder with the fixed first argument 1 and the current orderId.
                showMessage("请选择原因")
              } else {
                mPresenter?.cancelOrder(1, orderId, selectedReason)
              }
            })
        )
        popupView = dialog.show()
      })
    }

    // 底部第五个按钮——继续付款
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_blue)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // payCountdown receives the deadline in milliseconds as delivered, not the seconds passed
        // to startCountdown. BigDecimal.valueOf goes through the double's string form, so 99.9
        // stays 99.9. Missing cache values fall back to zero.
        start(PayDetailsFragment.newInstance(PayBean(
          orderType = 1L,
          orderId = orderId.toString(),
          payCountdown = orderDetail?.payDeadlineMillis ?: 0L,
          payAccount = BigDecimal.valueOf(orderDetail?.payAmount ?: 0.0),
          ticketPayRequest = TicketPayRequest(),
          luggageType = 2,
          couponAmount = BigDecimal.valueOf(orderDetail?.preferentialAmount ?: 0.0)
        )))
      })
    }

    // 客服按钮
    view?.findViewById<Button>(R.id.btn_right)?.let { btn ->
      addDisposable(btn.clicks().subscribe {
        // Chat opens only for a logged-in user and uses the application context rather than the
        // fragment context.
        if (isLogin()) {
          ChatLauncher.startServiceChat(mContext.applicationContext)
        } else {
          // Not logged in: this only posts the event, and whatever subscribes to
          // EVENT_LOGIN_TIME_OUT decides what follows.
          EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
        }
      })
    }

    // 复制订单号
    view?.findViewById<TextView>(R.id.tv_commodity_detail_price_time_copy)?.let { tv ->
      addDisposable(tv.clicks().subscribe {
        // Copies the order number as it is displayed, so before the first detail response this is
        // the layout's initial text.
        ClipboardHelper.get(mContext)?.apply {
          setContent(view?.findViewById<TextView>(R.id.tv_commodity_detail_order_number)?.text.toString())
        }
        showMessage("复制成功！")
      })
    }
  }

  /**
   * 绑定 Adapter 的点击事件
   */
  private fun bindAdapterListeners() {
    // Item 点击跳转到商品详情页面
    commodityDetailGoodsAdapter.setOnItemClickListener { adapter, _, position ->
      // 特殊订单无法点击跳转
      val labelInt = orderDetail?.label
      // Orders with label 4 are excluded from item navigation; every other label, null included,
      // opens the goods page.
      if (labelInt == 4) {
        return@setOnItemClickListener
      }
      // The path carries the tapped good's spuId and the order label; for example, spuId 88 and
      // label 1 give "...good?pfrom=orderdetail&spuId=88&type=1".
      start(CommodityWebViewFragment.newInstance("/gf-h5-mall/#/good?pfrom=orderdetail&spuId=${(adapter.data[position] as Goods).spuId}&type=${orderDetail?.label}"))
    }

    // Registers the after-sale button as a child view, so its taps reach the child listener below
    // instead of the item listener.
    commodityDetailGoodsAdapter.addChildClickViewIds(R.id.tv_commodity_detail_good_button)
    // 按钮点击跳转退款页面
    commodityDetailGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
      if (view.id == R.id.tv_commodity_detail_good_button) { //申请售后
        val goodBean = adapter.data[position] as Goods
        // Maps the order status to a refund type: 11 (pending shipment) gives 0, and 13, 29 and 39
        // (completed or closed) give 1.
        val refundType = when (orderStatus) {
          11 -> 0
          13, 29, 39 -> 1
          else -> -1
        }
        // -1 covers pending payment, cancelled, shipped and unknown statuses, and the tap does
        // nothing for them. Otherwise, step 0, or step 1 with status 2, opens a new request, and
        // anything else opens the existing record by afterSaleId. Example: status 13, step 1 and
        // status 2 give RequestRefundFragment with type 1.
        if (refundType == -1) return@setOnItemChildClickListener
        // 判断是否有售后记录，没有就申请售后，有售后记录就查看售后记录.
        start(if ((goodBean.afterSaleStep == 0) || (goodBean.afterSaleStep == 1 && goodBean.afterSaleStatus == 2)) {
          // 0:申请退款
          if (refundType == 0) {
            // Type 0 sends the whole order's payAmount, or 0.0 without a cache. skuAttr gets the
            // quantity appended, so "Red" with 2 pieces becomes "Red 数量x2".
            val good = GoodsOderInfo(skuId = goodBean.skuId,
              skuImageUrl = goodBean.skuImageUrl,
              skuAttr = "${goodBean.skuAttr} 数量x${goodBean.skuNumber}",
              spuName = goodBean.spuName,
              payAmount = orderDetail?.payAmount ?: 0.0, returnCode = goodBean.afterSaleId.toString())
            RequestRefundFragment.newInstance(orderId, refundType, good)
          } else {
            // Type 1 sends only this good's own payAmount instead of the order total.
            val single = GoodsOderInfo(skuId = goodBean.skuId,
              skuImageUrl = goodBean.skuImageUrl,
              skuAttr = "${goodBean.skuAttr} 数量x${goodBean.skuNumber}",
              spuName = goodBean.spuName,
              payAmount = goodBean.payAmount, returnCode = goodBean.afterSaleId.toString())
            RequestRefundFragment.newInstance(orderId, refundType, single)
          }
        } else {
          // 查看售后
          RefundDetailsFragment.newInstance(goodBean.afterSaleId)
        })
      }
    }
  }

  /** 待付款状态*/
  private fun showPendingPaymentState() {
    // Leaves only the cancel and continue-payment buttons, and hides the pay, ship and completion
    // times. showOrderDetail writes the amount label again after this runs.
    view?.findViewById<TextView>(R.id.commodity_detail_state_prompt)?.text = "待付款"
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_price_payable_label)?.text = "应付金额"
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.visibility = View.GONE

    // A fresh adapter is made and attached before bindAdapterListeners, because the listeners
    // belong to the adapter instance. The numeric second argument differs per state.
    commodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 0)
    view?.findViewById<RecyclerView>(R.id.rv_wait_payment_detail)?.adapter = commodityDetailGoodsAdapter
    bindAdapterListeners()
  }


  /** 待发货*/
  private fun showPendingShipmentState() {
    // Pending shipment keeps only the invoice button of the bottom actions, and shows the pay time
    // but not the ship or completion times.
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_blue)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.visibility = View.GONE

    view?.findViewById<TextView>(R.id.commodity_detail_state_prompt)?.text = "待发货"
    view?.findViewById<TextView>(R.id.commodity_detail_state_message)?.text = "卖家正在为您准备商品，请耐心等待！"

    commodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 1)
    view?.findViewById<RecyclerView>(R.id.rv_wait_payment_detail)?.adapter = commodityDetailGoodsAdapter
    bindAdapterListeners()
  }

  /** 已发货*/
  private fun showShippedState() {
    // Shipped keeps the invoice and logistics buttons and shows the pay and ship times.
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_blue)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.visibility = View.GONE

    view?.findViewById<TextView>(R.id.commodity_detail_state_prompt)?.text = getString(R.string.shipped)
    view?.findViewById<TextView>(R.id.commodity_detail_state_message)?.text = getString(R.string.wait_patiently)
    commodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 12)
    view?.findViewById<RecyclerView>(R.id.rv_wait_payment_detail)?.adapter = commodityDetailGoodsAdapter

    bindAdapterListeners()
  }

  /** 已完成 ——交易完成*/
  private fun showCompletedState() {
    // Completed explicitly shows delete, because that button is only ever hidden elsewhere;
    // invoice and review stay as they were.
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.visibility = View.VISIBLE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_blue)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.visibility = View.GONE

    view?.findViewById<TextView>(R.id.commodity_detail_state_prompt)?.text = "交易完成"
    view?.findViewById<TextView>(R.id.commodity_detail_state_message)?.text = "期待再次为您服务！"
    commodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 2)
    view?.findViewById<RecyclerView>(R.id.rv_wait_payment_detail)?.adapter = commodityDetailGoodsAdapter
    bindAdapterListeners()
  }

  /** 已取消 ——交易取消*/
  private fun showCancelledState() {
    // Cancelled hides every time row except creation, and every bottom button except delete.
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_blue)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.visibility = View.GONE

    view?.findViewById<TextView>(R.id.commodity_detail_state_prompt)?.text = "交易取消"
    view?.findViewById<TextView>(R.id.commodity_detail_state_message)?.text = "订单已关闭"
    commodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 0)
    view?.findViewById<RecyclerView>(R.id.rv_wait_payment_detail)?.adapter = commodityDetailGoodsAdapter
    bindAdapterListeners()
  }

  /** 已关闭 ——交易关闭*/
  private fun showTradeClosedState() {
    // Closed keeps the pay time, hides the same buttons as the cancelled state, and hides the
    // state message instead of writing text into it.
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done_label)?.visibility = View.GONE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_blue)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.visibility = View.GONE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.visibility = View.GONE

    view?.findViewById<TextView>(R.id.commodity_detail_state_prompt)?.text = "交易关闭"
    view?.findViewById<TextView>(R.id.commodity_detail_state_message)?.visibility = View.GONE
    commodityDetailGoodsAdapter = CommodityDetailGoodsAdapter(arrayListOf(), 0)
    view?.findViewById<RecyclerView>(R.id.rv_wait_payment_detail)?.adapter = commodityDetailGoodsAdapter
    bindAdapterListeners()
  }

  /**
   * 关闭页面
   */
  override fun closePage() {
    // Part of the view contract; leaves the page by popping this fragment.
    pop()
  }

  /**
   * 订单详情
   */
  override fun showOrderDetail(orderDetailResponse: OrderDetailResponse) {
    // Stops any running countdown before handling the new response, then replaces the cache that
    // the click handlers read.
    mPresenter?.cancelCountdown()
    orderDetail = orderDetailResponse
    view?.findViewById<View>(R.id.commodity_detail_bottom_button)?.visibility = View.VISIBLE
    orderStatus = orderDetailResponse.status
    // Starts as the payable wording. Every branch except pending payment and cancelled switches it
    // to the paid wording, so status 13 shows 实付金额.
    var payableLabel = "应付金额"
    when (orderDetailResponse.status) {
      //待付款
      0, 10 -> {
        showPendingPaymentState()
        // The deadline in milliseconds is cut to whole seconds: 90500 gives 90, and anything under
        // 1000 gives 0 and starts no countdown.
        if (orderDetailResponse.payDeadlineMillis / 1000 > 0) {
          mPresenter?.startCountdown(orderDetailResponse.payDeadlineMillis / 1000)
        }
      }
      //交易关闭
      29, 39 -> {
        showTradeClosedState()
        payableLabel = "实付金额"
      }
      //交易取消
      18, 19 -> {
        showCancelledState()
      }
      //待发货
      11 -> {
        showPendingShipmentState()
        payableLabel = "实付金额"
      }
      //已发货
      12 -> {
        showShippedState()
        payableLabel = "实付金额"
      }
      //交易完成
      13 -> {
        showCompletedState()
        payableLabel = "实付金额"
      }
      else -> {
        // Unknown statuses run no state method, so no adapter is created and visibilities stay as
        // earlier passes left them.
        payableLabel = "实付金额"
      }
    }

    //收货人
    view?.findViewById<TextView>(R.id.commodity_detail_user_name)?.text = orderDetail?.consigneeName
    //电话
    view?.findViewById<TextView>(R.id.commodity_detail_user_phone)?.text = orderDetail?.consigneePhone
    //地址
    view?.findViewById<TextView>(R.id.commodity_detail_user_address)?.text = (orderDetail?.consigneeArea).removeDashes() + orderDetail?.consigneeDetailedAddress
    //订单金额
    view?.findViewById<TextView>(R.id.tv_commodity_detail_price_payable_label)?.text = payableLabel
    //商品总价格
    view?.findViewById<TextView>(R.id.tv_commodity_detail_price_good)?.text =
      "￥" + BigDecimal(orderDetailResponse.amount).setScale(2, RoundingMode.HALF_UP).toString()

    //优惠券抵扣
    view?.findViewById<TextView>(R.id.tv_commodity_detail_price_coupon)?.text =
      "￥" + BigDecimal(orderDetailResponse.preferentialAmount).setScale(2, RoundingMode.HALF_UP)
    //应付/实付金额
    view?.findViewById<TextView>(R.id.tv_commodity_detail_price_payable)?.text =
      "￥" + BigDecimal(orderDetailResponse.payAmount).setScale(2, RoundingMode.HALF_UP)

    //快递费
    val orderFeeList = orderDetailResponse.orderFeeList
    // Only fees of type 2 are written here; with several, the last one wins, and with none the
    // delivery text keeps its earlier value.
    if (!orderFeeList.isNullOrEmpty()) {
      for (orderFee: OrderFee in orderFeeList) {
        if (2 == orderFee.type) {
          view?.findViewById<TextView>(R.id.tv_commodity_detail_price_delivery)?.text =
            "￥" + orderFee.amount?.setScale(2, RoundingMode.HALF_UP)
        }
      }
    }

    //订单号
    view?.findViewById<TextView>(R.id.tv_commodity_detail_order_number)?.text = orderDetail?.orderId
    //创建时间
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_create)?.text = orderDetail?.createTime
    //付款时间
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay)?.text = orderDetail?.payTime
    //发货时间
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send)?.text = orderDetail?.deliveryTime
    //完成时间
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.text = orderDetail?.completionTime
    //商品列表
    commodityDetailGoodsAdapter.setList(orderDetail?.goodsList)
    //不可开票时隐藏开票按钮
    if (orderDetail?.whetherCanRequestInvoice == false) {
      // Runs after the state method, so it overrides that method's choice for the invoice button;
      // true or null leave the button as it was.
      view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.visibility = View.GONE
    }

  }

  /**
   * 更新支付倒计时提示
   */
  override fun updateCountdown(countdown: Long) {
    // Called with the remaining seconds on each countdown tick.
    if (countdown > 0) {
      // The formatter receives the count as text; a null result leaves the message unchanged for
      // this tick.
      val prompt = formatCountdown(countdown.toString())
      if (prompt != null) {
        // Builds three spans, a fixed prefix, the formatted time and a fixed suffix, with the time
        // in its own color.
        SpanUtils.with(view?.findViewById<TextView>(R.id.commodity_detail_state_message))
          .append(getString(R.string.the_remaining))
          .setForegroundColor(Color.parseColor("#868F95"))
          .append(prompt)
          .setForegroundColor(Color.parseColor("#FF4444"))
          .append(getString(R.string.cancellation_of_order))
          .setForegroundColor(Color.parseColor("#868F95"))
          .create()
      }
    } else {
      // Zero or below means the deadline has passed, so the page restores its views and redraws
      // from the server's current status.
      reloadOrderDetail()
    }
  }

  /**
   * 恢复时间与按钮的显示并重新请求订单详情
   */
  override fun reloadOrderDetail() {
    // State methods only hide views, so this shows the time rows and buttons zero to four again
    // before the refetch. The blue button and the state message are not restored here.
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay_label)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_pay)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send_label)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_send)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done_label)?.visibility = View.VISIBLE
    view?.findViewById<TextView>(R.id.tv_commodity_detail_time_done)?.visibility = View.VISIBLE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_zero)?.visibility = View.VISIBLE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_first)?.visibility = View.VISIBLE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_two)?.visibility = View.VISIBLE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_three)?.visibility = View.VISIBLE
    view?.findViewById<Button>(R.id.btn_commodity_detail_bottom_button_four)?.visibility = View.VISIBLE
    mPresenter?.fetchOrderDetail(orderType, orderId)
  }

  /**
   * 物流信息
   */
  override fun showLogisticsInfo(fedexDetailResponse: FedexDetailResponse) {
    // Cached as received; the visible card is driven only by the first detail entry.
    fedexDetail = fedexDetailResponse
    val detail = fedexDetailResponse.detail
    // Only entry 0 is displayed; an empty list hides both the logistics card and its divider.
    if (detail.isNotEmpty()) {
      view?.findViewById<ConstraintLayout>(R.id.cl_transaction_complete_logistics)?.visibility = View.VISIBLE
      view?.findViewById<View>(R.id.view_transaction_complete_logistics)?.visibility = View.VISIBLE
      view?.findViewById<TextView>(R.id.tv_already_ship_logistics_info)?.text = detail[0].describe
      view?.findViewById<TextView>(R.id.tv_time_transaction_complete)?.text = detail[0].acceptTime
    } else {
      view?.findViewById<ConstraintLayout>(R.id.cl_transaction_complete_logistics)?.visibility = View.GONE
      view?.findViewById<View>(R.id.view_transaction_complete_logistics)?.visibility = View.GONE
    }
  }


  override fun killMyself() {

  }

  /**
   * Shows the presenter's error text exactly as given.
   */
  override fun onFail(error: String) {
    showMessage(error)
  }

  override fun launchActivity(intent: Intent) {
    ArmsUtils.startActivity(intent)
  }

  override fun initData(savedInstanceState: Bundle?) {
    // Both reads use !!, so opening the page without arguments throws, and an absent key reads as
    // Bundle's default 0. No data is fetched here; onSupportVisible does that.
    orderType = arguments?.getInt(ORDER_TYPE_KEY)!!
    orderId = arguments?.getLong(ORDER_ID_KEY)!!
    setupTitleAndButtons()
    bindClickListeners()
  }

  /**
   * Reusing this instance with new arguments replaces both ids and fetches the detail and
   * logistics again.
   */
  override fun onNewBundle(args: Bundle) {
    super.onNewBundle(args)
    orderType = args.getInt(ORDER_TYPE_KEY)
    orderId = args.getLong(ORDER_ID_KEY)
    mPresenter?.fetchOrderDetail(orderType, orderId)
    mPresenter?.fetchFedexDetail(orderId)
  }

  /**
   * Fetches again on every return to visibility, so the screen shows changes made on pages started
   * from here.
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    mPresenter?.fetchOrderDetail(orderType, orderId)
    mPresenter?.fetchFedexDetail(orderId)
  }

  companion object {

    /**
     * 参数传递
     */
    val ORDER_TYPE_KEY = "orderType"
    val ORDER_ID_KEY = "orderId"
    /**
     * 创建 Fragment
     */
    fun newInstance(
      orderType: Int,
      orderStatus: Long,
    ) = WaitPaymentFragment().apply {
      // The second parameter, named orderStatus, is stored under ORDER_ID_KEY and read back into
      // orderId.
      arguments = Bundle().apply {
        putInt(ORDER_TYPE_KEY, orderType)
        putLong(ORDER_ID_KEY, orderStatus)
      }
    }
  }

}
