package com.fenvolia.train.commonres.app

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.fenvolia.train.commonres.ext.isLogin12306
import me.hgj.jetpackmvvm.ext.util.loge

/**
 * ARouter runs lower priority numbers first, so RouterLoginInterceptor (8) checks the app login
 * before this 12306-account check.
 */
@Interceptor(name = "RouterLogin12306Interceptor", priority = 10)
class RouterLogin12306Interceptor : IInterceptor {

    private val TAG = "RouterLogin12306Interceptor"

    /**
     * The operation of this interceptor.
     * @param postcard route meta
     * @param callback cb in async mode
     */
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        loge("process: ${postcard}==${postcard.priority}-->${postcard.type}", tag = "wp")
        // Every branch must call onContinue or onInterrupt exactly once, or the navigation waits
        // until ARouter's interceptor timeout.
        when {
            isLogin12306() -> {
                callback.onContinue(postcard)
            }
            else -> { // 没登录的状态
                // Paths are matched exactly; any route not listed here passes through even without
                // a 12306 login.
                when (postcard.path) {
                    "/ticket/TicketInformationActivity", "/login12306/AccountManager12306Activity" -> {
                        // Value 2 marks a stop for a missing 12306 login, where
                        // RouterLoginInterceptor writes 1 under the same key.
                        postcard.extras.putInt("RouterLoginInterceptor", 2)
                        callback.onInterrupt(null)
                    }
                    else -> {
                        callback.onContinue(postcard)
                    }
                }
            }
        }
    }

    /**
     * Do your init work in this method, it well be call when processor has been load.
     *
     * @param context ctx
     */
    override fun init(context: Context) {
        Log.i(TAG, "RouterLogin12306Interceptor 初始化")
    }
}
