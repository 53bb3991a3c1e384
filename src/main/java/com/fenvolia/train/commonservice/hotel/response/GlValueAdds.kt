/*
 * Wraps one nullable value-added service id as a Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlValueAdds(
    // 增值服务id
    var valueAddId: String? = null
) : Parcelable
