/*
 * Runs the train number search screen. The search button validates the typed code and asks
 * TrainNumberViewModel to look it up for the chosen date. The view model then reports the result
 * through trainFoundData. A hit saves the code to local history and opens the train detail screen,
 * and a miss shows a message. Stored codes are reloaded on every resume and are shown as tappable
 * chips that fill the input.
 */
package com.fenvolia.train.time.fragment

import android.os.Bundle
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.CarNumInfoActionBean
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setFlexBoxLayoutManager
import com.fenvolia.train.commonres.ext.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.utils.CityOnLocalUtil
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonsdk.utils.CalcUtil
import com.fenvolia.train.time.R
import com.fenvolia.train.time.databinding.TimeFragmentTrainNumberBinding
import com.fenvolia.train.time.viewmodel.TrainNumberViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import java.util.Date
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SensorsDataFragmentTitle(title = "车次查询")
class TrainNumberFragment :
    BaseFragmentNew<TrainNumberViewModel, TimeFragmentTrainNumberBinding>() {

    companion object {
        fun newInstance() = TrainNumberFragment()
    }

    /**
     * The sheet is created lazily from mActivity, and its OK listener is registered in initView.
     */
    private val dateSelectView by lazy { SingleDateSelectBottomSheetView(mActivity) }

    override fun layoutId() = R.layout.time_fragment_train_number

    override fun createObserver() {
        super.createObserver()
        // An empty history hides the chip list and its divider. Otherwise the adapter gets the
        // same list that the chip click handler indexes into.
        mViewModel.trainInLocalData.observe(this) {
            if (it.size == 0) {
                mDatabind.carHistory.gone()
                mDatabind.thirdDivider.gone()
            } else {
                mDatabind.carHistory.visible()
                mDatabind.thirdDivider.visible()
                mViewModel.flowAdapter.setList(it)
            }
        }

        mViewModel.trainFoundData.observe(this) {
            if (it) {
                // The code is read from the input again when the result arrives, and that text is
                // what gets saved and sent onward.
                val trainCode = mDatabind.trainNumberInput.text.toString()
                saveTrainNumber(trainCode)
                val bundle = Bundle()
                bundle.putParcelable(
                    "car_num_info",
                    CarNumInfoActionBean(
                        trainCode,
                        mViewModel.currentDate
                    )
                )
                "/time/CarNumInfoActivity".navigation(mActivity, bundle)
            } else {
                // The false branch of the found flag shows the not-found message and does not
                // navigate.
                showMessage(getString(R.string.p_not_fund_train))
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        dateSelectView.setOnOkButtonClickListener {
            updateDate(it.startDate)
        }
        mDatabind.startDate.onClick { dateSelectView.show() }

        // Passes 6 to the train-number filter extension for this input.
        mDatabind.trainNumberInput.setTrainNumberLengthSpaceFilter(6)

        // CalcUtil.checkTrainCode has to accept the text before any search runs. A rejected code
        // only shows a message.
        mDatabind.btSearchTrain.onClick {
            if (!CalcUtil.checkTrainCode(mDatabind.trainNumberInput.text.toString())
            ) {
                showMessage(getString(R.string.p_input_sure_num))
            } else {
                mViewModel.searchTrain(
                    mDatabind.trainNumberInput.text.toString(),
                    yyyyMMdd.format(mViewModel.currentDate)
                )
            }
        }

        mDatabind.carHistory.setFlexBoxLayoutManager(mActivity)
        mDatabind.carHistory.adapter = mViewModel.flowAdapter
        // The position is used to index the LiveData list directly. This matches the adapter
        // because the observer fills the adapter from that same list. If the value is null,
        // toStrings receives null.
        mViewModel.flowAdapter.setOnItemClickListener { _, _, position ->
            mDatabind.trainNumberInput.setText(mViewModel.trainInLocalData.value?.get(position).toStrings())
        }

        // Resets the date, then shows it in MM_DD form.
        with(mViewModel) {
            resetCurrentDate()
            mDatabind.tvStartDate.text(MM_DD.format(currentDate))
        }
    }

    private fun updateDate(date: Date) {
        mViewModel.currentDate = date
        mDatabind.tvStartDate.text(MM_DD.format(mViewModel.currentDate))
        mDatabind.tvToday.text(DateUtil.getDayString(mViewModel.currentDate))
        // The yyyyMMdd form of the date is stored in selectedTrainCode. The search itself formats
        // currentDate again on its own.
        mViewModel.selectedTrainCode = yyyyMMdd.format(mViewModel.currentDate)
    }

    private fun saveTrainNumber(trainNumber: String) {
        CityOnLocalUtil.saveTrainInLoCal(trainNumber, mActivity)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, with mActivity as context, refreshes the history after a search saves a
        // new code and the user comes back.
        mViewModel.loadTrainsInLocal(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
