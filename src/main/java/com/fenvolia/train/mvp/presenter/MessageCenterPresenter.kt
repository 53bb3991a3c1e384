/*
 * Loads the notice list for the message screen and sends the server call that clears messages.
 * Each request is bound to the view lifecycle and reports through a ResponseSubscriber built with
 * the injected error handler. A failed list load makes the view show its error state, and a
 * successful one passes the reply's data to the view. The clear call's reply is read by neither
 * callback, so the view gets no signal when it ends.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.MessageCenterContractModel
import com.fenvolia.train.core.contract.MessageCenterView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class MessageCenterPresenter @Inject constructor(
    model: MessageCenterContractModel,
    rootView: MessageCenterView
) :
    BasePresenter<MessageCenterContractModel, MessageCenterView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * 消息列表
     */
    fun loadMessages() {
        mModel.messageNotices()
                .compose(RxUtils.bindToLifecycleOrDefault(mRootView))
                .subscribe(object :
                        ResponseSubscriber<BaseResponse<ArrayList<MessageNoticeResponse>>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<java.util.ArrayList<MessageNoticeResponse>>) {
                        mRootView.showError()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<java.util.ArrayList<MessageNoticeResponse>>) {
                        // The list goes to the view as returned, with no filtering or sorting
                        // here.
                        mRootView.showMessages(responseBaseModel.data)
                    }
                })
    }

    fun markMessagesRead() {
        // Nothing here updates the view or reloads the list after this call.
        mModel.clearMessages()
                .compose(RxUtils.bindToLifecycleOrDefault(mRootView))
                .subscribe(object :
                        ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    }
                })
    }

    /**
     * Adds nothing to the base presenter's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
