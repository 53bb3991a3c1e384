/*
 * Sends the user's verdict on whether a help entry was useful. submitHelpfulFlag runs the model
 * call on the IO scheduler, delivers on the main thread, ties it to the view's lifecycle through
 * RxLifecycleUtils, and does nothing with the outcome in either callback.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.core.contract.HelpCenterInfoContractModel
import com.fenvolia.train.core.contract.HelpCenterInfoView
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
class HelpCenterInfoPresenter(
    model: HelpCenterInfoContractModel,
    rootView: HelpCenterInfoView
) : BasePresenter<HelpCenterInfoContractModel, HelpCenterInfoView>(model, rootView) {
    /**
     * Handed to ResponseSubscriber; it is the only one of the four injected fields this class
     * reads.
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
     * 反馈是否有帮助（提交）
     */
    fun submitHelpfulFlag(infoId: Int, helpfulFlag: String) {
        // Schedulers are set here by hand instead of through RxUtils.applySchedulers.
        mModel.submitHelpfulFlag(infoId, helpfulFlag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object: ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                // Success and failure both leave the view unchanged, so the user sees no result of
                // the submission.
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {

                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {

                }

            })
    }
}
