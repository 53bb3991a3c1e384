/*
 * Runs a three-page Bluetooth luggage-tag flow inside one fragment: a ready page, a scan page and
 * a device list, switched with showHideFragment over child fragments that onActivityCreated
 * creates or recovers. The mode argument picks the start: mode 0 shows the ready page and asks the
 * presenter to search, while mode 1 shows the scan page and starts a FastBle scan half a second
 * later. Found devices go out through deviceCallback, filtered against a stored history list. The
 * visible flag, kept by onSupportVisible and onSupportInvisible, blocks failure dialogs while the
 * fragment is hidden, and hiding also cancels a running scan.
 */
package com.fenvolia.train.mvp.ui.fragment.bleluggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.utils.BlePermissionHelper
import com.fenvolia.train.app.widget.dialog.BleScanFailDialog
import com.fenvolia.train.mvp.contract.BleSearchMainContract.View as BleSearchMainView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerBleSearchMainComponent as DaggerBleSearchComponent
import com.fenvolia.train.di.module.BleSearchModule
import com.fenvolia.train.mvp.presenter.BleSearchMainPresenter
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothDeviceFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.lxj.xpopup.XPopup
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_ble_search_main.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportFragment

class BleSearchMainFragment : BaseFragment<BleSearchMainPresenter>(), BleSearchMainView {
    /**
     * Slots 0, 1 and 2 hold the ready, scan and device-list pages, and the show methods pass them
     * to showHideFragment, so they rely on onActivityCreated having filled them.
     */
    private val fragments = arrayOfNulls<SupportFragment>(3)
    /**
     * The scan callbacks read this before showing any failure dialog.
     */
    private var visible = true
    private var mode = 0
    /**
     * Set by the caller to receive devices found by startBleScan; results are passed on as they
     * arrive and may be null.
     */
    var deviceCallback: ((BleDevice?) -> Unit)? = null

    companion object {
        fun newInstance(mode: Int): BleSearchMainFragment {
            return BleSearchMainFragment().apply { arguments = Bundle().apply { putInt("KEY_BLE_MAIN", mode) } }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing bundle or key gives mode 0; any value other than 0 or 1 shows no page and
        // starts nothing.
        mode = arguments?.getInt("KEY_BLE_MAIN", 0) ?: 0
        addDisposable(btn_back.clicks().subscribe { pop() })
        when (mode) {
            0 -> {
                showBleReadyPage()
                mPresenter?.searchBleDevices(mContext)
            }
            1 -> {
                showScanPage()
                launch {
                    delay(500L)
                    startBleScan()
                }
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBleSearchComponent.builder()
            .appComponent(appComponent)
            .bleSearchModule(BleSearchModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ble_search_main, container, false)
    }

    override fun killMyself() {
    }

    private fun showBleReadyPage() {
        titleBar?.text = "智能芯片行李卡"
        showHideFragment(fragments[0])
    }

    private fun ensureBluetoothEnabled() {
        if (!BlePermissionHelper.isGranted()) {
            BlePermissionHelper.request()
        }
    }

    fun showScanPage() {
        titleBar?.text = "智能芯片行李卡"
        // Permission is requested only when not yet granted, and the page switch runs without
        // waiting for the answer.
        ensureBluetoothEnabled()
        showHideFragment(fragments[1])
    }

    fun showDeviceListPage() {
        titleBar?.text = "选择设备"
        showHideFragment(fragments[2])
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On a restore the child fragments already exist, so they are looked up rather than
        // created again; finding the ready page is taken to mean the other two exist as well.
        val ready = findChildFragment(BleReadyFragment::class.java)
        if (ready == null) {
            fragments[0] = BleReadyFragment.newInstance()
            fragments[1] = BleSearchFragment.newInstance()
            fragments[2] = BleSearchDeviceFragment.newInstance()
            // Position 0 makes the ready page the one shown, and the other two are loaded hidden.
            loadMultipleRootFragment(R.id.frame_ble_main, 0, *fragments)
        } else {
            fragments[0] = ready
            fragments[1] = findChildFragment(BleSearchFragment::class.java)
            fragments[2] = findChildFragment(BleSearchDeviceFragment::class.java)
        }
    }

    fun startBleScan() {
        // Only devices that advertise this service UUID and match one of the two names, with fuzzy
        // matching on, are reported, and each scan stops after 10 seconds.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")))
            .setDeviceName(true, "GLZH", "TrackerPA")
            .setAutoConnect(false)
            .setScanTimeOut(10000L)
            .build()
        // The rule is stored in the shared manager, so it must be set before scan, and every retry
        // sets it again.
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // A null or empty result list means nothing matched; the retry dialog cannot be
                // closed by touch or back, and its action calls startBleScan again.
                if (CollectionUtils.isEmpty(scanResultList) && mContext != null && visible) {
                    XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(BleScanFailDialog(mContext) { startBleScan() })
                        .show()
                }
            }

            override fun onScanStarted(success: Boolean) {
                // Scan could not start: offer a retry after the scan timeout
                if (!success) {
                    launch {
                        delay(10000L)
                        // The fragment may have been hidden or detached during the wait, so this
                        // is checked again before the dialog is built.
                        if (mContext == null || !visible) {
                            return@launch
                        }
                        XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(BleScanFailDialog(mContext) { startBleScan() })
                            .show()
                    }
                }
            }

            override fun onScanning(result: BleDevice?) {
                // Each result launches its own delayed switch, so several devices lead to several
                // calls to showDeviceListPage.
                launch {
                    delay(500L)
                    showDeviceListPage()
                }
                // With no stored history, every result is reported.
                val info = AppHelper.getInstance().getAppConfig().decodeParcelable("KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java)
                info ?: run {
                    deviceCallback?.invoke(result)
                    return
                }
                // Only report devices that are not in the saved history
                val targetMac = result?.mac
                // Matching is by MAC only; a null result gives a null targetMac, which matches
                // only entries whose mac is null.
                val exist = info.bleHistoryList?.any {
                    it.mac == targetMac
                }
                exist!!.takeIf { !it }?.let {
                    deviceCallback?.invoke(result)
                }
            }
        })

    }

    /**
     * Contract entry point that hands off to navigateToBluetoothPage, where mode picks the
     * navigation.
     */
    override fun goToBluetoothPage() {
        navigateToBluetoothPage()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        visible = false
        // A scan is stopped whenever the fragment is hidden, and nothing restarts it when the
        // fragment is shown again.
        if (BleScanState.STATE_SCANNING == BleManager.getInstance().scanSate) {
            BleManager.getInstance().cancelScan()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        visible = true
    }

    fun navigateToBluetoothPage() {
        when (mode) {
            // Mode 0 replaces this fragment with the device page; mode 1 pops back to an existing
            // device page, removing it too, before starting a new one.
            0 -> startWithPop(BluetoothDeviceFragment.newInstance())
            1 -> startWithPopTo(BluetoothDeviceFragment.newInstance(), BluetoothDeviceFragment::class.java, true)
        }
    }
}
