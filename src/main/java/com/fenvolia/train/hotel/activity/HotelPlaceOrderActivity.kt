/*
 * Runs the hotel booking form for one rate plan: it shows stay dates, cancel rule and payment
 * mode, lets the user pick a room count and fill one guest per room, and sends the order. initView
 * reads the routed placeOrderBean, then bindRatePlanInfo fills dates and payType, and
 * initGuestInfo builds the room picker and guest list and asks for the first price quote. Quotes
 * come back through costLiveData into bindPriceInfo, which caches totalPrice for submitOrder. A
 * created order goes to onOrderCreated, which opens the order detail page or requests payment, and
 * the payment answer opens the pay platform. The view model's statusLiveData (room count) and
 * selectedCoupon are the state that the quote and order requests read.
 */
package com.fenvolia.train.hotel.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.hotelPhone
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.getColor as getResColor
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonservice.hotel.request.Customer
import com.fenvolia.train.commonservice.hotel.request.HotelCreateOrderReq
import com.fenvolia.train.commonservice.hotel.request.Invoice
import com.fenvolia.train.commonservice.hotel.response.HotelPlaceOrderRes
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelRoomListAdapter
import com.fenvolia.train.hotel.adapter.HotelSvipListAdapter
import com.fenvolia.train.hotel.app.bean.HotelInvoiceBean
import com.fenvolia.train.hotel.app.bean.HotelLiveDataBean
import com.fenvolia.train.hotel.app.bean.HotelPlaceOrderBean
import com.fenvolia.train.hotel.app.bean.HotelRoomNumBean
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponSelectedPopView
import com.fenvolia.train.hotel.app.widget.HotelExpenseDetailsPop
import com.fenvolia.train.hotel.databinding.ActivityHotelPlaceOrderBinding
import com.fenvolia.train.hotel.viewmodel.HotelPlaceOrderViewModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import dateutil.DateFormatter
import eventbus.EventBus
import java.math.BigDecimal
import java.util.Date
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * The screen is opened through this route path string.
 */
@Route(path = "/hotel/HotelPlaceOrderActivity")
class HotelPlaceOrderActivity : BaseActivityNew<HotelPlaceOrderViewModel, ActivityHotelPlaceOrderBinding>() {

    /**
     * Filled from the "hotel_ratePlan" extra by the router's field injection. It stays nullable,
     * so every read below goes through a safe call.
     */
    @Autowired(name = "hotel_ratePlan")
    @JvmField
    var placeOrderBean: HotelPlaceOrderBean? = null

    /**
     * Copied from placeOrderBean in initView. It supplies the room limits, cancel rule, payment
     * type and invoice mode read by the other methods.
     */
    private var ratePlan: RatePlan? = null
    /**
     * Holds the last invoice sent back on the invoice event. It is passed to the invoice screen as
     * the current value and attached to the created order.
     */
    private var invoice: Invoice? = null
    /**
     * True only when the last invoice received has a non-empty unit name. It is sent as
     * isNeedInvoice in both quote and order requests.
     */
    private var invoiceEnabled = false
    /**
     * Set in bindRatePlanInfo: 0 for prepay, 1 for pay at hotel, 2 for guarantee. Only the value 1
     * changes what onOrderCreated does.
     */
    private var payType = 0
    /**
     * Kept so that onCouponSelected can close the coupon sheet once a choice arrives.
     */
    private var couponPopView: HotelBottomCouponSelectedPopView? = null
    /**
     * Both dates are YYYY_MM_DD strings. They stay empty until bindRatePlanInfo runs, which must
     * happen before any quote request is built.
     */
    private var arrivalDate: String = ""
    private var departureDate: String = ""
    /**
     * Taken from the latest price quote, or zero when the quote has none. submitOrder sends it as
     * the order's total price.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO

    /**
     * Its data is the guest list, one Customer per room. Its size is the room count used at submit
     * time and for the cancel rule and invoice screens.
     */
    private val roomListAdapter by lazy { HotelRoomListAdapter(arrayListOf()) }
    private val svipAdapter by lazy { HotelSvipListAdapter(arrayListOf()) }
    private val roomNumAdapter by lazy { ItemAdapter<HotelRoomNumBean>() }

