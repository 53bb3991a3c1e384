/*
 * Shows the user's saved luggage-card BLE devices and lets them add, rename, ring, disconnect,
 * reconnect or swipe-delete each one. Device entities from the view model are merged with live
 * connection state from BleManager and with battery and alarm values already held in
 * globalBleDeviceList. The adapter is filled only through that shared list's observer. Device
 * events arriving on LiveEventBus patch single rows in place, matched by MAC. Actions that need
 * Bluetooth go through permission request objects that call back into this fragment.
 */
package com.fenvolia.train.card.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.clj.fastble.BleManager
import com.fenvolia.train.card.R
import com.fenvolia.train.card.activity.BleMainActivity
import com.fenvolia.train.card.adapter.BleDeviceAdapter
import com.fenvolia.train.card.app.util.BleUtil
import com.fenvolia.train.card.app.widget.BleDisConnectConfirmDialog
import com.fenvolia.train.card.app.widget.BleRenameDialog
import com.fenvolia.train.card.databinding.CardBleDeviceFragmentBinding
import com.fenvolia.train.card.viewmodel.BleMainViewModel
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.card.BleEventChangeData
import com.fenvolia.train.commonservice.card.BlePopTypeEnum
import com.fenvolia.train.commonservice.card.DeviceChangeTagEnum
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.card.popType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * createObserver casts the host activity to BleMainActivity, so any other host would throw a
 * ClassCastException.
 */
class BleDeviceFragment : BaseFragmentNew<BleMainViewModel,CardBleDeviceFragmentBinding>(){
    override fun layoutId(): Int {
        return  R.layout.card_ble_device_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()//初始化列表
        initClick()
    }

    /**
     * The reload runs on every start, not only on first creation, so the list is refetched when
     * the user comes back from search or settings.
     */
    override fun onStart() {
        super.onStart()
        //列表加载
        mViewModel.onDevicesFromService()
    }

