/*
 * Shows a station's departure or arrival board for today and lets the user narrow it by train
 * code. initData picks the station and wires the views; selectStation and the radio group ask the
 * presenter for trains. The presenter answers through showTrainList, which stores the full list
 * and runs filterTrains to push the matching subset into the adapter. stationType is shared by the
 * load requests, the column headers and the ticket-check popup. Tapping a row opens that train's
 * timetable, and tapping its ticket-check cell opens a dialog.
 */
package com.fenvolia.train.mvp.ui.fragment.home.stationbigscreen

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.bigscreen.TrainBigScInfo
import com.fenvolia.train.app.utils.CityDataHolder
import com.fenvolia.train.app.utils.CitySelectUtil
import com.fenvolia.train.app.utils.DefaultStationUtil
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.utils.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.SingleButtonDialog
import com.fenvolia.train.mvp.contract.StationBigScreenContract.View as StationBigScreenView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerStationBigScreenComponent
import com.fenvolia.train.di.module.StationBigScreenModule
import com.fenvolia.train.mvp.presenter.StationBigScreenPresenter
import com.fenvolia.train.mvp.ui.adapter.bigscreen.BigScreenTrainListAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_station_big_screen.*

import java.text.SimpleDateFormat
import java.util.Date

class StationBigScreenFragment : BaseFragment<StationBigScreenPresenter>(), StationBigScreenView {
    /**
     * Created in initData, and showTrainList and filterTrains use it, so both rely on initData
     * having run first.
     */
    lateinit var trainListAdapter: BigScreenTrainListAdapter
    /**
     * Starts as the default station and is replaced only by a name match in initStation or by
     * selectStation.
     */
    private var selectedStation: NewCity = DefaultStationUtil.defaultStation()
    private lateinit var xPopSingle: SingleButtonDialog
    /**
     * "D" requests departures and "A" requests arrivals; the value is sent with every load and
     * picks what the ticket-check popup shows.
     */
    var stationType: String = "D"
    /**
     * Holds the last full presenter result; filtering never changes it, so clearing the search box
     * restores every train.
     */
    private var allTrains: ArrayList<TrainBigScInfo> = arrayListOf()
    /**
     * The same list instance is cleared and refilled on each filter, then handed to the adapter.
     */
    private val filteredTrains = mutableListOf<TrainBigScInfo>()

    companion object {
        fun newInstance(): StationBigScreenFragment {
            return StationBigScreenFragment()
        }
    }

    private fun setTextWhite(textView: TextView) {
        textView.setTextColor(ColorUtils.getColor(R.color.white))
    }

    /**
     * Does a linear search by exact name and keeps the first match; on empty input or no match,
     * selectedStation keeps its previous value while the label is still refreshed.
     */
    private fun initStation(initStation: String?, allCities: ArrayList<NewCity>?) {
        if (!TextUtils.isEmpty(initStation)) {
            for (cityInfo in allCities!!) {
                if (initStation == cityInfo.name) {
                    selectedStation = cityInfo
                    break
                }
            }
        }
        tv_select_station?.text = selectedStation.showName
    }


    /**
     * Requests today's board for the station, with the date formatted as eight digits in year,
     * month, day order.
     */
    private fun selectStation(city: NewCity) {
        selectedStation = city
        tv_select_station.text = selectedStation.showName
        mPresenter?.loadBigScreenInfo(
            selectedStation.name,
            date = SimpleDateFormat("yyyyMMdd").format(Date()),
            stationType = stationType
        )
    }

    /**
     * Uses a case-sensitive substring match on trainCode, so typing "G1" keeps both G101 and
     * G1234; empty text matches every train because contains("") is true.
     */
    private fun filterTrains(s: Editable?) {
        filteredTrains.clear()
        allTrains.forEach {
            if (it.trainCode.contains(s.toString())) {
                filteredTrains.add(it)
            }
        }
        trainListAdapter.setList(filteredTrains)
    }

    /**
     * A null result becomes an empty list, which shows the adapter's empty view. The current
     * search text is reapplied so fresh results obey it.
     */
    override fun showTrainList(trains: ArrayList<TrainBigScInfo>?) {
        this.allTrains = trains ?: arrayListOf()
        filterTrains(et_find_car_num?.editableText)
        // The position indexes adapter data, which is the filtered list, so it maps to the row the
        // user sees.
        trainListAdapter.setOnItemClickListener { _, _, position ->
            start(
                BigScreenTrainTimeInfoFragment.newInstance(
                    trainCode = trainListAdapter.data[position].trainCode,
                    trainDate = SimpleDateFormat("yyyyMMdd").format(Date())
                )
            )
        }

    }

