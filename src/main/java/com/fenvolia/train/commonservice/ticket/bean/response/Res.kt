/*
 * Holds one service entry's texts, prices, flags and selection state in mutable properties, so the
 * object can be edited in place and passed through an Android Parcel.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class Res(
    var infAddress: String? = null,
    var infTitle: String? = null,
    var h5_url: String? = null,
    var seatDesc: String? = null,
    var selectFlag: Int = 0,
    var flag: Int = 0,
    var serviceDescribe: String? = null,
    var serviceId: String? = null,
    var servicePrice: BigDecimal? = null, // 服务价格
    var originalPrice: BigDecimal? = null, // 原价
    var serviceType: Int = 0,
    var subTitle: String? = null,
    var title: String? = null,
    var defaultSelect: Boolean = false,
    var isMinus: Boolean = false,
    var isSelected: Boolean = false,
    var isAdd: Boolean = true,
    var num: Int = 0
) : Parcelable
