/*
 * Carries an alert style code, title and content text; every field defaults to null.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class SeatCancelVerifyResponse(
    /** 提示样式 */
    val alertType: Int? = null,

    /**    弹框标题  */
    val alertTitle: String? = null,

    /**  弹框内容  */
    val alertInfo: String? = null
)
