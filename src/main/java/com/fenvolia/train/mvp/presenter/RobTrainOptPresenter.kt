/*
 * Loads a ticket list through the model for a train-option screen and shows it with
 * showTicketList, or an empty state when there is nothing to show. The request goes through
 * RxUtils.applySchedulers bound to the view and a ResponseSubscriber built with the injected error
 * handler. This presenter does not override onDestroy.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.RobTrainOptContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RobTrainOptPresenter
@Inject
constructor(model:RobTrainOptContract.Model, rootView: RobTrainOptContract.RobTrainOptView)
    : BasePresenter<RobTrainOptContract.Model, RobTrainOptContract.RobTrainOptView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var mApplication: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager

    // Same flow as the number-select screen: empty data, failed responses and thrown errors all
    // end in showNoFilterResult followed by showEmptyView.
    fun queryTrains(ticketListRequest: TicketListRequest) {
        mModel.getTicketList(ticketListRequest)
            .compose(RxUtils.applySchedulers<BaseResponse<TicketListResponse>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<TicketListResponse>) {
                    // Null counts as empty here, so the !! below is reached only with data.
                    if (ArmsUtils.isEmpty(responseBaseModel.data)){
                        mRootView.showNoFilterResult()
                        mRootView.showEmptyView()
                        return
                    }
                    // showSuccess is called first, and the list is handed over after it.
                    mRootView.showSuccess()
                    mRootView.showTicketList(responseBaseModel.data!!)
                }

                // super is not called, so the only reaction to a thrown error here is the empty
                // state.
                override fun onError(t: Throwable) {
                    mRootView.showNoFilterResult()
                    mRootView.showEmptyView()
                }

                override fun onFailure(responseBaseModel: BaseResponse<TicketListResponse>) {
                    mRootView.showNoFilterResult()
                    mRootView.showEmptyView()
                }
            })


    }

}
