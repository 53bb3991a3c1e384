/*
 * Presenter for a fragment-scoped scan screen. It asks for storage permissions before opening the
 * photo picker, turns a scanned code into baggage details, and runs the moving scan line.
 * judgeBaggage first asks the model to classify the code. It then either chains into
 * getBaggageInfo, or ends the stream after telling the view to show a web page, an error tip, a
 * failed scan or a login timeout. loadBaggageInfo skips the classification and fetches the details
 * directly. Both paths pass through RxUtils.applySchedulers and a ResponseSubscriber that feeds
 * the same view callbacks.
 */
package com.fenvolia.train.mvp.presenter

import android.Manifest
import android.app.Application
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.JudgeRequest
import com.fenvolia.train.app.entity.response.BaggageInfoResponse
import com.fenvolia.train.app.utils.PermissionNameMapper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.module.contract.CaptureContract
import com.fenvolia.train.module.contract.CaptureView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.blankj.utilcode.util.RegexUtils
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class CapturePresenter : BasePresenter<CaptureContract, CaptureView> {

    constructor(model: CaptureContract, rootView: CaptureView) : super(model, rootView)

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Read and write storage are asked for together, and a grant opens the photo picker.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)

    fun requestPermissions() {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                //request permission success, do something.
                mRootView.openPhotoPicker()
            }

            // As in the Bluetooth flow, 0 marks an ordinary refusal shown with the rationale text
            // and 1 a refusal with never ask again.
            override fun onRequestPermissionFailure(permissions: List<String>) {
                val permissionNames: List<String?> = PermissionNameMapper.PermissionNameFormatter.toPermissionNames(permissions)
                val message = mApplication.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames))
                mRootView.showConfirmDialog(message, 0)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                val permissionNames: List<String?> = PermissionNameMapper.PermissionNameFormatter.toPermissionNames(permissions)
                val message = mApplication.getString(R.string.message_permissions, TextUtils.join("\n", permissionNames))
                mRootView.showConfirmDialog(message, 1)
            }
        }, RxPermissions(mRootView.getFragment()), mErrorHandler, *requiredPermissions)
    }

    fun loadBaggageInfo(url: String){
        mModel.getBaggageInfo(url,3).compose(RxUtils.applySchedulers(mRootView)).subscribe(object :ResponseSubscriber<BaseResponse<BaggageInfoResponse>>(mErrorHandler){
            override fun onFailure(responseBaseModel: BaseResponse<BaggageInfoResponse>) {
                mRootView.onScanError(responseBaseModel.msg)
            }

            // A successful response can still carry an empty data field, and that case shows the
            // network error text instead of the baggage view.
            override fun onSuccess(responseBaseModel: BaseResponse<BaggageInfoResponse>) {
                if(!ArmsUtils.isEmpty(responseBaseModel.data)) mRootView.handleBaggageInfo(responseBaseModel.data!!)
                else mRootView.onScanError("网络异常")
            }

            // Any thrown error ends here and shows only the fixed text "error", while onFailure
            // above shows the server's own msg.
            override fun onError(t: Throwable) {
                mRootView.onScanError("error")
            }

        })
    }

    fun judgeBaggage(url: String,from:Int){
        // The classification result decides whether a second request is made. flatMap returns
        // getBaggageInfo only for a successful baggage result with a stored member id other than
        // the default "0".
        mModel.judgeCapture(JudgeRequest(url)).flatMap ({
            if(it.isSuccess){
                if(it.data != null){
                    if(it.data!!.isBaggage){
                        // The scanned URL is saved before the login check, so it is stored even
                        // when the user then gets the login timeout.
                        AppHelper.AppConfig.getInstance().saveScanUrl(url)
                        // A missing member_id reads as "0", which is handled the same way as a
                        // logged-out user.
                        val memberId = AppHelper.AppConfig.getInstance().getStore().getString("member_id","0")!!
                        return@flatMap if(memberId != null && memberId !="0") mModel.getBaggageInfo(url,3)
                        else{
                            mRootView.onLoginTimeout()
                            // The empty observable emits no response, so the login timeout shown
                            // just above is the only feedback the view gets.
                            return@flatMap Observable.empty<BaseResponse<BaggageInfoResponse>>()
                        }
                    }else{
                        // Only callers passing 0 may open a non-baggage code as a link when RegexUtils.isURL
                        // accepts it. Other callers get the invalid-card tip.
                        if(from==0){
                            if(RegexUtils.isURL(url))mRootView.showWebView()
                            else mRootView.onScanError("请扫描有效行李卡")
                        }else{
                            mRootView.onScanError("请扫描有效行李卡")
                        }
                        return@flatMap Observable.empty<BaseResponse<BaggageInfoResponse>>()
                    }
                }else return@flatMap null
            }else{
                // When the classification call itself is unsuccessful, callers passing 0 still get
                // the web view for URL-shaped text. Other callers get the scan-failed view instead
                // of an error tip.
                if(from==0){
                    if(RegexUtils.isURL(url))mRootView.showWebView()
                    else mRootView.onScanError("链接无法识别")
                }else{
                    mRootView.showScanFailed()
                }
                return@flatMap Observable.empty<BaseResponse<BaggageInfoResponse>>()
            }
        }).compose(RxUtils.applySchedulers(mRootView)).subscribe(object :ResponseSubscriber<BaseResponse<BaggageInfoResponse>>(mErrorHandler){
            override fun onFailure(responseBaseModel: BaseResponse<BaggageInfoResponse>) {
                mRootView.onScanError(responseBaseModel.msg)
            }

            // Only the chained getBaggageInfo response reaches this callback, and it is shown the
            // same way as in loadBaggageInfo.
            override fun onSuccess(responseBaseModel: BaseResponse<BaggageInfoResponse>) {
                if(!ArmsUtils.isEmpty(responseBaseModel.data)) mRootView.handleBaggageInfo(responseBaseModel.data!!)
                else mRootView.onScanError("网络异常")
            }

            override fun onError(t: Throwable) {
                mRootView.onScanError("error")
            }

        })
    }

    /**
     * 开始传递来的扫码线(就是上下移动的那一条线)
     *
     * @param view 扫码线
     */
    open fun startScanLineAnimation(view: View): Animation? {
        // The view moves down from its own top by half the parent's height. X stays fixed in
        // absolute pixels while Y goes from 0 to 0.5 of the parent, at constant speed over 2500
        // ms.
        val mAnimation: Animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.5f
        )
        // No repeat count is set, so this mode alone does not loop. The looping comes from
        // onAnimationEnd below.
        mAnimation.repeatMode = Animation.RESTART
        //重复模式：重新开始
        mAnimation.interpolator = LinearInterpolator()
        //加速器 LinearInterpolator 匀速 AccelerateInterpolator 动画一开始会很慢，而后开始加速 DecelerateInterpolator 动画一开始会很快，然后开始减速 AccelerateDecelerateInterpolator 动画两头慢，中间快
        mAnimation.duration = 2500 //移动的时间
        mAnimation.setFillEnabled(true)
        mAnimation.fillAfter = true //是否停留在动画结束的位置，false则回到动画开始的位置
        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Each end builds and starts a fresh Animation on the same view, so the object
                // returned to the caller belongs only to the first cycle.
                startScanLineAnimation(view) //重复播放动画实现移动效果
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(mAnimation)
        return mAnimation
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