    /**
     * Working copy of the guest list. It is rebuilt from roomListAdapter before being resized or
     * validated.
     */
    private var customers = arrayListOf<Customer>()
    /**
     * One entry per room count the rate plan allows, in ascending order. A click's adapter
     * position indexes into this list.
     */
    private val roomNumList = arrayListOf<HotelRoomNumBean>()

    override fun layoutId(): Int = R.layout.activity_hotel_place_order

    override fun initView(savedInstanceState: Bundle?) {
        initWhite(
            findViewById<Toolbar>(R.id.public_toolbar),
            ToolbarWhite(
                title = "${placeOrderBean?.hotelName}",
            )
        )

        // ratePlan has to be set before the next two calls, because both read it.
        ratePlan = placeOrderBean?.mRatePlan
        bindRatePlanInfo()
        initGuestInfo()
        // Builds the agreement line. Only the second appended part is clickable, and it opens the
        // booking terms page.
        SpanUtils.with(mDatabind.hotelTvReserve)
            .append("提交订单即表示您已阅读并接受")
            .append("预订条款")
            .setClickSpan(getResColor(R.color.color_text_press), false) { onProtocolClick() }
            .create()
    }

    override fun createObserver() {
        // A null coupon event means the user chose no coupon. onCouponSelected turns that into
        // useCouponState 1.
        EventBus.get<CouponDetailsResponse?>("event_coupon_details_response").observe(this) { onCouponSelected(it) }
        EventBus.get<Invoice>("event_hotel_invoice").observe(this) { onInvoiceChanged(it) }

        // The value posted here becomes costTimeOut in the order request. The duplicate-order
        // dialog posts 1 to resend the order.
        mViewModel.countLiveData.observe(this) { submitOrder(it) }
        mViewModel.costLiveData.observe(this) { bindPriceInfo(it) }
        mViewModel.orderResultLiveData.observe(this) { onOrderCreated(it) }
        mViewModel.payPreLiveData.observe(this) { navigateToPayPlatform(it) }
        mViewModel.cashBackLiveData.observe(this) { showCashBack(it) }
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mDatabind.includeInInformation.tvRoomNumDes,
            mDatabind.hotelLayoutRoomName.hotelRoomNameCancelType,
            mDatabind.hotelLayoutPayBottom.paySure,
            mDatabind.hotelLayoutPayBottom.tvExpenseDetailsPay,
            mDatabind.includeInvoice.layoutInvoice
        ) {
            // The listener is registered for exactly the five views listed above.
            // setOnclickNoRepeat suppresses rapid repeat taps.
            when (it.id) {
                mDatabind.hotelLayoutRoomName.hotelRoomNameCancelType.id -> {
                    mViewModel.showCancelRule(ratePlan, this, roomListAdapter.data.size)
                }

                mDatabind.includeInInformation.tvRoomNumDes.id -> {
                    // A selected state means the room picker is collapsed. initGuestInfo starts it
                    // as selected, so the picker and its hint begin hidden.
                    mDatabind.includeInInformation.tvRoomNumDes.isSelected =
                        !mDatabind.includeInInformation.tvRoomNumDes.isSelected
                    if (mDatabind.includeInInformation.tvRoomNumDes.isSelected) {
                        mDatabind.includeInInformation.ryRoomNum.gone()
                        mDatabind.includeInInformation.tvState.gone()
                    } else {
                        mDatabind.includeInInformation.ryRoomNum.visible()
                        mDatabind.includeInInformation.tvState.visible()
                    }
                }

                // A normal tap sends costTimeOut 0. Only the confirmation dialog path sends 1.
                mDatabind.hotelLayoutPayBottom.paySure.id -> submitOrder(0)
                
                mDatabind.hotelLayoutPayBottom.tvExpenseDetailsPay.id -> {
                    // The selected state marks the expense popup as open. The dismiss listener
                    // clears it, so tapping while the popup is open does nothing.
                    if (!mDatabind.hotelLayoutPayBottom.tvExpenseDetailsPay.isSelected) {
                        mDatabind.hotelLayoutPayBottom.tvExpenseDetailsPay.isSelected =
                            !mDatabind.hotelLayoutPayBottom.tvExpenseDetailsPay.isSelected
                        // Nothing opens until at least one price quote has arrived in
                        // costLiveData.
                        mViewModel.costLiveData.value?.hotelCoustItemRes?.let { res ->
                            HotelExpenseDetailsPop(
                                this@HotelPlaceOrderActivity,
                                res,
                                placeOrderBean?.mRatePlan?.isPriceLimittedProduct
                            ).showPopupView(
                                this,
                                mDatabind.hotelLayoutPayBottom.clPayBottom,
                                isDestroyOnDismiss = true,
                                dismissListener = {
                                    mDatabind.hotelLayoutPayBottom.tvExpenseDetailsPay.isSelected = false
                                }
                            ).toggle()
                        }
                    }
                }

                mDatabind.includeInvoice.layoutInvoice.id -> {
                    // The invoice screen gets the hotel name, both dates and the current room
                    // count. Its result comes back through the "event_hotel_invoice" event.
                    val bean = HotelInvoiceBean(
                        toStrings(placeOrderBean?.hotelName),
                        arrivalDate,
                        departureDate,
                        roomListAdapter.data.size
                    )
                    "/hotel/HotelInvoiceActivity".navigation(
                        this,
                        bundleOf("hotel_invoice" to invoice, "hotel_invoice_bean" to bean)
                    )
                }
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Errors are routed by request path. Only the quote and create paths get custom handling,
        // and everything else goes to the base handler.
        when (loadStatus.requestCode) {
            "/hotel/v1/order/cost_item" -> {
                // If the quote fails, the discount block is hidden so no stale offers stay on
                // screen.
                mDatabind.hotelLayoutSvip.root.gone()
            }
            "/hotel/v1/order/create" -> {
                when (loadStatus.errorCode) {
                    // This code shows a one-button notice asking the user to edit the guest name.
                    // The order is not resent.
                    315302 -> {
                        BaseCenterSheetView(
                            this,
                            BasePopViewEntry(
                                titleText = "温馨提示",
                                messageText = "该入住人提交过相似的订单\n为避免重复下单，请您确认后修改入住人姓名后再次提交",
                                singleText = "修改入住人姓名"
                            ),
                        )
                            .showPopupView(this).toggle()
                    }

                    // This code shows a two-button dialog. The right button posts 1 to
                    // countLiveData, which re-runs submitOrder with costTimeOut 1.
                    315303 -> {
                        BaseCenterSheetView(
                            this,
                            BasePopViewEntry(
                                titleText = "温馨提示",
                                messageText = "已提交过入住人和酒店相似的订单\n为避免重复下单，如继续提交将自动取消原订单，如果需要保留原订单，请您修改入住人姓名后再次提交",
                                leftText = "修改入住人姓名",
                                rightText = "继续提交",
                                rightClickListener = {
                                    mViewModel.countLiveData.value = 1
                                }
                            )
                        )
                            .showPopupView(this).toggle()
                    }

                    // For these two codes the base handler runs first, then a fresh quote is
                    // requested so the price and discounts are reloaded.
                    315312, 315313 -> {
                        super.onRequestError(loadStatus)
                        requestCostItem()
                    }

                    else -> super.onRequestError(loadStatus)
                }
            }
            else -> super.onRequestError(loadStatus)
        }
    }

    /**
     * Stores the choice on the view model so later order requests and the next coupon sheet can
     * read it. It then re-quotes with only the order request and no coupon-list request.
     */
    private fun onCouponSelected(response: CouponDetailsResponse?) {
        mViewModel.selectedCoupon = response
        val req = buildOrderRequest()
        // A null response sends useCouponState 1 with no coupon id. Otherwise it sends state 0 and
        // the chosen coupon's id.
        if (response == null) {
            req.useCouponState = 1
        } else {
            req.useCouponState = 0
            req.memberCouponId = response.id
        }
        couponPopView?.dismiss()
        mViewModel.requestOrderCostItem(req)
    }

    private fun onInvoiceChanged(data: Invoice) {
        invoice = data
        // Only a non-empty unit name enables invoicing. Any other invoice resets the row to the
        // "no invoice needed" text and hides the electronic tag.
        if (!TextUtils.isEmpty(data.unitName)) {
            invoiceEnabled = true
            mDatabind.includeInvoice.invoiceMsg.text = data.unitName
            mDatabind.includeInvoice.invoiceDes.text = data.email
            mDatabind.includeInvoice.tvElectron.visible()
        } else {
            invoiceEnabled = false
            mDatabind.includeInvoice.invoiceMsg.text = "不需要发票"
            mDatabind.includeInvoice.invoiceDes.text = "下单后，如需要发票，可在订单详情页补开"
            mDatabind.includeInvoice.tvElectron.gone()
        }
    }

    /**
     * Binds one price quote to the pay bar and the discount block. It also stores totalPrice,
     * which the next submitOrder sends.
     */
    private fun bindPriceInfo(bean: HotelLiveDataBean) {
        bean.hotelCoustItemRes.let { res ->
            totalPrice = res.totalPrice ?: BigDecimal.ZERO
            // When the quote has a guarantee item, the main price is the guarantee amount. Two
            // extra lines then show the amount still due at the hotel and the refund note.
            if (res.assureItem != null) {
                mDatabind.hotelLayoutPayBottom.payPriceGo.visible()
                mDatabind.hotelLayoutPayBottom.payTvStateGo.visible()
                mDatabind.hotelLayoutPayBottom.payTvType.text = "担保"
                mDatabind.hotelLayoutPayBottom.payPrice.text = showNoZeroString(res.assureItem?.amount)
                SpanUtils.with(mDatabind.hotelLayoutPayBottom.payPriceGo)
                    .append("到店需付")
                    .append("￥" + showNoZeroString(res.paymentItem?.amount))
                    .setForegroundColor(getResColor(R.color.text_fail))
                    .create()
                SpanUtils.with(mDatabind.hotelLayoutPayBottom.payTvStateGo)
                    .append("到店仍需付款￥${showNoZeroString(res.paymentItem?.amount)} ")
                    .setForegroundColor(getResColor(R.color.c_f9713a))
                    .append("担保金离店后5个工作日内自动退回")
                    .setForegroundColor(getResColor(R.color.C3C3C3C))
                    .create()
            } else {
                // Without a guarantee item, the bar shows the payment item's own label and amount,
                // and the two extra lines are left as they were.
                mDatabind.hotelLayoutPayBottom.payTvType.text = res.paymentItem?.showName
                mDatabind.hotelLayoutPayBottom.payPrice.text = showNoZeroString(res.paymentItem?.amount)
            }
            res.orderDiscount?.let { discount ->
                if ((discount.orderDiscountList?.size ?: 0) > 0) {
                    // The action is replaced on every quote. Each tap builds a new coupon sheet
                    // that receives the current average rate and selectedCoupon.
                    svipAdapter.onDiscountAction = {
                        couponPopView = HotelBottomCouponSelectedPopView(
                            this,
                            supportFragmentManager,
                            "${placeOrderBean?.mRatePlan?.averageRate}",
                            mViewModel.selectedCoupon
                        )
                        couponPopView?.showPopupView(
                            this,
                            isDestroyOnDismiss = true,
                            onShowAction = { BarUtils.setStatusBarLightMode(this, false) },
                            onDismiss = { BarUtils.setStatusBarLightMode(this, true) }
                        )?.toggle()
                    }
                    // The list is re-attached and refilled on every quote that has discounts, and
                    // the whole block is shown again, even after an earlier quote failure hid it.
                    mDatabind.hotelLayoutSvip.recycleView.init(LinearLayoutManager(this), svipAdapter)
                    svipAdapter.setList(discount.orderDiscountList)
                    mDatabind.hotelLayoutSvip.root.visible()
                    mDatabind.hotelLayoutSvip.discountTitle.visible()
                } else {
                    mDatabind.hotelLayoutSvip.discountTitle.gone()
                }
            } ?: run {
                mDatabind.hotelLayoutSvip.discountTitle.gone()
            }
        }
    }

    private fun onOrderCreated(res: HotelPlaceOrderRes) {
        // Saves the first guest's name and the phone number. initGuestInfo reads the saved name
        // back to prefill the first guest next time.
        getMmkv().encode("key_hotel_user_name", "${roomListAdapter.data.first().name}")
        getMmkv().encode("key_hotel_user_phone", mDatabind.includeInInformation.etPhone.text.toString())
        // Pay-at-hotel orders go straight to the detail page and this screen finishes. Every other
        // payType asks the view model to start payment, and the answer arrives on payPreLiveData.
        if (payType == 1) {
            "/hotel/HotelOrderDetailActivity".navigation(
                this,
                bundleOf("hotel_order_id" to "${res.orderId}")
            ) { finish() }
        } else {
            mViewModel.payOrder("${res.orderId}")
        }
    }

    private fun navigateToPayPlatform(s: String) {
        // Combines the order number from the payment step with the id of the last created order,
        // or 0 if none is present. Both the success and back targets lead to the order detail
        // page.
        val mModel = PayPlatformBundle(
            orderNo = s,
            orderId = "${mViewModel.orderResultLiveData.value?.orderId ?: 0L}",
            paySuccess = "/hotel/HotelOrderDetailActivity",
            payBack = "/hotel/HotelOrderDetailActivity"
        )
        "/pay/PayPlatformActivity".navigation(
            this,
            bundleOf("bundle_pay_platform" to mModel)
        ) { finish() }
    }

    private fun showCashBack(response: CashBackResponse?) {
        // A null response hides the cashback layout. The icon and text are still set to empty
        // values.
        mDatabind.hotelInfoLayout.visibleOrGone(response != null)
        loadImage(
            findViewById<ImageView>(R.id.iv_cash_back_icon),
            response?.icon ?: ""
        )
        findViewById<TextView>(R.id.tv_cash_back_info).text(response?.showInfo ?: "")
    }

    /**
     * Builds the request used for price quotes only. Both room and guest counts come from
     * statusLiveData, and no guests, contact or coupon are set here.
     */
    private fun buildOrderRequest(): HotelCreateOrderReq = HotelCreateOrderReq(
        hotelChannel = "${placeOrderBean?.hotelChannel}",
        roomTypeId = ratePlan?.roomTypeId,
        numberOfRooms = mViewModel.statusLiveData.value,
        numberOfCustomers = mViewModel.statusLiveData.value,
        arrivalDate = arrivalDate,
        departureDate = departureDate,
        hotelId = placeOrderBean?.hotelId,
        ratePlanId = ratePlan?.ratePlanId,
        isNeedInvoice = invoiceEnabled
    )

    @SuppressLint("SetTextI18n")
    private fun initGuestInfo() {
        // Falls back to 2 people per room and 1 room when the rate plan lacks these values.
        mDatabind.includeInInformation.tvRoomNumDes.text = "每间最多住${ratePlan?.xStayPeopleNum ?: 2}人"
        mDatabind.includeInInformation.tvState.text = "如果需要预订${ratePlan?.maxCheckinRooms ?: 1}间以上 请拆分多次下单预订"
        mDatabind.includeInInformation.etTime.text = "${placeOrderBean?.arrivalTime}点后办理入住"
        mDatabind.includeInInformation.tvRoomNum.text =
            "${ratePlan?.minAmount ?: 1}间"
        mDatabind.includeInInformation.etPhone.text(hotelPhone)
        val roomNumFa = FastAdapter.with(roomNumAdapter).apply {
            setHasStableIds(true)
        }

        // Single selection without deselection keeps exactly one room count marked once the first
        // item is selected below.
        val selectExtension = roomNumFa.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            selectOnLongClick = false
            allowDeselection = false
            selectWithItemUpdate = true
        }

        mDatabind.includeInInformation.ryRoomNum?.adapter = roomNumFa

        val maxNum = (ratePlan?.maxCheckinRooms ?: 1)
        val minNum = (ratePlan?.minAmount ?: 1)
        // Example: minAmount 1 and maxCheckinRooms 3 give "1间", "2间" and "3间" with rooms 1 to 3.
        // If the minimum is above the maximum the range is empty and no options appear.
        for (i in minNum..maxNum) {
            roomNumList.add(HotelRoomNumBean("${i}间", i))
        }
        roomNumAdapter.set(roomNumList)
        //默认选中第一项
        selectExtension.select(mutableListOf(0))
        mDatabind.includeInInformation.tvRoomNumDes.isSelected = true

        // 切换房间数量后同步入住人列表并重新计算费用
        roomNumFa.onClickListener = { view, _, _, position ->
            if (view != null) {
                // The list is rebuilt from the adapter so that names already typed are kept for
                // the guests that remain.
                customers = roomListAdapter.data.toMutableList() as ArrayList<Customer>
                val currentNum = customers.size + 1
                val newNum = roomNumList[position].rooms ?: 1
                mDatabind.includeInInformation.tvRoomNum.text(roomNumList[position].labelText)
                // Growing example: 1 guest and choosing 3 gives currentNum 2, so the loop adds 2
                // blank guests for a total of 3. Shrinking from 3 to 1 keeps only the first guest.
                if (customers.size < newNum) {
                    if (currentNum <= newNum) {
                        for (i in currentNum..newNum) {
                            customers.add(Customer())
                        }
                    }
                } else {
                    customers = customers.take(newNum).toMutableList() as ArrayList<Customer>
                }
                // The count is stored before requestCostItem, because buildOrderRequest reads it
                // from statusLiveData.
                mViewModel.statusLiveData.value = newNum
                requestCostItem()
                roomListAdapter.setList(customers)
            }
            false
        }
        mDatabind.includeInInformation.ryRoomNumber.init(
            LinearLayoutManager(this),
            roomListAdapter,
            false
        )
        // Creates minNum guests. Only the first is prefilled, with the name saved by the last
        // successful order, or an empty string if none was saved.
        for (i in 1..minNum) {
            if (i == 1) {
                //第一个人设置姓名
                customers.add(Customer(name = getMmkv().decodeString("key_hotel_user_name", "")))
            } else {
                customers.add(Customer())
            }
        }
        roomListAdapter.setList(customers)
        // The room count must be stored before the first quote request, which is sent right after.
        mViewModel.statusLiveData.value = minNum
        requestCostItem()
    }

