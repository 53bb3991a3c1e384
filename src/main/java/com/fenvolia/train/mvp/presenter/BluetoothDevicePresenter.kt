/*
 * Presenter for the Bluetooth device screen: it asks for the Bluetooth and location permissions,
 * loads the stored device list into the view, uploads device changes and unbinds devices by id.
 * Every request chain is passed through RxUtils.bindLifecycle with the view and ends in a
 * ResponseSubscriber holding mErrorHandler. updateDeviceAndReload chains the upload to
 * DeviceListLoader, so the list it shows comes from a fresh getDeviceList call and not from the
 * upload's own response. Permission outcomes and list results reach the user only through
 * mRootView.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.app.utils.BleDeviceUtils
import com.fenvolia.train.app.utils.PermissionNameMapper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.BluetoothDeviceContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.traintravel.R
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BluetoothDevicePresenter
@Inject
constructor(model: BluetoothDeviceContract.Model, rootView: BluetoothDeviceContract.View) :
    BasePresenter<BluetoothDeviceContract.Model, BluetoothDeviceContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * 运行所需权限
     */
    private val requiredPermissions = arrayOf(
        android.Manifest.permission.BLUETOOTH,
        android.Manifest.permission.BLUETOOTH_ADMIN,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Requests all four permissions in one call. The view gets connectBluetooth only on
    // success. Otherwise it gets a message naming the refused permissions.
    fun requestBluetoothPermissions(){
        // The RxPermissions instance is built from mRootView.fragment, so the view must supply its
        // fragment when this runs; the * operator spreads requiredPermissions into the varargs
        // parameter.
        PermissionUtil.requestPermission(
            object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    mRootView.connectBluetooth()
                }

                override fun onRequestPermissionFailure(permissions: List<String>) {
                    // The refused permission strings are turned into names and joined one per
                    // line, so two refused permissions fill the message_permission_rationale
                    // placeholder with two lines.
                    val permissionNames =
                        PermissionNameMapper.PermissionNameFormatter.format(
                            permissions
                        )
                    var message: String = mApplication.getString(
                        R.string.message_permission_rationale,
                        TextUtils.join("\n", permissionNames)
                    )
                    // Passes 0 here and 1 in the never-ask-again branch, which lets the view tell
                    // the two kinds of refusal apart.
                    mRootView.showMessageDialog(message, 0)
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                    // Same formatting as the plain refusal, but the text comes from
                    // message_permissions instead of the rationale string.
                    val permissionNames: List<String> =
                        PermissionNameMapper.PermissionNameFormatter.format(
                            permissions
                        )
                    val message: String = mApplication.getString(
                        R.string.message_permissions,
                        TextUtils.join("\n", permissionNames)
                    )
                    mRootView.showMessageDialog(message, 1)
                }
            }, RxPermissions(mRootView.fragment),
            mErrorHandler,
            *requiredPermissions
        )
    }

    // Both outcomes go to showDeviceList, so the view receives data even on failure and must cope
    // with it being null.
    fun loadDevices(context: Context) {
        BleDeviceUtils.BaggageRepository.getDeviceList(context)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object :
                ResponseSubscriber<BaseResponse<ArrayList<BleDeviceInfo>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<BleDeviceInfo>>) {
                    mRootView?.showDeviceList(responseBaseModel.data)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<BleDeviceInfo>>) {
                    mRootView?.showDeviceList(responseBaseModel.data)
                }
            })
    }

    // Updates the device, then reloads the list. The reload runs only if the update reports
    // success. Otherwise flatMap yields no response and showDeviceList is not called.
    fun updateDeviceAndReload(context: Context, bleDeviceInfo: BleDeviceInfo) {
        // compose follows flatMap, so bindLifecycle covers both the upload and the reload; the
        // subscriber's type matches the list that DeviceListLoader emits, not the upload's
        // response.
        mModel.uploadBleDeviceInfo(bleDeviceInfo)
            .flatMap(DeviceListLoader<Any, BaseResponse<*>>(context))
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object :
                ResponseSubscriber<BaseResponse<ArrayList<BleDeviceInfo>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<BleDeviceInfo>>) {
                    mRootView?.showDeviceList(responseBaseModel.data)
                }

                // An upload whose response has isSuccess false never reaches this callback, since
                // DeviceListLoader replaces it with an empty stream.
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<BleDeviceInfo>>) {
                    mRootView?.showDeviceList(responseBaseModel.data)
                }
            })
    }

    fun updateDeviceStatus(bleDeviceInfo: BleDeviceInfo) {
        // Uses the two-argument bindLifecycle with false, unlike the list loaders; both callbacks
        // are empty, so neither outcome reaches the view or the caller.
        mModel.uploadBleDeviceInfo(bleDeviceInfo)
            .compose(RxUtils.bindLifecycle(mRootView, false))
            .subscribe(object :
                ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                }
            })
    }

    fun deleteDeviceRecord(id: Long){
        // Sends only the record id; as in updateDeviceStatus the result is dropped, and the shown
        // list is not reloaded after the removal.
        mModel.unbindBleDevice(id)
            .compose(RxUtils.bindLifecycle(mRootView, false))
            .subscribe(object :
                ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                }
            })
    }
}
