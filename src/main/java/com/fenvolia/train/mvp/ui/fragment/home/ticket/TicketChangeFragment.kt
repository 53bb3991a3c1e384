/*
 * Shows the change screen for an existing ticket, which is read from the fragment arguments, and
 * builds a new train search from it. The departure station always comes from the original ticket.
 * The user can change the arrival city through a city picker and the travel date through a
 * bottom-sheet calendar. Both pickers write into shared state (the arrival text, currentDate and
 * ticketDate), which navigateToTrainList reads when it starts TrainTicketListFragment. Create the
 * fragment through newInstance, because initData requires the parcelable argument.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.response.ChangesBeforeTrainNumber
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.resolveDepartureDayType
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.app.widget.ext.showCityPicker
import com.fenvolia.train.b.a.TicketChangeComponent
import com.fenvolia.train.b.b.TicketChangeModule
import com.fenvolia.train.mvp.contract.TicketChangeContract.View as TicketChangeView
import com.fenvolia.train.mvp.presenter.TicketChangePresenter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_ticket_change.*
import java.text.SimpleDateFormat
import java.util.Date

class TicketChangeFragment : BaseFragment<TicketChangePresenter>(), TicketChangeView {
    /**
     * A new sheet is built on every showDatePicker call, so this holds only the latest one.
     */
    private var dateSelectView: SingleDateSelectBottomSheetView? = null
    /**
     * When non-null, this is an upper bound on the pickable date, checked in onOkClick.
     */
    private var selectedDate4: Date? = null
    /**
     * Starts as the original departure time and is then replaced by each accepted date from the
     * picker.
     */
    private lateinit var currentDate: Date
    @SuppressLint("SimpleDateFormat")
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Set by updateCurrentDate in initData, so it is always initialised before any button can
     * start the search.
     */
    private lateinit var ticketDate: String
    private lateinit var changesBeforeTrainNumber: ChangesBeforeTrainNumber
    companion object {
        fun newInstance(changesBeforeTrainNumber: ChangesBeforeTrainNumber): TicketChangeFragment {
            val fragment = TicketChangeFragment()
            val args = Bundle()
            // The key must match the one read in initData.
            args.putParcelable("CHANGES_BEFORE_TRAIN", changesBeforeTrainNumber)
            fragment.arguments = args
            return fragment
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        getDialogDate {

        }
        // The double-bang throws if the fragment was created without this argument, for example
        // other than through newInstance.
        changesBeforeTrainNumber = arguments?.getParcelable<ChangesBeforeTrainNumber>("CHANGES_BEFORE_TRAIN")!!
        titleBar?.text = getString(R.string.change)
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        tv_toStation.text = changesBeforeTrainNumber.arrivalStation.lastIndexContains()
        currentDate = TimeUtils.string2Date(changesBeforeTrainNumber.departureTime)
        // Less than 48 hours before departure the arrival station is locked
        if (DateUtils.hoursBetween(Date(), TimeUtils.string2Date(changesBeforeTrainNumber.departureTime)) < 48) {
            // A disabled view performs no clicks, so the city picker cannot open and the original
            // arrival station stays.
            tv_toStation?.isEnabled = false
            tv_toStation.setTextColor(Color.parseColor("#ff868f95"))
        }
        updateCurrentDate(currentDate)
        // This runs after updateCurrentDate and overwrites its month-day text, so the first
        // display uses displayDateFormat and later picks use the mmdd resource pattern.
        tv_formDate.text = TimeUtils.date2String(currentDate, DateFormats.displayDateFormat())
        bindClickListeners()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        TicketChangeComponent.builder().appComponent(appComponent).ticketChangeModule(TicketChangeModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_ticket_change, container, false)

    private fun bindClickListeners() {
        // Each subscription is registered through addDisposable rather than kept in a field.
        addDisposable(tv_toStation.clicks().subscribe { showCityDialog() })
        addDisposable(ll_select_date.clicks().subscribe { showDatePicker() })
        addDisposable(btn_change.clicks().subscribe { navigateToTrainList() })
        addDisposable(btn_back.clicks().subscribe { pop() })
        addDisposable(tv_change.clicks().subscribe {
            // Opens the ticket-info web page with request code 1.
            start(WebProcotolFragment.newInstance(getString(R.string.the_ticket_info), "https://static.ticketapp.example/agreement/service/agreement.html?activeInde=1"), 1)
        })
    }

    /**
     * Keeps the shown date, the weekday label and ticketDate in step with a single date, so the
     * label and the search can't disagree.
     */
    private fun updateCurrentDate(date: Date) {
        currentDate = date
        tv_formDate.text = TimeUtils.date2String(currentDate, SimpleDateFormat(getString(R.string.mmdd)))
        tv_formWeek.text = TimeUtils.getChineseWeek(date)
        ticketDate = TimeUtils.date2String(currentDate, simpleDateFormat)
    }
    private fun showCityDialog() {
        showCityPicker(requireContext()) {
            // Only the label changes; navigateToTrainList reads it back as the end city.
            tv_toStation.text = it.showName
        }.toggle()
    }
    private fun showDatePicker() {
        // Recomputed here so that ticketDate matches currentDate even before a new date is picked.
        ticketDate = TimeUtils.date2String(currentDate, simpleDateFormat)
        dateSelectView = SingleDateSelectBottomSheetView(requireContext())
        // A null departureTime is passed as an empty string instead of throwing.
        val preSaleDates = resolveDepartureDayType(changesBeforeTrainNumber.departureTime ?: "", preSaleDaysSpan.toLong())
        dateSelectView!!.setDateRangeDay(preSaleDates.toInt())
        // The reservation range runs from preSaleDaysSpan to preSaleDaysSpan plus
        // appointmentDaysSpan, so values of 15 and 5 give days 15 to 20.
        dateSelectView!!.setReservationDateList(preSaleDaysSpan, preSaleDaysSpan + appointmentDaysSpan)
        dateSelectView!!.setTrainTipsVisible(selectedDate)
        dateSelectView!!.setOnOkButtonClickListener(object : SingleDateSelectBottomSheetView.OnOkButtonClickListener {
            override fun onOkClick(dateVO: DateVO) {
                if (selectedDate4 != null) {
                    // A pick is accepted only if daysBetween(picked, bound) is zero or more;
                    // otherwise a message is shown and currentDate is left unchanged.
                    if (DateUtil.daysBetween(dateVO.startDate, selectedDate4!!) >= 0) {
                        updateCurrentDate(dateVO.startDate)
                    } else {
                        showMessage(getString(R.string.p_cannot_be_after))
                    }
                } else {
                    updateCurrentDate(dateVO.startDate)
                }

            }
        })
        // Preselects the date that is currently shown.
        dateSelectView!!.setSelectDate(currentDate)
        // Calls show only when the sheet is not already showing.
        if (dateSelectView != null && !(dateSelectView!!.isShowing)) {
            dateSelectView!!.show()
        }
    }
    private fun navigateToTrainList() {
        // The departure station always comes from the original ticket. Only the arrival station
        // and date come from this screen, and ticketType marks the search as a change.
        start(TrainTicketListFragment.getInstance(ToTrainListEntry(
                startCity = changesBeforeTrainNumber.departureStation.lastIndexContains(),
                endCity = tv_toStation.text.toString(),
                ticketDate = ticketDate,
                ticketType = TrainType.CHANGE.type,
                departureTime = changesBeforeTrainNumber.departureTime
        )))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
