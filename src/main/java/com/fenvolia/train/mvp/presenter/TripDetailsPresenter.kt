/*
 * Loads one trip's details and asks for calendar permission on behalf of a fragment-scoped trip
 * details view. The constructor receives the model and view, and field injection then fills the
 * four lateinit fields. loadTripDetails fetches through the model and sends the result back to the
 * view. checkPermission hands the view's fragment and the injected error handler to
 * CalendarHelper.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TripDetailsResponse
import com.fenvolia.train.app.utils.CalendarHelper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.TripDetailsContract
import com.fenvolia.train.core.contract.TripDetailsView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class TripDetailsPresenter
@Inject
constructor(model: TripDetailsContract, rootView: TripDetailsView) :
    BasePresenter<TripDetailsContract, TripDetailsView>(model, rootView) {

    // Shared error handler that every ResponseSubscriber in this presenter is built with; being
    // lateinit, it must be injected before any load or permission call runs.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun checkPermission() {
        // The lambda is the success callback, so permissionSuccess is reached only through
        // CalendarHelper.
        CalendarHelper.checkPermission(mRootView.getFragment(), mErrorHandler) { mRootView.permissionSuccess() }
    }

    fun loadTripDetails(id: String) {
        val tripItem = mModel.getTripDetails(id)
        // The observable is composed with the view, so RxUtils controls threading and view binding
        // for this request.
        tripItem.compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<TripDetailsResponse>>(mErrorHandler) {
                // A failed response and a thrown error both end in the same showError, so the view
                // cannot tell them apart.
                override fun onFailure(responseBaseModel: BaseResponse<TripDetailsResponse>) {
                    mRootView.showError()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<TripDetailsResponse>) {
                    // A successful response whose data is null leaves the view unchanged: no
                    // details are shown and no error is shown.
                    responseBaseModel.data?.let {
                        mRootView.showTripDetails(it)
                    }
                }
                override fun onError(t: Throwable) {
                    mRootView.showError()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
