/*
 * Checks that device location is on and the location permission is granted, then starts a location
 * request and reports the outcome to a callback as a LocationEnum code. When location services are
 * off it reports LOCATION_ENABLE and stops; otherwise it asks PermissionUtil.callLocation for the
 * permission, and only the success callback starts LocationManager. With isLoading set, a loading
 * UI is shown on success and dismissed in each permission-failure and location callback.
 * isLocationPermission reads the fine-location grant.
 */
package com.fenvolia.train.commonres.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.base.appContext

/**
 * 请求定位权限
 * @param action 定义定位状态: 0-未开启定位,1-未授权定位,2-定位成功,3-定位失败
 */
fun checkOnLocation(
    activity: Context,
    isLoading: Boolean = false,
    locationIngAction: ((Int) -> Unit)?=null,
    action: (Int,BDLocation?) -> Unit) {
    // With location services off, action gets LOCATION_ENABLE and a null location, and no
    // permission request or loading UI follows.
    if (!LocationUtils.isLocationEnabled()) {
        action(LocationEnum.LOCATION_ENABLE.code,null)
    } else {
        // A missing grant reports LOCATION_PERMISSION at once, yet the request below still runs,
        // so action can be called again with that request's outcome.
        if (!isLocationPermission()) {
            action(LocationEnum.LOCATION_PERMISSION.code,null)
        }
        PermissionUtil.callLocation(object : RequestPermissionImpl(activity) {
            // A plain denial and a "never ask again" denial both report LOCATION_PERMISSION.
            override fun onRequestPermissionFailure(permissions: List<String>) {
                super.onRequestPermissionFailure(permissions)
                action(LocationEnum.LOCATION_PERMISSION.code,null)
                if (isLoading) {
                    activity.dismissLoadingExt()
                }
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                super.onRequestPermissionFailureWithAskNeverAgain(permissions)
                action(LocationEnum.LOCATION_PERMISSION.code,null)
                if (isLoading) {
                    activity.dismissLoadingExt()
                }
            }

            override fun onRequestPermissionSuccess() {
                if (isLoading) {
                    activity.showLoadingExt()
                }
                // locationIngAction, if given, receives LOCATION_ING before the service starts;
                // action itself never receives that code.
                locationIngAction?.invoke(LocationEnum.LOCATION_ING.code)
                LocationManager.startService {
                    if (isLoading) {
                        activity.dismissLoadingExt()
                    }
                    try {
                        Log.d("TAG", "onRequestPermissionSuccess: ${it.cityCode} ${it.toJson()}")
                        // Success needs both city and adCode non-empty; otherwise, or if anything
                        // in the try throws, action gets LOCATION_FAIL with a null location.
                        if (it.city.isNotEmpty() && it.adCode.isNotEmpty()) {
                            action(LocationEnum.LOCATION_SUCCESS.code,it)
                        } else {
                            action(LocationEnum.LOCATION_FAIL.code,null)
                        }
                    } catch (throwable: Throwable) {
                        action(LocationEnum.LOCATION_FAIL.code,null)
                    }
                }
            }
        }, RxPermissions(activity as FragmentActivity))
    }
}

/**
 * Checks only ACCESS_FINE_LOCATION, against the application context rather than the caller's.
 */
fun isLocationPermission() = ContextCompat.checkSelfPermission(
    appContext,
    Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED
