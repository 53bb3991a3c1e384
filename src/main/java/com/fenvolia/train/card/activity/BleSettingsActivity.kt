/*
 * Shows the settings screen for Bluetooth luggage cards. The view model's device list, observed in
 * createObserver, is merged in refreshDevices with connection state from BleManager and with the
 * shared globalBleDeviceList, which refreshDevices then overwrites. The merged list decides which
 * option buttons are enabled and which tips show. The connected "01"-vendor devices fill the
 * adapter that the option buttons and list items read from. onResume requests devices again and
 * reloads the no-disturb flag and ring choice from mmkv, and the no-disturb switch writes the flag
 * back under the same key.
 */
package com.fenvolia.train.card.activity

import android.os.Bundle
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.fenvolia.train.card.R
import com.fenvolia.train.card.adapter.BleItemSettingAdapter
import com.fenvolia.train.card.databinding.CardActivityBleSettingsBinding
import com.fenvolia.train.card.viewmodel.BleSettingsModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.card.BleOptionBundle
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

@Route(path = "/card/BleSettingsActivity")
class BleSettingsActivity : BaseActivityNew<BleSettingsModel, CardActivityBleSettingsBinding>() {

    /**
     * Starts empty and only receives data in refreshDevices' enabling branch, so every
     * adapter.data[0] in the click handlers below relies on that branch having run.
     */
    private val adapter: BleItemSettingAdapter by lazy { BleItemSettingAdapter(arrayListOf()) }

    override fun layoutId(): Int = R.layout.card_activity_ble_settings

    override fun initView(savedInstanceState: Bundle?) {
        // The right-hand toolbar text opens the help page in the web activity; the recycler view
        // is set up afterwards.
        mDatabind.publicToolbar.publicToolbar.initBlack(
            ToolbarBlack(
                title = "设置",
                rightText = "使用帮助",
                rightTextColor = R.color.text_17,
                rightOnClickListener = {
                    startWebProcotolActivity("https://static.example/agreement/service/cardHelp.html", "使用帮助")
                }
            )
        )
        initRecycleView()
    }

    /**
     * Rebuilds globalBleDeviceList from the devices the view model reports and sets the option
     * controls from the result. A null list is treated as empty, which hides the option section.
     */
    private fun refreshDevices(devices: ArrayList<BleDeviceEntity>?) {
        val exist = devices ?: arrayListOf()
        val newDevices = ArrayList<BleDeviceInfoBean>()
        for (i in exist) {
            // Each lookup in globalBleDeviceList matches by mac and uses singleOrNull, so zero
            // matches and duplicate matches both give null. The previous list is read here because
            // it is only replaced after the loop.
            val sceneModel = globalBleDeviceList.value?.filter { bean -> bean.netEntity?.mac == i.mac }?.singleOrNull()?.netEntity?.sceneModel
            i.sceneModel = sceneModel
            // A missing scene model defaults to "1". This writes into the entity object the view
            // model passed in, not into a copy made here.
            i.sceneModel = i.sceneModel ?: "1"
            // bleDevice is null when BleManager has no connected device with this mac, or has more
            // than one.
            val bleDevice = BleManager.getInstance().allConnectedDevice.filter { bean -> bean.mac == i.mac }.singleOrNull()
            val battery = globalBleDeviceList.value?.filter { bean -> bean.netEntity?.mac == i.mac }?.singleOrNull()?.battery
            val boolean = BleManager.getInstance().isConnected(i.mac)
            // isDeviceAlarm falls back to false when there is no single match, while battery stays
            // null in that case.
            val isDeviceAlarm = globalBleDeviceList.value?.filter { bean -> bean.netEntity?.mac == i.mac }?.singleOrNull()?.isDeviceAlarm ?: false
            newDevices.add(
                BleDeviceInfoBean(
                    i,
                    bleDevice,
                    battery,
                    boolean,
                    isDeviceAlarm,
                    false
                )
            )
        }
        // Assigned after the loop so every lookup above saw the previous list; readers of
        // globalBleDeviceList then get the merged list.
        globalBleDeviceList.value = newDevices
        // 是否全部都是GT开头的
        val gt = newDevices.all { bean -> bean.netEntity?.vendorNum == "01" }
        if (CollectionUtils.isEmpty(newDevices)) {
            mDatabind.layoutDeviceOptions.gone()
            mDatabind.tvOtherOptions.gone()
            mDatabind.tvConnectTipBottom.gone()
        } else {
            // 是否有GT开头的
            val isIncludeGt = newDevices.any { bean -> bean.netEntity?.vendorNum == "01" }
            if (isIncludeGt) {
                val isConnect = newDevices.any { bean -> bean.isConnect == true }
                if (isConnect) {
                    val baseEntity = newDevices.filter { bean -> bean.isConnect == true && bean.netEntity?.vendorNum != "01" }.singleOrNull()
                    // all() is vacuously true on an empty connected list. Otherwise it is true
                    // only when every connected device has baseEntity's mac, meaning no "01" card
                    // is among them. If baseEntity is null (no connected non-"01" device, or more
                    // than one), only devices with a null mac pass.
                    // It is also true when no connected "01" device is listed, so the adapter below
                    // is never left empty while the option buttons are enabled.
                    val isGtConnected = BleManager.getInstance().allConnectedDevice.all { bean -> bean.mac == baseEntity?.netEntity?.mac } ||
                        newDevices.none { bean -> bean.isConnect == true && bean.netEntity?.vendorNum == "01" }
                    // True leads to the disabled state. Example: one connected "01" card that
                    // BleManager also reports. baseEntity is null, the card's mac is not null so
                    // all() fails, and none() fails, so the else branch enables the options.
                    if (isGtConnected) {
                        mDatabind.tvDeviceOptions.isEnabled = false
                        mDatabind.tvOtherOptions.isEnabled = false
                        mDatabind.tvConnectTipBottom.visible()
                        mDatabind.tvConnectTip.text("新版行李卡（GT开头）连接后可设置")
                        mDatabind.tvConnectTipBottom.text("新版行李卡（GT开头）连接后可设置")
                    } else {
                        mDatabind.tvDeviceOptions.isEnabled = true
                        mDatabind.tvConnectTip.gone()
                        mDatabind.ivDeviceOptions.visible()
                        mDatabind.tvConnectTipBottom.gone()
                        mDatabind.tvOtherOptions.isEnabled = true
                        // Only connected "01" devices are listed, so clicked positions in
                        // rvDevices and index 0 in the option buttons refer to this filtered list,
                        // not to newDevices.
                        adapter.setList(newDevices.filter { bean -> bean.isConnect == true && bean.netEntity?.vendorNum == "01" })
                    }
                } else {
                    mDatabind.tvDeviceOptions.isEnabled = false
                    mDatabind.tvOtherOptions.isEnabled = false
                    mDatabind.tvConnectTipBottom.visible()
                    // With nothing connected, the tip wording depends on whether every listed
                    // device has vendor "01".
                    if (gt) {
                        mDatabind.tvConnectTip.text("行李卡连接状态下可设置")
                        mDatabind.tvConnectTipBottom.text("行李卡连接状态下可设置")
                    } else {
                        mDatabind.tvConnectTip.text("新版行李卡（GT开头）连接后可设置")
                        mDatabind.tvConnectTipBottom.text("新版行李卡（GT开头）连接后可设置")
                    }
                }
            } else {
                // With no "01" device at all, the option section is hidden rather than disabled.
                mDatabind.layoutDeviceOptions.gone()
                mDatabind.tvOtherOptions.gone()
                mDatabind.tvConnectTip.gone()
            }
        }
    }