    private fun bindRatePlanInfo() {
        placeOrderBean?.preventionDesc?.let { desc ->
            mDatabind.preventionDesc.visible()
            mDatabind.preventionDesc.text(desc)
        }
        // Prepay takes precedence. Otherwise, a plan that explicitly needs no guarantee is pay at
        // hotel, and anything else, including a missing guarantee result, is guarantee.
        val isPrepayed = ratePlan?.paymentType == "Prepay"
        val isChecked = ratePlan?.guaranteeResult?.needGuarantee == false
        payType = if (isPrepayed) {
            //预付
            0
        } else if (isChecked) {
            //到店付
            1
        } else {
            //担保
            2
        }
        mDatabind.hotelLayoutRoomName.hotelLayoutRoomNameTv.text = placeOrderBean?.name
        placeOrderBean?.let { bean ->
            arrivalDate = TimeUtils.date2String(bean.arrivalDate, YYYY_MM_DD)
            departureDate = TimeUtils.date2String(bean.departureDate, YYYY_MM_DD)
            val textInfo = DateFormatter.getDateTexts(
                bean.arrivalDate,
                bean.departureDate,
                bean.dayCount.toLong()
            )
            // Counts nights as departure minus arrival in whole days, so arriving on the 1st and
            // leaving on the 3rd shows "2晚".
            val count = TimeUtils.getTimeSpan(bean.departureDate, bean.arrivalDate, TimeConstants.DAY)
            // Reads indexes 0, 1, 3 and 4 of the date texts. Any failure is swallowed so the rest
            // of the form still binds.
            runCatching {
                mDatabind.hotelLayoutRoomName.inDate.text(textInfo[0])
                mDatabind.hotelLayoutRoomName.outDate.text(textInfo[1])
                mDatabind.hotelLayoutRoomName.dayCount.text("${count}晚")
                mDatabind.hotelLayoutRoomName.inDateWeek.text(DateFormatter.getWeekText(textInfo[3]))
                mDatabind.hotelLayoutRoomName.outDateWeek.text(DateFormatter.getWeekText(textInfo[4]))
            }
        }
        mDatabind.hotelLayoutRoomName.hotelRoomType.text = placeOrderBean?.facilityDesc
        // cancelType 4 gets the gray "no" style. Every other type gets the green style, and type 1
        // also hides the tappable cancel-rule row.
        if (ratePlan?.cancelRule?.cancelType == 4) {
            mDatabind.hotelLayoutRoomName.cancelTypeImg.setImageResource(R.drawable.no)
            mDatabind.hotelLayoutRoomName.cancelTypeContent.setTextColor(getResColor(R.color._3C3C3C))
            mDatabind.hotelLayoutRoomName.hotelRoomNameCancelType.visible()
            mDatabind.hotelLayoutRoomName.cancelTypeContent.text(ratePlan?.cancelRule?.cancelRuleDesc)
        } else {
            mDatabind.hotelLayoutRoomName.cancelTypeImg.setImageResource(R.drawable.right_green)
            mDatabind.hotelLayoutRoomName.cancelTypeContent.setTextColor(getResColor(R.color._00A296))
            if (ratePlan?.cancelRule?.cancelType == 1) {
                mDatabind.hotelLayoutRoomName.hotelRoomNameCancelType.gone()
            } else {
                mDatabind.hotelLayoutRoomName.hotelRoomNameCancelType.visible()
            }
            mDatabind.hotelLayoutRoomName.cancelTypeContent.text(
                "${ratePlan?.cancelRule?.cancelRuleDesc} ${ratePlan?.cancelRule?.cancelDesc ?: ""}"
            )
        }
        mDatabind.includeMustRead.readMsg.text = placeOrderBean?.readingRoom
        // For any invoice mode other than "Glv", the invoice row is disabled, its arrow is hidden
        // and it shows the front-desk invoice hint.
        if (ratePlan?.invoiceMode != "Glv") {
            mDatabind.includeInvoice.invoiceMsg.text = "如需发票，请向酒店前台索取"
            mDatabind.includeInvoice.invoiceDes.text = "（酒店可提供普票，无法提供专票）"
            mDatabind.includeInvoice.layoutInvoice.isEnabled = false
            mDatabind.includeInvoice.imgLayoutInvoice.gone()
        }
    }

