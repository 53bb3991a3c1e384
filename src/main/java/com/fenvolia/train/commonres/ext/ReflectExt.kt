/*
 * Shows a loading indicator on the top activity, reflectively creates the named class and calls
 * its startCustomer method, then hides the indicator on success or on any Throwable.
 */
package com.fenvolia.train.commonres.ext

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ReflectUtils

/**
 * 启动客服
 */
fun startCustomerService() {
    try {
        ActivityUtils.getTopActivity()?.showLoadingExt()
        ReflectUtils.reflect("cn.udesk.UDestApplication").newInstance().method("startCustomer")
        ActivityUtils.getTopActivity()?.dismissLoadingExt()
    } catch (e: Throwable) {
        ActivityUtils.getTopActivity()?.dismissLoadingExt()
    }
}
