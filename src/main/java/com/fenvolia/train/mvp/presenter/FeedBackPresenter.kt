/*
 * Sends user feedback after checking its length locally. Only text of five or more characters is
 * wrapped, together with device and app details, into a SendInfoRequest for the model. Scheduling
 * and lifecycle binding come from RxUtils.applySchedulers. The subscriber shows the server message
 * on failure, or on success shows a fixed message and then closes the view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.customer.SendInfoRequest
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.FeedBackContractModel
import com.fenvolia.train.core.contract.FeedBackView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class FeedBackPresenter @Inject
constructor(model: FeedBackContractModel, rootView: FeedBackView) :
    BasePresenter<FeedBackContractModel, FeedBackView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application


    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager


    fun submitFeedback(info: String) {

        // info is a non-null String, so in practice the check is on length alone. For example,
        // "abcd" (4 chars) gets a fixed prompt and nothing is sent, while "abcde" (5) is sent.
        // length counts UTF-16 units, so each common Chinese character counts as one.
        if (TextUtils.isEmpty(info) || info.length < 5) {
            mRootView.showMessage("意见不可少于5个字")
        } else {
            // The request carries the text, the platform "Android", DeviceUtils.getModel() and DeviceUtils.getSDKVersionName() joined by one
            // space, and the app version name.
            mModel.submitFeedback(SendInfoRequest(info, "Android", DeviceUtils.getModel() + " " + DeviceUtils.getSDKVersionName(),
                            AppUtils.getAppVersionName()))
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(
                            object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                                    // Nothing else happens on failure, so the screen stays open
                                    // for another try.
                                    mRootView.showMessage(responseBaseModel.msg)
                                }

                                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                                    // The message is shown before killMyself, so the user sees it
                                    // as the screen closes.
                                    mRootView.showMessage("感谢您的反馈，星途会有专门的客服经理来处理")
                                    mRootView.killMyself()
                                }

                            }
                    )
        }
    }
}
