/*
 * Loads preset questions for a business type and shows them in the view. loadTemplateQuestions
 * takes its data from QuestionTemplateService rather than the injected model, applies RxUtils
 * schedulers bound to the root view, and routes success to showTemplateQuestions and failure to
 * showMessage.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.app.utils.QuestionTemplateService
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.HelpCenterQuestionListContractModel
import com.fenvolia.train.core.contract.HelpCenterQuestionListView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class HelpCenterQuestionListPresenter(
    model: HelpCenterQuestionListContractModel,
    rootView: HelpCenterQuestionListView
) : BasePresenter<HelpCenterQuestionListContractModel, HelpCenterQuestionListView>(model, rootView) {
    /**
     * Only mErrorHandler is used here, handed to ResponseSubscriber.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * 加载预设问题
     */
    fun loadTemplateQuestions(context: Context, bizType: String) {
        // mModel is not called here; the Context comes from the caller.
        QuestionTemplateService.loadTemplateQuestions(context, bizType)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TemplateQuestionResponse>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TemplateQuestionResponse>>) {
                    // data is passed as-is, so the view may receive null when the response carries
                    // no list.
                    mRootView.showTemplateQuestions(responseBaseModel.data)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TemplateQuestionResponse>>) {
                    // Only the response message reaches the view; any list already shown is left
                    // as it was.
                    mRootView.showMessage(responseBaseModel.msg)
                }

            })
    }
}
