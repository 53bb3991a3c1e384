/*
 * Builds the personal-center settings screen, which shows the app version and local cache size and
 * offers cache clearing, logout, account cancellation and links to the about and password-free
 * payment pages. initData wires each control through throttled click streams kept with
 * addDisposable. Logout and cancellation follow the same path: a confirmation dialog posts
 * BleToMainPageEvent and then reads the stored Bluetooth history. If any device is still
 * connected, the code disconnects all devices and waits for BleLoginOutEvent, whose handler uses
 * logoutType to choose between logout2 and cancelLogOut; otherwise it calls the presenter at once.
 * onLoginFailed stops BleService, broadcasts a failure message and pops the fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.ble.BleHistoryBean
import com.fenvolia.train.app.entity.ble.BleLoginOutEvent
import com.fenvolia.train.app.entity.ble.BleToMainPageEvent
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.CancelLogOutResponse
import com.fenvolia.train.app.service.BleService
import com.fenvolia.train.app.utils.FileUtil
import com.fenvolia.train.app.utils.getChannelType
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.mvp.contract.SettingContract.View as SettingView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.SettingComponent
import com.fenvolia.train.di.module.SettingModule
import com.fenvolia.train.mvp.presenter.SettingPresenter
import com.fenvolia.train.mvp.ui.fragment.mine.setting.AboutAppFragment
import com.fenvolia.traintravel.R as TravelR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人中心 - 设置
 */
