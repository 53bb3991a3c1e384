/*
 * Shows a confirmation screen for a ticket-grab task described by a RobTaskInfoBean passed in the
 * intent extras. initView fills the summary views, computes a total price, builds the
 * charge-detail popup, asks the coupon service for coupons and wires the pay and coupon buttons.
 * createObserver links the view model's create-task result and two EventBus channels back to this
 * screen. After a task is created, onCreateTaskSuccess calls the view model's toPay and opens the
 * payment route. selectedCoupon is shared by the coupon query, the coupon picker event and both
 * payment calls.
 */
package com.fenvolia.train.rob.activity

import android.graphics.Paint
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.RobCreateTaskResponse
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.utils.CalcUtil
import com.fenvolia.train.commonservice.coupon.ICouponService
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailMsgBean
import com.fenvolia.train.commonservice.rob.bean.RobCreateTaskRequest
import com.fenvolia.train.commonservice.rob.bean.RobTaskInfoBean
import com.fenvolia.train.commonservice.rob.bean.SelectedTrainInfo
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RobTaskInfoAdapter
import com.fenvolia.train.rob.app.ext.toFormattedDates
import com.fenvolia.train.rob.app.ext.toRequestDates
import com.fenvolia.train.rob.app.widget.RobChargeDetailDialog
import com.fenvolia.train.rob.databinding.RobActivityRobVerifyTaskBinding
import com.fenvolia.train.rob.viewmodel.RobVerifyTaskViewModel

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import eventbus.EventBus

import java.math.BigDecimal

@Route(path = "/rob/RobVerifyTaskActivity")
class RobVerifyTaskActivity : BaseActivityNew<RobVerifyTaskViewModel, RobActivityRobVerifyTaskBinding>() {

  /**
   * Filled through ARouter injection; while null, the coupon query in initView is skipped and no
   * coupon is preselected.
   */
  @JvmField
  @Autowired(name = "/coupon/service/ICouponServiceImpl")
  var couponService: ICouponService? = null

  // 票价详情弹窗
  private var chargeDetailDialog: RobChargeDetailDialog? = null

  // 已选优惠券
  private var selectedCoupon: CanUse? = null

  /**
   * Read lazily from the "rob_verify_task_bundle" extra; when absent, initView sets up only the
   * toolbar.
   */
  private val taskInfo: RobTaskInfoBean? by lazy {
    intent.extras?.getParcelable<RobTaskInfoBean>("rob_verify_task_bundle")
  }

  /**
   * Rows come from the package's orderPageAdsContentArr, with an empty list when the package or
   * array is missing.
   */
  private val taskInfoAdapter: RobTaskInfoAdapter by lazy {
    RobTaskInfoAdapter(taskInfo?.acceleratePackageResponse?.orderPageAdsContentArr ?: arrayListOf())
  }

  /**
   * Set once in initView and shown in bottomPrice; coupon choices made later do not change it.
   */
  private var totalPrice: BigDecimal = BigDecimal.ZERO

