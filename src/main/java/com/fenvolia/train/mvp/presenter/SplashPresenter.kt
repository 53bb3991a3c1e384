/*
 * Drives the splash view's two startup tasks: asking for runtime permissions and fetching ads for
 * a placement. requestPermissions builds RxPermissions from mRootView.getFragment() on each call
 * and hands PermissionUtil the permissions in requiredPermissions, reporting back through the
 * view. loadAds applies RxUtils.applySchedulers with false and passes the ad list to the view only
 * when it has entries; a failure response is dropped, and errors go to ResponseSubscriber's own
 * handling.
 */
package com.fenvolia.train.mvp.presenter

import android.Manifest
import android.app.Application
import com.blankj.utilcode.util.ObjectUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.SplashContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class SplashPresenter @Inject constructor(model: SplashContract.Model, rootView: SplashContract.View) :
    BasePresenter<SplashContract.Model, SplashContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * These eight are spread into requestPermission with *, so editing this array changes the
     * request with no other edit; each one must also be declared in the manifest, or Android
     * denies it.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )
    /**
     * 请求权限
     */
    fun requestPermissions() {
        // Every outcome calls showPermissionsSuccess, so the splash flow goes on whether the user
        // grants, denies or permanently denies.
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView?.showPermissionsSuccess()
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView?.showPermissionsSuccess()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView?.showPermissionsSuccess()
            }
        }, RxPermissions(mRootView.getFragment()), mErrorHandler, *requiredPermissions)
    }

    fun loadAds(place: String) {
        mModel.loadAds(place)
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AdResponse>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
                    // ObjectUtils.isNotEmpty is false for both a null and an empty list, so the !!
                    // below only runs on a non-null list and showAds never receives zero ads.
                    if (ObjectUtils.isNotEmpty(responseBaseModel.data)) {
                        mRootView.showAds(responseBaseModel.data!!)
                    }
                }

                // Left empty, so a failure response reaches the view in no way from this method.
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

}
