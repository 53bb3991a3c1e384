/*
 * Sends a ticket-list request through the model and shows either the returned trains or an empty
 * state. RxUtils.applySchedulers schedules the request and binds it to the view. A
 * ResponseSubscriber built with the injected error handler then handles it, and only its success
 * branch can reach the list.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.RobTrainNumberSelectContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RobTrainNumberSelectPresenter
@Inject
constructor(model:RobTrainNumberSelectContract.Model, rootView: RobTrainNumberSelectContract.RobTrainNumberSelectView)
    : BasePresenter<RobTrainNumberSelectContract.Model, RobTrainNumberSelectContract.RobTrainNumberSelectView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var mApplication: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager

    // Every path that yields no list (empty data, a failed response or a thrown error) ends in the
    // same two calls, showNoFilterResult then showEmptyView, in that order.
    fun queryTrains(ticketListRequest: TicketListRequest) {
        mModel.getTicketList(ticketListRequest)
            .compose(RxUtils.applySchedulers<BaseResponse<TicketListResponse>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<TicketListResponse>) {
                    // ArmsUtils.isEmpty treats null as empty, which guards the !! on the data
                    // below.
                    if (ArmsUtils.isEmpty(responseBaseModel.data)){
                        mRootView.showNoFilterResult()
                        mRootView.showEmptyView()
                        return
                    }
                    // The view is told of success before it is given the items to show.
                    mRootView.showSuccess()
                    mRootView.showTrainItems(responseBaseModel.data!!)
                }

                // Overridden without calling super, so the only reaction to a thrown error here is
                // the empty state.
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



    // Only delegates to the base presenter's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
