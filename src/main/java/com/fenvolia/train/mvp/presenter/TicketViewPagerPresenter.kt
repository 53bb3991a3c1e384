/*
 * Presenter for the ticket pager screen. Its one job is to fetch the rob status through the model
 * and hand the outcome to the view. requestRobStatus subscribes with a ResponseSubscriber built on
 * mErrorHandler, so that field must be set before the first call.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.RobStatusResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.feature.contract.TicketViewPagerContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketViewPagerPresenter(model: TicketViewPagerContract.Model, rootView: TicketViewPagerContract.View) :
        BasePresenter<TicketViewPagerContract.Model, TicketViewPagerContract.View>(model, rootView) {
    /**
     * mErrorHandler is read each time requestRobStatus runs. Calling it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    fun requestRobStatus() {
        // This uses applySchedulers with a true flag, not the applyRequestSchedulers call used by
        // the seat requests.
        mModel.getRobStatus().compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(object :
                        ResponseSubscriber<BaseResponse<RobStatusResponse>>(mErrorHandler) {
                    // Shows only the response's msg and drops its data.
                    override fun onResponse(responseBaseModel: BaseResponse<RobStatusResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<RobStatusResponse>) {
                        // The view is called only when data is non-null, so an empty success
                        // leaves the screen unchanged.
                        responseBaseModel.data?.let { mRootView?.showRobStatus(it) }

                    }

                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
