/*
 * Lets the user rebook an existing train ticket by picking a new destination station and travel
 * date, then searching trains for the change. The request bean read from the intent extras
 * supplies the departure station, the initial arrival station and the initial date, which is the
 * original departure time or else now. The chosen date lives in the view model's dateData: the
 * observer shows it, and the bottom sheet writes to it. The search button reads dateData and the
 * destination text to build a TicketListRequest for the train list screen. The date sheet is set
 * up only after a date-interval request returns, and that result can also lock the destination
 * field.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BottomSheetViewEnum
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.ticket.bean.ChangeTicketRequestBean
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl
import com.fenvolia.train.ticket.databinding.TicketActivityChangeSelectedBinding
import com.fenvolia.train.ticket.viewmodel.TicketChangeSelectedViewModel
import com.tbruyelle.rxpermissions3.RxPermissions

import java.util.Date

@Route(path = "/ticket/TicketChangeSelectedActivity")
class TicketChangeSelectedActivity :
    BaseActivityNew<TicketChangeSelectedViewModel, TicketActivityChangeSelectedBinding>() {
    /**
     * Falls back to an empty bean when the extra is absent, so the later ?. chains produce nulls
     * instead of throwing.
     */
    private val changeTicketRequestBean: ChangeTicketRequestBean by lazy {
        intent.extras?.getParcelable("ticket_key_change_ticket_request_bean")
            ?: ChangeTicketRequestBean()
    }

    private val mSingleDateSelectBottomSheetView: SingleDateSelectBottomSheetView by lazy {
        SingleDateSelectBottomSheetView(this)
    }

    private val iTicketService: ITicketServiceImpl by lazy {
        ITicketServiceImpl()
    }

    /**
     * Parses the original train's departure time with the full date-time pattern. If the bean has
     * no departure time, or the parse yields null, the current date is used instead.
     */
    private val currentDate: Date by lazy {
        changeTicketRequestBean.changesBeforeTrainNumber?.departureTime?.let {
            TimeUtils.string2Date(it, YYYY_MM_DD_HH_MM_SS)
        } ?: Date()
    }

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    override fun layoutId(): Int = R.layout.ticket_activity_change_selected

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        proxyClick()
    }

    private fun initToolbar() {
        with(findViewById<Toolbar>(R.id.public_toolbar)) {
            initWhite(
                ToolbarWhite(
                    title = getString(R.string.change)
                )
            )
        }
        mDatabind.tvToStation.text(
            changeTicketRequestBean.changesBeforeTrainNumber?.arrivalStation.lastIndexContains()
        )
        // Seeds dateData so the observer shows a date before the user picks one, and the search
        // button has a value to read.
        mViewModel.dateData.value = currentDate
    }

    private fun proxyClick() {
        //改签目的地
        mDatabind.tvToStation.onClick {
            // homeService is filled in by ARouter injection through @Autowired; while it is null,
            // tapping the destination does nothing.
            homeService?.showCityPickerView(
                this@TicketChangeSelectedActivity,
                mViewModel,
                RxPermissions(this@TicketChangeSelectedActivity),
                showSearch = false
            ) { city ->
                mDatabind.tvToStation.text = city.showName
            }
        }
        //前往选择改签日期
        mDatabind.llSelectDate.onClick { initChangeDate() }
        //查询改签车次
        mDatabind.btnChange.onClick {
            // The departure station always comes from the original ticket, so only the destination
            // and date can change. If dateData is null, today's date is used.
            val trainRequest = TicketListRequest(
                fromStation = changeTicketRequestBean.changesBeforeTrainNumber?.departureStation.lastIndexContains(),
                toStation = mDatabind.tvToStation.mText().lastIndexContains(),
                ticketDate = TimeUtils.date2String(
                    mViewModel.dateData.value ?: Date(),
                    YYYY_MM_DD
                ),
                isChange = true,
                changeTicketRequestBean = changeTicketRequestBean
            )
            Bundle().apply {
                putParcelable("ticket_train_item_request", trainRequest)
            }.run {
                "/ticket/TrainTicketListActivity".navigation(bundle = this, needLogin = true)
            }
        }
        //打开须知网页
        mDatabind.tvChange.onClick {
            // Fills the first format placeholder of the public_url resource with 1.
            val url = String.format(StringUtils.getString(R.string.public_url), 1)
            this@TicketChangeSelectedActivity.startWebProcotolActivity(
                url,
                getString(R.string.the_ticket_info)
            )
        }
    }

    override fun createObserver() {
        // Fires for the initial seed and for every date confirmed in the sheet, showing the
        // month-day and the weekday.
        mViewModel.dateData.observe(this) {
            mDatabind.tvFormDate.text = TimeUtils.date2String(it, MM_DD)
            mDatabind.tvFormWeek.text = TimeUtils.getChineseWeek(it)
        }
    }

    private fun initChangeDate() {
        // Every tap on the date row sends a new interval request, and the sheet is configured and
        // shown only in its callback.
        iTicketService.dateInterval(
            mViewModel,
            this,
            BottomSheetViewEnum.CHANGE_TICKET.key,
            changeTicketRequestBean.changesBeforeTrainNumber?.departureTime
        ) { response ->
            val preDay = response?.numOfPreSaleDaysSpan ?: 30
            // If there is no response, both the pre-sale span and the appointment span default to
            // 30 days.
            val maxDay = response?.numOfAppointmentDaysSpan ?: 30
            //预售天数不超过2天时禁止修改目的地
            if (preDay <= 2) {
                // Nothing on this screen re-enables the field, so it stays locked even if a later
                // response has a larger pre-sale span.
                mDatabind.tvToStation.apply {
                    isEnabled = false
                    setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.ticket_ff868f95))
                }
            }
            val responseResult =
                DateIntervalResponse(maxDay, preDay, response?.title, true)
            mSingleDateSelectBottomSheetView.setDateRangeDay(responseResult.maxSelected())
            mSingleDateSelectBottomSheetView.setTrainTipsVisible(responseResult.title)
            // Preselects the current dateData, so reopening the sheet shows the last confirmed
            // date.
            mSingleDateSelectBottomSheetView.setSelectDate(mViewModel.dateData.value)
            //选择日期
            mSingleDateSelectBottomSheetView.setOnOkButtonClickListener {
                // Writing to dateData triggers the observer and changes the date used by the next
                // search.
                mViewModel.dateData.value = it.startDate
            }
            // The guard prevents a second show() call when the callback returns while the sheet is
            // already open.
            if (!mSingleDateSelectBottomSheetView.isShowing) mSingleDateSelectBottomSheetView.show()
        }
    }
}
