/*
 * Shows one train's detail screen: the timetable and delay table, a two-month running calendar,
 * dining information and a route dialog, all for the train and start date passed in the launch
 * extras. initView builds the toolbar, calendar and table, then requests the detail. The
 * stationTrainInfo observer in createObserver fills the UI from the response and posts the route
 * to trafficPath, whose observer hands it to the dialog. The view model holds shared state across
 * these steps: carNum, calendarDays, delayInfos, and the next month's year and month kept in
 * carIndex and seatIndex. The ticket and add-path buttons pass the stations to the station picker.
 */
package com.fenvolia.train.time.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.bin.david.form.core.SmartTable
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.CarNumInfoActionBean
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setEndText4Int
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.ext.yyyy_MM
import com.fenvolia.train.commonres.ext.yyyy_X_MM_X
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.utils.DateUtil
import com.fenvolia.train.commonservice.screen.AccurateDelayInfo
import com.fenvolia.train.commonservice.screen.StationTrainReq
import com.fenvolia.train.commonservice.screen.TrafficPathBean
import com.fenvolia.train.commonservice.timetable.bean.StationSelectActionBean
import com.fenvolia.train.commonservice.timetable.bean.StationSelectState
import com.fenvolia.train.time.R
import com.fenvolia.train.time.app.widget.dialog.TrafficPathDialog
import com.fenvolia.train.time.databinding.TimeActivityCarNumInfoBinding
import com.fenvolia.train.time.utils.ExcelUtil
import com.fenvolia.train.time.viewmodel.CarNumInfoViewModel

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

import java.util.Date

/**
 * 描述 车次详情
 */
@Route(path = "/time/CarNumInfoActivity")
class CarNumInfoActivity : BaseActivityNew<CarNumInfoViewModel, TimeActivityCarNumInfoBinding>() {
    /**
     * Falls back to an empty CarNumInfoActionBean when the "car_num_info" extra is missing, so the
     * rest of the screen still runs without null checks.
     */
    private val carNumInfoActionBean by lazy {
        intent.extras?.getParcelable<CarNumInfoActionBean>("car_num_info") ?: CarNumInfoActionBean()
    }
    private val trafficPathDialog by lazy { TrafficPathDialog(this) }
    /**
     * These lazy lookups resolve on first use, so they must not be read before the layout is
     * inflated; the first reads happen in initView and the observers.
     */
    private val myTextViewLeft by lazy { findViewById<TextView>(R.id.public_toolbar_left) }
    private val myTextViewRight by lazy { findViewById<TextView>(R.id.public_toolbar_right) }
    private val table by lazy { findViewById<SmartTable<AccurateDelayInfo>>(R.id.table) }

    override fun layoutId(): Int {
        return R.layout.time_activity_car_num_info
    }

