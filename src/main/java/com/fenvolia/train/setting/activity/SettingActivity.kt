/*
 * Shows the settings screen, where the user can see the app version, clear the cache, open other
 * setting screens, log out or cancel a log-out. The view model's cacheSizeBytes drives the state
 * of the clear-cache button. The log-out and cancel paths first confirm in a popup. If BLE devices
 * are connected, they disconnect them and defer the call until the "event_ble_login_out" event,
 * using pendingAction to remember which call to make. Any value posted to statusMessage by the
 * login service ends the flow: the cache is deleted, login state is republished and the screen
 * finishes.
 */
package com.fenvolia.train.setting.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.clj.fastble.BleManager
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleLoginOutEvent
import com.fenvolia.train.commonres.ext.delCache
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.databinding.SettingActivityBinding
import com.fenvolia.train.setting.viewmodel.SettingViewModel
import eventbus.EventBus
import kotlin.jvm.JvmField

@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseActivityNew<SettingViewModel, SettingActivityBinding>() {

    /**
     * Filled in by ARouter from the named service path; while it stays null, applyLogOut does
     * nothing.
     */
    @Autowired(name = "/login/service/ILoginServiceImpl")
    @JvmField
    var loginService: ILoginService? = null

    override fun layoutId(): Int = R.layout.setting_activity

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        initBlack(findViewById<Toolbar>(R.id.public_toolbar), ToolbarBlack(title = com.fenvolia.train.commonres.ext.getString(R.string.setting), bgColor = R.color.white))
        // 设置当前版本号
        mDatabind.tvAppVersion.text = "V" + AppUtils.getAppVersionName()
        // Called without the second argument, unlike the clear button, so the screen starts by
        // fetching the cache size that the cacheSizeBytes observer shows.
        mViewModel.clearCache(this)

    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.cacheSizeBytes.observe(this) {
            // The button is disabled at zero bytes, so clearing an empty cache cannot be
            // triggered.
            mDatabind.clearLocalSave.enabled(it > 0)
            if (it > 0) {
                // The text is read from cacheSizeText at the moment bytes change, so it shows
                // whatever text value the view model holds then.
                mDatabind.clearLocalSave.text = "清除缓存（${mViewModel.cacheSizeText.value}）"
            } else {
                mDatabind.clearLocalSave.text = getString(R.string.setting_qchc)
            }
        }
        // Every emission, whatever its content, is treated as the end of a log-out or cancel
        // request.
        mViewModel.statusMessage.observe(this) {
            delCache()
            // This is published after delCache so that listeners read the login state left after
            // the cache removal.
            eventViewModel.loginSuccess.value = isLogin()
            finish()
        }
        // The observer is bound to this activity's lifecycle, so a deferred action only runs while
        // the screen is alive.
        EventBus.get<BleLoginOutEvent>("event_ble_login_out").observe(this) {
            globalBleDeviceList.value?.clear()
            // Any value other than 0 or 1 clears the device list without calling the login
            // service.
            if (pendingAction == 0) {
                applyLogOut(true)
            } else if (pendingAction == 1) {
                applyLogOut(false)
            }
        }

    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        mDatabind.tvPrivacySetting.onClick {
            "/setting/PrivacySettingActivity".navigation()
        }
        // These views share a click handler; the first four are routed by view id in the when
        // block below.
        setOnclickNoRepeat(mDatabind.messagePushSetting, mDatabind.llAppVersion,
            mDatabind.clearLocalSave, mDatabind.tvLogout, mDatabind.cancelLogOut) {
            when (it.id) {
                mDatabind.messagePushSetting.id -> "/setting/MessageNotificationActivity".navigation(needLogin = true)
                mDatabind.llAppVersion.id -> "/setting/AboutActivity".navigation(needLogin = true)
                // Passing true marks this as a user-triggered clear, unlike the call in initView.
                mDatabind.clearLocalSave.id -> mViewModel.clearCache(this, true)
                mDatabind.tvLogout.id -> {
                    CustomerPopView(this, BasePopViewEntry(titleText = getString(R.string.exit_account), leftText = getString(R.string.cancel), rightText = getString(R.string.coupon_confirm)) {
                        // When CollectionUtils.isNotEmpty holds for the result of m(), the choice is stored in
                        // pendingAction and j() is called, so the action waits for the
                        // "event_ble_login_out" event. Otherwise it runs at once.
                        if (CollectionUtils.isNotEmpty(BleManager.getInstance().getAllConnectedDevice())) {
                            // This value is set before disconnecting, so the event handler reads
                            // the right choice even if the event fires during disconnectAllDevice.
                            pendingAction = 0
                            BleManager.getInstance().disconnectAllDevice()
                        } else {
                            applyLogOut(true)
                        }
                    }).showPopupView(this).toggle()
                }
                // This mirrors the log-out branch but stores 1, so the deferred event calls
                // cancelLogOut instead.
                mDatabind.cancelLogOut.id -> {
                    CustomerPopView(this, BasePopViewEntry(titleText = getString(R.string.are_you_cancel_log_out), leftText = getString(R.string.cancel), rightText = getString(R.string.coupon_confirm)) {
                        if (CollectionUtils.isNotEmpty(BleManager.getInstance().getAllConnectedDevice())) {
                            pendingAction = 1
                            BleManager.getInstance().disconnectAllDevice()
                        } else {
                            applyLogOut(false)
                        }
                    }).showPopupView(this).toggle()
                }
            }
        }
    }

    // Action to run once the BLE devices are disconnected: 0 logs out, 1 cancels the log-out
    private var pendingAction = 0

    /**
     * Both service calls receive the view model and statusMessage, so their outcome reaches the
     * statusMessage observer in createObserver.
     */
    private fun applyLogOut(isLogOut: Boolean) {
        if (isLogOut) {
            loginService?.loginOutReq(mViewModel, mViewModel.statusMessage)
        } else {
            loginService?.cancelLogOut(mViewModel, mViewModel.statusMessage)
        }
    }
}
