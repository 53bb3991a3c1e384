/*
 * Drives the customer-service chat screen and hands every result to CustomerServiceView. It asks
 * the model for paged chat history and to send messages, and asks QuestionTemplateService for
 * template questions by business type. Each call builds its own Rx chain and subscribes a
 * ResponseSubscriber, whose onFailure and onSuccess overrides turn the response into view calls.
 * The nullable errorHandler is passed to every subscriber and cleared in onDestroy, so a call made
 * after destruction hands its subscriber a null handler.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.ChatInfoResponse
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.app.utils.QuestionTemplateService
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.CustomerServiceContractModel
import com.fenvolia.train.core.contract.CustomerServiceView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class CustomerServicePresenter @Inject
constructor(model: CustomerServiceContractModel, rootView: CustomerServiceView) :
    BasePresenter<CustomerServiceContractModel, CustomerServiceView>(model, rootView) {

    // Nullable, unlike the other injected fields, so onDestroy can drop it; each subscriber
    // receives the value current when its request starts.
    @Inject
    @JvmField
    var errorHandler: RxErrorHandler? = null

    @Inject
    lateinit var application: Application


    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager
    // Fixed page size, sent as a string with every history request; callers choose only pageNum.
    private var pageSize:String="15"


    // pageNum is passed to the model unchanged, so the caller must track which page to ask for
    // next, for example from the page count handed to showChatHistory.
    fun loadChatInfo(pageNum:String){
        // The request runs on the io scheduler and results arrive on the main thread, so
        // showChatHistory touches views on the UI thread. bindToLifecycle disposes the stream when
        // the view's lifecycle ends, so late results are dropped.
        mModel.getChatInfo(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<ChatInfoResponse>>>(errorHandler){
                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<ChatInfoResponse>>) {
                        // Shows the msg carried by the failed response.
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<ChatInfoResponse>>) {
                        // Passes the history list and the page count from pageInfo, converted to
                        // text to match the string-typed paging used in this class.
                        mRootView.showChatHistory(responseBaseModel.data!!,responseBaseModel.pageInfo.pageCount.toString())
                    }


                })
    }

    /** 加载常用问题模板 */
    fun loadTemplateQuestions(context: Context, bizType: String) {
        // Threading and lifecycle binding come from RxUtils.applySchedulers with the view, where
        // loadChatInfo spells them out step by step.
        QuestionTemplateService.getTemplateQuestions(context, bizType)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(
                object :
                    ResponseSubscriber<BaseResponse<ArrayList<TemplateQuestionResponse>>>(errorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TemplateQuestionResponse>>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TemplateQuestionResponse>>) {
                        // data goes to the view as it arrives.
                        mRootView.showTemplateQuestions(responseBaseModel.data)
                    }
                }
            )
    }

    fun sendMessage(message: String){
        // Same thread and lifecycle chain as loadChatInfo; the message string reaches the model
        // unchanged.
        mModel.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler){
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    }


                })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and drops this presenter's reference to the handler.
        this.errorHandler = null
    }
}
