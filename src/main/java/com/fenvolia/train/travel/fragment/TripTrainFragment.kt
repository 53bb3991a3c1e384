/*
 * Train-number tab of the add-trip flow: the user types a train number, picks a date through the
 * activity-scoped TravelAddViewModel, and searches. A code that passes the check goes to
 * searchTrain. On success, requestTrainTimeTable fills stationTrainInfo, and its observer turns
 * the delay info into StationSelectState items and opens the station selection screen. selectDate
 * is shared by these steps: the date observer writes it, and the search, the timetable request and
 * the navigation bundle read it.
 */
package com.fenvolia.train.travel.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonsdk.utils.CalcUtil
import com.fenvolia.train.commonservice.timetable.bean.StationSelectActionBean
import com.fenvolia.train.commonservice.timetable.bean.StationSelectState
import com.fenvolia.train.commonservice.timetable.service.ITimeTableService
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.databinding.TravelFragmentTrainBinding
import com.fenvolia.train.travel.viewmodel.TravelAddViewModel
import com.fenvolia.train.travel.viewmodel.TripTrainViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import java.util.Date
import kotlin.jvm.JvmField

@SensorsDataFragmentTitle(title = "我的行程-车次查询")
class TripTrainFragment : BaseFragmentNew<TripTrainViewModel, TravelFragmentTrainBinding>() {

  //得到service
  @Autowired(name = "/time/PassePartServiceImpl")
  @JvmField
  var timeTableService: ITimeTableService? = null

  override fun layoutId() = R.layout.travel_fragment_train

  /**
   * Scoped to the hosting activity, so a date picked outside this fragment arrives through
   * selectedDate, and dayCount writes are seen there.
   */
  private val travelAddViewModel by activityViewModels<TravelAddViewModel>()

  /**
   * Starts as the current moment, so a search can run before any date is picked, while the
   * add-trip row stays hidden until selectedDate has a value.
   */
  private var selectDate = Date()

  override fun createObserver() {
    super.createObserver()
    travelAddViewModel.selectedDate.observe(this@TripTrainFragment){
      mDatabind.tvDefaultDateTime.visibility = View.GONE
      mDatabind.tvStartDate.text = MM_DD.format(it.selectDate)
      mDatabind.tvToday.text = DateUtil.getDayString(it.selectDate)
      selectDate = it.selectDate
      // The trimmed check means input made only of spaces does not reveal the row here, whereas
      // onTextChanged tests the raw text with isEmpty.
      if (mDatabind.trainNumberInput.text.toString().trim().isNotBlank()) {
        mDatabind.addTripRl.visibility = View.VISIBLE
      }
    }
    // Navigation only happens when accurateDelayInfo holds entries; otherwise the result is
    // ignored.
    mViewModel.stationTrainInfo.observe(this@TripTrainFragment) { data ->
      if (data?.accurateDelayInfo.isNotEmptyList()) {
        //发送定位的数据
        val locationStationList = arrayListOf<StationSelectState>()
        data!!.accurateDelayInfo.forEach {
          locationStationList.add(
            StationSelectState(
              it.stationName,
              it.trainArriveTime,
              it.arriveDate,
              it.startDate
            )
          )
        }
        //添加跳转
        val stationSelect = StationSelectActionBean(selectDate, mDatabind.trainNumberInput.text.toString(), locationStationList, false)
        val bundle = Bundle()
        // The train number is read from the input at the moment the response arrives, not when the
        // search was started.
        bundle.putParcelable("station_select_info", stationSelect)
        "/time/StationSelectActivity".navigation(requireActivity(), bundle)
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    mDatabind.trainNumberInput.also {
      //设置只能让输入6个字符和空格
      it.setTrainNumberLengthSpaceFilter(6)
    }
    mDatabind.trainNumberInput.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The row is shown only when there is text and a date has already been chosen; clearing
        // the text hides it again.
        if (s.toString().isEmpty() || travelAddViewModel.selectedDate.value == null) {
          mDatabind.addTripRl.visibility = View.GONE
        } else {
          mDatabind.addTripRl.visibility = View.VISIBLE
        }
      }

    })
    mDatabind.startDate.onClick {
      // Writing 1 to the shared dayCount is the only effect here; the activity-side observer
      // decides what follows.
      travelAddViewModel.dayCount.value = 1
    }
    mDatabind.btSearchTrain.onClick {
      // checkTrainCode runs before the emptiness test, so an empty input reaches the travel_qsccch
      // message only if checkTrainCode accepts an empty string; otherwise p_input_sure_num is
      // shown.
      if (CalcUtil.checkTrainCode(mDatabind.trainNumberInput.text.toString())) {
        if (TextUtils.isEmpty(mDatabind.trainNumberInput.text.toString())) {
          showMessage(getString(R.string.travel_qsccch))
        } else {
          timeTableService?.searchTrain(
            mDatabind.trainNumberInput.text.toString(), yyyyMMdd.format(
              selectDate
            ), mViewModel, requireContext()
          ) {
            // Comparing with true treats a null result the same as false, so both show the
            // not-found message.
            if (it == true) {
              requestTrainTimeTable()
            } else {
              // 提示未查询到车次信息
              showMessage(getString(R.string.p_not_fund_train))
            }
          }
        }
      } else {
        showMessage(getString(R.string.p_input_sure_num))
      }
    }
  }

  private fun requestTrainTimeTable() {
    // The result lands in stationTrainInfo, which triggers the observer set up in createObserver;
    // if the service was not injected, the call is skipped.
    timeTableService?.onTrainTimeTableReq(
      mViewModel,
      mViewModel.stationTrainInfo,
      mDatabind.trainNumberInput.text.toString(),
      yyyyMMdd.format(selectDate)
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object{
    fun create() = TripTrainFragment()
  }
}
