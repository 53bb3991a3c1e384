/*
 * Shows nearby Bluetooth luggage tags in a list, connects to the one the user picks, and records
 * it in a connection history. Devices reach the list through a callback that the parent
 * BleSearchMainFragment calls; tapping a row's join button starts a connection through
 * BleConnectManger. On success the device is merged into a history list stored in MMKV, a
 * notification is posted, and the app moves to the Bluetooth device page. The fragment must be
 * hosted inside BleSearchMainFragment, because it casts its parent to that type.
 */
package com.fenvolia.train.mvp.ui.fragment.bleluggage

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.BleConnectCallback
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleReStart
import com.fenvolia.train.app.entity.ble.BluetoothEntity
import com.fenvolia.train.app.utils.BleConnectManger
import com.fenvolia.train.app.utils.ble.NotificationUtil
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.app.widget.dialog.BleConnectFailDialog
import com.fenvolia.train.di.component.BleSearchDeviceComponent
import com.fenvolia.train.di.module.BleSearchDeviceModule
import com.fenvolia.train.contract.mvp.BleSearchDeviceView
import com.fenvolia.train.data.local.AppHelper as MmkvManager
import com.fenvolia.train.mvp.presenter.BleSearchDevicePresenter
import com.fenvolia.train.mvp.ui.adapter.electron.BluetoothChooseAdapter
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothDeviceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_ble_search_device.*

class BleSearchDeviceFragment : BaseFragment<BleSearchDevicePresenter>(), BleSearchDeviceView {
    companion object {
        fun newInstance() = BleSearchDeviceFragment()
    }
    // Builds the Dagger component with a module bound to this view, so the presenter is injected
    // before the base fragment uses it.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        BleSearchDeviceComponent.builder()
            .appComponent(appComponent)
            .bleSearchDeviceModule(BleSearchDeviceModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_ble_search_device, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // Draws a 15dp divider between rows, inset 18dp from each side, to separate the device
        // entries.
        ArmsUtils.configRecyclerView(rv_ble_choose, XLinearLayoutManager(mContext))
        val itemDecorationBuilder = mContext.dividerBuilder()
        itemDecorationBuilder.color(Color.parseColor("#F5F8FC"))
        itemDecorationBuilder.size(SizeUtils.dp2px(15f), 0)
        itemDecorationBuilder.insets(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))
        val decoration = itemDecorationBuilder.build()
        decoration.addTo(rv_ble_choose)
        rv_ble_choose?.apply {
            adapter = bluetoothChooseAdapter
        }
        (parentFragment as BleSearchMainFragment).deviceCallback = { device ->
            device?.apply {
                // Devices that are already connected are left out of the list, but the list is
                // still refreshed for every non-null device.
                if(!BleManager.getInstance().isConnected(this)){
                    bluetoothChooseAdapter.addData(device)
                }
                bluetoothChooseAdapter.notifyDataSetChanged()
            }
        }
        bluetoothChooseAdapter.apply {
            addChildClickViewIds(R.id.tv_bluetooth_choose_join)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.tv_bluetooth_choose_join -> {
                        // The item comes from the adapter's own data, which only ever receives
                        // BleDevice objects through the parent's callback above.
                        val device = adapter.getItem(position) as BleDevice
                        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                        if (bluetoothAdapter.isEnabled){
                            // The application context is passed, so the connection manager does
                            // not hold onto this fragment's context.
                            BleConnectManger.getInstance(mContext.applicationContext).connect(device, object : BleConnectCallback(){
                                // The loading indicator is shown in onStartConnect and hidden
                                // again in every outcome: success, failure or disconnect.
                                override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                                    showMessage("连接成功")
                                    hideLoading()
                                    val config = MmkvManager.getInstance().getMmkv()
                                    // History is stored as one parcelable BleHistoryBean under a
                                    // fixed key; a missing value starts a new list holding only
                                    // this device.
                                    val bleHistory = config.decodeParcelable("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                                    if (bleHistory == null){
                                        val list = arrayListOf(BluetoothEntity(device, device?.name ?: "", 100, isConnect = true, mac = device?.mac))
                                        config.encode("KEY_BLE_HISTORY_LIST", BleHistoryBean(list))
                                    } else {
                                        val bleHistoryList = bleHistory.bleHistoryList
                                        if (bleHistoryList != null) {
                                            // keep only the first entry per mac address
                                            val set = hashSetOf<String?>()
                                            // stored entries for the connected device's mac give way to the new entry
                                            set.add(device?.mac)
                                            // Example: stored macs [a, b, a] and connecting mac b
                                            // give a set seeded with {b}; the first a is kept and
                                            // the later b and a are skipped; the new b entry is
                                            // then appended, giving [a, b-new], so the latest
                                            // connection is always last.
                                            val list = arrayListOf<BluetoothEntity>().apply {
                                                for (entity in bleHistoryList) {
                                                    if (set.add(entity.mac)) {
                                                        add(entity)
                                                    }
                                                }
                                                add(BluetoothEntity(device, device?.name ?: "", 100, isConnect = true, mac = device?.mac))
                                            }
                                            bleHistory.bleHistoryList = list
                                        } else {
                                            // A stored bean without a list is given a fresh
                                            // one-entry list rather than being replaced.
                                            bleHistory.bleHistoryList = arrayListOf(BluetoothEntity(device, device?.name ?: "", 100, isConnect = true, mac = device?.mac))
                                        }
                                        config.encode("KEY_BLE_HISTORY_LIST", bleHistory)
                                    }
                                    // Posting with the same id 1 each time replaces the previous
                                    // notification instead of stacking new ones.
                                    NotificationUtil.getInstance(_mActivity).buildNotification("智能芯片行李卡", "正在保护您的行李安全").also {
                                        NotificationUtil.getInstance(_mActivity).createNotificationChannel().notify(1, it)
                                    }
                                    //保存完蓝牙，立刻去跳转蓝牙页面
                                    findFragment(BluetoothDeviceFragment::class.java)?.also {
                                        EventBusManager.getInstance().post(BleReStart())
                                        pop()
                                    }?:(parentFragment as BleSearchMainFragment).navigateToBluetoothPage()
                                }

                                override fun onConnectFail(device: BleDevice?, exception: BleException?) {
                                    hideLoading()
                                    // The dialog is kept in popupView so that other code in the
                                    // base fragment can reach it.
                                    popupView = XPopup.Builder(_mActivity).asCustom(BleConnectFailDialog(_mActivity)).show()
                                }

                                override fun onStartConnect() {
                                    showLoading(true)
                                }

                                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                                    hideLoading()
                                }
                            })
                        } else {
                            //蓝牙没有打开，打开蓝牙
                            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            // No connection is attempted in this branch; the user has to tap join
                            // again once Bluetooth is on, and the result comes back with request
                            // code 123.
                            startActivityForResult(enableBtIntent, 123)
                        }
                    }
                }
            }
        }
    }

    // The adapter is created lazily with an empty list, so it is built on first use in initData
    // even though it is declared below it.
    private val bluetoothChooseAdapter by lazy { BluetoothChooseAdapter(arrayListOf()) }

    override fun killMyself() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