    private fun onProtocolClick() {
        startWebProcotolActivity(
            getString(R.string.hotel_reserve_know),
            "酒店预订须知"
        )
    }

    /**
     * Sends the quote request together with a coupon-list request built from the arguments 2 and
     * 10 and the plan's average rate.
     */
    private fun requestCostItem() {
        val req = buildOrderRequest()
        val couponReq =
            mViewModel.buildCouponListRequest(2, 10, placeOrderBean?.mRatePlan?.averageRate)
        mViewModel.requestOrderCostItem(req, couponReq)
    }

    private fun submitOrder(cos: Int) {
        // Validation runs on a fresh copy of the guest list. Any empty name, or a phone number
        // that is not exactly 11 characters, stops the submit with a message.
        customers = roomListAdapter.data.toMutableList() as ArrayList<Customer>
        if (customers.any { TextUtils.isEmpty(it.name) }) {
            showMessage("请填写入住人姓名")
            return
        }
        if (mDatabind.includeInInformation.etPhone.text?.length != 11) {
            showMessage("联系手机号格式不正确")
            return
        }
        TimeUtils.date2String(Date(), YYYY_MM_DD)

        // Unlike buildOrderRequest, the counts come from the guest list size. The contact name is
        // the first guest, and the coupon is whatever selectedCoupon holds, possibly none.
        val bean = HotelCreateOrderReq(
            costTimeOut = cos,
            hotelChannel = "${placeOrderBean?.hotelChannel}",
            arrivalDate = arrivalDate,
            departureDate = departureDate,
            hotelId = placeOrderBean?.hotelId,
            roomTypeId = ratePlan?.roomTypeId,
            ratePlanId = ratePlan?.ratePlanId,
            totalPrice = totalPrice,
            numberOfRooms = roomListAdapter.data.size,
            numberOfCustomers = roomListAdapter.data.size,
            isNeedInvoice = invoiceEnabled,
            customers = roomListAdapter.data,
            contactName = "${roomListAdapter.data.first().name}",
            contactPhone = mDatabind.includeInInformation.etPhone.text.toString(),
            useCouponState = 0,
            invoice = invoice,
            memberCouponId = mViewModel.selectedCoupon?.id
        )
        mViewModel.createOrder(bean)
    }
}
