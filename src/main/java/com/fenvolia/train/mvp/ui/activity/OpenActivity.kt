/*
 * Receives an external link in the intent data and forwards it to the app. It launches the app's
 * own package and posts the parsed link as a sticky event, then closes right away. Its view
 * callbacks only show snackbar text, finish, or start an activity.
 */
package com.fenvolia.train.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.fenvolia.train.app.base.BaseActivity
import com.fenvolia.train.app.utils.DeepLinkHelper
import com.fenvolia.train.core.contract.OpenView
import com.fenvolia.train.di.component.DaggerOpenComponent
import com.fenvolia.train.di.module.OpenModule
import com.fenvolia.train.mvp.presenter.OpenPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

/**
 * 描述: 接收外部跳转
 */
class OpenActivity : BaseActivity<OpenPresenter>(), OpenView {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOpenComponent.builder()
                .appComponent(appComponent)
                .openModule(OpenModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_open
    }

    /**
     * The link is parsed before the app is launched. Posting it sticky lets subscribers that
     * register after this activity finishes still get it. Without data the activity just finishes.
     */
    @SuppressLint("LogNotTimber")
    override fun initData(savedInstanceState: Bundle?) {
        val data = intent.data
        Log.d(TAG, "initData: $data")
        if (data != null) {
            val message = DeepLinkHelper.parse(data, this)
            AppUtils.launchApp(AppUtils.getAppPackageName())
            EventBusManager.getInstance().postSticky(message)
        }
        finish()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun hideLoading() {
    }
}
