/*
 * Shows a ticket-grabbing task built from a GrabVotesInfo passed in the arguments, lets the user
 * pick a coupon, and submits the task. initData reads the arguments into grabVotesInfo, asks the
 * presenter for coupons, then calls initUi, which fills the views and wires the listeners from
 * that object. The presenter answers through the TicketGrabbingView callbacks: onCouponsLoaded or
 * showNoCoupons update the coupon row, and onGrabSuccess moves on to payment details. The coupon
 * picker is opened with startForResult, and its answer comes back in onFragmentResult. Both coupon
 * paths write selectedCoupon, which the submit click reads later.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.annotation.SuppressLint
import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.grabvotes.GrabVotesInfo
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.ScrambleTaskRequest
import com.fenvolia.train.app.entity.request.SelectedTrainInfo
import com.fenvolia.train.app.entity.response.CanUse
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import com.fenvolia.train.app.utils.MoneyFormatter
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.di.component.DaggerTicketGrabbingComponent
import com.fenvolia.train.di.module.TicketGrabbingModule
import com.fenvolia.train.core.contract.TicketGrabbingView
import com.fenvolia.train.data.local.AppHelper as MmkvManager
import com.fenvolia.train.mvp.presenter.TicketGrabbingTaskPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.RobGrabInfoAdapter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponCheckFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BasePopupView
import me.yokeyword.fragmentation.ISupportFragment
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

/**
 * Implements TicketGrabbingView so the injected presenter can report coupon and submit results
 * back to this screen.
 */
class TicketGrabbingTaskFragment : BaseFragment<TicketGrabbingTaskPresenter>(), TicketGrabbingView {

