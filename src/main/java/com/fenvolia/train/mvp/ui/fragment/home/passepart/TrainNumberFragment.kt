/*
 * Lets the user enter a train number and pick a departure date, checks the number, and asks the
 * presenter to look the train up. On success it saves the number to history and pushes a detail
 * fragment onto the parent PassepartoutFragment. The date comes from a bottom sheet built inside a
 * coroutine after a date-range request, and each pick passes the minDate check before
 * updateDateViews stores it in currentDate. currentDate is set in initData and read by the search
 * and by onTrainQueried, so initData must run before either of them. onSupportVisible rebuilds the
 * history tags each time the fragment becomes visible, and tapping a tag copies it into the input.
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
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.utils.CarHistoryHelper
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.ValidateUtils
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.app.widget.flowlayout.FlowLayout
import com.fenvolia.train.app.widget.flowlayout.TagAdapter
import com.fenvolia.train.app.widget.flowlayout.TagFlowLayout
import com.fenvolia.train.contract.mvp.TrainNumberView
import com.fenvolia.train.di.component.TrainNumberComponent
import com.fenvolia.train.di.module.TrainNumberModule
import com.fenvolia.train.mvp.presenter.TrainNumberPresenter
import com.fenvolia.traintravel.R as TravelR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class TrainNumberFragment : BaseFragment<TrainNumberPresenter>(), TrainNumberView {

    /**
     * Departure date shown on screen and sent with each query. It is null until initData sets it
     * to the current moment, and the non-null assertions in updateDateViews and onTrainQueried
     * depend on that.
     */
    private var currentDate: Date? = null

    // Earliest accepted date; when set, earlier picks are rejected
    private var minDate: Date? = null

    /**
     * Replaced by a new sheet on every tap of the start-date row.
     */
    private var bottomSheetView: SingleDateSelectBottomSheetView? = null

    /**
     * Handle to the coroutine that builds the sheet, kept so onDestroyView can cancel it.
     */
    private var dateSelectJob: Job? = null

    companion object {
        fun newInstance(): TrainNumberFragment {
            val fragment = TrainNumberFragment()
            return fragment
        }
    }

    private fun initBottomSheetViewDateSelect() {
        // GlobalScope is not tied to the fragment's lifecycle, so the job has to be cancelled by
        // hand. The Main dispatcher is used because the coroutine creates and shows a view.
        dateSelectJob = GlobalScope.launch(Dispatchers.Main) {
            bottomSheetView = SingleDateSelectBottomSheetView(requireContext())
            val response = getDateResult("3")
            // getDateResult swallows the cancellation; a view destroyed meanwhile ends it here.
            ensureActive()
            // Falls back to a 30-day range when either the response or its span is null.
            bottomSheetView!!.setDateRangeDay(response?.numOfPreSaleDaysSpan ?: 30)
            bottomSheetView!!.setTrainTipsVisible(response?.title)
            bottomSheetView!!.setOnOkButtonClickListener(object :
                SingleDateSelectBottomSheetView.OnOkButtonClickListener {
                override fun onOkClick(dateVO: DateVO) {
                    // When minDate is null, the elvis branch accepts any pick. Otherwise the pick
                    // is accepted only if DateUtil.daysBetween(startDate, minDate) is zero or
                    // more, and a rejected pick leaves currentDate unchanged.
                    minDate?.let {
                        if (DateUtil.daysBetween(dateVO.startDate, it) >= 0) {
                            updateDateViews(dateVO.startDate)
                        } else {
                            showMessage(getString(TravelR.string.p_cannot_be_after))
                        }
                    } ?: updateDateViews(dateVO.startDate)
                }
            })
            // A new sheet is created on every tap, so this check only covers the instance that was
            // just built.
            if (bottomSheetView?.isShowing == false) {
                bottomSheetView!!.show()
            }
        }
    }

    private fun saveCarHistory(carNum: String) {
        CarHistoryHelper.saveCarNumber(carNum, mContext)
    }

    private fun updateDateViews(date: Date) {
        currentDate = date
        val sdf = SimpleDateFormat(getString(TravelR.string.mmdd))
        requireView().findViewById<TextView>(R.id.tv_start_date).text = sdf.format(currentDate)
        requireView().findViewById<TextView>(R.id.tv_today).text = DateUtil.getDayString(currentDate!!)
        SimpleDateFormat(getString(TravelR.string.yyyy_mm_dd)).format(currentDate)
    }

    /**
     * Presenter callback after queryTrainNumber. The number is saved before navigating, so it
     * appears among the tags when this fragment becomes visible again. The cast throws if the
     * parent is not a PassepartoutFragment.
     */
    override fun onTrainQueried(result: Boolean, trainCode: String) {
        if (result) {
            saveCarHistory(trainCode)
            (parentFragment as PassepartoutFragment).start(
                CarNumInfoFragment.newInstance(
                    trainCode,
                    currentDate!!
                )
            )
        } else {
            showMessage(getString(TravelR.string.p_not_fund_train))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        currentDate = Date()
        val sdf = SimpleDateFormat(getString(TravelR.string.mmdd))
        requireView().findViewById<TextView>(R.id.tv_start_date).text = sdf.format(currentDate)
        requireView().findViewById<ConstraintLayout>(R.id.start_date).setSafeOnClick {
            initBottomSheetViewDateSelect()
        }
        requireView().findViewById<EditText>(R.id.train_number_input).setTrainNumberLengthSpaceFilter(6)
        // The subscription goes through addDisposable so the base class can dispose of it. No
        // request is sent unless ValidateUtils.isTrainNumber accepts the typed text, and the date
        // is formatted with the yyyymmdd resource pattern.
        addDisposable(requireView().findViewById<Button>(R.id.bt_search_train).throttleClicks().subscribe {
            if (ValidateUtils.isTrainNumber(requireView().findViewById<EditText>(R.id.train_number_input).text.toString())) {
                mPresenter?.queryTrainNumber(
                    requireView().findViewById<EditText>(R.id.train_number_input).text.toString(),
                    SimpleDateFormat(getString(TravelR.string.yyyymmdd)).format(currentDate)
                )
            } else {
                showMessage(getString(TravelR.string.p_input_sure_num))
            }
        })
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(TravelR.layout.fragment_train_number, container, false)
    }

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        TrainNumberComponent
            .builder()
            .appComponent(appComponent)
            .trainNumberModule(TrainNumberModule(this))
            .build()
            .inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val list = CarHistoryHelper.getCarNumbers(mContext)
        // An empty history hides both the tag layout and view4. Otherwise a fresh adapter is built
        // from the list each time the fragment becomes visible, so newly saved numbers show up.
        if (list.size == 0) {
            requireView().findViewById<TagFlowLayout>(R.id.car_history).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.view4).visibility =
                View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.car_history).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view4).visibility =
                View.VISIBLE
            requireView().findViewById<TagFlowLayout>(R.id.car_history).adapter =
                CarHistoryAdapter(list)
        }
    }

    override fun onDestroyView() {
        // Cancelling before super lets ensureActive in the coroutine stop it before the sheet
        // touches the destroyed view.
        dateSelectJob?.cancel()
        dateSelectJob = null
        super.onDestroyView()
    }

    /**
     * Declared inner so it can reach the fragment's context and requireView.
     */
    inner class CarHistoryAdapter(private val mCars: ArrayList<String>) :
        TagAdapter<String>(mCars) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val view = LayoutInflater.from(context).inflate(
                TravelR.layout.item_flow_station_car,
                parent, false
            ) as TextView
            view.text = t
            return view
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            // Only fills the input; the user still has to press search, which runs the usual
            // validation.
            requireView().findViewById<EditText>(R.id.train_number_input)
                .setText(mCars[position])
        }
    }

}
