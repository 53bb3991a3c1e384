package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.commonservice.R
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * 增值服务返回实体
 */
@Parcelize
data class AdditionalResponse(
    var resList: ArrayList<Res> = ArrayList(),
    var serviceId: String? = null,
    var serviceName: String? = null,
    var serviceType: Int = 0,
    var servicePrice: BigDecimal? = null,
    var title: String? = null,
    var headImg: String? = null,
    var priceColor: Int = ColorUtils.getColor(R.color._3C3C3C)
) : Parcelable
