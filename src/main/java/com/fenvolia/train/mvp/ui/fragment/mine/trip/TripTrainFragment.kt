/*
 * Lets the user type a train number and pick a departure date, then looks up that train's stops
 * and hands them to a station picker. The date comes in as an event bus DateVO after the parent
 * AddTripFragment's date dialog is opened, and it is kept in currentDate and dateText. The search
 * button checks the number locally and asks the presenter to check the train code. The presenter
 * answers through onTrainCodeChecked, which requests the station list, and showAccurateDelays then
 * receives that list and opens StationSelectFragment through the parent. The add_trip_rl panel is
 * shown only when both a number and a picked date exist.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.trip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.fenvolia.train.app.entity.passepart.StationSelectState
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.MoneyFormatter
import com.fenvolia.train.app.utils.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.di.component.DaggerTripTrainComponent
import com.fenvolia.train.di.module.TripTrainModule
import com.fenvolia.train.core.contract.TripTrainView as TripTrainContract2
import com.fenvolia.train.mvp.presenter.TripTrainPresenter
import com.fenvolia.train.mvp.ui.fragment.home.passepart.StationSelectFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 行程-火车添加行程
 */
class TripTrainFragment : BaseFragment<TripTrainPresenter>(), TripTrainContract2 {

    companion object {
        fun newInstance(): TripTrainFragment = TripTrainFragment()
    }

    /**
     * Lower bound for a picked date; while it is null, onDateDialogMessage accepts every date
     * without checking it.
     */
    private var minDate: Date? = null
    /**
     * Date used by both presenter requests; initData sets it to now, so a search before any date
     * is picked queries today.
     */
    private var currentDate: Date? = null
    /**
     * Stays null until showSelectedDate runs; while it is null, the text watcher keeps add_trip_rl
     * hidden.
     */
    private var dateText: String? = null
    /**
     * Holds the stop list from the latest showAccurateDelays answer and is replaced whole each
     * time.
     */
    private var accurateDelayInfos: ArrayList<AccurateDelayInfo> = ArrayList()


    override fun setData(data: Any?) {

    }

    @SuppressLint("SimpleDateFormat")
    override fun initData(savedInstanceState: Bundle?) {
        currentDate = Date()
        // The cast requires this fragment to be hosted by AddTripFragment; any other parent throws
        // ClassCastException on click.
        requireView().findViewById<ConstraintLayout>(R.id.start_date).setOnClickListener {
            (parentFragment as AddTripFragment).dateSelectView?.show()
        }
        requireView().findViewById<EditText>(R.id.train_number_input).setTrainNumberLengthSpaceFilter(6)
        requireView().findViewById<EditText>(R.id.train_number_input)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Both conditions must hold: typing before a date is picked leaves the panel
                    // hidden, and clearing the text hides it again.
                    if (charSequence.toString().isNotEmpty() && dateText != null) {
                        view?.findViewById<RelativeLayout>(R.id.add_trip_rl)
                            ?.visibility = View.VISIBLE
                    } else {
                        view?.findViewById<RelativeLayout>(R.id.add_trip_rl)
                            ?.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
        addDisposable(
            requireView().findViewById<Button>(R.id.bt_search_train).clicks().subscribe {
                // A number that fails MoneyFormatter.isTrainNumber never reaches the presenter and
                // shows a prompt instead; a valid one is sent with currentDate formatted by the
                // yyyymmdd string resource.
                if (MoneyFormatter.isTrainNumber(requireView().findViewById<EditText>(R.id.train_number_input).text.toString())) {
                    mPresenter?.queryTrain(
                        requireView().findViewById<EditText>(R.id.train_number_input).text.toString(),
                        SimpleDateFormat(getString(com.fenvolia.traintravel.R.string.yyyymmdd)).format(
                            currentDate
                        )
                    )
                } else {
                    showMessage(getString(com.fenvolia.traintravel.R.string.p_input_sure_num))
                }
            })
    }

    /**
     * This method will be invoked when a message is posted in the event bus.
     *
     * @param dateVO user object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateDialogMessage(dateVO: DateVO) {
        // With a lower bound set, the picked date is applied only when
        // DateUtil.daysBetween(picked, minDate) returns zero or more; otherwise currentDate stays
        // unchanged and a message is shown.
        if (minDate != null) {
            if (DateUtil.daysBetween(dateVO.startDate, minDate!!) >= 0) {
                showSelectedDate(dateVO.startDate)
            } else {
                showMessage(getString(com.fenvolia.traintravel.R.string.p_cannot_be_after))
            }
        } else {
            showSelectedDate(dateVO.startDate)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showSelectedDate(selectedDate: Date?) {
        // Hides the placeholder text once a real date has been chosen.
        view?.findViewById<TextView>(R.id.tv_default_date_time)?.visibility = View.GONE
        // currentDate is updated first so that both labels and dateText below are derived from the
        // new date.
        currentDate = selectedDate
        val month = SimpleDateFormat(getString(com.fenvolia.traintravel.R.string.mmdd))
        requireView().findViewById<TextView>(R.id.tv_start_date).text =
            month.format(currentDate)
        requireView().findViewById<TextView>(R.id.tv_today).text = DateUtil.getDayString(currentDate!!)
        val simpleDateFormat = SimpleDateFormat(getString(com.fenvolia.traintravel.R.string.yyyy_mm_dd))
        // Setting dateText here is what lets the text watcher show add_trip_rl on later typing.
        dateText = simpleDateFormat.format(currentDate)
        // This branch only ever reveals the panel and never hides it; unlike the text watcher it
        // trims the input, so input made only of whitespace does not reveal it here.
        if (isSupportVisible) {
            val input =
                requireView().findViewById<EditText>(R.id.train_number_input)
                    .text.toString()
            if (input.trim().isNotEmpty()) {
                view?.findViewById<RelativeLayout>(R.id.add_trip_rl)?.visibility =
                    View.VISIBLE
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onTrainCodeChecked(verify: Boolean, trainCode: String) {
        // Second step after queryTrain: a verified code triggers the station list request for the
        // same currentDate, this time formatted with a literal yyyyMMdd pattern.
        if (verify) {
            mPresenter?.loadStationTrains(
                StationTrainReq(
                    trainCode,
                    SimpleDateFormat("yyyyMMdd").format(currentDate)
                )
            )
        } else {
            showMessage(getString(com.fenvolia.traintravel.R.string.p_not_fund_train))
        }
    }

    override fun showAccurateDelays(info: StationTrainInfo?) {
        // When info or its accurateDelayInfo is null, nothing happens and no picker opens.
        info?.let {
            if (it.accurateDelayInfo != null) {
                accurateDelayInfos = it.accurateDelayInfo
                // Each delay entry becomes one StationSelectState made of its station name,
                // arrival time, arrival date and start date, in the same order. The picker then
                // opens through the parent AddTripFragment, with currentDate and the typed number.
                val list: ArrayList<StationSelectState> = arrayListOf()
                accurateDelayInfos.forEach { delayInfo ->
                    list.add(StationSelectState(delayInfo.stationName, delayInfo.trainArriveTime, delayInfo.arriveDate, delayInfo.startDate))
                }
                (parentFragment as AddTripFragment).start(
                    StationSelectFragment.newInstance(
                        currentDate,
                        requireView().findViewById<EditText>(R.id.train_number_input).text.toString(),
                        list,
                        false
                    )
                )
            }
        }
    }

    /**
     * Builds the Dagger component with a TripTrainModule bound to this view and injects this
     * fragment's fields.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTripTrainComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .tripTrainModule(TripTrainModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_trip_train, container, false)
    }

    override fun hideLoading() {

    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