    /**
     * Starts empty; its rows are replaced only by the globalBleDeviceList observer through
     * setList.
     */
    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BleDeviceAdapter(arrayListOf())
    }

    /**
     * The add button counts the adapter's current rows: with 5 or more it only shows the limit
     * message (at most five luggage cards), otherwise it starts the Bluetooth permission flow that
     * leads to the search screen.
     */
    private fun initClick(){
        mDatabind.addLayout?.onClick {
            //这里是调用添加的蓝牙功能，搜索设备
            if (adapter.data.size>=5){
                showMessage("最多可连接5张行李卡")
            }else{
                PermissionUtil.launchBluetooth(BluetoothEnableRequest(this,requireActivity()), RxPermissions(activity as FragmentActivity))
            }
        }
        mDatabind.locationLayout?.onClick {
            //查看地图
            "/card/BleMapActivity".navigation()
        }
    }

    /**
     * Permission callback for the add button. Once permissions are granted and Bluetooth is on, it
     * sets the shared popType and navigates to the search destination. If Bluetooth is off, it
     * asks the system to turn it on with request code 123, and the result is delivered to the
     * activity rather than to this fragment.
     */
    class BluetoothEnableRequest(private val fragment: BleDeviceFragment,activity:FragmentActivity):
        RequestPermissionImpl(activity) {
        @SuppressLint("MissingPermission")
        override fun onRequestPermissionSuccess() {
            super.onRequestPermissionSuccess()
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                // 蓝牙已开启
                popType = BlePopTypeEnum.TYPE_POP_2_DEVICE.value
                fragment.findNavController().navigate(R.id.action_device_to_search)
            } else {
                fragment.activity?.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),123)
            }
        }
    }


    /**
     * Sets up the list with a 15dp gray divider, an empty footer, a swipe delete menu, the
     * adapter, and the row and child click handlers.
     */
    private fun initRecyclerView(){
        //初始化行李列表
        mDatabind.deviceList?.layoutManager = LinearLayoutManager(requireContext())
        //分割线
        mDatabind.deviceList?.dividerLine(R.color.bg_gray, SizeUtils.dp2px(15f))
        // Inflated with attachToRoot false because addFooterView attaches it; it leaves blank
        // space below the last device.
        val view = layoutInflater.inflate(R.layout.card_footer_ble_empty,mDatabind.deviceList,false)
        mDatabind.deviceList?.addFooterView(view)//添加尾部空位

        //增加滑动删除
        mDatabind.deviceList?.setSwipeMenuCreator(swipeMenuCreator)
        //侧滑菜单点击事件
        mDatabind.deviceList?.setOnItemMenuClickListener { swipeMenuBridge, i ->
            swipeMenuBridge.closeMenu()
            run {
                // Swipe delete resolves the connected BleDevice by the row's MAC. singleOrNull
                // gives null when there is no match or more than one match, and that value is
                // passed on unchanged. Removal is then requested by entity id, which falls back to
                // 0 when the id is missing. The list reloads once deleteResult emits.
                val device = adapter.getItem(i)
                selectedDevice = device
                val bleDevice = BleManager.getInstance().allConnectedDevice.singleOrNull {
                    device.netEntity?.mac == it?.mac
                }
                // Notification on this service and characteristic pair is stopped before the
                // disconnect, so the notify subscription is dropped first.
                BleManager.getInstance().stopNotify(bleDevice,"0000fff0-0000-1000-8000-00805f9b34fb","0000fff1-0000-1000-8000-00805f9b34fb")
                BleManager.getInstance().disconnect(bleDevice)

                mViewModel.onDeleteDevice(device.netEntity?.id?:0L)
            }
        }
        //设置适配器
        mDatabind.deviceList?.adapter = adapter
        //行李列表Item点击事件-修改昵称
        adapter.setNbOnItemClickListener { quickAdapter, _, position ->
            val item = quickAdapter.getItem(position) as BleDeviceInfoBean
            // Rename is offered only for connected rows, and a null or false isConnect does
            // nothing. The dialog is prefilled with deviceName, or empty if that is missing. On
            // confirm, the nickname is written into the entity, saved through the view model, and
            // the row is redrawn with the nick-name payload so only that part rebinds.
            if (true == item.isConnect){
                BleRenameDialog(requireContext(),item.netEntity?.deviceName?:""){nickName ->
                    item.netEntity?.apply {
                        this.nickName = nickName
                        mViewModel.updateOrAddDevice(this)
                        adapter.data[position] = item
                        adapter.notifyItemChanged(position, DeviceChangeTagEnum.TAG_CARD_NICK_NAME.value)
                    }
                }.showPopupView(requireContext()).toggle()
            }
        }

        //行李列表Item子控件点击事件
        adapter.addChildClickViewIds(R.id.tv_ble_device_alarm,R.id.tv_ble_device_disconnect,R.id.tv_ble_device_reset)
        // Handles clicks on the three child views registered above, branching on the clicked view
        // id.
        adapter.setNbOnItemChildClickListener { quickAdapter, view, position ->
            val item = quickAdapter.getItem(position) as BleDeviceInfoBean
            when(view.id){
                R.id.tv_ble_device_alarm->{
                    // If no single connected device matches the row's MAC, the click is ignored
                    // and the flag stays as it is. Otherwise isDeviceAlarm is flipped only when it
                    // is non-null, and BleUtil sends the alarm to the card. The row itself is not
                    // redrawn here.
                    val mac = item.netEntity?.mac
                    val bleDevice = BleManager.getInstance().allConnectedDevice.singleOrNull {
                        mac==it?.mac
                    }?:return@setNbOnItemChildClickListener
                    if (null!=item.isDeviceAlarm)
                        item.isDeviceAlarm = item.isDeviceAlarm!!.not()
                    BleUtil(requireContext()).letCardAlarm(bleDevice)
                }
                R.id.tv_ble_device_disconnect->{
                    // Disconnecting first asks for confirmation, warning that alarm prompts stop
                    // after disconnecting, and only the confirm button disconnects. The row's
                    // state is not edited here.
                    BleDisConnectConfirmDialog(requireContext(),"断开后将不会收到报警提示","取消","确定断开") {
                        val mac = item.netEntity?.mac
                        val bleDevice = BleManager.getInstance().allConnectedDevice.singleOrNull{mac==it?.mac}

                        BleManager.getInstance().disconnect(bleDevice)
                    }.showPopupView(requireContext()).toggle()
                }

                // Reconnect runs manualConnect right away only when the legacy Bluetooth
                // permissions and both location permissions are granted. Otherwise it requests
                // them, and BleResetPermissionRequest makes the same call on success.
                R.id.tv_ble_device_reset->{
                    //手动重连
                    if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH,Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)){
                        //已有蓝牙权限
                        mViewModel.manualConnect(requireActivity(),item,this@BleDeviceFragment)
                    }else{
                        //未获取蓝牙权限，请求所需权限
                        PermissionUtil.launchBluetooth(BleResetPermissionRequest(this@BleDeviceFragment,item,requireContext()), RxPermissions(requireActivity()))
                    }
                }
                else->{}
            }

        }

    }

    /**
     * Keeps the clicked row's bean so that the reconnect after a grant targets the same device.
     */
    class BleResetPermissionRequest(private val fragment: BleDeviceFragment, private val bean: BleDeviceInfoBean, context:Context):
        RequestPermissionImpl(context) {
        override fun onRequestPermissionSuccess() {
            fragment.mViewModel.manualConnect(fragment.requireActivity(),bean,fragment)
        }
    }


    /**
     * Posts the toolbar setup: the title reads smart chip luggage card, the right text Settings
     * opens the settings screen, and the trailing lambda finishes the activity. Back press is also
     * set to finish the activity.
     */
    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get<ToolbarBlack>("set_toolbar_black")
            .post(ToolbarBlack(title = "智能芯片行李卡",rightText = "设置", rightOnClickListener = {
                "/card/BleSettingsActivity".navigation()
            })
                {
                    activity?.finish()
                })
        (activity as BleMainActivity).backPressedAction = {
            activity?.finish()
        }
        mViewModel.devices.observe(this){
            Log.e("JP","设备列表: ${it?.size}")
            // Each entity becomes a bean. bleDevice and isConnect come from BleManager's live
            // state, while battery and alarm are copied from the previous globalBleDeviceList
            // entry with the same MAC. For example, MAC A with a stored battery of 80 keeps 80,
            // and a new MAC B gets a null battery and alarm false.
            val list = arrayListOf<BleDeviceInfoBean>()
            it?.forEach { entity ->
                val bean = BleDeviceInfoBean(
                    netEntity = entity,
                    bleDevice = BleManager.getInstance().allConnectedDevice.singleOrNull { bleDevice ->
                            bleDevice.mac==entity.mac
                    },
                    battery = globalBleDeviceList.value?.singleOrNull {
                        it.netEntity?.mac==entity.mac
                    }?.battery
                    ,
                    isConnect = BleManager.getInstance().isConnected(entity.mac),
                    isDeviceAlarm = globalBleDeviceList.value?.singleOrNull {
                        it.netEntity?.mac == entity.mac
                    }.run {
                        this?.isDeviceAlarm

                    }?:false
                )
                list.add(bean)

            }
            // Assigning the merged list fires the globalBleDeviceList observer below, which is
            // what refreshes the adapter.
            globalBleDeviceList.value = list
        }
        mViewModel.deleteResult.observe(this){
            // After a delete result, the device list is fetched again with false as its argument.
            mViewModel.onDevicesFromService(false)
        }
        globalBleDeviceList.observe(this){
            adapter.setList(it)
        }
        // A device event clears connectStatus, which hides loading, and looks for the single row
        // with the event's MAC. Zero or duplicate matches give null, getItemPosition then returns
        // -1, and the event is dropped. A found row is replaced by the event's bean, or the
        // handler returns if the event carries none, and is then redrawn with the tag payload.
        LiveEventBus.get<BleEventChangeData>("event_ble_alarm_device").observe(this){ data->
            mViewModel.connectStatus.value = false
            val bean = adapter.data.filter {
                            it.netEntity?.mac == data.device?.netEntity?.mac
                    }.run {
                        if (size==1) this[0] else null
                    }
             val position = adapter.getItemPosition(bean)
                if (position!=-1){
                    //防止没有找到对应的item
                    //更新末端数据
                    data.device?.let {
                        adapter.data[position] = it
                    }?: return@observe
                    adapter.notifyItemChanged(position,data.tag)
                    // When the tag is the vendor-number tag, the entity is also saved through the
                    // view model, so the vendor code is not kept only in the list.
                    if (DeviceChangeTagEnum.TAG_CARD_VENDOR_NUM.value==data.tag?.toInt()){
                        //厂家编码状态,需要把厂家更新上去
                        data.device?.netEntity?.run {
                            Log.e("JP","修改设备信息======: $this")
                            mViewModel.updateOrAddDevice(this)
                        }
                    }
                }
        }
        // A true value shows the loading view and false hides it; the event handler above sets it
        // to false.
        mViewModel.connectStatus.observe(this){
            if (it)
                showLoading()
            else
                dismissLoading()
        }
    }



    private var selectedDevice : BleDeviceInfoBean?=null



    /**
     * Builds one Delete item per row, 60dp wide and full row height; its clicks are handled by the
     * menu listener set in initRecyclerView.
     */
    private val swipeMenuCreator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {     val swipeMenuCreator = SwipeMenuCreator { _, menu, _ ->
        val itemHeight = LinearLayout.LayoutParams.MATCH_PARENT
        val itemWidth = SizeUtils.dp2px(60f)

        val deleteItem = SwipeMenuItem(requireContext())
            .setBackground(R.drawable.card_selector_delete_red)
            .setText("删除")
            .setTextColor(R.color.white.getColor())
            .setWidth(itemWidth)
            .setHeight(itemHeight)
        menu.addMenuItem(deleteItem)
    }
        swipeMenuCreator}

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
