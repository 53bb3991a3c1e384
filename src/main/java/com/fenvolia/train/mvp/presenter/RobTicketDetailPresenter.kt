/*
 * Loads the details of one scramble task for a fragment-scoped view. loadTicketDetail gets an
 * observable from the model, binds it to the view lifecycle and lets a ResponseSubscriber route
 * the outcome. A failed response shows its msg, and a successful one with data reaches
 * showScrambleTaskDetail. The presenter keeps no state between calls, so each call starts a
 * separate request.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RobTicketDetailContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RobTicketDetailPresenter @Inject
constructor(model: RobTicketDetailContract.Model, rootView: RobTicketDetailContract.View) :
    BasePresenter<RobTicketDetailContract.Model, RobTicketDetailContract.View>(model, rootView) {
    // Passed to the ResponseSubscriber in loadTicketDetail.
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    // scrambleId goes to the model unchanged. Binding uses the one-argument bindToLifecycle,
    // unlike loadPayState, which passes false.
    fun loadTicketDetail(scrambleId: String) {
        mModel.getScrambleTaskDetail(scrambleId)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ScrambleTaskDetailResponse>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    mRootView.showErrorMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    // A success with empty data ends with no view callback. The view gets
                    // showErrorMessage only from onFailure, never for empty data.
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.showScrambleTaskDetail(responseBaseModel.data!!)
                    }
                }

            })
    }
}
