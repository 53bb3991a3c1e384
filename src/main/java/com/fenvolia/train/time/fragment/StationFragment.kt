/*
 * Runs the station search screen. The user picks a departure city, either from the home service's
 * city picker or from a list of stored stations, picks a date from a bottom sheet, and searches to
 * open the train list. The picker callbacks, the date sheet and the search handler all read and
 * write the same state in StationViewModel: selectedCity, currentDate and keyword.
 */
package com.fenvolia.train.time.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setFlexBoxLayoutManager
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.screen.action.TrainListActionBean
import com.fenvolia.train.time.R
import com.fenvolia.train.time.databinding.TimeFragmentStationBinding
import com.fenvolia.train.time.viewmodel.StationViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.Date

@SensorsDataFragmentTitle(title = "车站查询")
class StationFragment :
    BaseFragmentNew<StationViewModel, TimeFragmentStationBinding>(),
    View.OnClickListener {


    /**
     * ARouter injection fills this in from the given path. If it stays null, the safe call in
     * onClick makes taps on the station input do nothing.
     */
    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    companion object {
        fun newInstance() = StationFragment()
    }

    /**
     * The sheet is built lazily, on first use, from mActivity. initView registers its OK listener,
     * which passes the picked start date to updateDate.
     */
    private val dateSelectView by lazy {
        SingleDateSelectBottomSheetView(
            mActivity
        )
    }

    override fun layoutId() = R.layout.time_fragment_station

    override fun createObserver() {
        super.createObserver()
        // An empty list hides both the list and its divider view4, so no blank area is left.
        // Otherwise the adapter is refilled with the new list.
        mViewModel.stationListLiveData.observe(this) {
            if (it.size == 0) {
                mDatabind.stationList.gone()
                mDatabind.view4.gone()
            } else {
                mDatabind.stationList.visible()
                mDatabind.view4.visible()
                mViewModel.stationAdapter.setList(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dateSelectView.setOnOkButtonClickListener {
            updateDate(it.startDate)
        }
        mDatabind.trainStationInput.setOnClickListener(this)
        mDatabind.startDate.setOnClickListener(this)
        mDatabind.btStationSearch.setOnClickListener(this)
        mDatabind.stationList.setFlexBoxLayoutManager(mActivity)
        mDatabind.stationList.adapter = mViewModel.stationAdapter
        // A tapped stored station goes through updateCity, the same path as the city picker, so
        // selectedCity and the input text stay in step.
        mViewModel.stationAdapter.setOnItemClickListener { adapter, _, position ->
            updateCity(adapter.data[position] as NewCity)
        }
        // The date starts as today, so a search made without opening the date sheet uses today's
        // date.
        mViewModel.setCurrentDateToNow()
        mDatabind.tvStartDate.text(MM_DD.format(mViewModel.currentDate))
        mViewModel.keyword = yyyyMMdd.format(mViewModel.currentDate)
    }


    /**
     * 点击按钮集合
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_station_search -> {
                // Only the input text is checked here, not selectedCity.
                if (mDatabind.trainStationInput.text.toString().isEmpty()) {
                    showMessage(getString(R.string.p_input_null))
                    return
                }
                val bundle = Bundle()
                // The train list screen receives the bean under the key train_list_info, with the
                // constant 1, the chosen date and the chosen city.
                bundle.putParcelable(
                    "train_list_info",
                    TrainListActionBean(1, mViewModel.currentDate, mViewModel.selectedCity)
                )
                "/time/TrainListActivity".navigation(bundle = bundle)
            }


            R.id.start_date -> {
                dateSelectView.show()
            }

            R.id.train_station_input -> {
                homeService?.showCityPickerView(
                    requireContext(),
                    mViewModel,
                    RxPermissions(requireActivity()),
                    false
                ) {
                    updateCity(it)
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the stored-station list is reloaded each
        // time the fragment returns to the foreground.
        mViewModel.loadLocalStations()
    }

    /**
     * This keeps currentDate, both date labels and keyword in agreement. keyword holds the
     * yyyyMMdd form of the date.
     */
    private fun updateDate(date: Date) {
        mViewModel.currentDate = date
        mDatabind.tvStartDate.text = MM_DD.format(mViewModel.currentDate)
        mDatabind.tvToday.text = DateUtil.getDayString(mViewModel.currentDate)
        mViewModel.keyword = yyyyMMdd.format(mViewModel.currentDate)
    }

    private fun updateCity(city: NewCity) {
        mViewModel.selectedCity = city
        mDatabind.trainStationInput.setText(mViewModel.selectedCity.showName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
