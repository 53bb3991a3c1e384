package com.fenvolia.train.commonres.network.interceptor

import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.fenvolia.train.commonres.ext.navigation

/**
 * The base of every navigation callback. When a login interceptor stops a page (extra
 * "RouterLoginInterceptor": 1 = app login missing, 2 = railway (12306) login missing), the matching
 * login screen opens instead, carrying the stopped page's path and extras so that the login can
 * open it afterwards (launcherAndFinish).
 */
open class NavigationCallbackImpl : NavigationCallback {

    companion object {
        /** the path of the page a login interrupted, in the login screen's extras */
        const val KEY_TARGET_PATH = "login_target_path"
    }

    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onInterrupt(postcard: Postcard?) {
        val loginPath = when (postcard?.extras?.getInt("RouterLoginInterceptor", 0)) {
            1 -> "/login/LoginActivity"
            2 -> "/login12306/Login12306Activity"
            else -> return
        }
        val extras = Bundle(postcard.extras).apply { putString(KEY_TARGET_PATH, postcard.path) }
        loginPath.navigation(postcard.context, extras)
    }
}