    override fun createObserver() {
        // Fed by the stationTrainInfo observer below, so the dialog only gets a route after a
        // detail response that carries one.
        mViewModel.trafficPath.observe(this) {
            trafficPathDialog.trafficPathBean = it
        }

        mViewModel.stationTrainInfo.observe(this) { info ->
            mViewModel.validDays = info?.limitDayCount ?: 14
            if (info?.accurateDelayInfo != null) {
                mViewModel.delayInfos = info.accurateDelayInfo
            }
            if (info == null) {
                mDatabind.titleGroup.gone()
                mDatabind.monthGroup.gone()
                mDatabind.mShadowLayout.gone()
                showEmptyUi()
            } else {
                myTextViewLeft.text = info.trainFullName + "  " + info.trainClassName
                myTextViewRight.setEndText4Int(
                    info.trainBureau, ColorUtils.getColor(
                        R.color.white
                    )
                )
                if (TextUtils.isEmpty(info.trainDinner)) {
                    mDatabind.mShadowLayout.gone()
                } else {
                    mDatabind.mShadowLayout.visible()
                    mDatabind.tvCarriageNum.text = info.trainDinner
                }
                // Each gephi entry is compared as a day string with calendarDays keys, so only
                // days inside the current and next month filled by initCalendar get a colour; the
                // lookup returns null for any other day, and that day is skipped.
                if (info.trainGephi?.gephi != null && info.trainGephi?.gephi?.isNotEmpty() == true) {
                    mDatabind.titleGroup.visible()
                    mDatabind.monthGroup.visible()
                    val currentDatStr = yyyyMMdd.format(Date(System.currentTimeMillis()))
                    info.trainGephi?.gephi?.forEach { it ->
                        if (it == yyyyMMdd.format(carNumInfoActionBean.startTrainDate)) {
                            (mViewModel.calendarDays[it])?.schemeColor =
                                com.fenvolia.train.commonres.ext.getColor(R.color.time_ff007aff)
                        } else {
                            // days after today, in whole days
                            if (TimeUtils.getTimeSpan(
                                    it, currentDatStr,
                                    TimeUtils.getSafeDateFormat("yyyyMMdd"),
                                    TimeConstants.DAY
                                ) > 0
                            ) {
                                (mViewModel.calendarDays[it])?.schemeColor =
                                    com.fenvolia.train.commonres.ext.getColor(R.color.time_24007aff)
                            }
                        }
                    }
                    // Pushes the recoloured map to the calendar view once, after the loop has
                    // updated every matching entry.
                    mDatabind.dayList.setSchemeDate(mViewModel.calendarDays)
                } else {
                    mDatabind.titleGroup.gone()
                    mDatabind.monthGroup.gone()
                }
                // The empty state depends on the delay list, not on the calendar, so a train can
                // show its calendar and still show the empty UI for the table.
                if (info.accurateDelayInfo.isEmpty()) {
                    showEmptyUi()
                } else {
                    showSuccessUi()
                    table.tableData = ExcelUtil.getAccurateDelayExcel(this, info)
                }
                // A route with a null routes list still opens the dialog with an empty list
                // instead of null.
                if (info.route != null) {
                    mViewModel.trafficPath.value =
                        TrafficPathBean(
                            info.route?.underCompany,
                            info.route?.vehicleTypeInfo,
                            info.route?.routes ?: arrayListOf(),
                            info.route?.referInfo
                        )
                }
            }
            // Only the month numbers are compared; when the start date falls in a later month, the
            // calendar jumps to the next month without animation, so the selected date is in view.
            if (DateUtil.getMonthByDate(carNumInfoActionBean.startTrainDate) > DateUtil.getMonth()) {
                scrollToMonth(mViewModel.carIndex, mViewModel.seatIndex, false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                bgColor = R.color.colorAccent
            )
        )
        myTextViewLeft.text = carNumInfoActionBean.trainNum
        // carNum is the start date as a day string; it is both the date sent with the detail
        // request and the value saved under "target_day".
        mViewModel.carNum = TimeUtils.date2String(carNumInfoActionBean.startTrainDate, yyyyMMdd)
        mmkv.encode("target_day", mViewModel.carNum)
        myTextViewLeft.textSize = 16F
        myTextViewLeft.setTextColor(ColorUtils.getColor(R.color.white))
        myTextViewLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        initCalendar()
        ExcelUtil.configTable(
            this,
            table,
            true
        )

        mDatabind.tvTrainPathTable.onClick {
            trafficPathDialog.showPopupView(this).toggle()
        }

        mDatabind.tvGetTicket.onClick {
            openStationSelect(true)
        }

        mDatabind.tvAddPath.onClick {
            openStationSelect(false)
        }
        // Runs last, after the calendar and the table are set up, so the response has views and
        // calendarDays ready to fill.
        requestTrainDetail()
    }

    /**
     * A retry from the load-status view repeats the same detail request with the same train number
     * and date.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        requestTrainDetail()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure of the train detail request swaps in the error UI; other failing requests
        // get only the base class handling.
        if (loadStatus.requestCode == "/v1/advisory/app/api/road/train/detail") {
            showErrorUi()
        }
    }

    override fun getLoadingView(): View {
        // The load, empty and error states are drawn over the delay table, so the calendar stays
        // visible while loading.
        return table
    }

    private fun requestTrainDetail() {
        mViewModel.getStationTrainInfo(
            StationTrainReq(
                carNumInfoActionBean.trainNum,
                mViewModel.carNum
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initCalendar() {

        mViewModel.selectedDate = yyyy_MM.format(DateUtil.getCurrentTimeMillis())
        val currentMonthStr =
            yyyy_X_MM_X.format(DateUtil.getCurrentTimeMillis())
        mDatabind.tvTitleMonth.text = currentMonthStr
        var maxDate = mViewModel.selectedDate.split("-")
        // the calendar reaches from the current month to the next one
        if (maxDate[1].toInt() == 12) {
            mViewModel.seatIndex = 1
            mViewModel.carIndex = maxDate[0].toInt() + 1
        } else {
            mViewModel.seatIndex = maxDate[1].toInt() + 1
            mViewModel.carIndex = maxDate[0].toInt()
        }
        // Going back always returns to the current month, so the left arrow greys out and the
        // right arrow becomes active again.
        mDatabind.tvLastMonth.onClick {
            mDatabind.tvLastMonth.isClickable = false
            mDatabind.tvLastMonth.setImageResource(R.drawable.ic_train_list_arrow_left_gray)
            mDatabind.tvNextMonth.isClickable = true
            mDatabind.tvNextMonth.setImageResource(R.drawable.ic_train_list_arrow_right_white)
            mDatabind.tvTitleMonth.text = currentMonthStr
            mDatabind.dayList.scrollToPre(true)
        }
        mDatabind.tvNextMonth.onClick {
            scrollToMonth(mViewModel.carIndex, mViewModel.seatIndex)
        }

        mDatabind.dayList.setRange(
            maxDate[0].toInt(),
            maxDate[1].toInt(), 1, mViewModel.carIndex, mViewModel.seatIndex, 1
        )


        mDatabind.dayList.scrollToPre()

        // A later year (the December rollover) or a later month within the same year both mean the
        // next month is shown. The title then pads the month to two digits, so month 3 shows as
        // "03".
        mDatabind.dayList.setOnMonthChangeListener { year, month ->
            if (year > maxDate[0].toInt()) {
                mDatabind.tvNextMonth.isClickable = false
                mDatabind.tvNextMonth.setImageResource(R.drawable.ic_train_list_arrow_right_gray)
                mDatabind.tvLastMonth.isClickable = true
                mDatabind.tvLastMonth.setImageResource(R.drawable.ic_train_list_arrow_left_white)
                val seatIndex =
                    if (mViewModel.seatIndex < 10) "0${mViewModel.seatIndex}" else mViewModel.seatIndex
                mDatabind.tvTitleMonth.text =
                    "${mViewModel.carIndex}年${seatIndex}月运行图"
            } else if (month > maxDate[1].toInt()) {
                mDatabind.tvNextMonth.isClickable = false
                mDatabind.tvNextMonth.setImageResource(R.drawable.ic_train_list_arrow_right_gray)
                mDatabind.tvLastMonth.isClickable = true
                mDatabind.tvLastMonth.setImageResource(R.drawable.ic_train_list_arrow_left_white)
                val seatIndex =
                    if (mViewModel.seatIndex < 10) "0${mViewModel.seatIndex}" else mViewModel.seatIndex
                mDatabind.tvTitleMonth.text =
                    "${mViewModel.carIndex}年${seatIndex}月运行图"

            } else {
                mDatabind.tvLastMonth.isClickable = false
                mDatabind.tvLastMonth.setImageResource(R.drawable.ic_train_list_arrow_left_gray)
                mDatabind.tvNextMonth.isClickable = true
                mDatabind.tvNextMonth.setImageResource(R.drawable.ic_train_list_arrow_right_white)
                mDatabind.tvTitleMonth.text = currentMonthStr
            }

        }

        // trainCode is today's day string, passed to both schedule builds.
        mViewModel.trainCode = yyyyMMdd.format(Date(System.currentTimeMillis()))
        val currentMonth = mViewModel.getEverySchedule(
            maxDate[0].toInt(),
            maxDate[1].toInt(),
            mViewModel.trainCode
        )
        // Despite the name, this builds the next month's schedule from carIndex and seatIndex;
        // both maps are merged into calendarDays, which the observer later recolours.
        val lastMonth = mViewModel.getEverySchedule(
            mViewModel.carIndex,
            mViewModel.seatIndex,
            mViewModel.trainCode
        )
        mViewModel.calendarDays.putAll(currentMonth)
        mViewModel.calendarDays.putAll(lastMonth)
        // Checking the box hides the month grid and unchecking shows it again; the label always
        // shows the action the next tap will take.
        mDatabind.cbCalendar.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mDatabind.monthGroup.gone()
                mDatabind.cbCalendar.text = getString(R.string.l_on)
            } else {
                mDatabind.monthGroup.visible()
                mDatabind.cbCalendar.text = getString(R.string.l_off)
            }
        }
    }

    /**
     * Shared by the next arrow and the observer's jump; it sets the next-month arrow state and
     * title before scrolling, so both stay right even without animation.
     */
    private fun scrollToMonth(carIndex: Int, seatIndex: Int, smoothScroll: Boolean = true) {
        mDatabind.tvNextMonth.isClickable = false
        mDatabind.tvNextMonth.setImageResource(R.drawable.ic_train_list_arrow_right_gray)
        mDatabind.tvLastMonth.isClickable = true
        mDatabind.tvLastMonth.setImageResource(R.drawable.ic_train_list_arrow_left_white)
        val seatIndex =
            if (seatIndex < 10) "0${seatIndex}" else seatIndex.toString()
        mDatabind.tvTitleMonth.text = "$carIndex 年$seatIndex 月运行图"
        mDatabind.dayList.scrollToNext(smoothScroll)
    }

    /**
     * Turns the current delayInfos into picker rows in their list order; if no detail response has
     * filled it yet, the picker gets whatever list the view model starts with. isStart is true
     * from the ticket button and false from the add-path button.
     */
    private fun openStationSelect(isStart: Boolean) {
        val fillList = arrayListOf<StationSelectState>()
        mViewModel.delayInfos.forEach {
            fillList.add(
                StationSelectState(
                    name = it.stationName,
                    time = it.trainArriveTime,
                    arriveDate = it.arriveDate,
                    startDate = it.startDate
                )
            )
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "station_select_info",
            StationSelectActionBean(
                carNumInfoActionBean.startTrainDate,
                carNumInfoActionBean.trainNum,
                fillList,
                isStart
            )
        )
        "/time/StationSelectActivity".navigation(this, bundle)
    }

}
