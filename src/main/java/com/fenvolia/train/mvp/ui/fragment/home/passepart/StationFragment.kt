/*
 * Station search tab of the timetable screen: the user picks a station and a date, and the search
 * button opens TrainListFragment inside the parent fragment. The station comes from the city
 * picker or from a history tag; it is stored in selectedStation and shown in train_station_input.
 * The date starts as today and can be changed through a bottom sheet that is built in a coroutine.
 * onSupportVisible rebuilds the history tags each time the tab becomes visible, and onDestroyView
 * cancels any date sheet still being built. This fragment must be a child of PassepartoutFragment,
 * because the search casts parentFragment to that type.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.utils.CarHistoryHelper
import com.fenvolia.train.app.utils.CitySelectUtil
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.app.widget.flowlayout.FlowLayout
import com.fenvolia.train.app.widget.flowlayout.TagAdapter
import com.fenvolia.train.app.widget.flowlayout.TagFlowLayout
import com.fenvolia.train.mvp.contract.Station2StationContract.View as Station2StationView
import com.fenvolia.train.mvp.contract.StationContract.View as StationView
import com.fenvolia.train.di.component.DaggerStationComponent
import com.fenvolia.train.di.module.Station2StationModule
import com.fenvolia.train.di.module.StationModule
import com.fenvolia.train.mvp.presenter.Station2StationPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class StationFragment : BaseFragment<Station2StationPresenter>(), StationView, Station2StationView {

    companion object {
        fun newInstance(): StationFragment {
            val fragment = StationFragment()
            return fragment
        }
    }

    /**
     * Replaced by selectStation and passed to the list search.
     */
    private var selectedStation: NewCity = NewCity()
    /**
     * Set to today in initData and replaced by updateSelectedDate; this is the date sent to
     * TrainListFragment.
     */
    private var selectedDate3: Date? = null
    private var minDate: Date? = null
    private var bottomSheetView: SingleDateSelectBottomSheetView? = null
    /**
     * Kept so that onDestroyView can cancel the coroutine that builds the sheet.
     */
    private var dateSelectJob: Job? = null


    private fun initBottomSheetViewDateSelect() {
        // Each tap on the date row launches a new job on the main thread and builds a fresh sheet,
        // replacing the stored job and the stored sheet.
        dateSelectJob = GlobalScope.launch(Dispatchers.Main) {
            bottomSheetView = SingleDateSelectBottomSheetView(requireContext())
            val dateList = getDateResult("3")
            // getDateResult swallows the cancellation; a view destroyed meanwhile ends it here.
            ensureActive()
            // Without a result the sheet allows 30 days; for example, a null dateList gives a
            // range of 30 and no tips text.
            bottomSheetView!!.setDateRangeDay(dateList?.numOfPreSaleDaysSpan ?: 30)
            bottomSheetView!!.setTrainTipsVisible(dateList?.title)
            bottomSheetView!!.setOnOkButtonClickListener(object : SingleDateSelectBottomSheetView.OnOkButtonClickListener {
                override fun onOkClick(dateVO: DateVO) {
                    // When minDate is set, a picked date is taken only if
                    // DateUtil.daysBetween(picked, minDate) is zero or more; otherwise a message
                    // is shown. With no minDate any picked date is taken.
                    if (minDate != null) {
                        if (DateUtil.daysBetween(dateVO.startDate, minDate!!) >= 0) {
                            updateSelectedDate(dateVO.startDate)
                        } else {
                            showMessage(getString(R.string.p_cannot_be_after))
                        }
                    } else {
                        updateSelectedDate(dateVO.startDate)
                    }
                }

            })

            // Shows the sheet only if it is not already on screen.
            if (bottomSheetView != null && bottomSheetView?.isShowing == false) {
                bottomSheetView?.show()
            }
        }
    }

    /**
     * Shows the date as month and day, plus the day description from DateUtil.getDayString.
     */
    private fun updateSelectedDate(date: Date) {
        selectedDate3 = date
        val sdf = SimpleDateFormat(getString(R.string.mmdd))
        requireView().findViewById<TextView>(R.id.tv_start_date).text = sdf.format(selectedDate3)
        requireView().findViewById<TextView>(R.id.tv_today).text = DateUtil.getDayString(selectedDate3!!)
        val sdf3 = SimpleDateFormat(getString(R.string.yyyymmdd))
        sdf3.format(selectedDate3)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to today, so a search with no picked date uses the current date.
        selectedDate3 = Date()
        val sdf = SimpleDateFormat(getString(R.string.mmdd))
        requireView().findViewById<TextView>(R.id.tv_start_date).text = sdf.format(selectedDate3)
        // Tapping the field opens the city picker, and the picked city goes through selectStation.
        requireView().findViewById<EditText>(R.id.train_station_input).setSafeOnClick {
            CitySelectUtil.show(this, getString(R.string.p_selected_city)) {
                selectStation(it)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.start_date).setSafeOnClick {
            initBottomSheetViewDateSelect()
        }
        val sdf3 = SimpleDateFormat(getString(R.string.yyyymmdd))
        sdf3.format(selectedDate3)
        addDisposable(requireView().findViewById<Button>(R.id.bt_station_search).clicks().subscribe {
            // An empty station field only shows a message; otherwise the list opens with 1, the
            // selected date and the selected station.
            if (requireView().findViewById<EditText>(R.id.train_station_input).text.toString().isEmpty()) {
                showMessage(getString(R.string.p_input_null))
            } else {
                (parentFragment as PassepartoutFragment).start(
                    TrainListFragment.newInstance(1, selectedDate3, selectedStation)
                )
            }
        })
    }

    /**
     * Adapter for the history tags: each tag is a TextView showing the city's showName, left blank
     * when showName is null.
     */
    inner class CityTagAdapter(private val cities: List<NewCity>) :
        TagAdapter<NewCity>(cities) {
        override fun getView(parent: FlowLayout?, position: Int, t: NewCity?): View {
            val textView = LayoutInflater.from(context).inflate(R.layout.item_flow_station_car, parent, false) as TextView
            t?.showName?.let {
                textView.text = it
            }
            return textView
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            // Picking a tag fills the station field, the same way the city picker does.
            selectStation(cities[position])
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Both modules get this fragment, because it serves as both the station view and the
        // station-to-station view.
        DaggerStationComponent.builder()
            .appComponent(appComponent)
            .stationModule(StationModule(this))
            .station2StationModule(Station2StationModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_station, container, false)
    }

    lateinit var presenter: Station2StationPresenter

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reads the history each time the tab is shown and drops its first entry; for example, 3
        // saved entries give 2 tags, and 1 entry gives none.
        val cityHistoryList = CarHistoryHelper.getHistoryList(mContext).apply {
            if (size > 0) removeAt(0)
        }
        // With no tags left, the tag list and view4 are hidden; otherwise both are shown and a new
        // adapter is set.
        if (cityHistoryList.size == 0) {
            requireView().findViewById<TagFlowLayout>(R.id.station_list).visibility = View.GONE
            requireView().findViewById<View>(R.id.view4).visibility = View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.station_list).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view4).visibility = View.VISIBLE
            requireView().findViewById<TagFlowLayout>(R.id.station_list).adapter = CityTagAdapter(cityHistoryList)
        }
    }

    override fun onDestroyView() {
        // Cancelling before super lets ensureActive stop a sheet that is still waiting on
        // getDateResult; nulling the field drops the finished job.
        dateSelectJob?.cancel()
        dateSelectJob = null
        super.onDestroyView()
    }

    /**
     * Called from the picker callback and from tag selection; writes showName into the input,
     * which the search button checks.
     */
    fun selectStation(station: NewCity) {
        selectedStation = station
        requireView().findViewById<EditText>(R.id.train_station_input).setText(selectedStation.showName)
    }
}
