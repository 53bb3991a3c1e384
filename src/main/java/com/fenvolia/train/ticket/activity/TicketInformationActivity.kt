/*
 * Drives the screen where a user completes a train ticket order before paying: it shows the chosen
 * train and seat, collects passengers, the contact phone, add-on services, bunk choices and a
 * coupon, and keeps the displayed total up to date. Most state lives in TicketInformationViewModel
 * LiveData, while the passenger list is held in iTicketServiceImpl, which the activity and view
 * model both read. UI actions and results coming back from other screens over LiveBus change that
 * state, and the observers set up in createObserver redraw the views and call updatePrice to
 * recompute the total. A new order total clears the selected coupon, and the coupon observer then
 * rebuilds the price breakdown.
 */
package com.fenvolia.train.ticket.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import callback.TicketErrorCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.getColor as getResColor
import com.fenvolia.train.commonres.ext.getData
import com.fenvolia.train.commonres.ext.getString as getResString
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isEmptyText
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.loadImage4Drawable
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.setStartDrawableImageAndText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.switch12306
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.PhoneNumVerifyCenterSheetView
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.commonservice.screen.startScreenActivity
import com.fenvolia.train.commonservice.ticket.bean.CheckPhoneResponseBean
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRes
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.commonservice.ticket.bean.response.SeatOrderItemResponse
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.AdditionalAdapter
import com.fenvolia.train.ticket.adapter.SpecifyAdapter
import com.fenvolia.train.ticket.app.widget.TicketSeatOrderItemPopView
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import com.fenvolia.train.ticket.databinding.TicketActivityInformationBinding
import com.fenvolia.train.ticket.ext.formatFromDate
import com.fenvolia.train.ticket.ext.formatToDate
import com.fenvolia.train.ticket.ext.showTicketErrorPopView
import com.fenvolia.train.ticket.viewmodel.TicketInformationViewModel
import eventbus.LiveBus
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import java.math.BigDecimal

/**
 * Activity reached through the ARouter path below; it reads its input from the
 * "to_ticket_info_params" extra and routes 12306 login, coupon, passenger and service screens
 * through string paths, taking their results back over LiveBus.
 */
