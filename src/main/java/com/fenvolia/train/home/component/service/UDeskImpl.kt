package com.fenvolia.train.home.component.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonservice.udesk.service.IUDesk

/**
 * Stands in for the UDesk customer-service SDK (not available here): first() marks the SDK as set
 * up, initUDsk() would open its chat screen and says instead that online service is not connected,
 * and no chat means no unread messages.
 */
@Route(path = "/udsk//service/UDeskImpl")
class UDeskImpl : IUDesk {
    private var ready = false

    override fun init(context: Context) {
    }

    override fun initUDsk() {
        if (!ready) first()
        ToastUtils.showShort("在线客服未接入，请稍后再试")
    }

    override fun first() {
        ready = true
    }

    override fun getCurrentConnectUnReadMsgCount(context: Context, memberId: String?): Int = 0
}
