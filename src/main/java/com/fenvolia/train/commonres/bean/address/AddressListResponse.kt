package com.fenvolia.train.commonres.bean.address

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**数据模型-地址列表响应*/
@Parcelize
data class AddressListResponse(
    var id: String? = null,
    var memberId: String? = null,
    var area: String? = null,
    var address: String? = null,
    var contact: String? = null,
    var telephone: String? = null,
    var remark: String = "",
    var defaultFlag: Boolean = false
) : Parcelable
