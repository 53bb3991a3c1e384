/*
 * Fetches the current account for the main passenger screen and passes it to the view. Unlike the
 * model-backed calls in the other presenters, loadAccount obtains a Login12306Service through
 * obtainRetrofitService2 and calls getAccount directly, without going through mModel. The request
 * is still bound to the view through RxUtils.bindToLifecycle and handled by a ResponseSubscriber
 * built with the injected errorHandler.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.contract.mvp.PassengerMainModel
import com.fenvolia.train.contract.mvp.PassengerMainView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PassengerMainPresenter @Inject
constructor(model: PassengerMainModel, rootView: PassengerMainView) :
    BasePresenter<PassengerMainModel, PassengerMainView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadAccount() {
        // The service is obtained again on each call rather than held in a field.
        obtainRetrofitService2(Login12306Service::class.java)
            .getAccount()
            .compose(RxUtils.bindToLifecycle(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<Account12306Response>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Account12306Response>) {
                    // Failures surface through showMessage2 with the response msg, not through
                    // showMessage.
                    mRootView.showMessage2(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Account12306Response>) {
                    // A null account payload skips the callback, so the view receives nothing on
                    // that path.
                    responseBaseModel.data?.apply {
                        mRootView.onAccount12306OnSuccess(this)
                    }

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
