/*
 * Shows a crash screen with a title, an apology message and one restart action, and hides the back
 * button so restarting is the only action the screen offers. The layout comes from initView,
 * initData fills in the texts and the click handler, and setupActivityComponent builds the Dagger
 * component that injects the ErrorPresenter.
 */
package com.fenvolia.train.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseActivity
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.core.contract.ErrorView
import com.fenvolia.train.di.component.DaggerErrorActivityComponent
import com.fenvolia.train.di.module.ErrorActivityModule
import com.fenvolia.train.mvp.presenter.ErrorPresenter
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent

class ErrorActivity: BaseActivity<ErrorPresenter>(),ErrorView{
    override fun initData(bundle: Bundle?) {

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true,0.2f)
            .navigationBarColor(com.fenvolia.traintravel.R.color.transparent)
            .init()

        findViewById<TextView>(R.id.tv_empty_message)?.text = "不好意思App翻车了。"
        findViewById<TextView>(R.id.tv_retry)?.text = "重新启动"
        findViewById<TextView>(R.id.titleBar)?.text = StringUtils.getString(com.fenvolia.traintravel.R.string.login_app_name)
        findViewById<Button>(R.id.btn_back)?.visibility = View.GONE
        findViewById<TextView>(R.id.tv_retry)?.setSafeOnClick {
            // The crash library keeps its config in the intent that opened this screen; if the
            // screen is opened without one, getConfigFromIntent yields null and the tap does
            // nothing.
            val config = CustomActivityOnCrash.getConfigFromIntent(intent)
            if (config != null) {
                // restartApplication relaunches the app using the restart target held in that
                // config.
                CustomActivityOnCrash.restartApplication(this, config)
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

        DaggerErrorActivityComponent
            .builder()
            .appComponent(appComponent)
            .errorActivityModule(ErrorActivityModule(this))
            .build().inject(this)
    }

    override fun initView(bundle: Bundle?): Int = com.fenvolia.traintravel.R.layout.activity_error
}
