/*
 * Searches for a Bluetooth LE device while a looping Lottie animation plays, then moves to
 * BluetoothChooseFragment. The scan is filtered by one service UUID through BleScanRuleConfig and
 * started through BleConnectManger. The shared cancelled flag ensures that at most one scan event
 * navigates, and that none does after the user leaves with back. Any scan still running is
 * cancelled whenever the screen becomes invisible. The type argument decides whether the end of a
 * scan also navigates when no device was reported.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.utils.BleConnectManger
import com.fenvolia.train.app.utils.BlePermissionHelper
import com.fenvolia.train.module.contract.BluetoothSearchView
import com.fenvolia.train.di.component.DaggerBluetoothSearchComponent
import com.fenvolia.train.di.module.BluetoothSearchModule
import com.fenvolia.train.mvp.presenter.BluetoothSearchPresenter
import com.jess.arms.di.component.AppComponent
import java.util.UUID

class BluetoothSearchFragment : BaseFragment<BluetoothSearchPresenter>(), BluetoothSearchView {

    // 页面关闭后不再跳转
    private var cancelled = false

    /**
     * Loads the composition synchronously from assets on first use; if loading fails,
     * composition.value is null and the drawable runs with no composition.
     */
    private val lottieDrawable: LottieDrawable by lazy {
        val composition = LottieCompositionFactory.fromAssetSync(mContext, "el_search.json")
        LottieDrawable().apply {
            setImagesAssetsFolder("el_search/")
            // A repeat count of -1 makes the animation loop until the drawable is discarded.
            setRepeatCount(-1)
            composition.value?.let {
                setComposition(it)
            }
            playAnimation()
        }
    }

    /**
     * Only advertisements carrying this service UUID are reported, and no automatic connection is
     * made.
     */
    private val scanRuleConfig by lazy {
        BleScanRuleConfig.Builder()
                .setServiceUuids(arrayOf(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")))
                .setAutoConnect(false)
                .setScanTimeOut(0)
                .build()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBluetoothSearchComponent
            .builder()
            .appComponent(appComponent)
            .bluetoothSearchModule(BluetoothSearchModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bluetooth_search, container, false)
    }


    /**
     * Stays -1 when no arguments are given, which disables the finish-time navigation.
     */
    private var type = -1

    override fun initData(savedInstanceState: Bundle?) {
        type = arguments?.getInt("KEY_TYPE_SEARCH", -1) ?: -1
        requireView().findViewById<TextView>(R.id.titleBar)?.text = "智能芯片行李卡"
        // The request is not awaited; the scan below starts in the same call whatever the result.
        if (!BlePermissionHelper.isGranted()) {
            BlePermissionHelper.request()
        }
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            killMyself()
        })
        requireView().findViewById<LottieAnimationView>(R.id.lottie_bluetooth_search)?.setImageDrawable(lottieDrawable)
        startBleScan()
    }

    /**
     * Setting cancelled before pop makes any scan callback that arrives after the user leaves skip
     * navigation.
     */
    override fun killMyself() {
        cancelled = true
        pop()
    }

    override fun onBackPressedSupport(): Boolean {
        killMyself()
        // Returning true consumes the back press, so the default pop does not also run.
        return true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Also runs when this screen is replaced by BluetoothChooseFragment, which stops the scan
        // started here.
        BleManager.getInstance().cancelScan()
    }

    private fun startBleScan() {
        // The rule must be set before startScan so that the UUID filter applies to this scan.
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleConnectManger.getInstance(mContext.applicationContext).startScan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // When onScanStarted reports false, BleManager cancelScan() is called and a second callback is
                // registered. That callback reacts only to a(device), not to b or d.
                if (!success) {
                    BleManager.getInstance().cancelScan()
                    BleConnectManger.getInstance(mContext.applicationContext).startScan(object : BleScanCallback() {
                        override fun onScanStarted(success: Boolean) {
                        }

                        override fun onScanning(bleDevice: BleDevice) {
                            if (!cancelled) {
                                cancelled = true
                                startWithPop(BluetoothChooseFragment.newInstance(1))
                            }
                        }

                        override fun onScanFinished(scanResultList: List<BleDevice>?) {
                        }
                    })
                }
            }

            // Check-then-set means only the first reported device navigates; later devices in the
            // same scan are ignored.
            override fun onScanning(bleDevice: BleDevice) {
                if (!cancelled) {
                    cancelled = true
                    startWithPop(BluetoothChooseFragment.newInstance(1))
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                // For type 1, the end of a scan navigates even with an empty or null result list;
                // for type 0 the screen stays on the animation. This path does not set cancelled.
                if (type == 1) {
                    if (!cancelled) {
                        startWithPop(BluetoothChooseFragment.newInstance(1))
                    }
                }
            }

        })
    }

    companion object {
        /**
         * The value is stored under "KEY_TYPE_SEARCH", which initData reads into type.
         */
        fun newInstance(searchType: Int): BluetoothSearchFragment {
            val args = Bundle().apply {
                putInt("KEY_TYPE_SEARCH", searchType)
            }
            return BluetoothSearchFragment().apply {
                arguments = args
            }
        }
    }

}
