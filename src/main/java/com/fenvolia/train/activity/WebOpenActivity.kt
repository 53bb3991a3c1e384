/*
 * Acts as a pass-through activity for incoming links. It hands the intent's URI to openLink, opens
 * the launcher route when HomeActivity is not already in the back stack, and then finishes right
 * away, so its layout is never really used.
 */
package com.fenvolia.train.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.fenvolia.train.R
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.openLink
import com.fenvolia.train.databinding.ActivityWebOpenBinding
import com.fenvolia.train.home.activity.HomeActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebOpenActivity: BaseActivityNew<BaseViewModel, ActivityWebOpenBinding>() {
    override fun layoutId(): Int = R.layout.activity_web_open

    override fun initView(savedInstanceState: Bundle?) {
        val data: Uri? = intent.data
        Log.d(TAG, "initData: $data")
        if (data != null) {
            // A launch without data skips link handling but still goes through the stack check and
            // finish below.
            openLink(data)
        }
        // When the app was started cold by the link, no HomeActivity exists, so this routes
        // through the launcher. The user then has an app behind them once this screen closes.
        if (!ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
            "/APP/LauncherActivity".navigation(this)
        }
        // Runs on every path, so this activity never stays on screen.
        finish()
    }

    override fun createObserver() {

    }

}
