/*
 * Backs a registration check screen with two independent calls. loadPassengers fetches passengers
 * through a TicketService built directly from the Retrofit helper. verifyRegister12306 posts a
 * Register12306Bean through the injected model and, on success, passes the returned
 * Register12306Response to the view. Both calls bind their scheduler transformer to mRootView and
 * subscribe with a ResponseSubscriber made from the injected RxErrorHandler, which splits results
 * into onSuccess and onFail.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Register12306Bean
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.applyRxSchedulers
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.app.utils.rxSchedulerHelper
import com.fenvolia.train.core.contract.Register12306VerifyContract
import com.fenvolia.train.core.contract.Register12306View
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.TicketService
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class Register12306VirifyPresenter @Inject constructor(model: Register12306VerifyContract, rootView: Register12306View) :
        BasePresenter<Register12306VerifyContract, Register12306View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadPassengers() {
        val service = obtainRetrofitService2(TicketService::class.java)
        // getPassengerList is always called with "1" and "30", and nothing here asks for more. The
        // false flag is passed through to applyRxSchedulers unchanged.
        val oldTicketLists = service.getPassengerList("1", "30").compose(applyRxSchedulers(mRootView, false))
        oldTicketLists.subscribe(object : ResponseSubscriber<BaseResponse<List<TrainPassengerResponse>>>(mErrorHandler) {
            override fun onFail(t: BaseResponse<List<TrainPassengerResponse>>) {
                // The view gets a list on both paths: an empty one here, followed by the server
                // message as a toast.
                mRootView.showUserList(arrayListOf())
                ToastUtils.showShort(t.msg)
            }

            override fun onSuccess(t: BaseResponse<List<TrainPassengerResponse>>) {
                // data is cast to ArrayList because showUserList takes that type.
                mRootView.showUserList(t.data as ArrayList<TrainPassengerResponse>)
            }
        })
    }

    fun verifyRegister12306(register12306Bean: Register12306Bean) {
        // Unlike loadPassengers, this call goes through the injected model and uses
        // rxSchedulerHelper instead of applyRxSchedulers.
        val oldTicketLists = mModel.register12306(register12306Bean).compose(rxSchedulerHelper(mRootView))
        oldTicketLists.subscribe(object : ResponseSubscriber<BaseResponse<Register12306Response>>(mErrorHandler) {
            override fun onFail(t: BaseResponse<Register12306Response>) {
                // these codes go to the view instead of a toast
                when(t.code){
                    "303358","303389" -> {
                        // For example, a response with code "303389" calls registerVerifyFail with
                        // that code and message and shows no toast. The return leaves onFail at
                        // once, and any other code falls to the else branch.
                        mRootView.registerVerifyFail(t.code,t.msg)
                        return
                    }
                    else -> ToastUtils.showShort(t.msg)
                }
            }

            override fun onSuccess(t: BaseResponse<Register12306Response>) {
                // A success response with null data does nothing visible: there is no navigation
                // and no message.
                if(t.data!=null){
                    mRootView.goToRegister(t.data!!)
                }
            }
        })
    }
}
