/*
 * Lists nearby Bluetooth LE devices and connects to the one the user taps. Each time the fragment
 * becomes visible it starts a scan that keeps only devices advertising the fff0 service and not
 * already connected, clearing the list first; leaving the screen cancels the scan. A successful
 * connection saves the device's mac address, moves the device to the end of a stored history list,
 * and posts a notification. It then either opens BluetoothDeviceFragment in place of this fragment
 * or, if one is already in the stack, posts a BleReStart event and pops back. The layout comes
 * from initView, initData then wires the list and buttons, and onSupportVisible starts scanning.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.BleConnectCallback
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleReStart
import com.fenvolia.train.app.entity.ble.BluetoothEntity
import com.fenvolia.train.app.utils.BleConnectManger
import com.fenvolia.train.app.utils.BlePermissionHelper
import com.fenvolia.train.app.utils.ble.NotificationUtil
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.app.widget.dialog.BleConnectFailDialog
import com.fenvolia.train.di.module.BluetoothChooseModule
import com.fenvolia.train.di.component.BluetoothChooseComponent
import com.fenvolia.train.mvp.contract.BluetoothChooseContract.View as BluetoothChooseView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.presenter.BluetoothChoosePresenter
import com.fenvolia.train.mvp.ui.adapter.electron.BluetoothChooseAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_bluetooth_choose.*
import java.util.UUID

class BluetoothChooseFragment: BaseFragment<BluetoothChoosePresenter>(), BluetoothChooseView {
    companion object Factory {
        /**
         * The type is stored under KEY_FLAG_CHOOSE in the arguments bundle, which is kept when the
         * fragment is recreated.
         */
        fun newInstance(type: Int): BluetoothChooseFragment {
            return BluetoothChooseFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_FLAG_CHOOSE", type)
                }
            }
        }
    }

    /**
     * This is built once and reused by every startBleScan call, so each scan uses the same service
     * UUID filter with autoConnect turned off.
     */
    private val scanRuleConfig by lazy {
        BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")))
            .setAutoConnect(false)
            .setScanTimeOut(0)
            .build()
    }
    /**
     * The adapter starts empty and only the scan callbacks fill it; onScanStarted empties it
     * again, so the list shows only the current scan's devices.
     */
    private val bluetoothChooseAdapter: BluetoothChooseAdapter by lazy {
        BluetoothChooseAdapter(arrayListOf<BleDevice>())
    }


    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getInt("KEY_FLAG_CHOOSE")
        titleBar?.let {
            it.text = "选择设备"
        }
        // A back click pops this fragment, and the subscription is handed to addDisposable instead
        // of being kept in a field.
        btn_back.clicks().subscribe {
            pop()
        }.apply {
            addDisposable(this)
        }
        ArmsUtils.configRecyclerView(rv_bluetooth_choose, XLinearLayoutManager(mContext))
        // The divider is 15dp thick with an 18dp inset on both ends, and it goes on the same
        // RecyclerView that gets the adapter below.
        mContext.dividerBuilder()
            .color(Color.parseColor("#F5F8FC"))
            .size(SizeUtils.dp2px(15f), 0)
            .insets(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))
            .build().apply {
                addTo(rv_bluetooth_choose)
            }
        rv_bluetooth_choose?.adapter = bluetoothChooseAdapter
        // The child click listener only fires for view ids registered here, so the join button
        // must be registered before taps on it can reach the listener.
        bluetoothChooseAdapter.addChildClickViewIds(R.id.tv_bluetooth_choose_join)
        bluetoothChooseAdapter.setOnItemChildClickListener { adapter, childView, position ->
            when(childView.id) {
                R.id.tv_bluetooth_choose_join -> {
                    //连接
                    val bleDevice = adapter.getItem(position) as BleDevice
                    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // If Bluetooth is off, no connection is attempted; the system enable request
                    // starts with request code 123 instead.
                    if (mBluetoothAdapter.isEnabled) {
                        BleConnectManger.getInstance(mContext.applicationContext)
                            .connect(bleDevice, object : BleConnectCallback() {
                                override fun onStartConnect() {
                                    showLoading(true)
                                }

                                // A disconnect only removes the loading indicator; the device list
                                // and the stored history are left unchanged.
                                override fun onDisConnected(flag: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                                    hideLoading()
                                }

                                override fun onConnectFail(device: BleDevice?, e: BleException?) {
                                    hideLoading()
                                    Log.e("TAG", "e:${e?.code}")
                                    // The dialog is kept in popupView, which BaseFragment holds,
                                    // rather than in a local variable.
                                    popupView = XPopup.Builder(_mActivity).asCustom(BleConnectFailDialog(_mActivity)).show()
                                }

                                override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                                    showMessage("连接成功")
                                    hideLoading()
                                    // Only the latest connected address is kept under "mac"; each
                                    // new success overwrites it.
                                    AppHelper.instance.kv.encode("mac", device?.mac)
                                    // Traced example: stored history [A, B] and a connection to A
                                    // gives [B, A] after removal and append, so the newest device
                                    // ends up last. A stored bean with a null list gets a
                                    // one-entry list, and when no bean is stored at all, a new
                                    // bean holding one entry is written.
                                    AppHelper.instance.kv.decodeParcelable("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)?.let {
                                        val list = it.bleHistoryList
                                        if (list != null) {
                                            val iterator = list.iterator()
                                            while (iterator.hasNext()) {
                                                val next = iterator.next()
                                                if (next.bleDevice?.mac == device?.mac) {
                                                    iterator.remove()
                                                    // Only the first matching entry is removed, which is
                                                    // enough because this code never stores two entries
                                                    // with the same mac.
                                                    break
                                                }
                                            }
                                            list.add(BluetoothEntity(device, device?.name ?: "", 100))
                                        } else {
                                            it.bleHistoryList = arrayListOf<BluetoothEntity>(BluetoothEntity(device, device?.name ?: "", 100))
                                        }
                                        AppHelper.instance.kv.encode("KEY_BLE_HISTORY_LIST",it)
                                    }?:AppHelper.instance.kv.encode("KEY_BLE_HISTORY_LIST",BleHistoryBean(arrayListOf(BluetoothEntity(device, device?.name ?: "", 100))))


                                    //通知
                                    val notification = NotificationUtil.getInstance(_mActivity).buildNotification("智能芯片行李卡", "正在保护您的行李安全")
                                    // The same id, 1, is passed on every successful connection.
                                    NotificationUtil.getInstance(_mActivity).createNotificationChannel().notify(1, notification)

                                    //查询是否在
                                    val findFragment = findFragment(BluetoothDeviceFragment::class.java)
                                    // With no BluetoothDeviceFragment in the stack, startWithPop
                                    // opens one and removes this fragment. Otherwise the existing
                                    // one receives BleReStart and this fragment pops back to it.
                                    if (findFragment == null) {
                                        startWithPop(BluetoothDeviceFragment.newInstance())
                                    } else {
                                        EventBusManager.getInstance().post(BleReStart())
                                        pop()
                                    }

                                }
                            })
                    } else {
                        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123)
                    }


                }
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bluetooth_choose, container, false)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The same BleManager cancelScan() call made before the retry scan runs whenever this fragment leaves
        // the screen.
        com.clj.fastble.BleManager.getInstance().cancelScan()
    }

    /**
     * This runs on every return to the screen, and startBleScan is called right after the
     * permission check whether or not permission was just requested.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (!BlePermissionHelper.hasPermission()) {
            BlePermissionHelper.requestPermission()
        }
        startBleScan()
    }

    /**
     * 开始扫描设备
     */
    private fun startBleScan() {
        // The rule is set immediately before each scan, so the UUID filter applies to both the
        // first scan and the retry scan.
        com.clj.fastble.BleManager.getInstance().initScanRule(scanRuleConfig)
        BleConnectManger.getInstance(mContext.applicationContext).startScan(object : BleScanCallback() {
            override fun onScanStarted(flag: Boolean) {
                // Loading stays on until the first device arrives in onScanning or the scan
                // finishes.
                showLoading()
                bluetoothChooseAdapter.data.clear()
                bluetoothChooseAdapter.notifyDataSetChanged()
                Log.e("TAG", "BluetoothChooseFragment 外部开始扫描 $flag")
                // When the start callback reports false, BleManager cancelScan() is called and one more scan is
                // started. The inner callback never retries, so there is at most one retry per
                // visible event.
                if (!flag) {
                    com.clj.fastble.BleManager.getInstance().cancelScan()
                    BleConnectManger.getInstance(mContext.applicationContext).startScan(object : BleScanCallback() {
                        // The retry does not show loading again; it relies on the outer
                        // onScanStarted's indicator still being on, which the retry's onScanning
                        // or onScanFinished then removes.
                        override fun onScanStarted(flag: Boolean) {
                            bluetoothChooseAdapter.data.clear()
                            bluetoothChooseAdapter.notifyDataSetChanged()
                            Log.e("TAG", "BluetoothChooseFragment 内部开始扫描")

                        }

                        override fun onScanning(bleDevice: BleDevice) {
                            hideLoading()
                            Log.e("TAG", "BluetoothChooseFragment 内部扫描一个")
                            // Devices BleManager reports as already connected are left out, so the
                            // list only offers devices that can still be joined.
                            if (!com.clj.fastble.BleManager.getInstance().isConnected(bleDevice)) {
                                bluetoothChooseAdapter.addData(bleDevice)
                                bluetoothChooseAdapter.notifyDataSetChanged()
                            }

                        }

                        override fun onScanFinished(scanResultList: List<BleDevice>) {
                            Log.e("TAG", "BluetoothChooseFragment 内部扫描全部")
                            hideLoading()
                        }

                    })
                }
            }

            override fun onScanning(bleDevice: BleDevice) {
                hideLoading()
                Log.e("TAG", "BluetoothChooseFragment 外部扫描一个")
                // This filter matches the retry scan's, so both scan paths fill the list by the
                // same rule.
                if (!com.clj.fastble.BleManager.getInstance().isConnected(bleDevice)) {
                    bluetoothChooseAdapter.addData(bleDevice)
                    bluetoothChooseAdapter.notifyDataSetChanged()
                }
            }

            // Finishing only removes the loading indicator; the list already holds every device
            // added by onScanning.
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                hideLoading()
                Log.e("TAG", "BluetoothChooseFragment 外部扫描全部")
            }

        })

    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Passes this fragment into BluetoothChooseModule, then injects this fragment's fields,
        // including the presenter that BaseFragment is typed on.
        BluetoothChooseComponent.builder()
            .appComponent(appComponent)
            .bluetoothChooseModule(BluetoothChooseModule(this))
            .build()
            .inject(this)
    }

    override fun killMyself() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
