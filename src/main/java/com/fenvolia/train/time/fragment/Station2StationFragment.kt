/*
 * Runs a station-to-station train search screen: the user picks departure and arrival cities, a
 * date and train types, and a button opens the train list with those choices. The ViewModel holds
 * the chosen cities, date and type selection, while LiveData observers keep the text views in sync
 * with it. Swapping the cities only animates the MotionLayout and flips departureFirst; the
 * ViewModel fields stay in place. That flag then decides which field each city picker writes to
 * and which city is sent as departure.
 */
package com.fenvolia.train.time.fragment

import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.DoneInvokeStringArrayList
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.screen.action.TrainListActionBean
import com.fenvolia.train.time.R
import com.fenvolia.train.time.app.widget.dialog.CarModelSelectDialog
import com.fenvolia.train.time.databinding.TimeFragmentStation2StationBinding
import com.fenvolia.train.time.viewmodel.Station2StationViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.Date

@SensorsDataFragmentTitle(title = "站站查询")
class Station2StationFragment : BaseFragmentNew<Station2StationViewModel, TimeFragmentStation2StationBinding>() {
    companion object {
        fun newInstance(): Station2StationFragment = Station2StationFragment()
    }

    /**
     * True while fromCity is the departure shown in the start slot; false after an odd number of
     * swaps, when toCity is treated as the departure.
     */
    private var departureFirst: Boolean = true

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    private val dateSheetDialog: SingleDateSelectBottomSheetView by lazy { SingleDateSelectBottomSheetView(mActivity) }
    /**
     * Lazy, so requireContext is only called on first use, after the fragment is attached.
     */
    private val carModelDialog: CarModelSelectDialog by lazy {
        CarModelSelectDialog(requireContext())
    }

    override fun layoutId(): Int {
        return R.layout.time_fragment_station2_station
    }

    override fun createObserver() {
        super.createObserver()
        // Always writes fromCity and the start text view, whatever departureFirst is.
        mViewModel.locatedCity.observe(this) { cityData ->
            mViewModel.fromCity = cityData
            mDatabind.tvCreateTaskStartTrain.text(cityData.showName)
        }
        mViewModel.cityNames.observe(this) {
            // all 8 train types selected: show the "all" label
            if (mViewModel.cityNames.value?.size == 8) {
                mDatabind.tvCarModel.text(getString(R.string.p_all_train_type))
            } else {
                // Joins the label of each selected type; an empty result falls back to the
                // all-types label, which also keeps substring from getting an end index of -1.
                var name = ""
                it.forEach { item ->
                    name += mViewModel.trainTypeLabels[item].toStrings()
                }
                if (name != "") {
                    name = name.substring(0, name.length - 1)
                    mDatabind.tvCarModel.text(name)
                } else {
                    mDatabind.tvCarModel.text(getString(R.string.p_all_train_type))
                }
            }

        }
        mViewModel.popViewEntry.observe(this) {
            // Only DoneInvokeStringArrayList entries reach the dialog; other values are ignored.
            if (it is DoneInvokeStringArrayList) {
                carModelDialog.basePopViewEntry = it
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Called before initData, so the located city can arrive through the observer above.
        mViewModel.getNewCity(mActivity)
        mDatabind.btFindToList.onClick {
            "/time/TrainListActivity".navigation(
                        bundle = if (departureFirst) {
                            bundleOf("train_list_info" to TrainListActionBean(
                                0, mViewModel.currentDate, mViewModel.fromCity, mViewModel.toCity,
                                mViewModel.cityNames.value))
                        } else {
                            bundleOf("train_list_info" to TrainListActionBean(
                                0, mViewModel.currentDate, mViewModel.toCity, mViewModel.fromCity,
                                mViewModel.cityNames.value))
                        }
            )
        }
        dateSheetDialog.setOnOkButtonClickListener {
            refreshDate(it.startDate)
        }
        mViewModel.initData()
        // Start and end texts are set from the ViewModel after initData, not from the layout.
        mDatabind.tvCreateTaskStartTrain.text(mViewModel.fromCity.showName)
        mDatabind.tvCreateTaskEndTrain.text(mViewModel.toCity.showName)
        mDatabind.tvStartDate.text = MM_DD.format(mViewModel.currentDate)
        setupTransitionListener()
        // The ViewModel cities are never exchanged here; the flag records which visual order is in
        // effect.
        mDatabind.ivChange.onClick {
            mDatabind.ivChange.playAnimation()
            if (departureFirst) {
                mDatabind.mlCity.transitionToEnd()
            } else {
                mDatabind.mlCity.transitionToStart()
            }
            departureFirst = !departureFirst
        }
        mDatabind.carModel.onClick {
            // toggle shows the dialog if hidden and hides it if shown.
            carModelDialog.showPopupView(requireContext()).toggle()
        }
        mDatabind.startDate.onClick {
            dateSheetDialog.show()
        }

        mDatabind.tvCreateTaskStartTrain1.onClick {
            // The picked city goes to the field shown in the start slot: fromCity normally, toCity
            // after a swap.
            homeService?.showCityPickerView(requireContext(),mViewModel,RxPermissions(requireActivity()),false){
                if (departureFirst){
                    mViewModel.fromCity = it
                    mDatabind.tvCreateTaskStartTrain.text(it.showName)
                }else{
                    mViewModel.toCity = it
                    mDatabind.tvCreateTaskEndTrain.text(it.showName)
                }
            }
        }
        mDatabind.tvCreateTaskEndTrain1.onClick {
            // Mirror of the start picker. The picked city goes to toCity normally, or to fromCity
            // after a swap.
            homeService?.showCityPickerView(requireContext(),mViewModel,RxPermissions(requireActivity()),false,false){
                if (departureFirst){
                    mViewModel.toCity = it
                    mDatabind.tvCreateTaskEndTrain.text(it.showName)
                }else{
                    mViewModel.fromCity = it
                    mDatabind.tvCreateTaskStartTrain.text(it.showName)
                }
            }
        }
    }


    /**
     * Keeps currentDate, its two display texts and the yyyyMMdd string in formattedDate in step;
     * any date change should pass through here.
     */
    private fun refreshDate(date: Date) {
        mViewModel.currentDate = date
        mDatabind.tvStartDate.text = MM_DD.format(mViewModel.currentDate)
        mDatabind.tvToday.text = DateUtil.getDayString(mViewModel.currentDate)
        mViewModel.formattedDate = yyyyMMdd.format(mViewModel.currentDate)
    }

    /**
     * 设置MotionLayout的转换监听器
     */
    private fun setupTransitionListener() {
        // 监听MotionLayout的动画状态
        mDatabind.mlCity.setTransitionListener(object : MotionLayout.TransitionListener {
            // departureFirst flips as soon as the transition is requested, so the search stays off
            // until the layout matches the flag.
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // 动画开始时禁用按钮
                mDatabind.btFindToList.isEnabled = false
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endID: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // 动画完成后启用按钮
                mDatabind.btFindToList.isEnabled = true
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
