/*
 * Introduces a Bluetooth setup screen that decides whether the user can go on to device search.
 * Tapping skip checks four Bluetooth and location permissions. If any is missing, the presenter is
 * asked to request them. Otherwise openSearchOrEnableBluetooth either replaces this screen with
 * the search screen or asks the system to turn Bluetooth on. The presenter reaches back through
 * the view methods, such as showBluetoothDialog, to explain a permission problem.
 * setupFragmentComponent must inject mPresenter before initData's click handlers can use it.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.module.contract.BluetoothReadyView
import com.fenvolia.train.di.component.DaggerBluetoothReadyComponent
import com.fenvolia.train.di.module.BluetoothReadyModule
import com.fenvolia.train.mvp.presenter.BluetoothReadyPresenter
import com.jess.arms.di.component.AppComponent

class BluetoothReadyFragment : BaseFragment<BluetoothReadyPresenter>(), BluetoothReadyView {

    /**
     * Called from the skip handler once all permissions are granted, and also exposed to the
     * presenter through BluetoothReadyView.
     */
    override fun openSearchOrEnableBluetooth() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter.isEnabled) {
            // startWithPop removes this screen from the stack, so back from the search screen does
            // not return here; type 0 means the search screen does not auto-advance when the scan
            // finishes.
            startWithPop(BluetoothSearchFragment.newInstance(0))
        } else {
            //请求开启蓝牙
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123)
        }
    }

    /**
     * On confirm, type 1 runs PermissionUtils.launchAppDetailsSettings() and every other type asks the presenter for permissions again.
     * Cancel only dismisses the dialog.
     */
    override fun showBluetoothDialog(message: String, type: Int) {
        // mContext comes from BaseFragment and gives the dialog its host context.
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(message)
                .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                    if (type == 1) {
                        PermissionUtils.launchAppDetailsSettings()
                    } else {
                        mPresenter?.requestPermissions()
                    }
                }
                .setNegativeButton(getString(R.string.cancel), DialogTrackingClickListener)
                .create()
        builder.show()
    }

    /**
     * Builds the Dagger component with this fragment as the view in BluetoothReadyModule and
     * injects mPresenter; until this runs, mPresenter is null and the ?. calls do nothing.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBluetoothReadyComponent
            .builder()
            .appComponent(appComponent)
            .bluetoothReadyModule(BluetoothReadyModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bluetooth_ready, container, false)
    }


    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.titleBar)?.text = "智能芯片行李卡"
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
        addDisposable(requireView().findViewById<TextView>(R.id.tv_bluetooth_ready_bottom_skip).clicks()
                .subscribe {
                    // All four permissions must be granted to go on; a single missing one, for
                    // example only ACCESS_FINE_LOCATION, routes to the presenter instead of
                    // Bluetooth.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        mPresenter?.requestPermissions()
                    } else {
                        openSearchOrEnableBluetooth()
                    }
                })
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun killMyself() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stateless shared no-op listener; the negative button still closes the dialog because
     * AlertDialog dismisses on any button press.
     */
    private object DialogTrackingClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
}
