/*
 * Holds data and click callbacks for a pop-up view built on BasePopViewEntry.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.content.Context
import com.fenvolia.train.commonres.bean.BasePopViewEntry

/**
 * Only context is required; every other field defaults to null.
 */
data class RobVipServiceEntry(
    var context: Context,
    var userSize: Int? = null,
    var voucherMemberSize: Int? = null,
    var newestUrl: String? = null,
    var acceleratePackage: RobAccelerationPackageResponse?=null,
    var interestClick: (() -> Unit)? = null,
    var onConfirmClick: ((interests: Boolean, position: Int) -> Unit)? = null
) : BasePopViewEntry()