@Route(path = "/ticket/TicketInformationActivity")
class TicketInformationActivity :
    BaseActivityNew<TicketInformationViewModel, TicketActivityInformationBinding>() {

    /**
     * Price breakdown popup; it stays null until onCouponChanged runs with at least one passenger,
     * so a tap on the charge details before then shows nothing.
     */
    private var seatOrderItemPopView: TicketSeatOrderItemPopView? = null

    @Autowired(name = "/login12306/service/Login12306ServiceImpl")
    @JvmField
    var login12306Service: ILogin12306Service? = null

    /**
     * Read once from the intent; it is null when the extra is missing, and nearly every use goes
     * through a safe call, so those steps are skipped instead of failing.
     */
    private val toTicketInfoParams: ToTicketInfoParams? by lazy {
        intent.extras?.getParcelable<ToTicketInfoParams>("to_ticket_info_params")
    }

    /**
     * Holds the passenger list and builds the passenger and seat-choice adapters; the view model
     * receives this same instance for pricing, coupons and payment.
     */
    private val iTicketServiceImpl by lazy { ITicketServiceImpl() }

    /**
     * 添加的服务列表
     */
    private val additionalAdapter by lazy { AdditionalAdapter(arrayListOf()) }

    /**
     * 铺位列表
     */
    private val specifyAdapter by lazy { SpecifyAdapter(arrayListOf(), mViewModel) }

    /**
     * Builds the screen in a fixed order: toolbar, view model data and price views, saved phone,
     * coupon reset, add-on services, then the static train details, the lists and the click
     * handlers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar title depends on whether the params are for a student ticket; the right-hand
        // action opens the purchase notes page, with public_url formatted with 0.
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                title = mViewModel.getFillInTip(toTicketInfoParams?.isStudent()),
                rightText = getString(R.string.buy_desc),
                rightOnClickListener = {
                    startWebProcotolActivity(
                        String.format(StringUtils.getString(R.string.public_url), 0),
                        getString(R.string.the_ticket_info)
                    )
                }
            )
        )

        mViewModel.requestData()
        // Passes the total price view and the add-baby entry to the view model so it can update
        // them itself during pricing.
        mViewModel.bindPriceViews(mDatabind.tvTotalPrice, findViewById<TextView>(R.id.add_baby_passenger))
        // Uses the phone saved under "ticket_phone_num" and falls back to the general "phone_num"
        // key, then to an empty string.
        mViewModel.phoneNum.value =
            mmkv.decodeString("ticket_phone_num", mmkv.decodeString("phone_num", ""))
        mDatabind.etInputPhone?.setText(mViewModel.phoneNum.value)
        // Starts each visit with no coupon so a coupon from an earlier order is not applied to
        // this one.
        mViewModel.selectedCoupon.value = null

        // The callback fills the add-on service list and hides that list when the result is empty
        // or null.
        mViewModel.queryAdditional(toTicketInfoParams) {
            setAdditionalList(it)
        }
        initData()

        initRecycleView()
        proxyClick()
        initSpecifyRecycleView()
    }

    override fun layoutId(): Int = R.layout.ticket_activity_information

    /**
     * Connects every LiveData and LiveBus source to its handler; each observer is bound to this
     * activity's lifecycle.
     */
    override fun createObserver() {
        mViewModel.bunkReminder.observe(this) {
            updateRefundTip(it)
        }
        // The coupon query result goes back into the view model together with the passenger data
        // through onQueryCoupon.
        mViewModel.couponResponse.observe(this) {
            onQueryCoupon(it)
        }
        // Coupon picked on the coupon screen; an empty id means no coupon, see onCouponBack.
        LiveBus.get<CanUse>("event_can_use_back").observe(this) { onCouponBack(it) }
        mViewModel.additionalServices.observe(this) { updateAdditionalServices(it) }

        // Every change to the selected coupon, including resets to null, redraws the coupon label,
        // the total and the price breakdown.
        mViewModel.selectedCoupon.observe(this) {
            onCouponChanged(it)
        }
        eventViewModel.login12306Success.observe(this) { onLogin12306Success(it) }
        mViewModel.popViewEntry.observe(this) {
            showPopView(it)
        }

        // Filled by account12306Req in onResume and after a 12306 login.
        mViewModel.account12306.observe(this) { update12306Account(it) }

        // The seat-choice adapter writes its summary text into chooseSeat, and setPhoneText shows
        // it in tvSeatChooseNum.
        mViewModel.chooseSeat.observe(this) { setPhoneText(it) }
        mViewModel.ticketNoticeClick.observe(this) { showTicketInfoWeb(it) }
        mViewModel.passengerResponse.observe(this) { onPassengerResponse(it) }
        mViewModel.seatOrderItem.observe(this) { onSeatOrderResponse(it) }
        // A new order total resets the coupon, which in turn makes onCouponChanged rebuild the
        // breakdown from that total.
        mViewModel.orderItemTotal.observe(this) { onSeatOrderCleared(it) }
        mViewModel.seatResponse.observe(this) { onSeatApiResponse(it) }
        LiveBus.get<PassengerListBundle>("event_passenger_list").observe(this) { onPassengerListBundle(it) }
        LiveBus.get<Res>("event_selected_service").observe(this) { onServiceSelected(it) }
        LiveBus.get<CheckPhoneResponseBean>("event_check_phone_list").observe(this) { onCheckPhoneList(it) }
        eventViewModel.change12306.observe(this) { onChange12306(it) }
        mViewModel.cashBackResponse.observe(this) { updateCashBack(it) }
    }

    /**
     * Handles failures by request path: coupon and 12306 account failures reset their views,
     * add-on query failures are ignored, seat failures open the ticket error popup with recovery
     * actions, and all other paths fall back to the base class.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "/v1/market/app/coupon/member/order/list" -> {
                mViewModel.selectedCoupon.value = null
            }
            "/v1/train/app/railway/account" -> {
                // Clears the account info line so old account text is not left on screen after a
                // failed account request.
                mDatabind.cl12306Content.tvContent.text("")
            }
            "/v1/train/app/api/additional/query/additional" -> {
                //不处理
            }
            "/v1/train/app/train_order/seat" -> {

                //判断是什么场景，如果需要弹框提示或者重新登陆 查询车票或者重新选座
                val throwable: Throwable? = loadStatus.throwable
                // The callback's methods act on the user's choice in the error popup; reSeat and
                // toSeat both parse the error payload into a SeatResponse and hand it to the view
                // model.
                showTicketErrorPopView(
                    this,
                    loadStatus.errorCode,
                    loadStatus.errorMessage,
                    1,
                    object : TicketErrorCallback() {
                        override fun login() {
                            //重新登陆
                            "/login12306/Login12306Activity".navigation(
                                this@TicketInformationActivity,
                                finish = true
                            )
                        }

                        // The seat data is taken from the failed request's throwable, so this only
                        // has something to parse when that error carries a payload.
                        override fun reSeat() {
                            val response =
                                throwable.getData().fromJson<SeatResponse>(SeatResponse::class.java)
                            mViewModel.handleSeatResponse(this@TicketInformationActivity, response)
                        }

                        // Runs the ticket query again with the original params and the current
                        // 12306 login state; nothing happens when the params are missing.
                        override fun ticketQuery() {
                            //重新查询车票
                            toTicketInfoParams?.let {
                                mViewModel.queryTicket(
                                    iTicketServiceImpl,
                                    it,
                                    true,
                                    isLogin12306()
                                )
                            }
                        }

                        override fun toSeat() {
                            val response =
                                throwable.getData().fromJson<SeatResponse>(SeatResponse::class.java)
                            mViewModel.handleSeatResponse(this@TicketInformationActivity, response)
                        }

                        // Reloads the add-on services and only recomputes the price after the new
                        // list is set, so pricing sees the updated services; msg is not used.
                        override fun additionalChange(msg: String) {
                            mViewModel.queryAdditional(toTicketInfoParams) {
                                setAdditionalList(it)
                                mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
                            }
                        }
                    })

            }
            else -> super.onRequestError(loadStatus)
        }
    }

    /**
     * Asks for the 12306 account each time the screen resumes, so changes made on other screens
     * show on return; the result arrives through account12306.
     */
    override fun onResume() {
        super.onResume()
        login12306Service?.account12306Req(
            mViewModel,
            true,
            mViewModel.account12306
        )
    }

    /**
     * Shows the seat-choice summary that chooseSeat delivers; despite the name it writes
     * tvSeatChooseNum.
     */
    private fun setPhoneText(str: String) {
        mDatabind.tvSeatChooseNum.text(str)

    }

    /**
     * Switches between the add-passenger header and the passenger footer, shows online seat choice
     * only for passengers on a speed, seat-type ticket, and matches each bunk row's count to the
     * passenger count.
     */
    private fun refreshPassengerState(accountSuccess: Boolean) {
        // Empty list: header shown, footer hidden; any passenger: the reverse.
        val notEmptyList = iTicketServiceImpl.passengerList.isNotEmptyList()
        //如果这里有乘客就显示乘车人布局否则显示添加乘车人布局
        findViewById<View>(R.id.ll_passenger_header).visibleOrGone(!notEmptyList)
        findViewById<View>(R.id.ll_passenger_footer).visibleOrGone(notEmptyList)
        mDatabind.llOnlineChooseSeat.visibleOrGone(
            notEmptyList && toTicketInfoParams?.isSpeed() == true && toTicketInfoParams?.seatType() == true
        )
        val passenger = iTicketServiceImpl.passengerList.size
        specifyAdapter.passengerCount = passenger
        specifyAdapter.data.forEach {
            // Three rules in order. With passengers and the bunk reminder enabled, every row takes
            // the passenger count. Otherwise a row above the count is lowered only after an
            // account load (accountSuccess), and a row at 0 is raised to the count. Example with 2
            // passengers and the reminder off: num 3 becomes 2 only when accountSuccess is true,
            // num 0 becomes 2, num 1 stays 1.
            if (passenger > 0 && specifyAdapter.bunkReminderEnabled) {
                //有乘客信息，并且无票购买开关打开，就直接用乘客数据
                it.num = passenger
            } else if (it.num > passenger && accountSuccess) {
                it.num = passenger
            } else if (passenger > 0 && it.num == 0) {
                it.num = passenger
            }
        }
        // The row counts were changed in place, so the whole list is redrawn.
        specifyAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the 12306 account area only while switch12306 is on, and saves the login type under
     * "IS_LOGIN_12306" for later login checks.
     */
    private fun update12306Account(account12306Response: Account12306Response) {
        if (switch12306) {
            mDatabind.cl12306Content.clContent.visible()
            mmkv.encode("IS_LOGIN_12306", account12306Response.loginType)
            // The avatar loads asynchronously, so the name and icon appear only after the image
            // arrives; with no image path the username line is left unchanged.
            account12306Response.imgPath?.let {
                loadImage4Drawable(this, it) { drawable ->
                    mDatabind.cl12306Content.tvUsername?.setStartDrawableImageAndText(
                        drawable,
                        account12306Response.username ?: getString(R.string.ticket_login_user),
                        20f, 5f
                    )
                }
            }
            mDatabind.cl12306Content.tvContent?.text(account12306Response.info.toStrings())

        } else {
            mDatabind.cl12306Content.clContent.gone()
        }

    }


    /**
     * Picks the dialog by popEnum; unknown keys show nothing.
     */
    private fun showPopView(it: BasePopViewEntry) {
        when (it.popEnum) {
            PopViewEnum.Base.key -> {
                val baseView = BaseCenterSheetView(this, it).showPopupView(this)
                baseView.toggle()

            }
            21 -> {
                // Answering this dialog (it closes only through its buttons) turns the bunk reminder
                // off in the adapter. The other dialogs only show.
                val baseView = BaseCenterSheetView(this, it).showPopupView(this, false, false, onDismiss = {
                    specifyAdapter.bunkReminderEnabled = false
                })
                baseView.toggle()

            }
            // Phone number verification uses its own dialog view and is opened right away.
            PopViewEnum.PhoneNumVerifyDialog.key -> {
                val baseView = PhoneNumVerifyCenterSheetView(this, it).showPopupView(this)
                baseView.toggle()
            }
            // The child-ticket popup is passed to iTicketServiceImpl, which expects the entry to
            // be a ChildBottomBean.
            PopViewEnum.ChildBottomPopup.key -> {
                iTicketServiceImpl.showChildPopView(this, it as ChildBottomBean)
            }
            else -> {

            }
        }
    }


    /**
     * After a 12306 login attempt it closes the screen when the seat detail child type is "1" and
     * the login failed; in every other case it resets passengers, price, seat choice, coupon,
     * account and add-on services for the newly logged-in account.
     */
    private fun onLogin12306Success(isLogin: Boolean) {
        //需要判断是否是12306，如果是12306但是 没有登陆成功需要关闭改页面
        if (TextUtils.equals(
                "1",
                toTicketInfoParams?.seatDetailChild?.type
            ) && !isLogin
        ) {
            finish()
        } else {
            // Clears the list in place and assigns it back so the property setter of
            // iTicketServiceImpl runs with the empty list.
            iTicketServiceImpl.passengerList.clear()
            iTicketServiceImpl.passengerList = iTicketServiceImpl.passengerList
            mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
            iTicketServiceImpl.refreshChooseSeat(
                toTicketInfoParams?.seatDetail?.seatName.toStrings(),
                mViewModel.chooseSeat
            )
            // false means bunk counts above the passenger count are kept unless the reminder is
            // enabled; see refreshPassengerState.
            refreshPassengerState(false)
            // The coupon is dropped because the passengers and the price it was chosen for have
            // been cleared.
            mViewModel.selectedCoupon.value = null
            login12306Service?.account12306Req(
                mViewModel,
                true,
                mViewModel.account12306
            )
            mViewModel.queryAdditional(toTicketInfoParams) {
                setAdditionalList(it)
            }
        }
    }

    /**
     * 更新铺位提示信息
     */
    private fun updateRefundTip(bunkReminder: Int?) {
        // Only 1 turns the reminder on; 0, null or any other value shows the cancel-and-refund
        // text and turns the switch off.
        if (bunkReminder == 1) {
            mDatabind.ticketItemBunk.sbBunk?.setCheckedImmediately(true)
            mDatabind.ticketItemBunk.tvBunkTip.setText("· 该票退改需要到车站办理\n· 所选铺位无票时，为您转购其他铺位，将退还选铺费用")
        } else {
            mDatabind.ticketItemBunk.tvBunkTip.setText("· 该票退改需要到车站办理\n· 所选铺位无票时取消订单，并退还全部费用")
            mDatabind.ticketItemBunk.sbBunk?.setCheckedImmediately(false)
        }
        // SpanUtils colours only the last appended piece, so the bracketed refund note turns
        // orange and the main title keeps its default colour.
        SpanUtils.with(mDatabind.ticketItemBunk.tvBunkTitle)
            .append("所选铺位无票时，接受其他铺位")
            .append(" (退还选铺费用)")
            .setForegroundColor(Color.parseColor("#F9713A"))
            .create()
        mDatabind.ticketItemBunk.clBunkReminder.visible()
    }

    /**
     * 更新添加的铺位服务
     */
    private fun updateAdditionalServices(it: ArrayList<AdditionalResponse>) {
        // singleOrNull returns null when there is no entry of this type and also when there is
        // more than one, so duplicate bunk entries hide the section.
        val specifyAdditional = it.singleOrNull { item ->
            item.serviceType == 3
        }
        val nightAdditional = it.singleOrNull { item ->
            item.serviceType == 4
        }
        if (specifyAdditional.isNotEmptyObj()) {
            mDatabind.llBunk.visible()
            loadImage(mDatabind.ticketItemBunk.ivBunk, specifyAdditional!!.headImg, isFitCenter = true)
            // The bunk adapter is only refilled when the service has options; an empty option list
            // keeps whatever rows were already shown.
            if (specifyAdditional.resList.size > 0) {
                specifyAdapter.setList(specifyAdditional.resList)
            } else {
                Log.d(TAG, "createObserver: resList is null!!!")
            }
        } else {
            mDatabind.llBunk.gone()
        }
        // Same lookup for service type 4: exactly one entry shows the night section, and zero or
        // several entries hide it.
        if (nightAdditional.isNotEmptyObj()) {
            mDatabind.llNight.visible()
            loadImage(mDatabind.ticketNight.ivHeand, nightAdditional!!.headImg, isFitCenter = true)
            // Only the first option is shown and is marked selected; with no options the title is
            // set to null and no price is shown.
            val res = nightAdditional.resList.firstOrNull()
            res?.isSelected = true

            mDatabind.ticketNight.tvTitle.setText(res?.title)
            res?.servicePrice?.let { price ->
                mDatabind.ticketNight.tvPrice.isEmptyText(getResString(R.string.rmb) + price.showNoZeroString() + "/人")
                // The struck-through original price appears only when the service price is lower
                // than it; a null original price counts as zero.
                if (price < (res.originalPrice ?: BigDecimal.ZERO)) {
                    mDatabind.ticketNight.tvOriginalPrice.isEmptyText(getResString(R.string.rmb) + res.originalPrice?.showNoZeroString() + "/人")
                    mDatabind.ticketNight.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        } else {
            mDatabind.llNight.gone()
        }


    }

    /**
     * 查询优惠券回调
     * 1. 更新右边优惠券显示文案
     * 2. 更新选择优惠券后的价格
     */
    private fun onCouponChanged(useCouponBeen: CanUse?) {
        // Read before the coupon line is added or removed below, so the charge details button
        // reflects the breakdown as it was on entry.
        val hasItems = mViewModel.orderItemTotal.value?.itemResList.isNotEmptyList()
        // With no passengers there is nothing to price: the label asks the user to add passengers,
        // the total shows zero, and the charge details stay disabled.
        if (iTicketServiceImpl.passengerList.size <= 0) {
            mDatabind.includeCoupons.checkCouponsText.setTextColor(getResColor(R.color.coupon_un_text))
            mDatabind.includeCoupons.checkCouponsText.text(getString(R.string.ticket_qsxzck))
            // The prefix keeps the "about" wording only when the current total text contains it;
            // setFontSize after each append sizes that piece, 13 for the prefix and 20 bold for
            // the amount.
            SpanUtils.with(mDatabind.tvTotalPrice).apply {
                if (mViewModel.orderItemTotal.value?.totalPriceShow?.contains(getString(R.string.ticket_about)) == true) {
                    append(getString(R.string.ticket_about) + getString(R.string.rmb))
                } else {
                    append(StringUtils.getString(R.string.rmb))
                }
            }.setFontSize(13, true).append(BigDecimal.ZERO.showNoZeroString())
                .setFontSize(20, true).setBold().create()
            mDatabind.tvChargeDetails.isEnabled = false
        } else {
            // A coupon only counts as applied when its actual discount is above zero; a null
            // discount is treated as zero.
            val hasPrice = useCouponBeen.isNotEmptyObj() &&
                    (useCouponBeen?.actualDiscountAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO
            if (hasPrice) {
                mDatabind.includeCoupons.checkCouponsText.text("-${getString(R.string.rmb)} ${useCouponBeen!!.actualDiscountAmount.showNoZeroString()}")
                mDatabind.includeCoupons.checkCouponsText.setTextColor(getResColor(R.color.coupon_text))
            } else if (mViewModel.couponCount.value?.toInt()!! > 0) {
                mDatabind.includeCoupons.checkCouponsText.setTextColor(getResColor(R.color.ticket_ff4e4e))
                mDatabind.includeCoupons.checkCouponsText.text(
                    String.format(
                        StringUtils.getString(R.string.ticket_xzky),
                        mViewModel.couponCount.value
                    )
                )
            } else {
                mDatabind.includeCoupons.checkCouponsText.setTextColor(getResColor(R.color.coupon_un_text))
                mDatabind.includeCoupons.checkCouponsText.text(getString(R.string.ticket_no_coupon))
            }
            // Same prefix rule as above, but the amount comes from getTotalPrice with the selected
            // coupon and the current passengers.
            SpanUtils.with(mDatabind.tvTotalPrice).apply {
                if (mViewModel.orderItemTotal.value?.totalPriceShow?.contains(getString(R.string.ticket_about)) == true) {
                    append(getString(R.string.ticket_about) + getString(R.string.rmb))
                } else {
                    append(StringUtils.getString(R.string.rmb))
                }
            }.setFontSize(13, true).append(mViewModel.getTotalPrice(useCouponBeen, iTicketServiceImpl))
                .setFontSize(20, true).setBold().create()
            // Keeps one coupon line in the breakdown, found by the coupon name in showName;
            // several matching lines give null, like no match.
            val coupon = mViewModel.orderItemTotal.value?.itemResList?.singleOrNull {
                it.showName?.contains(getString(R.string.ticket_yhq)) == true
            }
            if (coupon.isNotEmptyObj()) {
                val hasAmount = (useCouponBeen?.actualDiscountAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO
                if (hasAmount) {
                    // Stores the discount as a negative price, so a 10 discount becomes -10 in the
                    // breakdown.
                    coupon?.price = useCouponBeen?.actualDiscountAmount!!.negate()
                } else {
                    mViewModel.orderItemTotal.value?.itemResList?.remove(coupon)
                }
            } else {
                // With no existing coupon line, a new one is added only for a positive discount;
                // without a discount the list is left as it is.
                val hasAmount = (useCouponBeen?.actualDiscountAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO
                if (hasAmount) {
                    mViewModel.orderItemTotal.value?.itemResList?.add(
                        ItemRes(
                            price = useCouponBeen!!.actualDiscountAmount!!.negate(),
                            showName = getString(R.string.ticket_yhq)
                        )
                    )
                }
            }
            // The popup is rebuilt with the list after the coupon line is changed, so the details
            // tap shows the current breakdown.
            seatOrderItemPopView = TicketSeatOrderItemPopView(
                this,
                mViewModel.orderItemTotal.value?.itemResList ?: arrayListOf()
            )
            mDatabind.tvChargeDetails.isEnabled = hasItems
        }


    }

    /**
     * A null or empty list hides the service list but still goes to setList.
     */
    private fun setAdditionalList(list: ArrayList<AdditionalResponse>?) {
        additionalAdapter.setList(list)
        mDatabind.rlService.visibleOrGone(list.isNotEmptyList())
    }

    /**
     * Opens the ticket notice page with public_url formatted with 4; the integer from
     * ticketNoticeClick is not used.
     */
    private fun showTicketInfoWeb(integer: Int) {
        startWebProcotolActivity(
            String.format(StringUtils.getString(R.string.public_url), 4),
            getString(R.string.the_ticket_info)
        )
    }

    /**
     * After passengers load, this refreshes the seat choice and uses true so that bunk counts
     * above the new passenger count are lowered, then reprices.
     */
    private fun onPassengerResponse(response: TrainPassengerResponse) {
        //拿到乘客信息后设置列表
        iTicketServiceImpl.refreshChooseSeat(
            toTicketInfoParams?.seatDetail?.seatName ?: "",
            mViewModel.chooseSeat
        )
        refreshPassengerState(true)
        mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
    }

    /**
     * Relays the seat order result into orderItemTotal, whose observer then clears the coupon.
     */
    private fun onSeatOrderResponse(it: SeatOrderItemResponse) {
        mViewModel.orderItemTotal.value = it
    }

    private fun onSeatOrderCleared(it: SeatOrderItemResponse) {
        mViewModel.selectedCoupon.value = null
    }

    /**
     * The response data is cast to SeatResponse, and a null data value is passed on as null.
     */
    private fun onSeatApiResponse(it: ApiResponse<*>) {
        mViewModel.handleSeatResponse(this, it.data as SeatResponse?)
    }

    private fun onQueryCoupon(it: QueryCouponResponse) {
        mViewModel.updateCouponState(it, iTicketServiceImpl)
    }

    /**
     * Fills the static train details once from the params; nothing is filled when the train item
     * is missing.
     */
    private fun initData() {
        toTicketInfoParams?.trainItem?.let { trainItem ->
            mDatabind.tvEndMonth.text = trainItem.formatToDate()
            mDatabind.tvStartMonth.text = trainItem.formatFromDate()
            mDatabind.tvUseTime.text = trainItem.usedMinutesInfo
            mDatabind.tvStartHours.text = trainItem.fromTime
            mDatabind.tvEndHours.text = trainItem.toTime
            mDatabind.tvStartStation.text = trainItem.fromStation.lastIndexContains()
            mDatabind.tvEndStation.text = trainItem.toStation.lastIndexContains()
            mDatabind.tvTrainNumber.text = trainItem.trainNo
            mDatabind.tvSeatPrice.text =
                "${toTicketInfoParams?.seatDetail?.seatName}" + StringUtils.getString(R.string.rmb) + "${toTicketInfoParams?.seatDetail?.price?.showNoZeroString()}"
        }
    }

    /**
     * The passenger adapter reports notice taps and passenger loads through the two LiveData
     * passed here, and the seat-choice adapter writes chooseSeat.
     */
    private fun initRecycleView() {
        iTicketServiceImpl.initPassengerAdapter(
            mDatabind.rvPassengerList,
            mViewModel.ticketNoticeClick,
            mViewModel.passengerResponse
        )
        iTicketServiceImpl.initChooseSeatAdapter(mDatabind.rvChooseSeat, mViewModel.chooseSeat)
        mDatabind.rlService.init(LinearLayoutManager(this), additionalAdapter)


        // Saves the tapped position before navigating, so onServiceSelected can find which row the
        // returned choice belongs to.
        additionalAdapter.setNbOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            mViewModel.servicePosition.value = position
            "/ticket/TicketGaoLvServiceActivity".navigation(
                this,
                bundleOf("value_Added_List" to item)
            )
        }
    }

    private fun initSpecifyRecycleView() {
        mDatabind.ticketItemBunk.bunkRecycleView.init(LinearLayoutManager(this), specifyAdapter)
        // Any bunk count change in the adapter triggers a reprice.
        specifyAdapter.changeListener = {
            mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
        }
    }

    private fun proxyClick() {
        mDatabind.tvTimeTable.onClick {
            startScreenActivity(
                toTicketInfoParams?.trainItem?.trainNo,
                toTicketInfoParams?.trainItem?.fromDate
            )
        }

        // Every edit of the phone field goes into phoneNum right away.
        mDatabind.etInputPhone.afterTextChange {
            mViewModel.phoneNum.value = it
        }

        // Unchecks the toggle when the popup closes, so its checked state follows the popup.
        mDatabind.tvChargeDetails.onClick {
            seatOrderItemPopView?.showPopupView(this, mDatabind.llBottom, isViewMode = true, dismissListener = {
                mDatabind.tvChargeDetails.isChecked = false
            })?.toggle()
        }

        mDatabind.btnBuy.onClick {
            mViewModel.toPay(this, iTicketServiceImpl, toTicketInfoParams, false)
        }

        // Logged-in users manage their account with the current params; others go to login with
        // ticket_to_type 1.
        mDatabind.cl12306Content.clContent.onClick {
            if (isLogin12306()) {
                "/login12306/AccountManager12306Activity".navigation(
                    this,
                    bundleOf("to_ticket_info_params" to toTicketInfoParams)
                )
            } else {
                "/login12306/Login12306Activity".navigation(
                    this,
                    bundleOf("ticket_to_type" to 1)
                )
            }
        }

        //更新乘客信息
        findViewById<View>(R.id.ll_passenger_header).onClick {
            // The three entry points pass types 1, 2 and 3 to editPassenger: the empty header, the
            // update link and the add-baby entry.
            updatePassenger(1)
        }

        findViewById<View>(R.id.tv_update_passenger).onClick {
            updatePassenger(2)
        }
        findViewById<View>(R.id.add_baby_passenger).onClick {
            updatePassenger(3)
        }


        mDatabind.tvProtocol.onClick {
            startWebProcotolActivity(
                getString(R.string.ticket_ycpxy),
                StringUtils.getString(R.string.t_train_agreement)
            )
        }

        // The coupon screen opens only with passengers; it gets the original price, the current
        // coupon id so it can be preselected, and type 1.
        mDatabind.includeCoupons.checkCouponsText.onClick {
            if (iTicketServiceImpl.passengerList.size <= 0) {
                showMessage(getString(R.string.ticket_qsxzck))
            } else {
                val bundle = Bundle()
                bundle.putParcelable(
                    "coupon_bean",
                    QueryCouponRequest(
                        originalPrice = mViewModel.getOriginalPrice(iTicketServiceImpl),
                        couponId = mViewModel.selectedCoupon.value?.id,
                        type = 1
                    )
                )
                "/coupon/CouponCheckActivity".navigation(this, bundle)
            }
        }

        // Keeps the tip text and bunkReminder in step with the switch: checked sets 1, unchecked
        // sets 0.
        mDatabind.ticketItemBunk.sbBunk.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                mDatabind.ticketItemBunk.tvBunkTip.setText("· 该票退改需要到车站办理\n· 所选铺位无票时，为您转购其他铺位，将退还选铺费用")
                mViewModel.bunkReminder.value = 1
            } else {
                mDatabind.ticketItemBunk.tvBunkTip.setText("· 该票退改需要到车站办理\n· 所选铺位无票时取消订单，并退还全部费用")
                mViewModel.bunkReminder.value = 0
            }
        }
    }

    /**
     * Once editPassenger finishes, the order is reprice, refresh seat choice, then redraw the
     * passenger views.
     */
    private fun updatePassenger(type: Int) {
        mViewModel.editPassenger(type, iTicketServiceImpl, this, toTicketInfoParams) {
            mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
            iTicketServiceImpl.refreshChooseSeat(
                toTicketInfoParams?.seatDetail?.seatName.toStrings(),
                mViewModel.chooseSeat
            )
            refreshPassengerState(false)
        }
    }

    /**
     * Applies a service option returned from the service screen to the row saved in
     * servicePosition, rebuilds selectedServices, and always reprices.
     */
    private fun onServiceSelected(res: Res) {
        // A missing position (the !! throws) or an invalid one gives null, so no row changes and
        // only the reprice runs.
        val adapter = try {
            additionalAdapter.getItem(mViewModel.servicePosition.value!!)
        } catch (ignored: Throwable) {
            null
        }
        adapter?.let {

            // A chosen option copies its title, id and price into the row and marks only the
            // matching option; a declined option shows the no-service title in grey and unmarks
            // all options.
            if (res.defaultSelect == true) {
                it.title = res.title
                it.serviceId = res.serviceId
                it.servicePrice = res.servicePrice
                it.priceColor = ColorUtils.getColor(R.color._3C3C3C)
                it.resList.forEach { item ->
                    item.defaultSelect = item.serviceId == res.serviceId
                }
            } else {
                it.serviceId = res.serviceId
                it.servicePrice = res.servicePrice
                it.priceColor = ColorUtils.getColor(R.color.C5C5C5)
                it.title = getString(R.string.ticket_no_service)
                it.resList.forEach { item ->
                    item.defaultSelect = false
                }
            }
            // Gathers marked options with a non-empty id from every row, not just this one.
            // Example: row A has option x marked and row B has y marked, so the result is [x, y].
            mViewModel.selectedServices.value =
                additionalAdapter.data.flatMap { it.resList.filter { res -> res.defaultSelect && res.serviceId.isNotEmpty() } }
                    .toCollection(ArrayList())

            Log.d(
                TAG,
                "createObserver: ${mViewModel.selectedServices.value} ---" + res
            )

            additionalAdapter.notifyItemChanged(mViewModel.servicePosition.value!!)
        }
        mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
    }

    /**
     * Uses at most five of the returned passengers: choosing seven keeps the first five.
     */
    private fun onPassengerListBundle(bundle: PassengerListBundle) {
        iTicketServiceImpl.passengerList = bundle.optData.take(5).toMutableList() as ArrayList<TrainPassengerResponse>
        iTicketServiceImpl.refreshChooseSeat(
            toTicketInfoParams?.seatDetail?.seatName.toStrings(),
            mViewModel.chooseSeat
        )
        refreshPassengerState(false)
        //更新完乘客信息重新定价
        mViewModel.updatePrice(toTicketInfoParams, iTicketServiceImpl)
    }

    /**
     *  回传的选择优惠券
     */
    private fun onCouponBack(it: CanUse) {
        //处理优惠券
        if (it.id.isNotEmpty()) {
            // An empty id means the coupon was cleared, so it is stored as null.
            mViewModel.selectedCoupon.value = it
        } else {
            mViewModel.selectedCoupon.value = null
        }
    }

    /**
     * Clears passengers with the same self-assignment as after login, then shows the header and
     * hides the footer directly without updating bunk counts or price.
     */
    private fun resetPassengerList() {
        iTicketServiceImpl.passengerList.clear()
        iTicketServiceImpl.passengerList = iTicketServiceImpl.passengerList
        findViewById<View>(R.id.ll_passenger_header).visible()
        findViewById<View>(R.id.ll_passenger_footer).gone()
    }

    /**
     * A false value leaves the passengers as they are.
     */
    private fun onChange12306(it: Boolean) {
        if (it) {
            //如果12306切换了，就需要清空乘客列表数据
            resetPassengerList()
        }
    }

    /**
     * Replaces the passenger list only when the returned list has entries; an empty or null list
     * keeps the current passengers.
     */
    private fun onCheckPhoneList(it: CheckPhoneResponseBean) {
        if (it.passengerList.isNotEmptyList()) {
            iTicketServiceImpl.passengerList = it.passengerList!!
            iTicketServiceImpl.notifyDataSetChanged()
        }
    }

    /**
     * A null response hides the cash-back view and loads an empty icon path and empty text.
     */
    private fun updateCashBack(it: CashBackResponse?) {
        mDatabind.cashView.root.visibleOrGone(it != null)
        loadImage(findViewById<ImageView>(R.id.iv_cash_back_icon_no), it?.icon ?: "", isFitCenter = true)
        findViewById<TextView>(R.id.tv_cash_back_info_no).text(it?.showInfo ?: "")
    }


}