class SettingFragment : BaseFragment<SettingPresenter>(), SettingView {
    /**
     * Member id read from MMKV in initData and sent with the account-cancellation request; it
     * stays empty when the key is absent.
     */
    private var memberId = ""
    companion object {
        fun createInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    // 0: log out, 1: cancel the account
    private var logoutType = 0
    override fun initData(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.titleBar)?.text = getString(TravelR.string.setting)
        // The empty default means a missing "member_id" key yields CancelLogOutResponse("", 0)
        // rather than null.
        memberId = AppConfig.instance.mmkv.decodeString("member_id", "")
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).throttleClicks()
            .subscribe {
                killMyself()
            })
        view?.findViewById<TextView>(R.id.tv_app_version)?.text = "V${AppUtils.getAppVersionName()}"
        addDisposable(requireView().findViewById<LinearLayout>(R.id.ll_app_version).throttleClicks()
            .subscribe {
                start(AboutAppFragment.newInstance())
            })
        // Computed once on entry so the clear-cache label shows the current size before any click.
        updateCacheSize()
        addDisposable(requireView().findViewById<TextView>(R.id.clear_local_save).throttleClicks()
            .subscribe {
                // These four paths must match the list in updateCacheSize, or the size shown would
                // not describe what is deleted.
                val localImagePaths: MutableList<String> = mutableListOf()
                localImagePaths.add(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath!!)
                localImagePaths.add(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath!!)
                localImagePaths.add(mContext.cacheDir.absolutePath)
                localImagePaths.add("${Environment.getExternalStorageDirectory().absolutePath}/gaolv/")
                for (index in localImagePaths.indices) {
                    FileUtils.delete(localImagePaths[index])
                }
                // Recomputed after deletion, so whatever remains (typically 0) is shown, and a
                // zero size disables the button.
                updateCacheSize()
                showMessage((getString(TravelR.string.clear_success)))
            })
        // The cancellation entry and its divider are shown only when the channel type equals
        // "OPPO"; TextUtils.equals also returns false instead of throwing when the channel is
        // null.
        if (TextUtils.equals(getChannelType(_mActivity), "OPPO")) {
            view?.findViewById<TextView>(R.id.cancel_log_out)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.view_line)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.cancel_log_out)?.visibility = View.GONE
            view?.findViewById<View>(R.id.view_line)?.visibility = View.GONE
        }
        addDisposable(requireView().findViewById<TextView>(R.id.tv_logout).throttleClicks()
            .subscribe {
                // Set before the dialog opens because onBleLoginOutSuccess reads it later to
                // decide which request follows the disconnect.
                logoutType = 0
                CustomDialog.showDeleteCenterDialog(
                    mContext,
                    getString(TravelR.string.exit_account),
                    "",
                    getString(TravelR.string.cancel),
                    getString(TravelR.string.coupon_confirm)
                ) {
                    // Posted on every confirmation, before the Bluetooth history is checked.
                    EventBusManager.getInstance().post(BleToMainPageEvent(0))
                    val bleHistoryBean: BleHistoryBean? =
                        AppConfig.instance.mmkv.decodeParcelable(
                            "KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java
                        )
                    // logout2 runs directly in three cases: no stored history, an empty history
                    // list, or a list with no connected device, and only the last case clears the
                    // stored key first. For example, two saved devices with isConnect false clears
                    // the key and logs out, while one with isConnect true disconnects and defers
                    // the logout.
                    if (bleHistoryBean != null) {
                        if (CollectionUtils.isNotEmpty(bleHistoryBean.bleHistoryList)) {
                            // a connected device must be disconnected first; logout follows on BleLoginOutEvent
                            if (bleHistoryBean.bleHistoryList!!.any { it.isConnect }) {
                                // Loading stays visible until a later callback hides it;
                                // onLoginFailed is one such place.
                                showLoading()
                                com.clj.fastble.BleManager.getInstance().disconnectAllDevice()
                            } else {
                                AppConfig.instance.mmkv.removeValueForKey("KEY_BLE_HISTORY_LIST")
                                mPresenter?.logout2()
                            }
                        } else {
                            mPresenter?.logout2()
                        }
                    } else {
                        mPresenter?.logout2()
                    }
                }
            })
        addDisposable(requireView().findViewById<TextView>(R.id.cancel_log_out).throttleClicks()
            .subscribe {
                // Marks the pending action as cancellation, so the event handler sends
                // cancelLogOut after a disconnect instead of logout2.
                logoutType = 1
                CustomDialog.showDeleteCenterDialog(
                    mContext,
                    getString(TravelR.string.are_you_cancel_log_out),
                    "",
                    getString(TravelR.string.cancel),
                    getString(TravelR.string.splash_sure)
                ) {
                    EventBusManager.getInstance().post(BleToMainPageEvent(0))
                    val bleHistoryBean: BleHistoryBean? =
                        AppConfig.instance.mmkv.decodeParcelable(
                            "KEY_BLE_HISTORY_LIST", BleHistoryBean::class.java
                        )
                    if (bleHistoryBean != null) {
                        if (CollectionUtils.isNotEmpty(bleHistoryBean.bleHistoryList)) {
                            // a connected device must be disconnected first; cancellation follows on BleLoginOutEvent
                            if (bleHistoryBean.bleHistoryList!!.any { it.isConnect }) {
                                showLoading()
                                com.clj.fastble.BleManager.getInstance().disconnectAllDevice()
                            } else {
                                AppConfig.instance.mmkv.removeValueForKey("KEY_BLE_HISTORY_LIST")
                                // The request carries the stored memberId and a fixed 0.
                                mPresenter?.cancelLogOut(CancelLogOutResponse(memberId, 0))
                            }
                        } else {
                            mPresenter?.cancelLogOut(CancelLogOutResponse(memberId, 0))
                        }
                    } else {
                        mPresenter?.cancelLogOut(CancelLogOutResponse(memberId, 0))
                    }
                }
            })
        addDisposable(requireView().findViewById<TextView>(R.id.cancel_log_free_payment).throttleClicks().subscribe {
            start(PasswordFreePaymentFragment.newInstance())
        })
    }

    /**
     * Sums FileUtils.getLength over the same four locations and formats the total with
     * FileUtil.byte2FitMemorySize. For example, 3 MB of pictures plus 2 MB of cache gives 5 MB,
     * and the label reads "清除缓存（" plus the formatted size. A total of 0 skips the formatted value,
     * shows a fixed "0.0M" label and disables the view, so an empty cache cannot be cleared again.
     */
    private fun updateCacheSize() {
        val localImagePaths: MutableList<String> = mutableListOf()
        localImagePaths.add(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath!!)
        localImagePaths.add(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath!!)
        localImagePaths.add(mContext.cacheDir.absolutePath)
        localImagePaths.add("${Environment.getExternalStorageDirectory().absolutePath}/gaolv/")
        var cacheDirSize: Long = 0
        for (index in localImagePaths.indices) {
            cacheDirSize += FileUtils.getLength(localImagePaths[index])
        }
        val cacheDirSizeStr: String = FileUtil.byte2FitMemorySize(cacheDirSize)
        if (cacheDirSize > 0) {
            requireView().findViewById<TextView>(R.id.clear_local_save).isEnabled = true
            requireView().findViewById<TextView>(R.id.clear_local_save).text =
                "清除缓存（${cacheDirSizeStr}）"
        } else {
            requireView().findViewById<TextView>(R.id.clear_local_save).isEnabled = false
            requireView().findViewById<TextView>(R.id.clear_local_save).text = "清除缓存（0.0M）"
        }
    }

    /**
     * Builds the Dagger component with this fragment as the module's view, then injects the
     * presenter that the click handlers call through mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        SettingComponent.builder()
            .appComponent(appComponent)
            .settingModule(SettingModule(this))
            .build()
            .inject(this)
    }

    /**
     * Inflates the layout without attaching it to the container; the views looked up in initData
     * all come from this layout.
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(TravelR.layout.fragment_setting, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used by the back button and after a login failure; it pops this fragment off the fragment
     * stack instead of finishing the activity.
     */
    override fun killMyself() {
        pop()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Runs on the main thread once the disconnect reports back. It clears the stored history first
     * so the next logout attempt does not see stale connected devices, then sends the request for
     * the action recorded in logoutType. Any value other than 0 or 1 sends nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleLoginOutSuccess(event: BleLoginOutEvent) {
        AppConfig.instance.mmkv.removeValueForKey("KEY_BLE_HISTORY_LIST")
        when (logoutType) {
            0 -> {
                mPresenter?.logout2()
            }

            1 -> {
                mPresenter?.cancelLogOut(CancelLogOutResponse(memberId, 0))
            }
        }
    }

    override fun onLoginFailed() {
        // Hides the loading state that the disconnect branch may have shown.
        hideLoading()
        _mActivity.stopService(
            Intent(
                mContext.applicationContext,
                BleService::class.java
            )
        )
        // Broadcasts "event_login_fail" after stopping BleService, then leaves this screen.
        EventBusManager.getInstance().post(EventMessage("event_login_fail"))
        killMyself()
    }
}
