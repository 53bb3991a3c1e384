/*
 * Drives a scan screen: it gates album access behind a read/write permission check and sends a
 * scanned URL to the model either to fetch baggage information or to have it judged. Each request
 * runs through RxUtils.applySchedulers bound to the view. Each ResponseSubscriber sends a server
 * failure message to showError and passes non-null data to a dedicated view method. The injected
 * error handler is shared by the permission check and both subscribers.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QrcodeJudgeRequest
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.entity.response.QrcodeJudgeResponse
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.BaggageScanContract
import com.fenvolia.train.core.contract.QRCodeScanModelContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class QRCodeScanPresenter @Inject constructor(model: QRCodeScanModelContract, rootView: BaggageScanContract) : BasePresenter<QRCodeScanModelContract, BaggageScanContract>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * AlbumPermissionUtils decides whether and when the callback runs; the view's onAlbumClick is
     * reached only through that callback, never directly from here.
     */
    fun checkAlbumPermission() {
        AlbumPermissionUtils.checkReadWritePermission(mApplication, mRootView.asFragment(), mErrorHandler) {
            mRootView.onAlbumClick()
        }
    }

    fun loadQrcodeInfo(url: String) {
        // Threading and view binding come from RxUtils.applySchedulers; a server-side failure
        // reaches the view as its message through showError.
        mModel.getQrcodeInfo(url)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<QrcodeInfoResponse>>(mErrorHandler) {

                    override fun onFailure(responseBaseModel: BaseResponse<QrcodeInfoResponse>) {
                        mRootView.showError(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<QrcodeInfoResponse>) {
                        // A successful response without data makes no view call at all, so the
                        // screen stays as it was.
                        responseBaseModel.data?.run {
                            mRootView.showBaggageInfo(this)
                        }
                    }
                })
    }

    fun judgeQrcode(url: String) {
        // The raw URL is wrapped in a QrcodeJudgeRequest body here, whereas loadQrcodeInfo passes
        // the URL to the model unwrapped.
        mModel.judgeQrcode(QrcodeJudgeRequest(url))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<QrcodeJudgeResponse>>(mErrorHandler) {

                    override fun onFailure(responseBaseModel: BaseResponse<QrcodeJudgeResponse>) {
                        mRootView.showError(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<QrcodeJudgeResponse>) {
                        responseBaseModel.data?.run {
                            mRootView.showJudgeResult(this)
                        }
                    }
                })
    }

    /**
     * Adds nothing to BasePresenter's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
