/*
 * Shows the user's saved luggage-card Bluetooth devices, lets them rename, connect, disconnect,
 * delete or update each one, and starts BleService when the screen is set up. The list comes from
 * the presenter through showDeviceList and is merged with a device history cached under
 * "KEY_BLE_HISTORY_LIST". Rename, disconnect, connect, delete and the bind event all read and
 * write that same history, so it is the state this class shares with the rest of the app. A child
 * click remembers its row in bluetoothEntity, and connectBluetooth, the entry the presenter can
 * call, later connects that row. EventBus subscribers keep the list, the loading indicator and the
 * open popups in step with Bluetooth events.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.ViewClicks
import com.fenvolia.train.app.callback.BleConnectCallback
import com.fenvolia.train.app.entity.ble.BleBindListEvent
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleInitiativeEvent
import com.fenvolia.train.app.entity.ble.BleNoInitiativeEvent
import com.fenvolia.train.app.entity.ble.BleReStart
import com.fenvolia.train.app.entity.ble.BleToMainPageEvent
import com.fenvolia.train.app.entity.ble.BleUpdateEvent
import com.fenvolia.train.app.entity.ble.BleUploadLocSuccessEvent
import com.fenvolia.train.app.entity.ble.BluetoothEntity
import com.fenvolia.train.app.service.BleService
import com.fenvolia.train.app.utils.AppConfigHelper
import com.fenvolia.train.app.utils.BleConnectManger
import com.fenvolia.train.app.utils.BlePermissionHelper
import com.fenvolia.train.app.utils.PermissionNameMapper
import com.fenvolia.train.app.utils.ble.DataUtil
import com.fenvolia.train.app.utils.ble.NotificationUtil
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.app.widget.dialog.BleConnectFailDialog
import com.fenvolia.train.app.widget.dialog.BleRenameDialog
import com.fenvolia.train.app.widget.dialog.TitleTwoButtonDoneInvokeDialog
import com.fenvolia.train.mvp.contract.BluetoothDeviceContract.View as BluetoothDeviceView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerBluetoothDeviceComponent
import com.fenvolia.train.di.module.BluetoothDeviceModule
import com.fenvolia.train.mvp.presenter.BluetoothDevicePresenter
import com.fenvolia.train.mvp.ui.adapter.electron.BluetoothDeviceAdapter
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleMoreFragment
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleSearchMainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view contract and receives its Dagger dependencies in
 * setupFragmentComponent before initData runs.
 */
class BluetoothDeviceFragment : BaseFragment<BluetoothDevicePresenter>(), BluetoothDeviceView {

