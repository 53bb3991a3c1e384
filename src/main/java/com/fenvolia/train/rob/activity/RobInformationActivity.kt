/*
 * Shows the detail of one ticket-grab task and lets the user pay for it, cancel it or open its
 * refund detail. The task id comes from the launch extras, and the activity requests the task
 * detail on every resume. LiveData observers then redraw the screen: each detail response is
 * stored in taskDetail, fills the status text, list and bottom bar, and starts or stops polling
 * according to scrambleState. The click handlers read that stored response, so they do nothing
 * useful until the first response arrives. A countdown feed shows the remaining time and asks for
 * the detail again when it reaches zero.
 */
package com.fenvolia.train.rob.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailMsgBean
import com.fenvolia.train.commonservice.rob.bean.RobTaskDetailResponse
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RobInformationAdapter
import com.fenvolia.train.rob.app.widget.CancelTicketGrabbingDialog
import com.fenvolia.train.rob.app.widget.RobChargeDetailDialog
import com.fenvolia.train.rob.databinding.RobActivityRobInformationBinding
import com.fenvolia.train.rob.viewmodel.RobInformationViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@Route(path = "/rob/RobInformationActivity")
class RobInformationActivity : BaseActivityNew<RobInformationViewModel, RobActivityRobInformationBinding>() {

  /**
   * The id used for every detail request; initView replaces it with payOrderId when that is
   * non-null.
   */
  @Autowired(name = "rob_information_detail_bundle")
  @JvmField
  var detailBundleId: String? = null

  @Autowired(name = "pay_order_id")
  @JvmField
  var payOrderId: String? = null

  private val adapter: RobInformationAdapter by lazy { RobInformationAdapter() }

  /**
   * The right toolbar button inserts 1 into the public_url format string to build the page
   * address.
   */
  private val toolbarWhite: ToolbarWhite by lazy {
    ToolbarWhite(title = getString(R.string.rob_ddxq), rightOnClickListener = {
      //跳转协议，订票说明
      startWebProcotolActivity(
        (String.format(StringUtils.getString(R.string.public_url), 1)),
        getString(R.string.the_ticket_info)
      )
    })
  }

  /**
   * Stays null until a response with scrambleState 1 arrives, so tapping the charge checkbox
   * before then shows nothing.
   */
  private var chargeDetailDialog: RobChargeDetailDialog? = null

  /**
   * The latest detail response; the pay and refund click handlers read it.
   */
  private var taskDetail: RobTaskDetailResponse? = null


  private fun onCountdownChanged(it: Long?) {
    // Zero triggers a new detail request; any other value replaces the notice in messageText with
    // the formatted remaining time.
    if (it == 0L) {
      //重新获取抢票结果
      detailBundleId?.let { bundleId ->
        mViewModel.requestRobTaskDetail(bundleId)
      }
    } else {
      mDatabind.messageText.text(
        String.format(
          getString(R.string.rob_zfsysj),
          secondsToFormat(it.toString())
        )
      )
    }
  }

  private fun showCancelDialog(popEntry: BasePopViewEntry) {
    // Only popEnum 0 opens the cancel dialog; any other value is ignored.
    if (popEntry.popEnum == 0) {
      CancelTicketGrabbingDialog(this, popEntry)
        .showPopupView(this)
        .toggle()
    }
  }

  private fun initAdapterClick() {
    // The child-click listener fires only for view ids registered here.
    adapter.addChildClickViewIds(
      R.id.tv_rob_cancel,
      R.id.tv_ri_agreement,
      R.id.tv_rob_refund_detail
    )
    adapter.setNbOnItemChildClickListener { _, view, _ ->
      when (view.id) {
        R.id.tv_rob_cancel -> {
          //取消抢票
          mViewModel.popViewLiveData.value = BasePopViewEntry().apply {
            popEnum = 0
            leftClickListener = {
              //取消抢票
              mViewModel.cancelRobTask(detailBundleId.toStrings())
            }
          }
        }
        R.id.tv_ri_agreement -> {
          //服务协议
          startWebProcotolActivity(
            getString(R.string.rob_hcpfwxy),
            StringUtils.getString(R.string.t_train_agreement)
          )
        }
        R.id.tv_rob_refund_detail -> {
          //退票详情
          Log.e("JP", "initAdapterClick: ${taskDetail?.refundApplyId}")
          // A missing taskDetail or refundApplyId gives a null string, which isEmpty treats as
          // empty, so a message is shown instead of navigating.
          if (TextUtils.isEmpty(taskDetail?.refundApplyId?.toString())) {
            showMessage(getString(R.string.rob_tkdsc))
          } else {
            "/ticket/TicketRefundDetailActivity".navigation(
              this,
              bundleOf(
                "ticket_key_refund_id" to taskDetail?.refundApplyId.toString()
              )
            )
          }
        }
      }
    }
  }

