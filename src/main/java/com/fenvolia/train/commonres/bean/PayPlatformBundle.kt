package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelized for passing between screens; every field is optional, and isH5 defaults to false.
 */
@Parcelize
data class PayPlatformBundle(
    var orderNo: String? = null,//订单号
    var orderId: String? = null,//原始订单号
    var paySuccess: String? = null,//支付成功 跳转界面
    var payBack: String? = null,//支付失败或者  取消支付  返回界面
    var isH5: Boolean = false    //付款页面 是否是H5页面  中间控制
) : Parcelable
