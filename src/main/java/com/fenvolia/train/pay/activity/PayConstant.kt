/*
 * Shared payment choices for RobPayAdapter, WeChat first and then Ali, plus one lazily built
 * adapter over that same list.
 */
package com.fenvolia.train.pay.activity

import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonservice.pay.bean.RobPayBean
import com.fenvolia.train.pay.PayCode
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.adapter.RobPayAdapter

object PayConstant {

    /**
     * Labels are resolved once, when the object is first used.
     */
    val robPayList: ArrayList<RobPayBean> = arrayListOf(
        RobPayBean(R.drawable.pay_wechat, StringUtils.getString(R.string.pay_wx), PayCode.PAY_TYPE_WECHAT),
        RobPayBean(R.drawable.pay_ali, StringUtils.getString(R.string.pay_zfb), PayCode.PAY_TYPE_ALI)
    )

    val robPayAdapter: RobPayAdapter by lazy { RobPayAdapter(robPayList) }
}
