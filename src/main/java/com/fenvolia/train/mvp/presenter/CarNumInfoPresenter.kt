/*
 * Presenter that builds day markers for one month of a calendar and loads the trains for a
 * station. buildCalendarMap makes one Calendar per day through getCalendar, keyed by a yyyyMMdd
 * string, and colours today's key differently. loadStationTrains sends the request through
 * RxUtils.applySchedulers and passes the result, a server message or an error state to the view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.graphics.Color
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.module.contract.CarNumInfoContract
import com.fenvolia.train.module.contract.CarNumInfoView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.haibin.calendarview.Calendar
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class CarNumInfoPresenter : BasePresenter<CarNumInfoContract, CarNumInfoView> {

    constructor(model: CarNumInfoContract, rootView: CarNumInfoView) : super(model, rootView)

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Builds a marker whose schemeColor and scheme are read by the calendar view. Both callers in
     * this class pass an empty text.
     */
    private fun getCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String?
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    fun buildCalendarMap(
        year: Int,
        month: Int,
        today: String
    ): Map<String,Calendar>{
        val map = HashMap<String, Calendar>()

        // Days 1 to 31 are produced for every month, so a 30-day month also gets a key for day 31.
        for (i in 1..31) {
            val day = if (i < 10) { "0$i" } else { i.toString() }
            val mon = if (month < 10) { "0$month" } else { month.toString() }
            // Zero padding makes the key the year followed by two month digits and two day digits.
            // For example, month 3 and day 5 append "0305", and today must use the same format for
            // the match below.
            val dayDate = "$year$mon$day"
            // Only an exact string match with today gets the opaque colour. Every other day gets
            // alpha 0x32, which is mostly transparent.
            if(dayDate == today) map[dayDate] = getCalendar(year, month, i,Color.parseColor("#ffababab"), "")
            else map[dayDate] = getCalendar(year, month, i,Color.parseColor("#32c5c5c5"), "")
        }
        return map
    }

    fun loadStationTrains(stationTrainReq: StationTrainReq){
        mModel.queryStationTrain(stationTrainReq).compose(RxUtils.applySchedulers(mRootView,false)).subscribe(object :ResponseSubscriber<BaseResponse<StationTrainInfo>>(mErrorHandler){
            override fun onFailure(responseBaseModel: BaseResponse<StationTrainInfo>) {
                mRootView.showMessage(responseBaseModel.msg)
            }

            override fun onSuccess(responseBaseModel: BaseResponse<StationTrainInfo>) {
                mRootView.showStationTrainInfo(responseBaseModel.data)
            }

            // After the base handling, the view first switches to its error loading state with
            // empty text and is then told about the error.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView?.showErrorLoading("")
                mRootView.onError()
            }
        })
    }
}