    /**
     * The row from the most recent child click; connectBluetooth connects it, so it must be set
     * before that call.
     */
    private var bluetoothEntity: BluetoothEntity? = null
    /**
     * The rename popup, kept so that the BleInitiativeEvent and BleNoInitiativeEvent handlers can
     * dismiss it.
     */
    private var popupView2: BasePopupView? = null
    private var bleServiceIntent: Intent? = null
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bluetooth_device, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBluetoothDeviceComponent.builder().appComponent(appComponent)
            .bluetoothDeviceModule(BluetoothDeviceModule(this)).build().inject(this)
    }

    /**
     * Only the two location permissions; requestLocationPermission asks for these, while the
     * connect path checks the Bluetooth permissions separately.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    companion object {
        fun newInstance(): BluetoothDeviceFragment = BluetoothDeviceFragment()

    }

    /**
     * Error handler for the permission request stream; ResponseErrorIgnorer makes it swallow every
     * error it receives.
     */
    private val errorHandler = RxErrorHandler.builder().with(AppConfig.instance.context)
            .responseErrorListener(ResponseErrorIgnorer).build()

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the background service each time the view is set up; the swipe-delete handler
        // stops it again once the list is empty.
        bleServiceIntent = Intent(mContext.applicationContext, BleService::class.java)
        mContext.startService(bleServiceIntent)
        requireView().findViewById<TextView>(R.id.titleBar)?.text = "智能芯片行李卡"
        addDisposable(ViewClicks.clicks(requireView().findViewById<Button>(R.id.btn_back)).subscribe {
            pop()
        })
        // Add button: if Bluetooth is off, the user is asked to enable it (with the same request
        // code as the connect paths) and no search opens; otherwise the search screen opens.
        addDisposable(ViewClicks.clicks(requireView().findViewById<LinearLayout>(R.id.ll_bluetooth_device_add)).subscribe {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (!bluetoothAdapter.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, 0x7B)
            } else {
                start(BleSearchMainFragment.newInstance(1))
            }
        })
        requireView().findViewById<Button>(R.id.btn_right)?.setEndText("更多",
            Color.parseColor("#171717"))
        addDisposable(ViewClicks.clicks(requireView().findViewById<Button>(R.id.btn_right)).subscribe {
            start(BleMoreFragment.newInstance())
        })
        // Map entry: when location services are off, the system location settings open and no
        // permission is asked for; when they are on, location permission is requested first.
        addDisposable(ViewClicks.clicks(requireView().findViewById<LinearLayout>(R.id.ll_bluetooth_device_location)).subscribe {
            if (BlePermissionHelper.isLocationEnabled()) {
                requestLocationPermission()
            } else {
                BlePermissionHelper.openLocationSettings()
            }
        })
        // List setup: a 15dp divider with 18dp insets, then the click listeners, the swipe menu,
        // the empty footer and the adapter, and finally the first load.
        ArmsUtils.configRecyclerView(requireView().findViewById(R.id.rv_bluetooth_device), XLinearLayoutManager(mContext))
        val divider = mContext.dividerBuilder()
        divider.color(
            Color.parseColor("#F5F8FC"))
        divider.size(SizeUtils.dp2px(15f), 0)
        divider.insets(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))
        divider.build().addTo(requireView().findViewById(R.id.rv_bluetooth_device))
        // Tapping a row only does something for a connected device, where it opens the rename
        // dialog; taps on disconnected rows are ignored.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bluetoothEntity = adapter.data[position] as BluetoothEntity
            if (bluetoothEntity.isConnect) {
                val xPopup = XPopup.Builder(mContext)
                xPopup.dismissOnBackPressed(false)
                xPopup.dismissOnTouchOutside(false)
                xPopup.isViewMode(true)
                val popCallBack = BleRenameDialog(mContext, bluetoothEntity.name ?: "",
                    { chooseValue ->
                        val bleHistory = AppConfig.instance.cache.getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                        // singleOrNull yields null when no cached entry matches, or when more than
                        // one does. In that case the nickname is not stored, but the history is
                        // still written back and syncDevice receives a null nickName.
                        val value = bleHistory.bleHistoryList?.filter {
                            it.bleDevice?.mac == bluetoothEntity.bleDevice?.mac
                        }?.singleOrNull()
                        value?.nickName = chooseValue
                        AppConfig.instance.cache.putObject("KEY_BLE_HISTORY_LIST", bleHistory)
                        // Sends the new nickname to the server record through the presenter, keyed
                        // by the row's id.
                        syncDevice(BleDeviceInfo(nickName = value?.nickName, mac = bluetoothEntity.bleDevice?.mac, deviceName = value?.name, id = bluetoothEntity.id))
                        EventBusManager.getInstance().post(BleReStart())
                    }
                )
                xPopup.asCustom(popCallBack)
                popupView2 = popCallBack.show()
            }

        }
        // Only these two child views are routed to the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_bluetooth_device_start, R.id.tv_bluetooth_device_end)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bluetoothEntity = adapter.getItem(position) as BluetoothEntity
            // Remembered so that connectBluetooth can use this row once the presenter has dealt
            // with permissions.
            this.bluetoothEntity = bluetoothEntity
            when (view.id) {
                // Disconnect after confirmation: the BLE link is closed, the cached entry is
                // marked disconnected, and notification id 1 is posted, the same id the
                // swipe-delete path uses, so one replaces the other.
                R.id.tv_bluetooth_device_start -> {
                    val xPopup = XPopup.Builder(mContext)
                    xPopup.dismissOnBackPressed(false)
                    xPopup.dismissOnTouchOutside(false)
                    popupView = xPopup.asCustom(TitleTwoButtonDoneInvokeDialog(
                        mContext,
                        "断开后将不会收到报警提示", "取消", "确定断开", doneClickListener = {
                            showLoading(true)
                            BleManager.getInstance().disconnect(bluetoothEntity.bleDevice)
                            val bleHistory = AppConfig.instance.cache.getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                            val value = bleHistory.bleHistoryList?.filter {
                                it.bleDevice?.mac == bluetoothEntity.bleDevice?.mac
                            }?.singleOrNull()
                            value?.isConnect = false
                            AppConfig.instance.cache.putObject("KEY_BLE_HISTORY_LIST", bleHistory)
                            val notification =
                                NotificationUtil.getInstance(_mActivity).buildNotification("智能芯片行李卡", "您的智能芯片行李蓝牙连接已断开，请查看")
                            NotificationUtil.getInstance(mContext).notificationManager.notify(1, notification)
                        }
                    ))
                            .show() as TitleTwoButtonDoneInvokeDialog
                }

                // Connected rows get a write of DataUtil.update() to a fixed
                // service/characteristic pair; disconnected rows go through permission checks and
                // then a connect dialog.
                R.id.tv_bluetooth_device_end -> {
                    if (bluetoothEntity.isConnect) {
                        // Both write callbacks are empty, so success and failure are not handled
                        // here; the row's state changes only through BleUpdateEvent in
                        // onBleUpdateSuccess.
                        BleManager.getInstance().write(
                            bluetoothEntity.bleDevice,
                            "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb",
                            DataUtil.update(),
                            object : BleWriteCallback() {
                                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                }

                                override fun onWriteFailure(exception: BleException?) {
                                }
                            })
                    } else {
                        // If any one of the four permissions is missing, the presenter takes over
                        // the request and the click stops here; the connect dialog is shown only
                        // when all four are granted.
                        if (!(ContextCompat.checkSelfPermission(
                                mContext,
                                Manifest.permission.BLUETOOTH
                            ) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.BLUETOOTH_ADMIN
                                    ) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED)
                        ) {
                            mPresenter?.requestBluetoothPermissions()
                            // Leaves only this click lambda, not the fragment method.
                            return@setOnItemChildClickListener
                        } else {
                            val xPopup = XPopup.Builder(mContext)
                            popupView = xPopup.asCustom(TitleTwoButtonDoneInvokeDialog(
                                mContext,
                                "轻按行李卡开关一次，保持指示灯处于频闪状态", "取消", "开始连接", doneClickListener = {
                                    canRetry = true
                                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                                    if (!bluetoothAdapter.isEnabled) { // 蓝牙未开启，则开启蓝牙
                                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                        startActivityForResult(enableBtIntent, 0x7B)
                                    } else {
                                        // Callback shared by both connect calls below;
                                        // onStartConnect shows the loading indicator and each
                                        // outcome hides it.
                                        val connectCallback = object : BleConnectCallback() {
                                            override fun onConnectFail(device: BleDevice?, exception: BleException?) {
                                                hideLoading()
                                                // canRetry is set back to true each time the dialog
                                                // is confirmed, so the first failure of an attempt
                                                // shows failPopup and any later failure callbacks of
                                                // that attempt do not.
                                                if (canRetry) {
                                                    canRetry = false
                                                    failPopup.show()
                                                }
                                            }

                                            override fun onConnectSuccess(
                                                device: BleDevice?,
                                                gatt: BluetoothGatt?,
                                                status: Int
                                            ) {
                                                hideLoading()
                                                Log.e("TAG", "00000000: ${device?.mac}")
                                                // Marks the cached entries for this device as
                                                // connected and gives entries that only had a MAC
                                                // the real BleDevice object; entries built by
                                                // showDeviceList from server data start out in that
                                                // MAC-only state.
                                                val bleHistory = AppConfig.instance.cache.getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                                                bleHistory.bleHistoryList?.forEach {
                                                    // Matches on either the stored MAC or the
                                                    // BleDevice's MAC, because server-built entries have
                                                    // no bleDevice yet.
                                                    if (it.mac == device?.mac || it.bleDevice?.mac == device?.mac) {
                                                        it.isConnect = true
                                                        Log.e("TAG", "111111: b:${device?.mac ?: ""} - a:${it.mac ?: ""}")
                                                        if (it.bleDevice == null) {
                                                            it.bleDevice = device
                                                        }
                                                    }
                                                }
                                                // The history is written back before BleReStart is
                                                // posted, so listeners that read the cache see the
                                                // new connection state.
                                                AppConfig.instance.cache.putObject("KEY_BLE_HISTORY_LIST", bleHistory)
                                                EventBusManager.getInstance().post(BleReStart())
                                            }

                                            override fun onStartConnect() {
                                                showLoading(true)
                                            }
                                        }
                                        Log.e("TAG", "2222222: ${bluetoothEntity.bleDevice?.mac ?: ""} -  ${bluetoothEntity.mac ?: ""}")
                                        // Prefers the stored BleDevice and falls back to
                                        // connecting by MAC string. If the row has neither,
                                        // nothing happens: no loading indicator and no failure
                                        // popup.
                                        if (bluetoothEntity.bleDevice != null) {
                                            Log.e("TAG", "initData: -------", )
                                            BleConnectManger.getInstance(mContext.applicationContext)
                                                .connect(bluetoothEntity.bleDevice!!, connectCallback)
                                        } else if (!TextUtils.isEmpty(bluetoothEntity.mac)) {
                                            Log.e("TAG", "initData: ========", )
                                            BleConnectManger.getInstance(_mActivity.applicationContext)
                                                .connectByMac(bluetoothEntity.mac!!,connectCallback)
                                        }
                                    }
                                }
                            ))
                                .show() as TitleTwoButtonDoneInvokeDialog
                        }
                    }
                }
            }
        }
        // Attaches the swipe menu, whose only item is the delete button built by swipeMenuCreator.
        requireView().findViewById<SwipeRecyclerView>(R.id.rv_bluetooth_device).setSwipeMenuCreator(swipeMenuCreator)
        val itemMenuClickListener =
            OnItemMenuClickListener { menuBridge: SwipeMenuBridge, position ->
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu()

                // The entity is read before removeAt, because after removal this position refers
                // to a different row or to none.
                val bluetoothEntity = adapter.getItem(position)
                // The BLE link is closed before the row is removed, so a deleted device does not
                // stay connected.
                BleManager.getInstance().disconnect(bluetoothEntity.bleDevice)
                adapter.removeAt(position)
                adapter.notifyDataSetChanged()
                // The server record is deleted only for rows that have an id; rows that have only
                // a local history entry skip this step.
                bluetoothEntity.id?.let {
                    mPresenter?.deleteDeviceRecord(it.toLong())
                }
                // Deleting a connected device triggers a location upload with a loading indicator,
                // which onBleUploadLocSuccess hides. Deleting a disconnected device instead
                // overwrites the cached history with the remaining rows.
                if (bluetoothEntity.isConnect) {
                    showLoading(true)
                    AppConfigHelper.uploadLocation(true)
                } else {
                    val bleHistory = AppConfig.instance.cache.getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                    bleHistory?.let {
                        val adapter = this@BluetoothDeviceFragment.adapter
                        // The adapter's list already lacks the removed row, so storing it is what
                        // drops the device from the cache.
                        it.bleHistoryList = adapter.data as ArrayList<BluetoothEntity>
                        AppConfig.instance.cache.putObject("KEY_BLE_HISTORY_LIST", it)
                    }
                }
                // If devices remain, the disconnect notification (id 1) is posted; if the list is
                // now empty, BleService is stopped instead.
                if (CollectionUtils.isNotEmpty(adapter.data)) {
                    val notification =
                        NotificationUtil.getInstance(mContext).buildNotification("智能芯片行李卡", "您的智能芯片行李蓝牙连接已断开，请查看")
                    NotificationUtil.getInstance(mContext).notificationManager.notify(1, notification)
                } else {
                    _mActivity.stopService(Intent(mContext.applicationContext, BleService::class.java))
                }
            }
        // 设置菜单Item点击监听。
        requireView().findViewById<SwipeRecyclerView>(R.id.rv_bluetooth_device)?.setOnItemMenuClickListener(itemMenuClickListener)
        // The footer is inflated against the list as parent but not attached; addFooterView adds
        // it.
        val footer = layoutInflater.inflate(R.layout.footer_ble_empty, requireView().findViewById(R.id.rv_bluetooth_device), false)
        requireView().findViewById<SwipeRecyclerView>(R.id.rv_bluetooth_device)?.addFooterView(footer)

        requireView().findViewById<SwipeRecyclerView>(R.id.rv_bluetooth_device)?.setAdapter(adapter)
        // Asks the presenter for the device list, which is expected to come back through
        // showDeviceList.
        loadDeviceList()
    }


    /**
     * Created on first access with an empty list; each later load replaces its contents through
     * setAdapterData.
     */
    private val bluetoothDeviceAdapter by lazy { BluetoothDeviceAdapter(arrayListOf()) }
    /**
     * Gives the contract access to this fragment, for example for permission requests.
     */
    override val fragment: Fragment
        get() = this
    private val adapter: BluetoothDeviceAdapter
        get() = bluetoothDeviceAdapter

    private fun loadDeviceList() {
        mPresenter?.loadDevices(mContext)
    }

    /**
     * Used only for a first bind, when a device in the bind event has no server id yet; the
     * presenter updates the record and reloads.
     */
    private fun bindDevice(info: BleDeviceInfo) {
        mPresenter?.updateDeviceAndReload(mContext, info)
    }

    private fun syncDevice(info: BleDeviceInfo) {
        mPresenter?.updateDeviceStatus(info)
    }

    /**
     * Presenter-driven message: type 1 sends the user to the app's system settings, and any other
     * type asks for the Bluetooth permissions again.
     */
    override fun showMessageDialog(message: String, type: Int) {
        AlertDialog.Builder(mContext)
                .setMessage(message).setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    if (type == 1) {
                        PermissionUtils.launchAppDetailsSettings()
                    } else {
                        mPresenter?.requestBluetoothPermissions()
                    }
                }
                .setNegativeButton(getString(R.string.cancel), DialogNoopListener).create().show()
    }

    /**
     * Location permission flow. On success the map screen opens. A plain denial shows the
     * rationale, and its confirm button calls this method again, so the user can loop until they
     * grant or cancel. A permanent denial shows a dialog that leads to the app settings.
     */
    private fun requestLocationPermission() {
        val requestPermission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                start(BluetoothMapFragment.newInstance())
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                // The permission strings are turned into readable names and joined with newlines
                // inside the rationale text.
                val permissionNames = PermissionNameMapper.toPermissionNames(permissions)
                val message =
                        AppConfig.instance.context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames))
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(message)
                        .setPositiveButton("确定") { _, _ ->
                            // User clicked OK button
                            requestLocationPermission()
                        }
                        .setNegativeButton("取消", DialogDismissListener)
                builder.create().show()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                val permissionNames = PermissionNameMapper.toPermissionNames(permissions)
                val message =
                        AppConfig.instance.context.getString(R.string.message_permissions, TextUtils.join("\n", permissionNames))
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(message)
                        .setPositiveButton("确定", ExitAppDialogListener)
                        .setNegativeButton("取消", DialogCancelListener)
                builder.create().show()
            }
        }
        PermissionUtil.requestPermission(
                requestPermission,
                RxPermissions(this),
                errorHandler,
                *permissions
        )
    }

    /**
     * Opens the app's system details page, where the user can grant permissions by hand.
     */
    private object ExitAppDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    /**
     * Empty handler; an AlertDialog button already dismisses the dialog after its listener runs,
     * so nothing more is needed.
     */
    private object DialogCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
        }
    }


    private object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
        }
    }

    private object DialogNoopListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {

        }
    }

    /**
     * Receives errors from errorHandler and does nothing with them.
     */
    private object ResponseErrorIgnorer : ResponseErrorListener {
        override fun handleResponseError(context: Context?, t: Throwable?) {

        }
    }

    /**
     * Merges the server list into the cached history. Example: history [A with bleDevice mac1],
     * server [{mac1, id 7}, {mac2, id 8}] gives A.id = 7, and mac2 is not added. Only an empty
     * history is built from the server list.
     */
    override fun showDeviceList(deviceList: ArrayList<BleDeviceInfo>?) {
        val bleHistory = AppConfig.instance.cache.getObject("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
        // A missing cache entry becomes an empty list. A cached bean whose list is null keeps
        // null, so the server items are not added and BleHistoryBean(null) is stored.
        val bleHistoryList: ArrayList<BluetoothEntity>? =
            if (bleHistory == null) arrayListOf() else bleHistory.bleHistoryList
        if (CollectionUtils.isNotEmpty(deviceList)) {
            // Matching here uses only bleDevice's MAC, so entries that have only a mac field never
            // get their id updated by this loop.
            if (CollectionUtils.isNotEmpty(bleHistoryList)) {// mac 相同时赋值 id
                bleHistoryList?.forEach { bleHistoryItem ->
                    deviceList?.forEach { deviceInfoItem ->
                        if (deviceInfoItem.mac == bleHistoryItem.bleDevice?.mac) {
                            bleHistoryItem.id = deviceInfoItem.id
                        }
                    }
                }
            } else {
                deviceList?.forEach { deviceInfoItem ->
                    bleHistoryList?.add(
                        BluetoothEntity(
                            name = deviceInfoItem.deviceName,
                            isConnect = false,
                            nickName = deviceInfoItem.nickName,
                            id = deviceInfoItem.id,
                            mac = deviceInfoItem.mac
                        )
                    )
                }
            }
            // The cache is rewritten only when the server returned devices; an empty or null
            // server list leaves the cache untouched but still refreshes the list.
            AppConfig.instance.cache.putObject("KEY_BLE_HISTORY_LIST", BleHistoryBean(bleHistoryList))
        }

        setAdapterData(bleHistoryList)
    }

    /**
     * Replaces the list contents and redraws every row.
     */
    private fun setAdapterData(bleHistoryList: ArrayList<BluetoothEntity>?) {
        adapter.setNewInstance(bleHistoryList)
        adapter.notifyDataSetChanged()
    }

    override fun killMyself() {
        pop()
    }

    /**
     * Bind results arrive on the main thread. Only the first device is checked, and it is sent for
     * binding when it has no server id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleBindListSuccess(event: BleBindListEvent) {
        event.bleBindList.let {
            it?.firstOrNull()?.let { device ->
                if (device.id == null) {
                    bindDevice(BleDeviceInfo(nickName = device.nickName, mac = device.bleDevice?.mac, deviceName = device.name, id = null))
                }
            }
            // The event list replaces both the displayed list and the cached history, even when it
            // is null.
            setAdapterData(it)
            AppConfig.instance.cache.putObject("KEY_BLE_HISTORY_LIST", BleHistoryBean(it))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleInitiativeResult(event: BleInitiativeEvent) {
        // Closes the rename popup, if one was shown.
        popupView2?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleNoInitiativeResult(event: BleNoInitiativeEvent) {
        popupView2?.dismiss()
    }

    /**
     * Marks every row whose BleDevice MAC equals the event's MAC as disconnected; rows without a
     * BleDevice never match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleUpdateSuccess(event: BleUpdateEvent) {
        adapter.data.forEach {
            if (it.bleDevice?.mac == event.mac) {
                it.isConnect = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleUploadLocSuccess(event: BleUploadLocSuccessEvent) {
        hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Connects the row remembered by the last child click. Unlike the dialog path, it needs a
     * stored BleDevice (there is no MAC fallback), and on success it changes only the in-memory
     * row, not the cached history.
     */
    override fun connectBluetooth() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled) { // 蓝牙未开启，则开启蓝牙
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, 0x7B)
        } else {
            bluetoothEntity?.let {
                if (it.bleDevice != null) {
                    BleConnectManger.getInstance(mContext.applicationContext)
                        .connect(it.bleDevice!!,
                            object : BleConnectCallback() {
                                override fun onConnectFail(device: BleDevice?, exception: BleException?) {
                                    hideLoading()
                                    // The failure popup is shown only if it is not already on
                                    // screen, so repeated failures do not stack it.
                                    if (!failPopup.isShow) {
                                        failPopup.show()
                                    }
                                }

                                override fun onConnectSuccess(
                                    device: BleDevice?,
                                    gatt: BluetoothGatt?,
                                    status: Int
                                ) {
                                    hideLoading()
                                    // Updates the remembered row object directly; the list shows
                                    // the change once it redraws.
                                    it.isConnect = true
                                    adapter.notifyDataSetChanged()
                                    EventBusManager.getInstance().post(BleReStart())
                                }

                                override fun onDisConnected(
                                    isActiveDisConnected: Boolean,
                                    device: BleDevice?,
                                    gatt: BluetoothGatt?,
                                    status: Int
                                ) {

                                }

                                override fun onStartConnect() {
                                    showLoading(true)
                                }
                            })
                }
            }
        }
    }

    /**
     * Retry guard for the dialog-driven connect path; see its onConnectFail.
     */
    private var canRetry = true
    /**
     * Built once, on first use, and shared by both connect paths. asCustom attaches the dialog to
     * an XPopup builder, and the dialog itself is returned as the popup.
     */
    private val failPopup: BasePopupView by lazy {
        val dialog = BleConnectFailDialog(_mActivity, {})
        XPopup.Builder(_mActivity)
            .asCustom(dialog)
        dialog
    }

    /**
     * When this screen is hidden, the current number of devices is posted for other pages to pick
     * up.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        EventBusManager.getInstance().post(BleToMainPageEvent(adapter.data.size))
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // BleReStart is posted only while BleService is running.
        if(ServiceUtils.isServiceRunning(BleService::class.java)) {
            EventBusManager.getInstance().post(BleReStart())
        }
    }

    /**
     * One right-side delete item, 60dp wide; a height of -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT, so the item fills the row's height.
     */
    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val size = SizeUtils.dp2px(60f)
        val deleteItem: SwipeMenuItem = SwipeMenuItem(mContext)
            .setBackground(R.drawable.selector_red)
            .setText(getString(R.string.del))
            .setTextColor(ColorUtils.getColor(R.color.white))
            .setWidth(size)
            .setHeight(-1)
        rightMenu.addMenuItem(deleteItem)
    }
}
