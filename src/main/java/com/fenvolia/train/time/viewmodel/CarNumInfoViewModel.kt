/*
 * Keeps the state of a train-number detail screen: the selected car and seat indices, delay
 * records, calendar markers, the selected date and train code, and two LiveData fields that
 * observers read. getEverySchedule builds one month of calendar markers and colours each date by
 * whether it falls within validDays of today, so changing validDays changes the highlighted range.
 * getStationTrainInfo runs a network request and publishes the returned data in stationTrainInfo.
 */
package com.fenvolia.train.time.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.PartRepository
import com.fenvolia.train.commonservice.screen.AccurateDelayInfo
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import com.fenvolia.train.commonservice.screen.StationTrainReq
import com.fenvolia.train.commonservice.screen.TrafficPathBean
import com.fenvolia.train.time.R
import com.haibin.calendarview.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CarNumInfoViewModel : BaseViewModel() {

    var carNum: String? = null

    var carIndex = 0

    var seatIndex = 0

    var delayInfos = ArrayList<AccurateDelayInfo>()

    val calendarDays = HashMap<String, Calendar>()

    var selectedDate = ""
    var trainCode = ""
    var validDays = 14

    val trafficPath = MutableLiveData<TrafficPathBean?>()

    val stationTrainInfo = MutableLiveData<StationTrainInfo?>()

    /**
     * Builds a bare calendar marker whose schemeColor and scheme text carry the day's highlight;
     * callers pass an empty text.
     */
    private fun getLocalColor(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    /**
     * Keys are zero-padded yyyyMMdd strings, so month 3 and day 5 give "03" and "05"; all 31 days
     * are produced whatever the month's real length.
     */
    fun getEverySchedule(year: Int, month: Int, today: String): Map<String, Calendar> {
        val maps = HashMap<String, Calendar>()
        (1..31).forEach {
            var day = "$it"
            if (it < 10) {
                day = "0$it"
            }
            var mouth = "$month"
            if (month < 10) {
                mouth = "0$month"
            }
            val date = year.toString() + mouth + day
            // days from today to this date
            val left = TimeUtils.getTimeSpan(
                date,
                today,
                TimeUtils.getSafeDateFormat("yyyyMMdd"),
                TimeConstants.DAY
            )
            // The range is inclusive, so today and the next validDays days (15 dates when
            // validDays is 14) get the first colour and every other date gets the second.
            if (left in 0..validDays) {
                maps[date] =
                    getLocalColor(year, month, it, getColor(R.color.time_F84C4C), "")

            } else {
                maps[date] =
                    getLocalColor(year, month, it, getColor(R.color.time_32c5c5c5), "")
            }
        }
        return maps
    }

    fun getStationTrainInfo(stationTrainReq: StationTrainReq) {
        // onRequest sets the LiveData to the awaited response's data, so observers may receive
        // null.
        rxHttpRequestNew {
            this.onRequest = {
                stationTrainInfo.value = PartRepository.getStationTrainInfo(stationTrainReq).await().data
            }
            this.loadingType = 0
            // The request code is the API path string.
            this.requestCode = "/v1/advisory/app/api/road/train/detail"
        }
    }

}
