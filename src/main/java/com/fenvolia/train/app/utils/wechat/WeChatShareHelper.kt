package com.fenvolia.train.app.utils.wechat

import android.content.Context
import com.fenvolia.train.commonres.ext.isWxInstall

/** Whether WeChat is on the phone (the program's check). */
object WeChatShareHelper {
    @JvmStatic
    fun isWxInstalled(context: Context?): Boolean = isWxInstall("YOUR_WECHAT_APP_ID")

    @JvmStatic
    fun isInstalled(context: Context?): Boolean = isWxInstalled(context)

    @JvmStatic
    fun isWeChatInstalled(context: Context?): Boolean = isWxInstalled(context)
}
