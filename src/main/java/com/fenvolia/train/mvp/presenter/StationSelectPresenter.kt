/*
 * Loads ticket lists and adds trips for the station selection view. loadTicketList sends a
 * TicketListRequest through the model and reports tickets, coded failures or errors to the view.
 * addTrip goes through AppSwitches.TripManager instead of the model, passing the injected
 * Application, and on success marks a trip as added before telling the view. Both use
 * RxUtils.applySchedulers for threading; loadTicketList also forwards its showLoading flag.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.AddTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.AppSwitches
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.StationSelectContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class StationSelectPresenter @Inject constructor(model: StationSelectContract.Model, rootView: StationSelectContract.View) :
    BasePresenter<StationSelectContract.Model, StationSelectContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * 加载车票数据
     */
    fun loadTicketList(ticketListRequest: TicketListRequest,showLoading:Boolean) {
        // showLoading goes straight to applySchedulers as its second argument, while addTrip uses
        // the one-argument form.
        mModel.queryTicketList(ticketListRequest)
            .compose(RxUtils.applySchedulers(mRootView,showLoading))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<TicketListResponse>) {
                    // A success with null data calls nothing on the view.
                    if (responseBaseModel.data != null) {
                        mRootView.onTicketsLoaded(responseBaseModel.data!!)
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<TicketListResponse>) {
                    // The failure path ends with an explicit hideLoading, whatever onError
                    // displays.
                    mRootView.onError(responseBaseModel.code,responseBaseModel.msg)
                    mRootView.hideLoading()
                }


                override fun onError(t: Throwable) {
                    // super.onError runs first; then showErrorLoading gets an empty string and
                    // hideLoading follows, so the view receives both calls after the default error
                    // handling.
                    super.onError(t)
                    mRootView.showErrorLoading("")
                    mRootView.hideLoading()
                }
            })
    }

    fun addTrip(addTripRequest: AddTripRequest){
        AppSwitches.TripManager.addTrip(addTripRequest, mApplication)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                    // The flag is set before onAddTripSuccess and even when data is null, so a
                    // success with no data still counts as added but sends nothing to the view.
                    AppSwitches.TripManager.setTripAdded(true)
                    responseBaseModel.data?.let { mRootView.onAddTripSuccess(it) }
                }

                override fun onFailure(responseBaseModel: BaseResponse<String>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                // Calls super.onError, so errors from this request go through
                // ResponseSubscriber's default handling.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

            })
    }
}
