/*
 * Two ARouter interceptors gate navigation on login state, and this one checks the general login.
 * process lets every postcard through when isLogin() returns true; otherwise it compares the
 * target path against a fixed list of screens and, on a match, stamps the postcard and interrupts
 * it, while any other path continues. init only writes a log line when ARouter loads the
 * interceptor.
 */
package com.fenvolia.train.commonres.app

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.fenvolia.train.commonres.ext.isLogin
import me.hgj.jetpackmvvm.ext.util.loge

@Interceptor(name = "RouterLoginInterceptor", priority = 8)
class RouterLoginInterceptor : IInterceptor {

    /**
     * Used only by the init log; process logs under the "wp" tag instead.
     */
    private val TAG = "RouterInterceptor"

    /**
     * The operation of this interceptor.
     * @param postcard route meta
     * @param callback cb in async mode
     */
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        loge("process: ${postcard.tag}==${postcard}", tag = "wp")
        // A logged-in user is never blocked here, whatever the path.
        when {
            isLogin() -> {
                callback.onContinue(postcard)
            }
            else -> { // 没登录的状态
                // Paths must match exactly, as plain strings. For example, while logged out
                // "/wallet/WalletActivity" is stopped, but any path missing from this list, or
                // spelled differently, continues.
                when (postcard.path) {
                    "/login12306/Login12306Activity", "/wallet/WalletActivity",
                    "/wallet/CashOutActivity",
                    "/message/MessageActivity",
                    "/ticket/TicketOrderDetailActivity", "/ticket/TicketInformationActivity",
                    "/ticket/TicketPhoneCheckActivity", "/ticket/TicketGaoLvServiceActivity",
                    "/rob/RobCreateTaskActivity", "/rob/RobTicketActivity",
                    "/coupon/CouponManagerActivity", "/coupon/CouponExchangeActivity",
                    "/setting/SettingActivity", "/setting/MessageNotificationActivity",
                    "/address/AddressManagerActivity", "/address/AddressUpdateActivity",
                    "/ticket_order/TicketOrderActivity", "/login12306/AccountManager12306Activity",
                    "/login12306/UpdatePassword12306SuccessActivity", "login_12306_update_user_pass_word",
                    "/hotel/HotelOrderListActivity", "/hotel/HotelPlaceOrderActivity",
                    "/passenger/PassengerListActivity",
                    "/passenger/PassengerEditActivity", "/good/GoodActivity",
                    "/good/GoodInvoiceActivity", "/good/GoodCommentActivity",
                    "/good/PostCommentsActivity", "/good/CommentDetailsActivity",
                    "/good/GoodOrderDetailsActivity", "/good/GoodLogisticsActivity",
                    "/good/WriteLogisticsActivity", "/good/GoodRefundDetailsActivity",
                    "/good/RequestRefundActivity"
                    -> {
                        // The extras value 1 is set before interrupting, so code holding this
                        // postcard can tell this stop apart from the 12306 interceptor, which
                        // writes 2 under the same key.
                        postcard.extras.putInt("RouterLoginInterceptor", 1)
                        callback.onInterrupt(null)
                    }
                    else -> {
                        // Logged out but not a protected path: pass the postcard on unchanged.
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
        Log.i(TAG, "LoginInterceptor 初始化")
    }
}
