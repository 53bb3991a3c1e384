/*
 * Presenter for a ticket-details screen that routes a chosen seat, loads seat display data and
 * checks the user's 12306 account, reporting each outcome through TicketDetailsView callbacks.
 * selectSeat decides locally, from the seat type and the passenger list kept in app storage,
 * whether to show a tip dialog or go on to the change-information flow. loadSeatShow and
 * queryAccount12306 each build a Retrofit service with obtainRetrofitService2, pass the stream
 * through doObserverUi with the view, and subscribe with a ResponseSubscriber built on
 * mErrorHandler. getResult is a suspending variant that returns seat children directly.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.SeatEnum
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.SeatShowRequest
import com.fenvolia.train.app.entity.ticket.SeatShowResponse
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.fenvolia.train.app.utils.doObserverUi
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.core.contract.TicketDetailsContract
import com.fenvolia.train.core.contract.TicketDetailsView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.reflect.TypeToken
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.math.BigDecimal
import javax.inject.Inject

@FragmentScope
class TicketDetailsPresenter
@Inject
constructor(model: TicketDetailsContract,rootView:TicketDetailsView) : BasePresenter<TicketDetailsContract,TicketDetailsView>(model, rootView) {

    // Field injection fills these after construction, so they must not be read from the
    // constructor; mErrorHandler is handed to every ResponseSubscriber below.
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager

    @SuppressLint("CheckResult")
    fun selectSeat(
        item: SeatDetail,
        trainItem: TrainItem,
        hardSeat: BigDecimal,
    ) {
        // Only these ten sleeper and lie seat types take the passenger-count check; any other seat
        // type goes straight to startChangeInformation.
        if (item.seatType == SeatEnum.HARD_SLEEPER.value
            || item.seatType == SeatEnum.SOFT_SLEEPER.value
            || item.seatType == SeatEnum.BOX_HARD_SLEEPER.value
            || item.seatType == SeatEnum.ADVANCED_SOFT_SLEEPER.value
            || item.seatType == SeatEnum.ADVANCED_DYNAMIC_LIE.value
            || item.seatType == SeatEnum.MIX_HARD_SLEEPER.value
            || item.seatType == SeatEnum.STILL_LIE.value
            || item.seatType == SeatEnum.FIRST_LIE.value
            || item.seatType == SeatEnum.SECOND_LIE.value
            || item.seatType == SeatEnum.MIXED_SOFT_SLEEPER.value
        ) {
            // The stored passenger JSON is parsed into a list, and a null parse result falls back
            // to an empty list, so the count below is then 0.
            val userInfoValue: ArrayList<Passenger> =
                GsonUtils.fromJson(
                    AppHelper.AppConfig.getInstance().getStorage().getString("key_passenger_list"),
                    object : TypeToken<ArrayList<Passenger>>() {}.type
                ) ?: ArrayList()
            // Example: with 2 stored passengers a sleeper seat opens the tip dialog; with 0 or 1
            // it continues exactly as a non-sleeper seat does.
            if(userInfoValue.size > 1) {
                mRootView.showTipDialog(item)
            }else{
                mRootView.startChangeInformation(
                    item,
                    trainItem,
                    hardSeat
                )
            }
        } else {
            mRootView.startChangeInformation(
                item,
                trainItem,
                hardSeat
            )
        }
    }

    // Returns the response's data, which may itself be null; any Exception is printed and also
    // yields null, so a caller can't tell a failed request from an empty answer.
    suspend fun getResult(url: String, param: String): List<SeatDetailChild>? {
        try {
            val response =
                obtainRetrofitService2(Login12306Service::class.java).getSeatDetail(
                    url,
                    param
                )
            return response.data
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 查询座位信息
     */
    @SuppressLint("CheckResult")
    fun loadSeatShow(seatShowRequest: SeatShowRequest, showLoading: Boolean = true) {
        // The response data, possibly null, goes to onSeatShowResult; onFailure is empty, so a
        // failed response triggers no view callback from this method.
        obtainRetrofitService2(TicketService::class.java)
            .getSeatShow(seatShowRequest)
            .compose(doObserverUi(mRootView,false))
            .subscribe(object : ResponseSubscriber<BaseResponse<SeatShowResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<SeatShowResponse>) {
                    mRootView.onSeatShowResult(responseBaseModel.data)
                }

                override fun onFailure(responseBaseModel: BaseResponse<SeatShowResponse>) {
                }
            })
    }

    /**
     * 查询12306账号
     */
    @SuppressLint("CheckResult")
    fun queryAccount12306(toTicketInfoData: ToTicketInfoData) {
        // toTicketInfoData is passed through unchanged to whichever callback runs, so the view can
        // resume the booking after either outcome.
        obtainRetrofitService2(Login12306Service::class.java)
            .getAccount12306()
            .compose(doObserverUi(mRootView,true))
            .subscribe(object : ResponseSubscriber<BaseResponse<Account12306Response>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Account12306Response>) {
                    mRootView.onCheck12306Result(responseBaseModel.data,toTicketInfoData)
                }

                // super.onError runs first so the base subscriber's handling still happens; a
                // thrown error and a failed response (below) both end in onLogin12306Required.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onLogin12306Required(toTicketInfoData)
                }

                override fun onFailure(responseBaseModel: BaseResponse<Account12306Response>) {
                    mRootView.onLogin12306Required(toTicketInfoData)
                }
            })
    }
}