  override fun layoutId(): Int = R.layout.rob_activity_rob_verify_task

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Toolbar>(R.id.public_toolbar).initWhite(
      ToolbarWhite(
        rightText = getString(R.string.rob_qpsm),
        title = getString(R.string.rob_qprw),
        rightTextColor = R.color.white,
        rightOnClickListener = {
          startWebProcotolActivity(
            String.format(StringUtils.getString(R.string.public_url), 6),
            getString(R.string.the_ticket_info)
          )
        }
      )
    )
    // The "bean" label lets this@bean refer to the task info inside the nested run, as
    // chargeDetails needs.
    taskInfo?.run bean@{
      mDatabind.run {
        rate.text("${successRate}%")
        title.text(acceleratePackageResponse?.adsTitle.toStrings())
        // Assigning the flags replaces any flags the paint already had, leaving only strikethrough
        // on the original price.
        oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        oldPrice.text("${getString(R.string.rmb)}${acceleratePackageResponse?.originalAmount.showNoZeroString()}/人")
        currentPrice.text("${getString(R.string.rmb)}${acceleratePackageResponse?.currentAmount.showNoZeroString()}/人")
        messageList.adapter = taskInfoAdapter
        // Checked expands contentLayout and unchecked collapses it, with the button label switched
        // to match.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
          if (isChecked) {
            buttonView.text(getString(R.string.rob_sq))
            contentLayout.visible()
          } else {
            buttonView.text(getString(R.string.rob_zk))
            contentLayout.gone()
          }
        }
        // With more than one train, only the first train's route is shown, followed by "等";
        // otherwise the single route is shown.
        if ((selectTrainItems?.size ?: 0) > 1) {
          SpanUtils.with(stroke)
            .append(selectTrainItems?.first()?.fromStation.lastIndexContains())
            .appendImage(R.drawable.rob_point_end_gray, SpanUtils.ALIGN_CENTER)
            .append("${selectTrainItems?.first()?.toStation.lastIndexContains()} 等")
            .create()
        } else {
          SpanUtils.with(stroke)
            .append(selectTrainItems?.first()?.fromStation.lastIndexContains())
            .appendImage(R.drawable.rob_point_end_gray, SpanUtils.ALIGN_CENTER)
            .append(selectTrainItems?.first()?.toStation.lastIndexContains())
            .create()
        }
        passenger.text(selectPassengers?.map { it.passengerName }?.joinToString("，"))
        // A null date list becomes empty, so the date view is left with empty text.
        date.text((selectDates ?: arrayListOf()).toFormattedDates(getString(R.string.rob_mmdd)).joinToString("，"))
        train.text(selectTrainItems?.map { it.trainNo }?.joinToString("，"))
        SpanUtils.with(serviceInfo)
          .append(getString(R.string.rob_ydty))
          .setForegroundColor(com.fenvolia.train.commonres.ext.getColor(R.color.rob_3C3C3C))
          .append(getString(R.string.rob_pwxy))
          .setClickSpan(
            com.fenvolia.train.commonres.ext.getColor(R.color._007AFF), false
          ) {
            startWebProcotolActivity(
              getString(R.string.rob_hcpfwxy),
              getString(R.string.t_train_agreement)
            )
          }.create()
        // Total is ticketPrice × passengers + currentAmount × (passengers − useSize), e.g. 100 × 2
        // + 10 × (2 − 1) = 210; ticketPrice must be non-null.
        totalPrice = ticketPrice?.multiply(BigDecimal(selectPassengers?.size ?: 0))?.add(
          acceleratePackageResponse?.currentAmount?.multiply(
            BigDecimal((selectPassengers?.size ?: 0) - (useSize ?: 0))
          )
        )!!
        SpanUtils.with(bottomPrice)
          .append(StringUtils.getString(R.string.rmb))
          .setFontSize(12, true)
          .append(totalPrice.toString())
          .setFontSize(20, true)
          .create()
        // 初始化票价详情弹窗，点击时显示
        val qxfwf = RobChargeDetailMsgBean(getString(R.string.rob_qxfwf), true)
        val cebf = RobChargeDetailMsgBean(getString(R.string.rob_cebf), true)

        // The popup gets two fixed header rows plus the view model's detail rows for this task.
        chargeDetailDialog = RobChargeDetailDialog(
          this@RobVerifyTaskActivity,
          arrayListOf(qxfwf, cebf),
          mViewModel.chargeDetails(this@bean),
        )
        // The dismiss listener unchecks chargeDetailsCheck, so the toggle goes back to unchecked
        // whenever the popup closes.
        chargeDetailsCheck.onClick {
          chargeDetailDialog?.run {
            showPopupView(
              this@RobVerifyTaskActivity,
              mDatabind.bottomLayout,
              isViewMode = true,
              dismissListener = { mDatabind.chargeDetailsCheck.isChecked = false }
            )?.show()
          }
        }
        // The coupon query uses the ticket price for all passengers at scale 2, without the
        // package fee, e.g. 100 × 2 gives 200.00.
        couponService?.queryCoupons(
          CouponRequest(
            originalPrice = ticketPrice!!.multiply(BigDecimal(selectPassengers?.size ?: 0)).setScale(2)
          ),
          mViewModel,
          this@RobVerifyTaskActivity,
          false
        ) { response ->
          response?.run {
            // Only coupons with maxDiscountFlag count, and the first one is preselected; a null
            // response or no such coupon shows the no-coupon text.
            val canUseList = canUse?.filter { it.maxDiscountFlag }
            if (!canUseList.isNullOrEmpty()) {
              selectedCoupon = canUseList.first()
              checkCouponsMessage.visible()
              checkCoupons.run {
                text("-${StringUtils.getString(R.string.rmb)}${selectedCoupon?.actualDiscountAmount ?: BigDecimal.ZERO}")
                setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.rob_F9713A))
              }
            } else {
              checkCouponsMessage.gone()
              checkCoupons.run {
                setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.rob_C5C5C5))
                text(getString(R.string.no_coupon))
              }
            }
          } ?: run {
            checkCoupons.text(getString(R.string.no_coupon))
            checkCouponsMessage.gone()
          }
        }

        // Builds the create-task request from the task info and the current selectedCoupon. The
        // first passenger is the contact, orderSource is always "1", and useOwnAccount reflects
        // isLogin12306 at the time of the tap.
        payText.onClick {
          mViewModel.onCreateTask(
            RobCreateTaskRequest(
              acceleratePackageId = acceleratePackageResponse?.packageId,
              arrivalStation = toStation,
              contactName = selectPassengers?.firstOrNull()?.passengerName,
              contactPhone = phone,
              departureStation = fromStation,
              orderSource = "1",
              passengerList = selectPassengers,
              scrambleLimitType = scrambleLimitType,
              seatTypeList = selectSeats?.map { it.seatType }?.toMutableList() as ArrayList<Int>,
              successRate = successRate,
              ticketPrice = ticketPrice.toString(),
              trainDate = (selectDates ?: arrayListOf()).toRequestDates(),
              trainNoList = selectTrainItems?.map { it.trainNo }?.toMutableList() as ArrayList<String>,
              couponId = selectedCoupon?.couponId,
              memberCouponId = selectedCoupon?.id,
              useVoucher = interestsPrice,
              useOwnAccount = isLogin12306(),
              selectedTrainInfos = arrayListOf<SelectedTrainInfo>().also { list ->
                selectTrainItems?.forEach { item ->
                  list.add(
                    SelectedTrainInfo(
                      trainNo = item.trainNo,
                      fromTime = item.fromTime,
                      fromStation = item.fromStation,
                      toStation = item.toStation
                    )
                  )
                }
              },
            )
          )
        }

        // Sends the ticket price for all passengers, as the first coupon query does, and the
        // current coupon id; the chosen coupon comes back through "event_can_use_back".
        checkCoupons.onClick {
          // couponId carries the member coupon id (selectedCoupon.id), so the picker can mark the
          // current choice.
          QueryCouponRequest(
            type = 2,
            couponId = selectedCoupon?.id,
            originalPrice = ticketPrice?.multiply(BigDecimal(selectPassengers?.size ?: 0))?.setScale(2)
          ).run {
            "/coupon/CouponCheckActivity".navigation(
              this@RobVerifyTaskActivity,
              bundleOf(Pair("coupon_bean", this))
            )
          }
        }
      }
    }
  }

  /**
   * Replaces selectedCoupon even with null, so a cleared choice also removes the coupon ids from
   * later create-task and pay calls.
   */
  private fun updateCouponDisplay(coupon: CanUse?) {
    selectedCoupon = coupon
    // Only a positive discount is shown as an amount; null or zero shows the no-coupon text and
    // hides the message.
    if (selectedCoupon?.actualDiscountAmount != null && selectedCoupon?.actualDiscountAmount!! > BigDecimal.ZERO) {
      mDatabind.checkCoupons.text = String.format(
        getString(R.string.ticket_amount),
        CalcUtil.formatToNumber(selectedCoupon?.actualDiscountAmount)
      )
      mDatabind.checkCoupons.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.coupon_text))
      mDatabind.checkCouponsMessage.visible()
    } else {
      mDatabind.checkCoupons.text(getString(R.string.no_coupon))
      mDatabind.checkCouponsMessage.gone()
    }
  }

  /**
   * Closes this screen only when the event carries true.
   */
  private fun onPayClearTask(b: Boolean) {
    if (b) finish()
  }

  /**
   * The observers are tied to this activity's lifecycle: task results lead to payment, coupon
   * picks update the coupon row, and the pay-clear event may close the screen.
   */
  override fun createObserver() {
    // 创建任务成功
    mViewModel.createTaskResult.observe(this) { onCreateTaskSuccess(it) }
    EventBus.get<CanUse>("event_can_use_back").observe(this) {
      updateCouponDisplay(it)
    }
    EventBus.get<Boolean>("event_rob_pay_clear_task").observe(this) { onPayClearTask(it) }
  }

  /**
   * Saves the task's phone number in MMKV under "ticket_phone_num" before starting payment.
   */
  private fun onCreateTaskSuccess(response: RobCreateTaskResponse) {
    getMmkv().encode("ticket_phone_num", taskInfo?.phone.toStrings())
    // A missing scrambleId or coupon is sent as an empty string; toPay's result is handed to the
    // payment route along with this task's scrambleId.
    mViewModel.toPay(
      response.scrambleId ?: "",
      selectedCoupon?.couponId ?: "",
      selectedCoupon?.id ?: ""
    ) {
      "/pay/PayPlatformActivity".navigation(this@RobVerifyTaskActivity, bundleOf(
        Pair(
          "bundle_pay_platform", PayPlatformBundle(
            it,
            response.scrambleId ?: "",
            "/rob/RobInformationActivity",
          )
        )
      ), navCallback = {
        finish()
      })
    }
  }

}