    companion object {
        /**
         * The key written here must match the one read in initData, or grabVotesInfo stays null.
         */
        fun newInstance(grabVotesInfo:GrabVotesInfo):TicketGrabbingTaskFragment{
            val fragment = TicketGrabbingTaskFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_GRAB_VOTES_INFO",grabVotesInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * A new popup is created every time the price checkbox is checked; the reference is kept so
     * that unchecking can dismiss the current one.
     */
    private var priceDetailPopup: BasePopupView? = null
    /**
     * Null until initData reads the arguments; initUi dereferences it with !! in several places,
     * so it must be set first.
     */
    private var grabVotesInfo:GrabVotesInfo? = null
    /**
     * Set to the first max-discount coupon by onCouponsLoaded, or replaced by the picker result;
     * its couponId and id go into the scramble request.
     */
    private var selectedCoupon: CanUse? = null
    /**
     * Computed in initUi and only shown in tv_all_price; no coupon discount is subtracted from it.
     */
    private var totalPrice = BigDecimal.ZERO
    /**
     * Needs the inflated view and a loaded grabVotesInfo; initData calls it last.
     */
    private fun initUi() {
        requireView().findViewById<TextView>(R.id.tv_grab_task_info_title)?.let{
            it.text = grabVotesInfo?.acceleratePackageResponse?.adsTitle?:""
        }
        requireView().findViewById<RecyclerView>(R.id.rv_grab_task_info)?.let {
            ArmsUtils.configRecyclerView(it, LinearLayoutManager(mContext))
            // Falls back to an empty list so the adapter always gets a non-null list.
            val list = grabVotesInfo?.acceleratePackageResponse?.orderPageAdsContentArr ?: ArrayList<String>()
            requireView().findViewById<RecyclerView>(R.id.rv_grab_task_info)?.let {
                val adapter = RobGrabInfoAdapter(list)
                it.adapter = adapter
            }
        }

        requireView().findViewById<TextView>(R.id.tv_ticket_grabbing_task_successRate)?.let {
            // Shows two decimals in the default locale, e.g. a successRate of 87.456 is shown as
            // "87.46%".
            val successRate = grabVotesInfo?.successRate ?: 0
            it.text = String.format("%.2f",successRate)+"%"
        }
        requireView().findViewById<TextView>(R.id.tv_old_price)?.let {
            val originalAmount = grabVotesInfo?.acceleratePackageResponse?.originalAmount
            // The old price is struck through by initData; both prices are per person.
            it.text = "¥" + originalAmount.formatDecimalPlain() + "/人"
        }
        requireView().findViewById<TextView>(R.id.tv_new_price)?.let {
            val currentAmount = grabVotesInfo?.acceleratePackageResponse?.currentAmount
            it.text = "¥" + currentAmount.formatDecimalPlain() + "/人"
        }
        requireView().findViewById<TextView>(R.id.tv_start_station)?.let {
            it.text = grabVotesInfo?.trainNumbers?.first()?.fromStation.lastIndexContains()
        }
        // With more than one train, the first train's destination gets a trailing " 等" to show
        // that more trains follow.
        val size = grabVotesInfo?.trainNumbers?.size ?: 0
        if (size > 1) {
            requireView().findViewById<TextView>(R.id.tv_to_station)?.let {
                it.text = "${grabVotesInfo?.trainNumbers?.first()?.toStation.lastIndexContains()} 等"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_to_station)?.let {
                it.text = grabVotesInfo?.trainNumbers?.first()?.toStation.lastIndexContains()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_passenger_name)?.let {
            // Passenger names are joined with a full-width comma, in list order.
            it.text = grabVotesInfo?.trainPassengerList?.map { it.passengerName }?.joinToString("，")
        }
        requireView().findViewById<TextView>(R.id.tv_date)?.let {
            it.text = grabVotesInfo?.trainShowDate
        }
        requireView().findViewById<TextView>(R.id.tv_ticket_grabbing_task_number)?.let {
            it.text = grabVotesInfo?.trainNumberStringList?.joinToString("，")
        }
        // ticket price for every passenger plus the accelerate package for passengers without a used package
        totalPrice = BigDecimal(grabVotesInfo?.ticketPrice)
            .multiply(BigDecimal(grabVotesInfo?.trainPassengerList?.size.toString()))
            .add(
                grabVotesInfo?.acceleratePackageResponse?.currentAmount
                    ?.multiply(BigDecimal(grabVotesInfo?.trainPassengerList!!.size - grabVotesInfo?.useSize!!))
                    ?: BigDecimal.ZERO
            )
        // Example: ticketPrice 100, three passengers, useSize 1 and currentAmount 20 give 100×3 +
        // 20×(3−1) = 340, shown as "¥340".
        requireView().findViewById<TextView>(R.id.tv_all_price)?.let {
            it.text = "¥${totalPrice.formatDecimalPlain()}"
        }
        // Turns on CHANGING so that layout changes inside the root, such as cl_ticket_info being
        // shown or hidden, are animated.
        if (Build.VERSION.SDK_INT >= 16) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_ticket_grab_root)
                ?.layoutTransition!!
                .enableTransitionType(LayoutTransition.CHANGING)
        }
        // Builds the agreement line: grey lead-in text followed by a blue clickable span that
        // opens the service protocol page.
        SpanUtils.with(requireView().findViewById(R.id.tv_service_info))
            .append(getString(R.string.r_read_agree))
            .setForegroundColor(Color.parseColor("#3C3C3C"))
            .append(getString(R.string.r_train_ticket_agreement))
            .setClickSpan(Color.parseColor("#007AFF"), false) {
                val title = getString(R.string.t_train_agreement)
                start(
                    WebProcotolFragment.newInstance(
                        title,
                        "https://static.ticketservice.example/agreement/service/trainServiceProtocol.html"
                    ),
                    ISupportFragment.SINGLETOP
                )
            }.create()
        // The checkbox toggles the ticket info panel and switches its own label between the
        // collapse and expand strings.
        requireView().findViewById<CheckBox>(R.id.cb_ticket_info)?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_ticket_info).visibility = View.VISIBLE
                requireView().findViewById<CheckBox>(R.id.cb_ticket_info).text = getString(R.string.r_put_away)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_ticket_info).visibility = View.GONE
                requireView().findViewById<CheckBox>(R.id.cb_ticket_info).text = getString(R.string.r_open)
            }
        }

        // Rows for the price-detail popup: one row per passenger type present, all priced at the
        // same ticketPrice. Children and students get a tag, and passengers of any other type get
        // no row.
        val list = ArrayList<PassengerPrice>()
        val priceAdultsSize = grabVotesInfo?.trainPassengerList?.count { it.passengerType == PassengerType.ADULTS.type } ?: 0
        val priceChildrenSize = grabVotesInfo?.trainPassengerList?.count { it.passengerType == PassengerType.CHIDE.type } ?: 0
        val priceStudentSize = grabVotesInfo?.trainPassengerList?.count { it.passengerType == PassengerType.STUDENT.type } ?: 0
        if (priceAdultsSize>0){
            list.add(PassengerPrice(price = BigDecimal(grabVotesInfo?.ticketPrice).formatDecimalPlain(),
                num = priceAdultsSize, title = getString(R.string.r_ticket_advance_payment)))
        }
        if (priceChildrenSize>0){
            list.add(PassengerPrice(price = BigDecimal(grabVotesInfo?.ticketPrice).formatDecimalPlain(),
                num = priceChildrenSize, title = getString(R.string.r_ticket_advance_payment),
                tag = "("+PassengerType.CHIDE.key+")"
                ))
        }
        if (priceStudentSize>0){
            list.add(PassengerPrice(price = BigDecimal(grabVotesInfo?.ticketPrice).formatDecimalPlain(),
                num = priceStudentSize, title = getString(R.string.r_ticket_advance_payment),
                tag = "("+PassengerType.STUDENT.key+")"
            ))
        }
        // The number of passengers who still pay for the accelerate package, e.g. 3 passengers
        // with useSize 1 gives 2.
        val remainingCount = (grabVotesInfo!!.trainPassengerList!!.size - grabVotesInfo!!.useSize!!.toInt()).toBigDecimal()
        val totalRemaining = grabVotesInfo?.acceleratePackageResponse
            ?.currentAmount
            ?.multiply(remainingCount)
            ?: BigDecimal.ZERO

        // The package row is skipped when every passenger has used a package (count 0) or when
        // currentAmount is zero or missing.
        if (totalRemaining > BigDecimal.ZERO) {
            list.add(
                PassengerPrice(
                    price = grabVotesInfo?.acceleratePackageResponse?.currentAmount.formatDecimalPlain(),
                    num = grabVotesInfo!!.trainPassengerList!!.size- grabVotesInfo!!.useSize!!.toInt(),
                    title = getString(R.string.r_express_ticket_grabbing)
                )
            )
        }
      // Checking builds and shows a fresh popup; unchecking dismisses it. The popup's onDismiss
      // unchecks the box, which runs this listener again with false.
      requireView().findViewById<CheckBox>(R.id.cb_price_info)?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                priceDetailPopup = CustomDialog.showChangeOrderPriceDetailBottomDialog(
                    context = mContext,
                    passengerPrice = list,
                    view =  requireView().findViewById(R.id.cl_bottom_layout) ,
                    changeText = getString(R.string.r_ticket_grabbing_instructions),
                    showDetail = true,
                    rightClickListener = {
                        val title = getString(R.string.the_ticket_info)
                        start(
                            WebProcotolFragment.newInstance(
                                title,
                                "https://static.ticketservice.example/agreement/service/agreement.html?activeInde=6"
                            ),
                            ISupportFragment.SINGLETOP
                        )
                    },
                    onDismiss = {
                        requireView().findViewById<CheckBox>(R.id.cb_price_info).isChecked = !isChecked
                    }
                )
                priceDetailPopup?.let {
                    if (!it.isShow) {
                        priceDetailPopup?.show()
                    }
                }
            } else {
                priceDetailPopup?.let {
                    if (it.isShow) {
                        priceDetailPopup?.dismiss()
                    }
                }
            }
        }
        // Submit click, throttled by throttleClicks and registered through addDisposable, sends
        // the scramble task to the presenter; the presenter's answer arrives in onGrabSuccess.
        addDisposable(
            requireView().findViewById<Button>(R.id.bt_advance_payment).throttleClicks()
                .subscribe {
                    // Each chosen train is copied into a SelectedTrainInfo in the same order as
                    // trainNumbers.
                    val selectTrainsNumbers = arrayListOf<SelectedTrainInfo>()
                    grabVotesInfo?.trainNumbers?.forEach { train ->
                        selectTrainsNumbers.add(
                            SelectedTrainInfo(
                                train.trainNo, train.fromTime, train.fromStation, train.toStation
                            )
                        )
                    }
                    // The first passenger is used as the contact name, so the passenger list must
                    // not be empty.
                    mPresenter?.submitScrambleTask(
                        ScrambleTaskRequest(
                            acceleratePackageId = grabVotesInfo?.acceleratePackageResponse?.packageId,
                            arrivalStation = grabVotesInfo?.toStation,
                            contactName = grabVotesInfo?.trainPassengerList!![0].passengerName,
                            contactPhone = grabVotesInfo?.phone,
                            departureStation = grabVotesInfo?.fromStation,
                            orderSource = "1",
                            passengerList = grabVotesInfo?.trainPassengerList,
                            scrambleLimitType = grabVotesInfo?.scrambleLimitType,
                            seatTypeList = grabVotesInfo?.seatTypeList,
                            successRate = String.format(Locale.US, "%.2f", grabVotesInfo?.successRate ?: 0).toFloat(),
                            ticketPrice = grabVotesInfo?.ticketPrice,
                            trainDate = grabVotesInfo?.trainDate,
                            trainNoList = grabVotesInfo?.trainNumberStringList,
                            couponId = selectedCoupon?.couponId,
                            memberCouponId = selectedCoupon?.id,
                            useVoucher = grabVotesInfo?.interestsPrice,
                            selectedTrainInfos = selectTrainsNumbers
                        )
                    )
                }

        )
        // Opens the coupon picker with the current coupon id; the answer is handled in
        // onFragmentResult under request code 133.
        addDisposable(
            requireView().findViewById<View>(R.id.vsb_coupons).throttleClicks()
                .subscribe {
                    val list = grabVotesInfo?.trainPassengerList ?: arrayListOf()
                   startForResult(
                       CouponCheckFragment.newInstance(
                           QueryCouponRequest(
                               originalPrice = BigDecimal(grabVotesInfo?.ticketPrice)
                                   .multiply(list.size.toBigDecimal()).setScale(2)
                           ),
                           selectedCoupon?.id.toString(),
                           2
                       ),
                       133
                   )
                }
        )
    }

    //region MVP View Functions
    override fun onGrabSuccess(result: ScrambleTaskResponse) {
        // The task's phone number is saved in MMKV under "ticket_phone_num" before moving on to
        // the payment details.
        MmkvManager.getInstance().getMmkv().encode("ticket_phone_num",grabVotesInfo?.phone)
        start(RobPayDetailFragment.newInstance(result))
    }
    /**
     * The message argument is ignored; the coupon row gets fixed no-coupon text and the discount
     * message is hidden.
     */
    override fun showNoCoupons(msg:String){
        view?.findViewById<TextView>(R.id.tv_check_coupons)?.let {
            it.text = "暂无可用优惠券"
        }
        view?.findViewById<TextView>(R.id.tv_check_coupons_message)?.visibility = View.GONE
    }
    //endregion

    //region Base Functions
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a module that receives this view, and injection fills
        // mPresenter.
        DaggerTicketGrabbingComponent
            .builder()
            .appComponent(appComponent)
            .ticketGrabbingModule(TicketGrabbingModule(this))
            .build()
            .inject(this)
    }

    /**
     * Sets up the header, strikes through the old price, reads the arguments, starts the coupon
     * query and then fills the rest through initUi. The arguments must be read before the query
     * and before initUi.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btn_back)?.let {
            it.setStartDrawableImage(R.drawable.icon_back_white)
        }
        requireView().findViewById<Button>(R.id.btn_back)?.setOnClickListener {
            killMyself()
        }
        requireView().findViewById<TextView>(R.id.titleBar)?.let {
            it.text = getString(R.string.t_ticket_grabbing)
        }
        requireView().findViewById<TextView>(R.id.titleBar)?.setTextColor(Color.parseColor("#ffffffff"))
        requireView().findViewById<Button>(R.id.btn_right)?.let{
            it.setEndText(getString(R.string.r_ticket_grabbing_instructions), ColorUtils.getColor(R.color.white))
        }
        requireView().findViewById<Button>(R.id.btn_right)?.setOnClickListener {
            val title = getString(R.string.the_ticket_info)
            start(
                WebProcotolFragment.newInstance(
                    title,
                    "https://static.ticketservice.example/agreement/service/agreement.html?activeInde=6"
                ),
                ISupportFragment.SINGLETOP
            )
        }
        requireView().findViewById<TextView>(R.id.tv_old_price)?.let {
            // Assigning flags replaces any earlier paint flags with strike-through only.
            it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        grabVotesInfo = arguments?.getParcelable("KEY_GRAB_VOTES_INFO")
        val list = grabVotesInfo?.trainPassengerList ?:arrayListOf()
        // Uses the same original price as the coupon picker, ticket price times passenger count,
        // so both queries work from the same base.
        mPresenter?.queryCoupon(
            QueryCouponRequest(
                originalPrice = BigDecimal(grabVotesInfo?.ticketPrice)
                    .multiply(list.size.toBigDecimal()).setScale(2)
            )
        )
        initUi()
    }

    /**
     * Inflated without attaching; the fragment framework adds the view to the container.
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_ticket_grabbing_task, container, false)

    override fun showErrorMessage(message: String) {
        showMessage(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Pops this fragment off the stack; the back button uses it.
     */
    override fun killMyself() {
        pop()
    }

    /**
     * Only the coupon picker's result (code 133 with RESULT_OK) is handled; every other result is
     * ignored here.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 133 && resultCode == ISupportFragment.RESULT_OK) {
            try {
                // If the bundle or the "ADDRESS_SELECT" entry is missing, !! throws, the catch
                // shows the no-coupon text, and selectedCoupon keeps its earlier value.
                selectedCoupon = data?.getParcelable<CanUse>("ADDRESS_SELECT")!!
                // A positive discount shows the formatted amount in the coupon color. A zero or
                // null discount shows the no-coupon text, but the returned coupon stays selected.
                if ((selectedCoupon?.actualDiscountAmount ?: BigDecimal.ZERO) >  BigDecimal.ZERO) {
                    view?.findViewById<TextView>(R.id.tv_check_coupons)?.let {
                        it.text = String.format(getString(R.string.ticket_amount), MoneyFormatter.formatAmount(selectedCoupon?.actualDiscountAmount))
                    }
                    view?.findViewById<TextView>(R.id.tv_check_coupons)?.setTextColor(
                        ArmsUtils.getColor(
                            _mActivity,
                            R.color.coupon_text
                        )
                    )
                    view?.findViewById<TextView>(R.id.tv_check_coupons_message)?.visibility =
                        View.VISIBLE
                } else {
                    view?.findViewById<TextView>(R.id.tv_check_coupons)?.let {
                        it.text  = "暂无可用优惠券"
                    }
                    view?.findViewById<TextView>(R.id.tv_check_coupons_message)?.visibility = View.GONE
                }
            } catch (e: Exception) {
                view?.findViewById<TextView>(R.id.tv_check_coupons)?.let {
                    it.text  = "暂无可用优惠券"
                }
                view?.findViewById<TextView>(R.id.tv_check_coupons_message)?.visibility = View.GONE
            }
        }

    }

    /**
     * Picks the first coupon flagged maxDiscountFlag as the default selection. Its discount is
     * shown as "-¥" plus the raw BigDecimal text, while onFragmentResult formats the amount
     * through MoneyFormatter.
     */
    @SuppressLint("SetTextI18n")
    override fun onCouponsLoaded(response: QueryCouponResponse?) {
        val list = response?.canUse?.filter { it.maxDiscountFlag }
        if (!list.isNullOrEmpty()) {
            selectedCoupon = list.first()
            view?.findViewById<TextView>(R.id.tv_check_coupons_message)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_check_coupons)?.let {
                val actualDiscountAmount = list.first().actualDiscountAmount
                it.text = "-¥${actualDiscountAmount ?: BigDecimal.ZERO}"
            }
            view?.findViewById<TextView>(R.id.tv_check_coupons)?.setTextColor(
                ArmsUtils.getColor(
                    _mActivity,
                    R.color.coupon_text
                )
            )
        } else {
            view?.findViewById<TextView>(R.id.tv_check_coupons_message)?.visibility =
                View.GONE
            view?.findViewById<TextView>(R.id.tv_check_coupons)?.setTextColor(
                ArmsUtils.getColor(
                    _mActivity,
                    R.color.coupon_un_text
                )
            )


            view?.findViewById<TextView>(R.id.tv_check_coupons)?.text=  getString(R.string.no_coupon)
        }
    }
    //endregion
}
