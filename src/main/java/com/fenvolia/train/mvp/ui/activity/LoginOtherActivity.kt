/*
 * Hosts the fallback login screen, and its companion runs the flow that chooses between one-key
 * login and this screen. prefetchPhoneNumber asks the one-key SDK for phone info. On code 1022 it
 * opens the SDK auth page through requestOneKeyLogin; otherwise it starts this activity. Every
 * start from the companion goes through launchLoginActivity, which records a source value in
 * process-wide state first. The activity itself only hosts a LoginFragment and implements
 * LoginOtherView with snackbars, activity launches and finish.
 */
package com.fenvolia.train.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.clj.fastble.BleManager
import com.fenvolia.train.app.base.BaseActivity
import com.fenvolia.train.app.entity.event.EventLogMessage
import com.fenvolia.train.app.service.BleService
import com.fenvolia.train.app.utils.AppContextUtils
import com.fenvolia.train.core.contract.LoginOtherView
import com.fenvolia.train.di.component.DaggerLoginOtherActivityComponent
import com.fenvolia.train.di.module.LoginOtherActivityModule
import com.fenvolia.train.mvp.presenter.LoginOtherPresenter
import com.fenvolia.train.mvp.ui.fragment.LoginFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import org.json.JSONObject

class LoginOtherActivity : BaseActivity<LoginOtherPresenter>(), LoginOtherView{

    override fun initData(bundle: Bundle?) {
        // Checking for an existing LoginFragment stops a recreated activity, whose fragments come
        // back restored, from adding a second copy.
        if(findFragment(LoginFragment::class.java) == null) {
            loadRootFragment(R.id.fl_log_container, LoginFragment.newInstance())
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginOtherActivityComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .loginOtherActivityModule(LoginOtherActivityModule(this))
            .build().inject(this)
    }

    override fun initView(bundle: Bundle?): Int = R.layout.activity_login_other

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun hideLoading() {

    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(0)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    companion object LoginHelper {
        /**
         * Shared process-wide and overwritten by every launchLoginActivity call. It starts at 0.
         */
        private var loginSource = 0

        fun prefetchPhoneNumber(context: Context) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(GetPhoneInfoListener { code, result ->
                Log.e("VVV", "预取号： code==$code   result==$result")
                // This runs inside the phone-info callback before either login path: any open BLE
                // connections are dropped and BleService is started again.
                val bleInstance = BleManager.getInstance()
                if(CollectionUtils.isNotEmpty(bleInstance.getAllConnectedDevice())) {
                    BleManager.getInstance().disconnectAllDevice()
                    ServiceUtils.startService(Intent(context.applicationContext, BleService::class.java))
                }
                // 1022 时走一键登录，否则打开本页面登录
                if (code == 1022) {
                    com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(AppContextUtils.getThemeConfig(context), null)
                    requestOneKeyLogin(context)
                } else {
                    // Any code other than 1022 opens this screen with source 1.
                    launchLoginActivity(context, 1)
                }
            })
        }

        fun getLoginSource(): Int {
            return loginSource
        }

        fun setLoginSource(value: Int) {
            loginSource = value
        }

        fun launchLoginActivity(context: Context, source: Int = 0) {
            val intent = Intent(context, LoginOtherActivity::class.java)
            // The source is always written, so a plain call with the default resets it. For
            // example, after a fallback sets 1, launchLoginActivity(context) sets it back to 0.
            setLoginSource(source)
            context.startActivity(intent)
        }

        private fun requestOneKeyLogin(context: Context) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false,
                OpenLoginAuthListener { code, result ->
                    if (1000 != code) {
                        launchLoginActivity(context, 1)
                    }
                }, OneKeyLoginListener { code, result ->
                    when (code) {
                        //授权登录
                        1000 -> {
                            // On 1000 the result string is parsed as JSON, and its token field is
                            // posted on the EventBus as an EventLogMessage for subscribers to act
                            // on.
                            val map = JSONObject(result)
                            val token = map.optString("token")
                            EventBusManager.getInstance().post(EventLogMessage(token))
                        }
                        1003 -> {
                            // The SDK loading indicator is hidden before the toast, and the auth
                            // page is left open because finishAuthActivity is not called on this
                            // path.
                            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                            ToastUtils.showShort("网络似乎出了点问题...")
                        }
                        1011 -> {
                            // SINGLE_TOP plus CLEAR_TOP brings an existing MainActivity forward
                            // and clears the activities above it, and FLAG_BLE = 1 goes along as
                            // an extra. The auth page is then closed and all SDK listeners are
                            // removed, so no later callback reaches this handler.
                            val intent = Intent(context, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("FLAG_BLE", 1)
                            context.startActivity(intent)
                            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity()
                            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().removeAllListener()
                        }
                        else -> {
                            // Unlike the open-failure path, any other code relaunches this screen
                            // with the default source 0.
                            ToastUtils.showShort("一键登录失败")
                            launchLoginActivity(context)
                        }
                    }
                })
        }

    }
}
