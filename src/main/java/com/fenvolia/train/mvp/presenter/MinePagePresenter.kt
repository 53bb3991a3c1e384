/*
 * Presenter for a fragment-scoped page that turns model calls and one runtime-permission request
 * into calls on MinePageView. Each network method builds an Rx chain from the model. Work runs on
 * the io scheduler, results come back on the main thread, and RxLifecycleUtils ties the
 * subscription to the view's lifecycle. ResponseSubscriber splits each response into onSuccess or
 * onFailure, and the presenter maps each outcome to one view method. The injected fields are
 * lateinit, so they must be set by injection before any method here runs.
 */
package com.fenvolia.train.mvp.presenter

import android.Manifest
import android.app.Application
import android.text.TextUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.utils.PermissionNameFormatter
import com.fenvolia.train.contract.mvp.MinePageContractModel
import com.fenvolia.train.contract.mvp.MinePageView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.traintravel.R
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class MinePagePresenter
@Inject
constructor(model: MinePageContractModel, rootView: MinePageView) :
    BasePresenter<MinePageContractModel, MinePageView>(model, rootView) {
    // Shared by every ResponseSubscriber and by the permission request; reading it before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    // Spread into the vararg of PermissionUtil.requestPermission, so all four are asked for in one
    // request.
    private val bluetoothPermissions = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    // The RxPermissions instance is built from the view's fragment on each call, so the view must
    // already have its fragment. Each failure path joins the formatted permission names with
    // newlines and fills them into a string resource. For example, the names A and B become "A\nB"
    // in the dialog text.
    fun requestBluetoothPermission() {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.openBluetoothEntry()
            }

            // The last argument to showConfirmDialog is 0 for a plain denial, which
            // can be asked again, and 1 for a denial with "never ask again". The view tells the
            // two cases apart only by this flag.
            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                val permissionNames = PermissionNameFormatter.getPermissionNames(permissions)
                // A plain denial uses the rationale string. The never-ask-again path below uses
                // message_permissions instead, so the two dialogs differ in text as well as in
                // their flag.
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

    // Gives the callbacks and other code the injected Application so they can resolve string
    // resources.
    fun getApplication(): Application {
        return mApplication
    }

    /**
     * 加载广告
     * */
    fun loadAds(place: String) {
        // The place value goes to the model unchanged. The list in data is handed to the banner
        // only on success, so the banner shows only what the server sent.
        mModel.adList(place)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AdResponse>>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
                        mRootView.hideBanner()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
                        mRootView.showAdBanner(responseBaseModel.data!!)
                    }

                    // Does not call super.onError. Transport errors reach the view through the
                    // same hideBanner call as a server-side failure.
                    override fun onError(t: Throwable) {
                        mRootView.hideBanner()
                    }
                })
    }

    // The view gets showEmpty for a server success and for a server failure alike. A transport
    // error is not overridden here, so ResponseSubscriber's own onError handles it.
    fun deleteItem(itemId: Int) {
        mModel.updateStatus(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showEmpty()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showEmpty()
                    }
                })
    }

    // Null data is shown as a count of 0. A server failure leaves the displayed count unchanged.
    fun loadMessageCount() {
        mModel.unreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Int>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Int>) {

                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Int>) {
                        mRootView.showMessageCount(responseBaseModel.data ?: 0)
                    }
                })
    }

    // Only delegates to BasePresenter; it adds no cleanup of its own.
    override fun onDestroy() {
        super.onDestroy()
    }
}
