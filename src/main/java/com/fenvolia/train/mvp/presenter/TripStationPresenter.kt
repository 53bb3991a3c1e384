/*
 * Drives a trip station screen. Through the model it loads the ticket list for a station query,
 * and through AppSwitches.TripManager it saves a new trip, turning each result into view calls. It
 * also slides panels into view. Both requests run through RxUtils.applySchedulers with the view
 * and report through ResponseSubscriber built on the injected error handler, which chooses between
 * onSuccess, onFailure and onError. A successful add sets a shared trip-changed flag before the
 * fragment closes.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.AddTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.AppSwitches
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.TripStationContract
import com.fenvolia.train.core.contract.TripStationView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class TripStationPresenter
@Inject
constructor(model: TripStationContract, rootView: TripStationView) :
    BasePresenter<TripStationContract, TripStationView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // Unlike the list load, this request bypasses mModel and passes the injected Application to
    // TripManager. That field must already be injected.
    fun addTrip(addTripRequest: AddTripRequest) {
        val addTrip = AppSwitches.TripManager.addTrip(addTripRequest, mApplication)
        addTrip.compose(RxUtils.applySchedulers(mRootView)).subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
            override fun onFailure(responseBaseModel: BaseResponse<String>) {
                // The server's msg is passed on unchanged, so an empty or null msg reaches the
                // view as is.
                mRootView.showErrorMessage(responseBaseModel.msg)
            }

            override fun onSuccess(responseBaseModel: BaseResponse<String>) {
                // The flag is set first so that it is already true when closeFragment runs.
                AppSwitches.TripManager.setTripChanged(true)
                mRootView.closeFragment()
            }
            // Calls super.onError, so errors from this request go through ResponseSubscriber's
            // default handling.
            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }

    // showLoading is forwarded to applySchedulers, which lets the caller refresh without a loading
    // indicator.
    fun loadTicketList(ticketListRequest: TicketListRequest, showLoading: Boolean) {
        val ticketList = mModel.getTripStationList(ticketListRequest)
        ticketList.compose(RxUtils.applySchedulers(mRootView, showLoading))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<TicketListResponse>) {
                    // A failed response both shows a toast with the server message and switches
                    // the view to its no-trains state.
                    ToastUtils.showShort(responseBaseModel.msg)
                    mRootView.showNoTrains()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<TicketListResponse>) {
                    // The !! on the next call relies on this isEmpty check having ruled out null
                    // data.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.showSuccess()
                        mRootView.showTicketList(responseBaseModel.data!!)
                    } else {
                        mRootView.showNoTrains()
                    }
                }
                // A thrown error shows no toast. It switches to the second empty view and passes
                // an empty message to showErrorLoading.
                override fun onError(t: Throwable) {
                    mRootView.showEmptyView2()
                    mRootView.showErrorLoading("")
                }
            })
    }

    // With RELATIVE_TO_SELF, the Y offset starts at 1.0 times the layout's own height. For
    // example, a 300 px tall layout starts 300 px below its final position and moves up to 0,
    // while X stays at 0.
    fun slideInFromBottom(layout: RelativeLayout?) {
        //从屏幕底部滑动进入
        val inFromBottom = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        // Duration is in milliseconds.
        inFromBottom.duration = 225
        // A null layout is a no-op. Otherwise the visibility change and animation start are posted
        // to the view's queue, so they run together in a later pass, not inside this call.
        layout?.post{
            layout.visibility = View.VISIBLE
            layout.startAnimation(inFromBottom)
        }
    }

    // Mirrors slideInFromBottom, but the Y offset starts at -1.0. A layout 120 px tall starts 120
    // px above its place and slides down to 0.
    fun slideInFromTop(layout: LinearLayout?) {
        //从屏幕头部滑动进入
        val inFromBottom = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        inFromBottom.duration = 225
        layout?.post{
            layout.visibility = View.VISIBLE
            layout.startAnimation(inFromBottom)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