    inner class CarNumTextWatcher : TextWatcher {
        /**
         * Refilters after every edit; the other two callbacks are left empty.
         */
        override fun afterTextChanged(s: Editable?) {
            filterTrains(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTextWhite(tv_inc_train_num)
        setTextWhite(tv_inc_end_station)
        setTextWhite(tv_inc_start_time)
        setTextWhite(tv_inc_ticket_check)
        setTextWhite(tv_inc_train_state)
        ic_back.setOnClickListener { killMyself() }
        //判断是否有缓存车站如果有使用缓存车站如果没有使用位置获取的车站
        val currentLocationCity = AppHelper.AppConfig.getInstance().getMmkv().decodeString("location_city")
        // Holds the JSON of the last picked NewCity, written by the picker callback, and takes
        // priority over the location city.
        val station = AppHelper.AppConfig.getInstance().getMmkv().decodeString("station")
        if (TextUtils.isEmpty(station)) {
            // Maps the location city name onto the city list, then loads whatever station results,
            // even the default.
            initStation(currentLocationCity, CityDataHolder.cityList() as ArrayList<NewCity>)
            selectStation(selectedStation)
        } else {
            val station1 = ArmsUtils.obtainAppComponentFromContext(mContext).gson()
                .fromJson(station, NewCity::class.java)
            selectStation(station1)
        }
        xPopSingle = SingleButtonDialog(mContext)
        XPopup.Builder(mContext).asCustom(xPopSingle)
        et_find_car_num.addTextChangedListener(CarNumTextWatcher())
        et_find_car_num.setTrainNumberLengthSpaceFilter(6)
        tv_select_station.setOnClickListener {
            CitySelectUtil.show(
                this,
                this@StationBigScreenFragment.getString(R.string.p_selected_city)
            ) { city ->
                et_find_car_num.setText("")
                // Before this, the search text is cleared so the new station's list is not
                // filtered by old input; the choice is then saved so the next visit restores it.
                AppHelper.AppConfig.getInstance().getMmkv().encode("station", ArmsUtils.obtainAppComponentFromContext(mContext).gson().toJson(city))
                selectStation(city)
            }
        }
        // Changing tabs switches stationType, relabels the headers to fit departing or arriving
        // trains, and reloads the same station.
        rg_car_state.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.car_start -> {
                    stationType = "D"
                    tv_inc_end_station.text = getString(R.string.the_terminal)
                    tv_inc_start_time.text = getString(R.string.start)
                    tv_inc_ticket_check.text = getString(R.string.waiting_room)
                    mPresenter?.loadBigScreenInfo(
                        selectedStation.name,
                        date = SimpleDateFormat("yyyyMMdd").format(Date()),
                        stationType = stationType
                    )
                }
                R.id.car_arrived -> {
                    stationType = "A"
                    tv_inc_end_station.text = getString(R.string.of_departure)
                    tv_inc_start_time.text = getString(R.string.to_this_site)
                    tv_inc_ticket_check.text = getString(R.string.exit)
                    mPresenter?.loadBigScreenInfo(
                        selectedStation.name,
                        date = SimpleDateFormat("yyyyMMdd").format(Date()),
                        stationType = stationType
                    )
                }
            }
        }
        trainListAdapter = BigScreenTrainListAdapter(arrayListOf())
        rv_screen_list.adapter = trainListAdapter
        // Registering the ticket-check cell is what makes the child-click listener below fire for
        // it.
        trainListAdapter.addChildClickViewIds(R.id.tv_inc_ticket_check)
        val emptyView = layoutInflater.inflate(R.layout.inflate_empty, null)
        trainListAdapter.isUseEmpty = true
        trainListAdapter.setEmptyView(emptyView)
        // For "D", the popup shows the code with waiting room and wicket joined by "/", passed
        // through PhoneFormatUtils.format; for "A", it shows the code with an exit suffix and the
        // exit. Any other type leaves both empty.
        trainListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_inc_ticket_check) {
                var trainCode = ""
                var exit = ""
                when (stationType) {
                    "D" -> {
                        trainCode = trainListAdapter.data[position].trainCode
                        exit = trainListAdapter.data[position].waitingRoom + "/" + trainListAdapter.data[position].wicket
                        exit = PhoneFormatUtils.format(exit)
                    }
                    "A" -> {
                        trainCode = trainListAdapter.data[position].trainCode + " - 出站口"
                        exit = trainListAdapter.data[position].exit
                    }
                }
                xPopSingle.setInfo(trainCode, exit)
                xPopSingle.show()
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_station_big_screen, container, false)
    }

    /**
     * Pops this fragment off the fragment stack, as the back button does.
     */
    override fun killMyself() {
        pop()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Builds the Dagger component with this fragment as the module's view and injects the
     * presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerStationBigScreenComponent
            .builder()
            .appComponent(appComponent)
            .stationBigScreenModule(StationBigScreenModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {

    }

}
