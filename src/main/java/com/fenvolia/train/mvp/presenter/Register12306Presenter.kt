/*
 * Sends a registration payload to the server and reports the outcome to the view.
 * submitRegister12306 builds a Login12306Service through the Retrofit helper and applies the
 * scheduler transformer tied to mRootView. It then subscribes with a ResponseSubscriber that sends
 * failure responses to a short toast and successful ones to the view. The request starts only on
 * subscribe, so each call sends one new request.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.app.utils.rxSchedulerHelper
import com.fenvolia.train.core.contract.Register12306Contract
import com.fenvolia.train.core.contract.Register12306Ui
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class Register12306Presenter @Inject constructor(model: Register12306Contract, rootView: Register12306Ui) :
        BasePresenter<Register12306Contract, Register12306Ui>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun submitRegister12306(register12306Response: Register12306Response) {
        val service = obtainRetrofitService2(Login12306Service::class.java)
        // rxSchedulerHelper receives the view, so threading and any view-bound behaviour come from
        // that helper rather than from this method.
        val oldTicketLists = service.register12306(register12306Response).compose(rxSchedulerHelper(mRootView))
        oldTicketLists.subscribe(object : ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
            override fun onFail(t: BaseResponse<String>) {
                ToastUtils.showShort(t.msg)
            }

            override fun onSuccess(t: BaseResponse<String>) {
                // The data string in the response is ignored. Only the fact that the call
                // succeeded reaches the view.
                mRootView.showRegisterSuccess()
            }
        })
    }
}
