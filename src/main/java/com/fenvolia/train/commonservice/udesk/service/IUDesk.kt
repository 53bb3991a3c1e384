/*
 * An ARouter provider contract: callers obtain an implementation by routing, then call its three
 * methods.
 */
package com.fenvolia.train.commonservice.udesk.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IUDesk: IProvider {

fun initUDsk()

fun first()

    fun getCurrentConnectUnReadMsgCount(context: Context,memberId:String?):Int
}
