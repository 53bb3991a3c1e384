/*
 * Gates the Bluetooth luggage scan behind permissions and an enabled Bluetooth adapter. The skip
 * button checks four runtime permissions; if any is missing the presenter is asked to request
 * them, otherwise an enabled adapter leads the parent BleSearchMainFragment to start scanning and
 * show its scan page, and a disabled one opens the system request to turn Bluetooth on.
 * checkBluetooth, reached through BleReadyView, runs the same adapter check but only switches the
 * parent to the scan page. showConfirmDialog lets the view answer permission outcomes with either
 * a trip to app settings or another request.
 */
package com.fenvolia.train.mvp.ui.fragment.bleluggage

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.toClicks
import com.fenvolia.train.contract.mvp.BleReadyView
import com.fenvolia.train.di.component.DaggerBleReadyComponent
import com.fenvolia.train.di.module.BleReadyModule
import com.fenvolia.train.mvp.presenter.BleReadyPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_ble_ready.*

@Suppress("UNREACHABLE_CODE", "USELESS_ELVIS")
/**
 * 请先打开手机蓝牙
 */
class BleReadyFragment : BaseFragment<BleReadyPresenter>(), BleReadyView {
    override fun killMyself() {
    }

    companion object {
        fun newInstance(): BleReadyFragment = BleReadyFragment()
    }

    // The cast below assumes this fragment is a child of BleSearchMainFragment; any other parent
    // makes it throw ClassCastException.
    override fun checkBluetooth() {
        //判断蓝牙是否打开
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter.isEnabled) {
            (parentFragment as BleSearchMainFragment).showScanPage()
        } else {
            //提醒用户打开蓝牙
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Request code 123 marks the reply from the system enable-Bluetooth prompt; the skip
            // button uses the same code.
            startActivityForResult(intent, 123)
        }
    }

    // Type 1 confirms with PermissionUtils.launchAppDetailsSettings(); any other type asks the presenter for permissions again. Cancel
    // only closes the dialog.
    override fun showConfirmDialog(message: String, type: Int) {
        // Despite its name, builder holds the AlertDialog returned by create(), so show() below
        // displays that dialog.
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                if (type == 1) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    mPresenter?.requestPermissions()
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .create()
        builder.show()
    }

    // Lets code that holds only the BleReadyView reach this instance as a Fragment.
    override fun asFragment(): Fragment = this

    override fun initData(savedInstanceState: Bundle?) {
        tv_ble_ready_bottom_skip.toClicks()
            .subscribe {
                // All four of BLUETOOTH, BLUETOOTH_ADMIN, ACCESS_COARSE_LOCATION and
                // ACCESS_FINE_LOCATION must be granted; a single denial sends control to the else
                // branch.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    //判断蓝牙是否打开
                    val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                    // Unlike checkBluetooth, this path starts the scan on the parent before
                    // switching it to the scan page.
                    if (defaultAdapter.isEnabled) {
                        (parentFragment as BleSearchMainFragment).startBleScan()
                        (parentFragment as BleSearchMainFragment).showScanPage()
                    } else {
                        //提醒用户打开蓝牙
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(intent, 123)
                    }
                } else {
                    mPresenter?.requestPermissions()
                }
            }.let { addDisposable(it) }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ble_ready, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBleReadyComponent
                .builder()
                .appComponent(appComponent)
                .module(BleReadyModule(this))
                .build()
                .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
