/*
 * Handles a train query screen with two separate requests to the model. loadStationTrains fetches
 * station train info through RxUtils.applySchedulers without a loading indicator. queryTrain
 * validates a train code and then checks it with explicit io/main schedulers bound to the view's
 * lifecycle. Both report through ResponseSubscriber using the injected error handler, and server
 * messages appear as toasts or view messages.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.TripTrainContract
import com.fenvolia.train.core.contract.TripTrainView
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
class TripTrainPresenter
@Inject
constructor(model: TripTrainContract, rootView: TripTrainView) :
    BasePresenter<TripTrainContract, TripTrainView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // Passing false to applySchedulers suppresses the loading indicator for this fetch.
    fun loadStationTrains(stationTrainReq: StationTrainReq) {
        val stationTrains = mModel.getStationTrainInfo(stationTrainReq)
        stationTrains.compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<StationTrainInfo>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<StationTrainInfo>) {
                        ToastUtils.showShort(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<StationTrainInfo>) {
                        // The data is forwarded even when null, so showAccurateDelays must accept
                        // a null value.
                        mRootView.showAccurateDelays(responseBaseModel.data)
                    }

                    // The default ResponseSubscriber error handling runs first, and then the view
                    // shows an error with an empty message.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView?.showErrorLoading("")
                    }

                })
    }

    // TextUtils.isEmpty treats both null and "" as empty. In that case a prompt is shown and no
    // request is made. startTrainDate is not checked.
    fun queryTrain(trainCode: String,  startTrainDate: String) {
        if(TextUtils.isEmpty(trainCode)) {
            mRootView.showMessage("请输入车次号")
            return
        }
        // Threading is set here directly rather than through RxUtils, and bindToLifecycle ties the
        // subscription to the view. This request has no onError override, so errors get
        // ResponseSubscriber's default handling.
        mModel.checkTrainNumber(trainCode, startTrainDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<Boolean>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                    // Non-null data goes to the view along with the trainCode that was queried.
                    // Null data shows the server msg instead.
                    if(responseBaseModel.data != null){
                        mRootView.onTrainCodeChecked(responseBaseModel.data!!, trainCode)
                    } else {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