    private fun initRecycleView() {
        with(mDatabind) {
            rvDevices.vertical()
            rvDevices.adapter = adapter
            rvDevices.divider {
                setColor(com.fenvolia.train.commonres.ext.getColor(R.color.bg_gray))
                setDivider(1, false)
                setMargin(20, 20)
                startVisible = false
                endVisible = false
            }
            // position indexes adapter.data, the filtered connected "01" list. The connection is
            // checked again at click time because the list reflects only the last refresh.
            adapter.setNbOnItemClickListener { clickAdapter, _, position ->
                val bleDeviceInfoBean = clickAdapter.data[position] as BleDeviceInfoBean
                if (!BleManager.getInstance().isConnected(bleDeviceInfoBean.bleDevice)) {
                    showMessage("请连接行李卡后重试")
                    return@setNbOnItemClickListener
                } else {
                    "/card/BleDeviceOptionsActivity".navigation(
                        this@BleSettingsActivity,
                        bundleOf(
                            "key_ble_options_bundle" to
                                BleOptionBundle(
                                    0,
                                    position
                                )
                        )
                    )
                }
            }
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        with(mDatabind) {
            tvRing.onClick {
                "/card/PhoneToneActivity".navigation()
            }
            tvRingName.onClick {
                "/card/PhoneToneActivity".navigation()
            }
            switchNoDisturb.setOnCheckedChangeListener { buttonView, isChecked ->
                onNoDisturbChanged(buttonView, isChecked)
            }
            tvDeviceOptions.onClick {
                // Index 0 needs a non-empty adapter; refreshDevices enables this button only on
                // the path that fills the adapter.
                val bleDeviceInfoBean = adapter.data[0]
                if (!BleManager.getInstance().isConnected(bleDeviceInfoBean.bleDevice)) {
                    showMessage("请连接行李卡后重试")
                    return@onClick
                } else {
                    "/card/BleDeviceOptionsActivity".navigation(
                        this@BleSettingsActivity,
                        bundleOf(
                            "key_ble_options_bundle" to
                                BleOptionBundle(
                                    0,
                                    0
                                )
                        )
                    )
                }
            }
            // Same check and target as tvDeviceOptions, for the icon that refreshDevices makes
            // visible when it enables the options.
            ivDeviceOptions.onClick {
                val bleDeviceInfoBean = adapter.data[0]
                if (!BleManager.getInstance().isConnected(bleDeviceInfoBean.bleDevice)) {
                    showMessage("请连接行李卡后重试")
                    return@onClick
                } else {
                    "/card/BleDeviceOptionsActivity".navigation(
                        this@BleSettingsActivity,
                        bundleOf(
                            "key_ble_options_bundle" to
                                BleOptionBundle(
                                    0,
                                    0
                                )
                        )
                    )
                }
            }
            // Same as tvDeviceOptions, except that the bundle's first argument is 1 instead of 0.
            tvOtherOptions.onClick {
                val bleDeviceInfoBean = adapter.data[0]
                if (!BleManager.getInstance().isConnected(bleDeviceInfoBean.bleDevice)) {
                    showMessage("请连接行李卡后重试")
                    return@onClick
                } else {
                    "/card/BleDeviceOptionsActivity".navigation(
                        this@BleSettingsActivity,
                        bundleOf(
                            "key_ble_options_bundle" to
                                BleOptionBundle(
                                    1,
                                    0
                                )
                        )
                    )
                }
            }
        }
    }

    /**
     * Every emission of devices, including null, goes through refreshDevices.
     */
    override fun createObserver() {
        mViewModel.devices.observe(this) { devices ->
            refreshDevices(devices)
        }
    }

    override fun onResume() {
        super.onResume()
        with(mDatabind) {
            // Requested on every resume; the result reaches refreshDevices through the observer
            // registered in createObserver.
            mViewModel.onDevicesFromService()
            // Defaults to off when the key was never written; onNoDisturbChanged writes the same
            // key.
            val disturb = mmkv.decodeBool("key_ble_is_no_disturb", false)
            switchNoDisturb.setCheckedImmediately(disturb)
            layoutNoDisturb.visibleOrGone(disturb)
            val decodeInt = mmkv.decodeInt("key_ble_ring", 0)
            // Indices 0 to 5 map to six ring names. Any other stored value shows the index-0 name,
            // so 7 shows "叮叮".
            when (decodeInt) {
                0 -> tvRingName.text("叮叮")
                1 -> tvRingName.text("嘀嘀")
                2 -> tvRingName.text("嗡嗡")
                3 -> tvRingName.text("蜂鸣")
                4 -> tvRingName.text("波浪")
                5 -> tvRingName.text("警报")
                else -> tvRingName.text("叮叮")
            }
        }
    }

    /**
     * 免打扰的开关的改变
     */
    private fun onNoDisturbChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(mDatabind) {
            // Stored at once, so the next onResume restores this switch state and the matching
            // layout visibility.
            mmkv.encode("key_ble_is_no_disturb", isChecked)
            layoutNoDisturb.visibleOrGone(isChecked)
        }
    }
}
