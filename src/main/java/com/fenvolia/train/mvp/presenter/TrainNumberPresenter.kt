/*
 * Checks a train code for a given start date and reports the Boolean answer to the view.
 * queryTrainNumber first validates the code locally. It then runs the model call on the IO
 * scheduler and delivers results on the main thread. The stream is bound to the view's lifecycle
 * through RxLifecycleUtils, so callbacks stop once that lifecycle ends.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.contract.mvp.TrainNumberModel
import com.fenvolia.train.contract.mvp.TrainNumberView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TrainNumberPresenter @Inject constructor(model: TrainNumberModel, rootView: TrainNumberView) :
    BasePresenter<TrainNumberModel, TrainNumberView>(model, rootView) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    override fun onDestroy() {
        super.onDestroy()
    }

    fun queryTrainNumber(trainCode: String, startTrainDate: String) {
        // TextUtils.isEmpty catches an empty code, so it never reaches the model and the view only
        // gets a prompt. A code made only of spaces still passes.
        if (TextUtils.isEmpty(trainCode)) {
            mRootView.showMessage("请输入车次号")
            return
        }
        // startTrainDate is sent unchanged; no format check happens here.
        mModel.checkTrainNumber(trainCode, startTrainDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<Boolean>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                override fun onFailure(result: BaseResponse<Boolean>) {
                    mRootView.showMessage(result.msg)
                }

                override fun onSuccess(result: BaseResponse<Boolean>) {
                    // A success with null data is handled like a failure and shows the server
                    // message. Otherwise the Boolean goes to the view together with the queried
                    // code, so the view can match the answer to its input.
                    if (result.data != null) {
                        mRootView.onTrainQueried(result.data!!, trainCode)
                    } else {
                        mRootView.showMessage(result.msg)
                    }
                }
            })
    }
}
