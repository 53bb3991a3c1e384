/*
 * Shows a train's details for one departure date. initData reads the train number and date that
 * newInstance put in the arguments and saves the date under "target_day" in MMKV. It then sets up
 * the header buttons, the two-month calendar, the stop table and the route dialog, and asks the
 * presenter for station data. The presenter answers through showStationTrainInfo, showMessage or
 * onError, which fill or hide the header, calendar marks, table and dialog. year and month hold
 * the next month and are shared by initCalendar, updateMonthView and showStationTrainInfo, while
 * delayInfos keeps the loaded stops for the ticket and add-path actions.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.bin.david.form.core.SmartTable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.fenvolia.train.app.entity.passepart.StationSelectState
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.app.utils.TableUtils
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImageAndText
import com.fenvolia.train.app.widget.dialog.TrafficPathDialog
import com.fenvolia.train.module.contract.CarNumInfoView
import com.fenvolia.train.data.local.AppHelper as MmkvHelper
import com.fenvolia.train.di.component.DaggerCarNumInfoComponent
import com.fenvolia.train.di.module.CarNumInfoModule
import com.fenvolia.train.mvp.presenter.CarNumInfoPresenter
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup

import android.content.Intent

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements CarNumInfoView so the injected CarNumInfoPresenter can push its results back into
 * this screen.
 */
class CarNumInfoFragment : BaseFragment<CarNumInfoPresenter>(), CarNumInfoView {
    private lateinit var carNum: String
    private var startTrainDate: Date? = null
    private lateinit var carDateStr: String
    lateinit var table: SmartTable<AccurateDelayInfo>


    /**
     * Calendar marks for the current and next month, filled once in initCalendar;
     * showStationTrainInfo only recolours entries already here, so running dates outside these two
     * months get no mark.
     */
    private val schemeCalendars = HashMap<String, Calendar>()

