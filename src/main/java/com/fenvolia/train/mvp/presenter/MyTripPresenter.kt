/*
 * Drives the trip view: it loads the trip list and ticket details, sets or cancels trip reminders,
 * syncs one trip, and puts trip sharing behind a calendar permission request. Each network request
 * goes from mModel through RxUtils.applySchedulers into a ResponseSubscriber whose callbacks
 * update MyTripView or show a toast. The presenter keeps no state between calls; list positions
 * and request objects come from the caller. Several callbacks override onError without calling
 * super, so ResponseSubscriber's own error handling does not run for those requests.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AllTripListResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.CalendarHelper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.MyTripContractModel
import com.fenvolia.train.core.contract.MyTripView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class MyTripPresenter @Inject constructor(model: MyTripContractModel, rootView: MyTripView) :
    BasePresenter<MyTripContractModel, MyTripView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    @SuppressLint("CheckResult")
    fun checkPermission() {
        // The value returned by requestPermission is dropped, which is what the CheckResult
        // suppression covers; the lambda passed here is the only path in this class to shareTrip.
        CalendarHelper
            .requestPermission(mRootView.asFragment(), mErrorHandler){
                mRootView.shareTrip()
            }
    }

    @SuppressLint("CheckResult")
    fun loadTripList() {
        mModel.allTripList().compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AllTripListResponse>>>(mErrorHandler){
                // Both failure paths show the error state and hide the bottom bar, while the
                // empty-data success path shows the empty state and leaves the bottom bar alone.
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AllTripListResponse>>) {
                    mRootView.showErrorLoading(responseBaseModel.msg)
                    mRootView.hideBottomBar()
                }
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AllTripListResponse>>) {
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.showSuccess()
                        mRootView.showTrips(responseBaseModel.data!!)
                    } else {
                        mRootView.showEmptyState()
                    }
                }

                // Unlike loadLostList in the lost-article presenter, this does not call
                // super.onError, so the base subscriber's error handling is bypassed and the
                // message shown is empty.
                override fun onError(t: Throwable) {
                    mRootView.showErrorLoading("")
                    mRootView.hideBottomBar()
                }
            })
    }

    fun remindTrip(remindTripRequest: RemindTripRequest) {
        mModel.remindTrip(remindTripRequest)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                // On success the view only flips the reminder icon; the list is not reloaded,
                // unlike in cancelTripReminder.
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.toggleSelectIcon()
                }

                // Errors are deliberately swallowed here
                override fun onError(t: Throwable) {

                }
            })
    }

    fun cancelTripReminder(remindTripRequest: RemindTripRequest) {
        // Only tripId is sent, through the model's cancelTicket call; a null tripId is passed on
        // as an empty string rather than stopping the call.
        mModel.cancelTicket(remindTripRequest.tripId ?: "")
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                // A successful cancel asks the view to refresh the whole list instead of updating
                // one item; errors use ResponseSubscriber's default onError.
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.refreshTrips()
                }
            })
    }

    /**
     * position is never sent to the server; it is only carried through so that markSynced can
     * update that single item after success.
     */
    fun syncTrip(orderId: String, position: Int) {
        mModel.syncTrip(orderId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage("行程同步成功")
                    mRootView.markSynced(position)
                }

                // Errors show a fixed toast without calling super.onError, so the base error
                // handling is skipped for sync.
                override fun onError(t: Throwable) {
                    ToastUtils.showShort("同步失败，请重试")
                }
            })
    }

    fun loadTicketList(request: TicketListRequest, isShowLoading: Boolean) {
        // isShowLoading is passed to the schedulers; the rest of the flow is the same
        // either way.
        mModel.ticketList(request)
            .compose(RxUtils.applySchedulers(mRootView, isShowLoading))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(mErrorHandler) {

                // A success with null or empty data makes no view call at all, so the view keeps
                // whatever state it was in.
                override fun onSuccess(responseBaseModel: BaseResponse<TicketListResponse>) {
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.showSuccess()
                        mRootView.showTicketDetail(responseBaseModel.data!!)
                    }
                }

                // Unlike the other calls in this class, the failure code is forwarded together
                // with the message.
                override fun onFailure(responseBaseModel: BaseResponse<TicketListResponse>) {
                    mRootView.showError(responseBaseModel.code, responseBaseModel.msg)
                }

                override fun onError(t: Throwable) {
                    mRootView.showErrorLoading("")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
