/*
 * Bluetooth settings screen: initData wires the back button and the ring row, and each time the
 * fragment becomes visible it rereads the stored ring id and shows the matching ring name. The
 * presenter comes from Dagger injection.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.module.contract.BluetoothSettingView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerBluetoothSettingComponent
import com.fenvolia.train.di.module.BluetoothSettingModule
import com.fenvolia.train.mvp.presenter.BluetoothSettingPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_bluetooth_setting.*

class BluetoothSettingFragment : BaseFragment<BluetoothSettingPresenter>(), BluetoothSettingView {

    private var ringId = 0

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = "设置"
        addDisposable(btn_back.clicks().subscribe { pop() })
        // Pushes the ring-picking screen on top of this one, which is why the ring name is
        // refreshed on visibility and not here.
        addDisposable(cl_bluetooth_setting_ring.clicks().subscribe { start(BluetoothRingFragment.newInstance()) })
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bluetooth_setting, container, false)

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Read on each visibility so returning from the ring screen shows the new choice; a
        // missing key yields 0 and the default name.
        ringId = AppConfig.getInstance().app().getInt("KEY_RING_ID", 0)
        // Show the name of the selected ring; unknown ids fall back to the default one
        tv_bluetooth_setting_ring?.text = when(ringId) {
            1-> "波浪"
            2-> "警报"
            else-> "蜂鸣"
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The module receives this fragment as its view before the component injects the
        // presenter.
        DaggerBluetoothSettingComponent.builder().appComponent(appComponent).bluetoothSettingModule(BluetoothSettingModule(this)).build().inject(this)
    }

    override fun killMyself() {
    }
}