    companion object {
        // Both values go into the arguments Bundle under the keys initData reads back;
        // startTrainDate must not be null, since initData casts it to Date and formats it.
        fun newInstance(trainNum: String?, startTrainDate: Date?): CarNumInfoFragment {
            val fragment = CarNumInfoFragment()
            val bundle = Bundle()
            bundle.putString("trainNum", trainNum)
            bundle.putSerializable("startTrainDate", startTrainDate)
            fragment.arguments = bundle

            return fragment
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun initCalendar() {
        //初始化本月以及下一月的运行标记
        localYearMonth =
            SimpleDateFormat(getString(R.string.yyyymm)).format(DateUtils.getCurrentTimeMillis())
        // s is the current month's title; it is restored whenever the calendar goes back to the
        // current month.
        val s =
            SimpleDateFormat(getString(R.string.l_month_running)).format(
                DateUtils.getCurrentTimeMillis()
            )
        //初始化月份的显示
        requireView().findViewById<TextView>(R.id.tv_title_month).text = s
        val strings = localYearMonth.split("-")
        val localYear = strings[0].toInt()
        val localMonth = strings[1].toInt()
        // The next month rolls over the year: 2023-12 gives month 1 of 2024, while 2024-05 gives
        // month 6 of 2024.
        if (localMonth == 12) {
            month = 1
            year = localYear + 1
        } else {
            month = localMonth + 1
            year = localYear
        }
        // Going back disables and greys the previous arrow and re-enables the next one, since only
        // two months exist.
        requireView().findViewById<ImageView>(R.id.tv_last_month).setOnClickListener {
            //上一月
            requireView().findViewById<ImageView>(R.id.tv_last_month).isClickable = false
            requireView().findViewById<ImageView>(R.id.tv_last_month)
                .setImageResource(R.drawable.ic_train_list_arrow_left_gray)

            requireView().findViewById<ImageView>(R.id.tv_next_month).isClickable = true
            requireView().findViewById<ImageView>(R.id.tv_next_month)
                .setImageResource(R.drawable.ic_train_list_arrow_right_white)

            requireView().findViewById<TextView>(R.id.tv_title_month).text = s
            requireView().findViewById<CalendarView>(R.id.day_list).scrollToPre(true)
        }


        // The next arrow reuses updateMonthView with the next month computed above, which also
        // scrolls the calendar.
        requireView().findViewById<ImageView>(R.id.tv_next_month).setOnClickListener {
            updateMonthView(year, month)
        }

        // Limits the calendar to the first of the current month through the first of the next;
        // scrollToPre then puts the current month on screen first.
        requireView().findViewById<CalendarView>(R.id.day_list)
            .setRange(localYear, localMonth, 1, year, month, 1)

        requireView().findViewById<CalendarView>(R.id.day_list).scrollToPre()

        // Runs whenever the calendar lands on a month, by arrow or swipe, so arrows and title stay
        // in step. With only two months in range, a later year can only be the December-to-January
        // case and a later month in the same year is the next month; anything else is the current
        // month.
        requireView().findViewById<CalendarView>(R.id.day_list).setOnMonthChangeListener { year1, month1 ->
            if (year1 > localYear) {
                //下一月
                requireView().findViewById<ImageView>(R.id.tv_next_month).isClickable = false
                requireView().findViewById<ImageView>(R.id.tv_next_month)
                    .setImageResource(R.drawable.ic_train_list_arrow_right_gray)

                requireView().findViewById<ImageView>(R.id.tv_last_month).isClickable = true
                requireView().findViewById<ImageView>(R.id.tv_last_month)
                    .setImageResource(R.drawable.ic_train_list_arrow_left_white)

                // Pads single-digit months, so month 3 of 2024 reads 2024年03月运行图.
                val monthName = if (month < 10) "0$month" else month
                requireView().findViewById<TextView>(R.id.tv_title_month)
                    .text = "$year" + "年" + monthName + "月运行图"
            } else if (month1 > localMonth) {
                //下一月
                requireView().findViewById<ImageView>(R.id.tv_next_month).isClickable = false
                requireView().findViewById<ImageView>(R.id.tv_next_month)
                    .setImageResource(R.drawable.ic_train_list_arrow_right_gray)

                requireView().findViewById<ImageView>(R.id.tv_last_month).isClickable = true
                requireView().findViewById<ImageView>(R.id.tv_last_month)
                    .setImageResource(R.drawable.ic_train_list_arrow_left_white)

                val monthName = if (month < 10) "0$month" else month
                requireView().findViewById<TextView>(R.id.tv_title_month)
                    .text = "$year" + "年" + monthName + "月运行图"
            } else {
                //上一月
                requireView().findViewById<ImageView>(R.id.tv_last_month).isClickable = false
                requireView().findViewById<ImageView>(R.id.tv_last_month)
                    .setImageResource(R.drawable.ic_train_list_arrow_left_gray)

                requireView().findViewById<ImageView>(R.id.tv_next_month).isClickable = true
                requireView().findViewById<ImageView>(R.id.tv_next_month)
                    .setImageResource(R.drawable.ic_train_list_arrow_right_white)

                requireView().findViewById<TextView>(R.id.tv_title_month).text = s
            }
        }
        //计算今天日期
        val df = SimpleDateFormat("yyyyMMdd")
        val nowDate = Date(System.currentTimeMillis())
        // today is passed to buildCalendarMap for both months, so both maps are built against the
        // same day.
        today = df.format(nowDate)

        // With a null presenter both maps are null, schemeCalendars stays empty and no running day
        // can be coloured later.
        val lastMonthMap = mPresenter?.buildCalendarMap(localYear, localMonth, today)
        val nextMonthMap = mPresenter?.buildCalendarMap(year, month, today)
        if (lastMonthMap != null) {
            schemeCalendars.putAll(lastMonthMap)
        }
        if (nextMonthMap != null) {
            schemeCalendars.putAll(nextMonthMap)
        }

        // Checked hides the month group and shows the l_on label; unchecked shows it again with
        // l_off.
        requireView().findViewById<CheckBox>(R.id.cb_calendar).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<Group>(R.id.month_group).visibility = View.GONE
                requireView().findViewById<CheckBox>(R.id.cb_calendar).text =
                    getString(R.string.l_on)
            } else {
                requireView().findViewById<Group>(R.id.month_group).visibility = View.VISIBLE
                requireView().findViewById<CheckBox>(R.id.cb_calendar).text =
                    getString(R.string.l_off)
            }
        }

    }

    /**
     * Builds the station list from delayInfos, which stays empty until a response arrives.
     * checkAll comes from the ticket action as true and from the add-path action as false.
     */
    private fun startStationSelect(checkAll: Boolean) {
        val stations = ArrayList<StationSelectState>()
        delayInfos.forEach {
            stations.add(
                StationSelectState(
                    it.stationName,
                    it.trainArriveTime,
                    it.arriveDate,
                    it.startDate
                )
            )
        }
        start(
            StationSelectFragment.newInstance(
                startTrainDate,
                carNum,
                stations,
                checkAll
            )
        )
    }

