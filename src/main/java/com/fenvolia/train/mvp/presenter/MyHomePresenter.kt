/*
 * Presenter for a home fragment covering two runtime-permission flows, a user-info fetch, a banner
 * request and an app-open report. Each permission flow builds RxPermissions from the view's
 * fragment. It maps success to opening a screen and denial to a dialog that carries a 0/1 flag.
 * Network calls use either RxUtils.applySchedulers or explicit io/main schedulers with lifecycle
 * binding. Local state goes to AppHelper storage under "user_info" and "last_open_time", and only
 * on a successful response.
 */
package com.fenvolia.train.mvp.presenter

import android.Manifest
import android.app.Application
import android.text.TextUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.PermissionNameFormatter
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.contract.mvp.MyHomeContractModel
import com.fenvolia.train.contract.mvp.MyHomeView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.traintravel.R
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.Date
import javax.inject.Inject

@FragmentScope
class MyHomePresenter
@Inject
constructor(model: MyHomeContractModel, rootView: MyHomeView) :
    BasePresenter<MyHomeContractModel, MyHomeView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    // Camera plus external-storage read and write, asked for together before the QR scanner opens.
    private val cameraAndStoragePermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val bluetoothPermissions = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    // The flag sent with showConfirmDialog is 0 for a denial that can be asked again
    // and 1 for "never ask again".
    fun requestBluetoothPermission() {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.openBluetoothEntry()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                val permissionNames = PermissionNameFormatter.getPermissionNames(permissions)
                val message: String = getApplication().getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames))
                mRootView.showConfirmDialog(message, 0)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                val permissionNames = PermissionNameFormatter.getPermissionNames(permissions)
                val message: String = getApplication().getString(R.string.message_permissions, TextUtils.join("\n", permissionNames))
                mRootView.showConfirmDialog(message, 1)
            }
        }, RxPermissions(mRootView.getFragment()), mErrorHandler, *bluetoothPermissions)
    }

    // Same structure as the bluetooth request, but success opens the QR scanner. Denials go to
    // showMessageDialog instead of showConfirmDialog, still with 0 for a plain denial and 1 for
    // never ask again.
    fun requestCameraPermission() {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.openQrScan()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                val permissionNames = PermissionNameFormatter.getPermissionNames(permissions)
                val message: String = getApplication().getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames))
                mRootView.showMessageDialog(message, 0)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                val permissionNames = PermissionNameFormatter.getPermissionNames(permissions)
                val message: String = getApplication().getString(R.string.message_permissions, TextUtils.join("\n", permissionNames))
                mRootView.showMessageDialog(message, 1)
            }
        }, RxPermissions(mRootView.getFragment()), mErrorHandler, *cameraAndStoragePermissions)
    }

    // The view gets refreshData on both failure and success, so it always moves on. Only
    // success updates the cache.
    fun queryUserInfo(userInfo: QueryInfoByPhoneReq) {
        mModel.userInfo(userInfo)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<UserInfo>) {
                        mRootView.refreshData()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<UserInfo>) {
                        // The user data is turned into JSON with the app component's Gson and
                        // stored as a string. Gson writes null data as the text "null". It is
                        // stored before refreshData, so a view that reads this key on refresh sees
                        // the new value.
                        AppHelper.getInstance().getStorage().putString("user_info",
                                ArmsUtils.obtainAppComponentFromContext(getApplication()).gson().toJson(responseBaseModel.data))
                        mRootView.refreshData()
                    }
                })
    }

    // Exposes the injected Application for resource lookups and for obtaining the app component.
    fun getApplication(): Application {
        return mApplication
    }

    // Both callbacks are empty, so the result never reaches the view from here. The subscription
    // is still tied to the view's lifecycle.
    fun loadBanner(bannerType: Int) {
        BannerUtil.requestAds(bannerType, mApplication).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {

                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {

                    }
                })
    }

    /**
     * 请求成功后以本地当前时间记录最后一次打开的时间
     * */
    fun saveLastOpenTime() {
        // Uses the AdApi service from obtainRetrofitService2 rather than the model. A failed
        // report leaves any earlier "last_open_time" value in place, and the timestamp's format
        // comes from DateFormats.
        obtainRetrofitService2(AdApi::class.java).reportOpen()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        AppHelper.getInstance().getStorage().putString("last_open_time", DateFormats.getDateFormat().format(Date()))
                    }
                })
    }

    // Only delegates to BasePresenter; it adds no cleanup of its own.
    override fun onDestroy() {
        super.onDestroy()
    }
}
