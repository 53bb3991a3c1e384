/*
 * Presenter for a fragment-scoped Bluetooth readiness screen. It asks for the Bluetooth, Bluetooth
 * admin and both location permissions through RxPermissions bound to the view's fragment, then
 * tells the view what to do next. A full grant leads to openSearchOrEnableBluetooth. A refusal
 * turns the refused permissions into readable names and shows a dialog. The model and view arrive
 * through the constructor and the other fields are injected afterwards, so requestPermissions must
 * not run before injection has finished.
 */
package com.fenvolia.train.mvp.presenter

import android.Manifest
import android.app.Application
import android.text.TextUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.utils.PermissionNameMapper
import com.fenvolia.train.module.contract.BluetoothReadyContract
import com.fenvolia.train.module.contract.BluetoothReadyView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BluetoothReadyPresenter : BasePresenter<BluetoothReadyContract, BluetoothReadyView> {

    constructor(model: BluetoothReadyContract, rootView: BluetoothReadyView) : super(model, rootView)

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * The array is spread into one request, so all four permissions are asked for in the same
     * call.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.BLUETOOTH,Manifest.permission.BLUETOOTH_ADMIN,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)

    fun requestPermissions() {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                //request permission success, do something.
                mRootView.openSearchOrEnableBluetooth()
            }

            // The second argument to showBluetoothDialog marks the case for the view: 0 here for a
            // plain refusal with the rationale text, and 1 below when the user chose never to be
            // asked again.
            override fun onRequestPermissionFailure(permissions: List<String>) {
                val permissionNames: List<String?> = PermissionNameMapper.PermissionNameFormatter.toPermissionNames(permissions)
                val message = mApplication.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames))
                mRootView.showBluetoothDialog(message, 0)
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                val permissionNames: List<String?> = PermissionNameMapper.PermissionNameFormatter.toPermissionNames(permissions)
                val message = mApplication.getString(R.string.message_permissions, TextUtils.join("\n", permissionNames))
                mRootView.showBluetoothDialog(message, 1)
            }
        }, RxPermissions(mRootView.getFragment()), mErrorHandler, *requiredPermissions)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
