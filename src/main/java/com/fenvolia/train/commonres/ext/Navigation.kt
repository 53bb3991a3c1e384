package com.fenvolia.train.commonres.ext

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonres.network.interceptor.NavigationCallbackImpl

/**
 * 打开页面封装
 * @param context 上下文
 * @param bundle 参数
 * @param channel 是否通过绿色通道通过
 * @param launchModel Router的启动模式
 * @param onInterrupt 找不到跳转的Uri或者跳转交互
 */
fun String.navigation(
    context: Context? = null,
    bundle: Bundle? = null,
    channel: Boolean = false,
    launchModel: Int? = null,
    onInterrupt: ((Postcard?) -> Unit)? = null,
    onArrival: ((Postcard?) -> Unit)? = null
) {
    // Bundle, flags and the green channel are all set on the postcard before navigating. The green
    // channel makes this jump skip ARouter interceptors.
    val postcard = ARouter.getInstance().build(this).apply {
        bundle?.let { with(it) }
        launchModel?.let { addFlags(it) }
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