  private fun initBottomContent() {
    //去支付
    mDatabind.pay2Text.onClick {
      taskDetail?.passengerList?.size
      // Payment starts only when a response with a scrambleId is stored; toPay's callback code
      // goes to the pay platform together with that id.
      taskDetail?.scrambleId?.toLong()?.let { scrambleId ->
        mViewModel.toPay(
          scrambleId.toString(),
          taskDetail?.couponId ?: "",
          taskDetail?.memberCouponId ?: ""
        ) { code ->
          "/pay/PayPlatformActivity".navigation(
            this,
            bundleOf(
              "bundle_pay_platform" to PayPlatformBundle(
                code,
                scrambleId.toString()
              )
            )
          )
        }
      }
    }
    //费用明细
    mDatabind.chargeDetailsCheckBox.onClick {
      //费用详情弹出
      chargeDetailDialog?.showPopupView(
        this,
        mDatabind.clRiBottomContent,
        isDismissOnTouchOutside = true
      ) {
        // Runs when the dialog is dismissed, so the checkbox goes back to unchecked and matches
        // the dialog.
        mDatabind.chargeDetailsCheckBox.isChecked = false
      }?.toggle()
    }
  }

  private fun showChargeInfo(it: RobTaskDetailResponse) {
    // Currency sign at 12sp followed by the total amount at 20sp.
    SpanUtils.with(mDatabind.bottomPriceText)
      .append(StringUtils.getString(R.string.rmb))
      .setFontSize(12, true)
      .append(showNoZeroString(it.totalAmount))
      .setFontSize(20, true)
      .create()
    // Rebuilt on each state-1 response, so the dialog shows the latest amounts.
    chargeDetailDialog = RobChargeDetailDialog(
      this,
      arrayListOf(
        RobChargeDetailMsgBean(getString(R.string.rob_qxfwf), true),
        RobChargeDetailMsgBean(getString(R.string.rob_cebf), true)
      ),
      mViewModel.buildChargeDetailList(it)
    )
  }

  private fun onTaskDetailChanged(it: RobTaskDetailResponse) {
    taskDetail = it
    val scrambleState = it.scrambleState
    //底部布局显示隐藏
    if (scrambleState == null || 1 != scrambleState) {
      //隐藏费用信息
      mDatabind.clRiBottomContent.gone()
    } else {
      //显示费用信息
      mDatabind.clRiBottomContent.visible()
      showChargeInfo(it)
    }
    // Polling runs only in state 2, so any other state, including null, stops it.
    if (scrambleState == null || 2 != scrambleState) {
      mViewModel.cancelRepeatJob()
    } else {
      //开启重复查询抢票结果
      mViewModel.repeatRequestData(detailBundleId)
    }
    //刷新列表状态及内容
    mDatabind.statusText.text(it.scrambleStateDesc.toStrings())
    mDatabind.messageText.text(it.noticeInfo.toStrings())
    // The list is rebuilt from each response; the view model also receives tvRiEndStr.
    adapter.setList(mViewModel.buildInformationList(it, mDatabind.tvRiEndStr))
  }

  /**
   * The message text is not read; any message stops the countdown and fetches the detail again.
   */
  private fun onRefreshRequested(it: String) {
    detailBundleId?.let { bundleId ->
      mViewModel.cancelCountDownJob()
      mViewModel.requestRobTaskDetail(bundleId)
    }
  }

  private fun bindToolbar(it: ToolbarWhite) {
    it.backOnClickListener = {
      //返回
      if (true == mViewModel.buttonVisibleLiveData.value) {
        finish()
      } else {
        "/rob/RobTicketActivity".navigation(this)
      }
    }
    findViewById<Toolbar>(R.id.public_toolbar).initWhite(it)
  }

  override fun createObserver() {
    mViewModel.robTaskDetailLiveData.observe(this, Observer {
      onTaskDetailChanged(it)
    })
    mViewModel.messageLiveData.observe(this, Observer {
      onRefreshRequested(it)
    })
    mViewModel.toolbarLiveData.observe(this, Observer {
      bindToolbar(it)
    })
    mViewModel.countDownLiveData.observe(this, Observer {
      onCountdownChanged(it)
    })
    mViewModel.popViewLiveData.observe(this, Observer {
      showCancelDialog(it)
    })
  }

  override fun layoutId(): Int = R.layout.rob_activity_rob_information

  override fun onResume() {
    super.onResume()
    // Re-fetching on every resume makes the screen current after returning from payment or refund
    // screens.
    detailBundleId?.let { mViewModel.requestRobTaskDetail(it) }
  }

  override fun initView(savedInstanceState: Bundle?) {
    // If the intent carries both ids, payOrderId wins and is used for all later requests.
    payOrderId?.let { detailBundleId = it }
    mViewModel.buttonVisibleLiveData.value = true
    mViewModel.toolbarLiveData.value = toolbarWhite
    mDatabind.contentList.adapter = adapter
    // Separates list items with 10dp of transparent space.
    mDatabind.contentList.dividerLine(R.color.transparent, SizeUtils.dp2px(10f))
    initAdapterClick()
    initBottomContent()
  }

}
