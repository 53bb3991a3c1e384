/*
 * Shows the detail of one scramble task identified by an id passed in through the fragment
 * arguments. newInstance stores the id, and initData reads it back before setting up the title bar
 * and click listeners. Each time the fragment becomes visible, onSupportVisible asks the presenter
 * to load the detail. The presenter answers through showScrambleTaskDetail, which fills the views.
 * It also stores trainOrderId and refundApplyId, which the click listeners read later. The
 * presenter itself is injected by the Dagger component built in setupFragmentComponent.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.core.contract.RobTicketDetailContract.View as RobTicketDetailView
import com.fenvolia.train.di.component.DaggerTicketComponent
import com.fenvolia.train.di.module.RobTicketDetailModule
import com.fenvolia.train.mvp.presenter.RobTicketDetailPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.GobPassengerAdapter
import com.fenvolia.train.mvp.ui.fragment.RefundDetailFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketOrderDetailFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_rob_ticket_detail.*

class RobTicketDetailFragment : BaseFragment<RobTicketDetailPresenter>(), RobTicketDetailView {

  // Set by showScrambleTaskDetail; until a detail arrives it stays empty, and the order link would
  // open with an empty id.
  private var trainOrderId: String = ""
  // Stays null until a response carries a refund apply id; the intent click handler checks it for
  // blank before navigating.
  private var refundApplyId: String? = null
  private var scrambleId:String? = null

  // The lambdas read the fields at click time rather than at bind time, so they see whatever the
  // latest loaded detail stored. Each Rx subscription goes through addDisposable.
  private fun bindListeners() {
    addDisposable(btn_back.clicks().subscribe { pop() })
    // Checking the box expands the info panel and relabels the box; unchecking collapses it and
    // restores the other label.
    cb_rob_task_detail_upDown?.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        cl_rob_task_detail_info.visibility = View.VISIBLE
        cb_rob_task_detail_upDown.text = getString(R.string.r_put_away)
      } else {
        cl_rob_task_detail_info.visibility = View.GONE
        cb_rob_task_detail_upDown.text = getString(R.string.r_open)
      }
    }
    addDisposable(tv_rob_task_detail_to_order.clicks().subscribe {
      start(
        TicketOrderDetailFragment.newInstance(
          SeatResponse(trainOrderId)
        )
      )
    })
    // A blank or null id shows a message instead of navigating. That check is what allows the
    // non-null assertion in the else branch.
    addDisposable(tv_rob_task_detail_intent.clicks().subscribe {
      if (refundApplyId.isNullOrBlank()) {
        showMessage(getString(R.string.r_refund_msg))
      } else {
        start(
          RefundDetailFragment.newInstance(
            refundApplyId!!
          )
        )
      }
    })
  }

  private fun initTitleBar() {
    btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
    titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
    titleBar?.text = getString(R.string.r_ticket_grabbing)
  }

  // Fills the screen from one loaded detail and records the ids the click handlers need. It may
  // run on every visit, because onSupportVisible reloads each time.
  override fun showScrambleTaskDetail(result: ScrambleTaskDetailResponse) {
    trainOrderId = result.trainOrderId.toString()
    if (result.refundApplyId != null) {
      refundApplyId = result.refundApplyId?.toString()
      tv_rob_task_detail_intent?.visibility = View.VISIBLE
    } else {
      tv_rob_task_detail_intent?.visibility = View.GONE
    }
    // A non-empty stationDesc is shown as is. Otherwise, both station names must be present to
    // build a span of departure, arrow image and arrival. If either name is missing, the view
    // keeps its previous text.
    if (TextUtils.isEmpty(result.stationDesc)) {
      if (!TextUtils.isEmpty(result.departureStation) && !TextUtils.isEmpty(result.arrivalStation)) {
        SpanUtils.with(tv_rob_task_detail_station)
          .append(result.departureStation.lastIndexContains())
          .appendImage(R.drawable.point_end_gray, 2)
          .append(result.arrivalStation.lastIndexContains())
          .create()
      }
    } else {
      tv_rob_task_detail_station?.text = result.stationDesc
    }

    tv_rob_task_detail_state_bewrite?.text = result.scrambleStateDesc ?: ""
    tv_rob_task_detail_state_info?.text = result.noticeInfo ?: ""

    // Names are joined with a full-width comma, and a null name becomes empty. A null passenger
    // list sets the text to null.
    tv_rob_task_detail_name?.text = result.passengerList?.joinToString("，") { it.name.orEmpty() }
    tv_rob_task_detail_date?.text = result.scrambleDate
    tv_rob_task_detail_trainNo?.text = result.scrambleTrainNo
    // Only states 3 and 4 change visibility. Any other value leaves the views as the layout or an
    // earlier call left them.
    when (result.scrambleState) {
      3 -> {
        inc_layout?.visibility = View.VISIBLE
        tv_rob_task_detail_to_order?.visibility = View.VISIBLE
        group_ticket_change_change?.visibility = View.VISIBLE
        tv_ticketNum_change?.text =
            String.format(getString(R.string.shot_num), result.ticketInfo?.shortTicketNumber)
        // The departure time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" before the
        // ticketInfo null check, so a null ticketInfo passes a null string to the parser.
        val departureTime =
            TimeUtils.string2Date(result.ticketInfo?.departureTime, "yyyy-MM-dd HH:mm:ss")
        tv_formDate_change?.text = DateUtils.formatDate(departureTime)
        tv_formTime_change?.text = DateUtils.formatTime(departureTime)
        if (result.ticketInfo != null) {
          tv_formStation_change?.text = result.ticketInfo?.departureStation
            .lastIndexContains()
          val arrivalTime =
              TimeUtils.string2Date(result.ticketInfo?.arrivalTime, "yyyy-MM-dd HH:mm:ss")
          tv_toDate_change?.text = DateUtils.formatDate(arrivalTime)
          tv_toTime_change?.text = DateUtils.formatTime(arrivalTime)
          tv_toStation_change?.text = result.ticketInfo?.arrivalStation
            .lastIndexContains()
          // A null duration falls back to 0 minutes before it is formatted into the total-time
          // string.
          tv_usedTime_change?.text = String.format(
            getString(R.string.the_entire), DateUtil.minuteToFormat(
              result.ticketInfo?.historyDuration ?: 0L
            )
          )
          tv_trainNo_change?.text = result.ticketInfo?.trainNumber

          // The gate row is shown only when ticketCheck has non-whitespace content; null, empty or
          // blank values hide it.
          if (result.ticketInfo?.ticketCheck != null && "" != result.ticketInfo?.ticketCheck?.trim()) {
            tv_ticketCheck_change?.apply {
              text = "检票口：" + result.ticketInfo?.ticketCheck
              visibility = View.VISIBLE
            }
          } else {
            tv_ticketCheck_change?.visibility = View.GONE
          }
        }

        ArmsUtils.configRecyclerView(seatRecycleView_change, LinearLayoutManager(mContext))
        mContext.dividerBuilder()
          .color(ColorUtils.getColor(R.color.device_line))
          .size(2, 0)
          .insets(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
          .build()
          .addTo(seatRecycleView_change)
        // A null passenger list sets the adapter to null, leaving the seat list empty.
        seatRecycleView_change.adapter = result.passengerList?.let {
          GobPassengerAdapter(
            it
          )
        }
      }
      4 -> {
        inc_layout?.visibility = View.GONE
        tv_rob_task_detail_to_order?.visibility = View.GONE
        tv_ticketCheck_change?.visibility = View.GONE
      }

    }
  }

  override fun initData(savedInstanceState: Bundle?) {
    // Falls back to an empty string when the argument key is absent.
    scrambleId = arguments?.getString("KEY_DETAIL_SCRAMBLE_ID","")
    initTitleBar()
    bindListeners()
  }

  override fun initView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_rob_ticket_detail, container, false)

  override fun showErrorMessage(errorMsg: String) {
    showMessage(errorMsg)
  }

  // Reloads on every visibility, for example when returning from the order or refund detail
  // screens.
  override fun onSupportVisible() {
    super.onSupportVisible()
    mPresenter?.loadTicketDetail(scrambleId ?: "")
  }

  // Builds the Dagger component with this fragment as the view for the module, which injects
  // mPresenter.
  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerTicketComponent
      .builder()
      .appComponent(appComponent)
      .robTicketDetailModule(RobTicketDetailModule(this))
      .build()
      .inject(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * The argument key must match the one initData reads.
     */
    fun newInstance(scrambleId: String): RobTicketDetailFragment {
      val fragment = RobTicketDetailFragment()
      fragment.arguments = Bundle().apply {
        putString("KEY_DETAIL_SCRAMBLE_ID", scrambleId)
      }
      return fragment
    }
  }
}
