/*
 * Asks at runtime for the Bluetooth and location permissions, then either lets BleReadyView go on
 * to checkBluetooth or asks it to show a confirm dialog. PermissionUtil runs the request through
 * an RxPermissions instance built on the view's fragment. Denied permission names are turned into
 * readable names and joined into a string resource for the dialog.
 */
package com.fenvolia.train.mvp.presenter

import android.Manifest
import android.app.Application
import android.text.TextUtils
import com.fenvolia.train.app.utils.PermissionNameMapper
import com.fenvolia.traintravel.R
import com.fenvolia.train.contract.mvp.BleReadyContract
import com.fenvolia.train.contract.mvp.BleReadyView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class BleReadyPresenter @Inject constructor(model: BleReadyContract, rootView: BleReadyView) :
    BasePresenter<BleReadyContract, BleReadyView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    /**
     * Every one of these must be granted for the success callback to run. Location is included
     * because Android ties BLE scanning to location permission.
     */
    private val requiredPermissions = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun requestPermissions() {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.checkBluetooth()
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                val permissionNames =
                        PermissionNameMapper.PermissionNameFormatter.toPermissionNames(permissions)
                // Each denied permission takes its own line. For example, if both location
                // permissions are denied, the rationale lists two names. Code 0 here and 1 in the
                // never-ask-again branch let the view tell the two dialogs apart.
                mRootView.showConfirmDialog(application.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames)), 0)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                val permissionNames = PermissionNameMapper.PermissionNameFormatter.toPermissionNames(permissions)
                // This branch uses a different string resource, since the system will no longer
                // show its own prompt for these permissions.
                mRootView.showConfirmDialog(application.getString(R.string.message_permissions, TextUtils.join("\n", permissionNames)), 1)
            }
        }, RxPermissions(mRootView.asFragment()), errorHandler, *requiredPermissions)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