    /**
     * Moves to the next month: disables the next arrow, enables the previous one, sets the title
     * from the given year and month, then passes show straight to scrollToNext. The next arrow
     * uses the default true, while showStationTrainInfo passes false.
     */
    private fun updateMonthView(localYear: Int,localMonth: Int,show:Boolean=true) {
        requireView().findViewById<ImageView>(R.id.tv_next_month).isClickable = false
        requireView().findViewById<ImageView>(R.id.tv_next_month)
            .setImageResource(R.drawable.ic_train_list_arrow_right_gray)

        requireView().findViewById<ImageView>(R.id.tv_last_month).isClickable = true
        requireView().findViewById<ImageView>(R.id.tv_last_month)
            .setImageResource(R.drawable.ic_train_list_arrow_left_white)

        val monthName = if (localMonth < 10) "0${localMonth}" else localMonth
        requireView().findViewById<TextView>(R.id.tv_title_month)
            .text = "$localYear" + "年" + monthName + "月运行图"
        requireView().findViewById<CalendarView>(R.id.day_list).scrollToNext(show)

    }


    private var localYearMonth: String = ""
    /**
     * year and month hold the next month, not today's month, once initCalendar has run.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var today: String = ""
    private var delayInfos: ArrayList<AccurateDelayInfo> = ArrayList()
    /**
     * Created in initData before the first request, so showStationTrainInfo can fill it with route
     * info.
     */
    private lateinit var trafficPathDialog: TrafficPathDialog

    @SuppressLint("SimpleDateFormat")
    override fun showStationTrainInfo(info: StationTrainInfo?) {
        // Replaced only when the response carries a stop list, so an earlier list survives a
        // response without one.
        info?.accurateDelayInfo?.let {
            delayInfos = it
        }
        // A null response hides both calendar groups and shows the empty page; the month check at
        // the end still runs.
        if (info == null) {
            view?.findViewById<Group>(R.id.title_group)?.visibility = View.GONE
            requireView().findViewById<Group>(R.id.month_group).visibility = View.GONE
            loadService?.showCallback(EmptyCallback::class.java)
        } else {
            view?.findViewById<Button>(R.id.btn_back)?.text =
                info.trainFullName + "  " + info.trainClassName
            view?.findViewById<Button>(R.id.btn_right)?.setEndText(
                info.trainBureau,
                ColorUtils.getColor(R.color.white)
            )
            // The carriage label is shown only when trainDinner has text.
            if (TextUtils.isEmpty(info.trainDinner)) {
                view?.findViewById<TextView>(R.id.tv_carriage_num)?.visibility = View.GONE
            } else {
                view?.findViewById<TextView>(R.id.tv_carriage_num)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_carriage_num)?.text = info.trainDinner
            }
            // With no running dates, the title and month groups are hidden and the calendar is
            // left uncoloured.
            if (info.trainGephi?.gephi == null || info.trainGephi.gephi.size == 0) {
                requireView().findViewById<Group>(R.id.title_group).visibility = View.GONE
                requireView().findViewById<Group>(R.id.month_group).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.title_group).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.month_group).visibility = View.VISIBLE

                // The departure date gets the opaque blue, and continue stops the lighter shade
                // from overwriting it. Every other running day gets the same blue with alpha 0x24.
                // Dates that are not keys in schemeCalendars are passed over by the safe call.
                for (date in info.trainGephi.gephi) {
                    if (date == SimpleDateFormat("yyyyMMdd").format(startTrainDate)) {
                        schemeCalendars[date]?.schemeColor = Color.parseColor("#ff007aff")
                        continue
                    }
                    schemeCalendars[date]?.schemeColor = Color.parseColor("#24007aff")
                }
                // The colours are set on the shared Calendar objects above and take effect when
                // this call hands the map to the view.
                view?.findViewById<CalendarView>(R.id.day_list)?.setSchemeDate(schemeCalendars)
            }

            // The table is filled and shown only for a non-empty stop list; otherwise the empty
            // page covers it.
            if (info.accurateDelayInfo != null && info.accurateDelayInfo.isNotEmpty()) {
                loadService?.showSuccess()
                table.tableData = TableUtils.buildData(mContext, info)
            } else {
                loadService?.showCallback(EmptyCallback::class.java)
            }

            // Without route info the dialog keeps whatever it held before.
            if (info.route != null) {
                trafficPathDialog.setInfo(
                    info.route.underCompany,
                    info.route.vehicleTypeInfo,
                    info.route.routes,
                    info.route.referInfo
                )
            }
        }
        // When the departure date is after today, the calendar jumps to the next month through
        // updateMonthView, passing show as false. Both sides are turned into numbers by DateUtils
        // before comparing.
        if (DateUtils.dateValue(startTrainDate?.let { SimpleDateFormat("yyyyMMdd").format(it) }) > DateUtils.todayValue()) {
            updateMonthView(year, month,false)
        }

    }

    /**
     * Retries with the same train number and date string that initData built.
     */
    override fun onReload2(v: View) {
        super.onReload2(v)
        mPresenter?.loadStationTrains(StationTrainReq(carNum, carDateStr))
    }

    override fun setData(data: Any?) {

    }

    /**
     * The order matters: the arguments, carDateStr, dialog, calendar and table must all exist
     * before the final request, because its answer reaches showStationTrainInfo, which uses every
     * one of them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        carNum = arguments?.getString("trainNum").toString()
        startTrainDate = arguments?.getSerializable("startTrainDate") as Date
        carDateStr = SimpleDateFormat("yyyyMMdd").format(startTrainDate)
        //初始化目标日期
        MmkvHelper.getInstance().mmkv.encode("target_day", carDateStr)
        val builder = XPopup.Builder(mContext)
        trafficPathDialog = TrafficPathDialog(mContext)
        // Registers the dialog with XPopup; it is only shown later, from the path-table link.
        builder.asCustom(trafficPathDialog)

        view?.findViewById<Button>(R.id.btn_back)?.setStartDrawableImageAndText(
            R.drawable.icon_back_white,
            carNum
        )

        view?.findViewById<Button>(R.id.btn_back)?.textSize = 16F
        view?.findViewById<Button>(R.id.btn_back)?.setTextColor(ColorUtils.getColor(R.color.white))
        view?.findViewById<Button>(R.id.btn_back)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The click subscription goes to addDisposable; each click pops this fragment through
        // killMyself.
        addDisposable(
            requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
                killMyself()
            }
        )


        view?.findViewById<Button>(R.id.btn_right)?.setPadding(
            SizeUtils.dp2px(
                24F
            ), 0, SizeUtils.dp2px(24F), 0)
        view?.findViewById<Button>(R.id.btn_right)?.textSize = 14F
        view?.findViewById<Button>(R.id.btn_right)?.setTextColor(ColorUtils.getColor(R.color.white))


        // Runs before the request so year, month and schemeCalendars are ready when
        // showStationTrainInfo uses them.
        initCalendar()

        // The table is looked up in the activity's view hierarchy, not this fragment's; !! throws
        // if it is absent. bindLoadSir then lets the loading and empty pages cover the table.
        table = activity?.findViewById<SmartTable<AccurateDelayInfo>>(R.id.table)!!
        bindLoadSir(table)
        TableUtils.setupTable(_mActivity, table, true)

        requireView().findViewById<TextView>(R.id.tv_train_path_table).setOnClickListener {
            trafficPathDialog.show()
        }

        view?.findViewById<TextView>(R.id.tv_get_ticket)?.setOnClickListener {
            startStationSelect(true)
        }

        view?.findViewById<TextView>(R.id.tv_add_path)?.setOnClickListener { startStationSelect(false) }

        //查询车次信息
        mPresenter?.loadStationTrains(StationTrainReq(carNum, carDateStr))

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_car_num_info, container, false)
    }

    /**
     * 当View销毁的时候会调用
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the Dagger component with a module bound to this view and injects the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCarNumInfoComponent
            .builder()
            .appComponent(appComponent)
            .carNumInfoModule(CarNumInfoModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading(show: Boolean) {
        // Every call runs showInitialLoading, whatever the value of show.
        showInitialLoading()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        // After the message is shown, the empty page replaces the table.
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun killMyself() {
        pop()
    }

    override fun launchActivity(intent: Intent) {
        intent.run { ArmsUtils.startActivity(this) }
    }

    override fun onError() {
        // Only the calendar groups are hidden; the table and its load state are left as they were.
        view?.findViewById<Group>(R.id.title_group)?.visibility = View.GONE
        view?.findViewById<Group>(R.id.month_group)?.visibility = View.GONE
    }
}
