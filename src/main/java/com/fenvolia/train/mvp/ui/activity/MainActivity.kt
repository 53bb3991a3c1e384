/*
 * Hosts the app's fragment stack and turns presenter callbacks, EventBus events and incoming
 * intents into navigation, dialogs and presenter requests. On first start it puts a splash
 * fragment in the container, and it always asks the presenter for stations. The captcha flow runs
 * in two steps. startCaptchaVerify creates and keeps captchaDialog, then onCaptchaResult closes it
 * on failure. BLE alarm events share alarmPopup, which is created in onBleAudioSuccess, closed by
 * onBlePopSuccess or an isDis event, and dismissed again in onDestroy. Login success and the
 * FLAG_BLE value 2 both copy the stored member_id into MemberIdStore.
 */
package com.fenvolia.train.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.KeyboardUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.fenvolia.train.app.base.BaseActivity
import com.fenvolia.train.app.entity.ble.BleAudioEvent
import com.fenvolia.train.app.entity.ble.BleAudioPlaySuccessEvent
import com.fenvolia.train.app.entity.ble.BleEvent
import com.fenvolia.train.app.entity.ble.BlePopEvent
import com.fenvolia.train.app.entity.ble.BleReStart
import com.fenvolia.train.app.entity.event.EventLogMessage
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.event.EventStation
import com.fenvolia.train.app.entity.request.LoginRequest
import com.fenvolia.train.app.utils.AppConfigHelper
import com.fenvolia.train.app.utils.ClipboardHelper
import com.fenvolia.train.app.utils.DeepLinkHelper
import com.fenvolia.train.app.utils.ble.MediaPlayerUtil
import com.fenvolia.train.app.widget.dialog.BleStopAlarmDialog
import com.fenvolia.train.app.widget.dialog.CaptchaDialog
import com.fenvolia.train.app.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.app.widget.dialog.SingleLogButtonDialog
import com.fenvolia.train.core.contract.MainView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.data.local.AppState
import com.fenvolia.train.data.member.MemberIdStore
import com.fenvolia.train.di.component.DaggerMainComponent
import com.fenvolia.train.di.module.MainModule
import com.fenvolia.train.mvp.presenter.MainPresenter
import com.fenvolia.train.mvp.ui.fragment.LoginFragment
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.train.mvp.ui.fragment.SplashFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressManageFragment
import com.fenvolia.train.mvp.ui.fragment.rob.GrabVotesListFragment
import com.fenvolia.traintravel.R
import com.ishumei.smantifraud.SmAntiFraud
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.taobao.sophix.SophixManager
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainPresenter>(), MainView {

    /**
     * Builds the Dagger graph with MainModule(this) and injects this activity, which is how
     * mPresenter gets its value before initData uses it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(MainModule(this))
                .build()
                .inject(this)

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    /**
     * Time of the last back press that did not exit; onBackPressedSupport compares it against
     * exitIntervalMs.
     */
    private var lastBackPressTime = 0L
    private val exitIntervalMs = 2_000L
    /**
     * The BLE stop-alarm dialog currently on screen, or the last one shown.
     */
    private var alarmPopup: BasePopupView? = null
    /**
     * Last FLAG_BLE extra read in onNewIntent, -1 when the intent or the extra is missing.
     */
    private var bleFlag = -1
    /**
     * Cleared by markFragmentReady, after which the FLAG_BLE 2 branch no longer calls
     * refreshUserInfo.
     */
    private var needLoadData = true
    /**
     * Kept so that onCaptchaResult can disable and dismiss the same dialog that startCaptchaVerify
     * showed.
     */
    private var captchaDialog: CaptchaDialog? = null

    // Whether the number that failed the captcha is registered, as checkPhoneRegistered last answered.
    private var phoneRegistered = false

    override fun getActivity(): Activity {
        return this
    }

    /**
     * A root fragment is loaded only when no home, login or splash fragment is found, so a
     * recreated activity does not stack a second root, and initChannel runs only in that case. Any
     * exception from this block or from the one-key phone-info request is printed and swallowed,
     * so the user-info refresh and the station request below still run.
     */
    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.clickBlankArea2HideSoftInput()
        AppState.isApp = true
        try {
            if (findFragment(MyHomeFragment::class.java) == null &&
                findFragment(LoginFragment::class.java) == null &&
                findFragment(SplashFragment::class.java) == null
            ) {
                loadRootFragment(R.id.fl_container, SplashFragment.newInstance())
                mPresenter?.initChannel()
            }
            OneKeyLoginManager.getInstance().getPhoneInfo(emptyResultCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isLogin()) {
            mPresenter?.refreshUserInfo()
        }
        mPresenter?.requestStations()
    }

    /**
     * The event's code becomes tokenSy and SmAntiFraud supplies the device id. Nothing happens
     * while the presenter is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogSdkSuccess(event: EventLogMessage) {
        mPresenter?.let {
            val request = LoginRequest(tokenSy = event.code, deviceId = SmAntiFraud.getDeviceId())
            it.login(this, request)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStation(message: EventStation) {
        // Only messageCode 0 triggers a station request; other codes are ignored.
        when (message.messageCode) {
            0 -> {
                mPresenter?.requestStations()
            }
        }
    }

    override fun onCaptchaResult(success: Boolean) {
        // On failure the captcha is disabled before it is dismissed. The fail dialog then opens on
        // the activity from ActivityUtils.getTopActivity(), or on this one when that call gives null.
        if (!success) {
            captchaDialog?.disableCaptcha()
            captchaDialog?.dismiss()
            XPopup.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this)
                .asCustom(CaptchaFailDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this)).show()
        }
    }

    /**
     * When success is false, only the fail dialog opens. Otherwise the captcha dialog cannot be
     * closed by back or an outside tap, so the user must finish the check. Its first three
     * callbacks only log. The last one receives cv and result.
     */
    override fun startCaptchaVerify(success: Boolean, tel: String) {
        if (success) {
            captchaDialog = XPopup.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asCustom(
                    CaptchaDialog(
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this,
                        { code ->
                            Log.e("TAG", "数美验证 init: $code")
                        },
                        { code ->
                            Log.e("TAG", "数美验证 error: $code")
                        },
                        {
                            Log.e("TAG", "数美验证 ready")

                        },
                        { cv, result ->
                            Log.e("TAG", "数美验证 success: $cv / $result")

                            // A passed check sends tel and cv to loginSlidePass. A failed one asks
                            // checkPhoneRegistered instead, whose answer comes back through
                            // showPhoneRegistered.
                            if (result) {
                                mPresenter?.loginSlidePass(tel, cv.toString())
                            } else {
                                mPresenter?.checkPhoneRegistered(tel)
                            }
                        }
                    )
                ) as CaptchaDialog
            captchaDialog?.show()
        } else {
            XPopup.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this).asCustom(
                CaptchaFailDialog(
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: this
                )
            ).show()
        }
    }

    /**
     * Listener for the phone-info prefetch in initData; it ignores the status code and result.
     */
    private object emptyResultCallback : GetPhoneInfoListener {
        override fun getPhoneInfoStatus(code: Int, result: String?) {
        }
    }

    /**
     * Shows a success toast, requests config, closes the one-key auth page and drops its
     * listeners. An empty or missing member_id leaves MemberIdStore unchanged.
     */
    override fun onLoginSuccess() {
        showMessage("登录成功")
        mPresenter?.requestConfig()
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        val memberId = AppConfig.getInstance().getSharedPreferences().getString("member_id", "")
        if (!TextUtils.isEmpty(memberId)) {
            MemberIdStore.setMemberId(memberId)
        }
    }

    /**
     * With more than one back-stack entry, back pops a fragment. Otherwise two presses within
     * exitIntervalMs kill the process. For example, a press at 10000 ms stores the time and shows
     * the hint, and a press at 11500 ms gives 1500 < 2000 and exits. A press at 12500 ms instead
     * gives 2500, so it stores the new time and shows the hint again.
     */
    override fun onBackPressedSupport() {
        val stackCount = supportFragmentManager.backStackEntryCount
        if (stackCount > 1) {
            pop()
        } else {
            if (System.currentTimeMillis() - lastBackPressTime < exitIntervalMs) {
                SophixManager.getInstance().killProcessSafely()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                showMessage("再按一次退出")
            }
        }
    }

    /**
     * Hides the one-key login loading first. Code "301021" shows a single-button dialog with the
     * tips text, and any other code opens LoginOtherActivity.
     */
    override fun handleLoginError(code: String) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
        if (code == "301021") {
            val dialog = XPopup.Builder(this)
                .asCustom(SingleLogButtonDialog(this)) as SingleLogButtonDialog
            dialog.setInfo(getString(R.string.tips), getString(R.string.cancel_log_des_tips))
            dialog.show()
        } else {
            LoginOtherActivity.launchLoginActivity(this)
        }
    }

    /**
     * Dismisses any alarm dialog that is still showing so it is not left attached to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        alarmPopup?.dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        bleFlag = intent?.getIntExtra("FLAG_BLE", -1) ?: -1
        // Value 0 posts BleEvent. Value 1 pops back to the fragment named by getBleAction, with
        // true so that fragment is popped too, or posts event_login_back for "backHome"; unknown
        // names do nothing. Any value other than 0, 1 or 2 does nothing.
        when (bleFlag) {
            0 -> {
                EventBusManager.getInstance().post(BleEvent())
            }
            1 -> {
                when (AppConfigHelper.getBleAction()) {
                    "AddressManageFragment" -> popTo(AddressManageFragment::class.java, true)
                    "PassengerListFragment" -> popTo(PassengerMain12306Fragment::class.java, true)
                    "GrabVotesListFragment" -> popTo(GrabVotesListFragment::class.java, true)
                    "backHome" -> {
                        EventBusManager.getInstance().post(EventMessage("event_login_back"))
                    }
                    else -> {
                    }

                }
            }
            // Refreshes login-dependent state: posts EventLoginState, requests config, refreshes
            // user info unless markFragmentReady was already called, and copies a non-empty
            // member_id into MemberIdStore.
            2 -> {
                EventBusManager.getInstance().post(EventLoginState())
                mPresenter?.requestConfig()
                if (needLoadData) {
                    mPresenter?.refreshUserInfo()
                }
                val memberId = AppConfig.getInstance().getSharedPreferences().getString("member_id", "")
                if (!TextUtils.isEmpty(memberId)) {
                    MemberIdStore.setMemberId(memberId)
                }
            }
        }
    }

    override fun markFragmentReady() {
        needLoadData = false
    }

    override fun showPhoneRegistered(registered: Boolean) {
        phoneRegistered = registered
    }

    // The host shows no user info of its own.
    override fun onRefreshUserInfo() {
    }

    /**
     * The clipboard is read in a task posted to the decor view, so it runs after the resume pass;
     * recent Android versions return clipboard data only to a focused app.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.post {
            val data = ClipboardHelper.get(applicationContext).text
            // Only text that starts with the app's open-link prefix is used. The parsed message is
            // posted sticky so a subscriber that registers later still receives it.
            if (!TextUtils.isEmpty(data?.trim()) && data != null && data.startsWith("android://com.fenvolia.train/open")) {
                EventBusManager
                    .getInstance()
                    .postSticky(
                        DeepLinkHelper.parse(
                            Uri.parse(data),
                            applicationContext
                        )
                    )
                // Clearing the clipboard stops the same link from being handled again on the next
                // resume.
                ClipboardHelper.get(applicationContext).text = ""
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleAudioSuccess(event: BleAudioEvent) {
        // An isDis event only closes the alarm dialog and never opens a new one.
        if (event.isDis) {
            alarmPopup?.dismiss()
            return
        }
        // The dialog's button posts BleAudioPlaySuccessEvent with the event index and stops the
        // ring. Sound is then switched off, so later events show no dialog until something turns
        // sound on again.
        if (MediaPlayerUtil.getInstance(applicationContext).isSoundEnabled()) {
            alarmPopup =
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(BleStopAlarmDialog(this) {
                    EventBusManager.getInstance().post(BleAudioPlaySuccessEvent(event.index))
                    MediaPlayerUtil.getInstance(applicationContext).stopRing()
                })
            alarmPopup?.show()
            MediaPlayerUtil.getInstance(applicationContext).setSoundEnabled(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlePopSuccess(event: BlePopEvent) {
        // Acts only while the alarm dialog is showing. It posts the success event and BleReStart,
        // then dismisses the dialog; with no dialog showing, the event is ignored.
        alarmPopup?.let {
            if (it.isShow) {
                EventBusManager.getInstance().post(BleAudioPlaySuccessEvent(event.index))
                EventBusManager.getInstance().post(BleReStart())
                it.dismiss()
            }
        }
    }

    override fun useEventBus(): Boolean = true

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onStop() {
        super.onStop()
    }
}
