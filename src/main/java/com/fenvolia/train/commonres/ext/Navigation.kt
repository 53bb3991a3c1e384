package com.fenvolia.train.commonres.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.network.interceptor.NavigationCallbackImpl

/**
 * 打开页面封装
 * @param context 上下文
 * @param bundle 参数
 * @param channel 是否通过绿色通道通过
 * @param launchModel Router的启动模式
 * @param onInterrupt 找不到跳转的Uri或者跳转交互
 * @param flags Intent flags for the started activity
 * @param isToastMsg show a message when no page has this path
 * @param finish close the context's activity once the page is open
 * @param clearTask start the page as the only one of a new task
 * @param needLogin when signed out, open the login screen, which opens the page after the login
 * @param navCallback runs once the page is open (after onArrival)
 */
fun String.navigation(
    context: Context? = null,
    bundle: Bundle? = null,
    channel: Boolean = false,
    launchModel: Int? = null,
    onInterrupt: ((Postcard?) -> Unit)? = null,
    onArrival: ((Postcard?) -> Unit)? = null,
    flags: Int? = null,
    isToastMsg: Boolean = false,
    finish: Boolean = false,
    clearTask: Boolean = false,
    needLogin: Boolean = false,
    navCallback: ((Postcard?) -> Unit)? = null
) {
    if (needLogin && !isLogin()) {
        "/login/LoginActivity".navigation(context, Bundle(bundle ?: Bundle()).apply {
            putString(NavigationCallbackImpl.KEY_TARGET_PATH, this@navigation)
        })
        return
    }
    // Bundle, flags and the green channel are all set on the postcard before navigating. The green
    // channel makes this jump skip ARouter interceptors.
    val postcard = ARouter.getInstance().build(this).apply {
        bundle?.let { with(it) }
        launchModel?.let { addFlags(it) }
        flags?.let { addFlags(it) }
        if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (channel) {
            greenChannel()
        }
    }
    // Callbacks are only wired up when a context is given. Without one, onInterrupt and onArrival
    // are never invoked.
    if (context != null) {
        postcard.navigation(
            context,
            object : NavigationCallbackImpl() {
                override fun onArrival(postcard: Postcard?) {
                    // super runs first, so NavigationCallbackImpl's own handling happens before
                    // the caller's lambda.
                    super.onArrival(postcard)
                    onArrival?.invoke(postcard)
                    navCallback?.invoke(postcard)
                    if (finish) (context as? Activity)?.finish()
                }

                override fun onLost(postcard: Postcard?) {
                    super.onLost(postcard)
                    if (isToastMsg) ToastUtils.showShort("页面不存在")
                }

                override fun onInterrupt(postcard: Postcard?) {
                    super.onInterrupt(postcard)
                    onInterrupt?.invoke(postcard)
                }
            }
        )
    } else {
        postcard.navigation()
    }
}

/** path.navigation(...) written as a call with the path first */
@JvmName("navigationTo")
fun navigation(
    path: String,
    context: Context? = null,
    bundle: Bundle? = null,
    channel: Boolean = false,
    launchModel: Int? = null,
    onInterrupt: ((Postcard?) -> Unit)? = null,
    onArrival: ((Postcard?) -> Unit)? = null,
    flags: Int? = null,
    isToastMsg: Boolean = false,
    finish: Boolean = false,
    clearTask: Boolean = false,
    needLogin: Boolean = false,
    navCallback: ((Postcard?) -> Unit)? = null
) = path.navigation(context, bundle, channel, launchModel, onInterrupt, onArrival, flags, isToastMsg, finish,
    clearTask, needLogin, navCallback)
