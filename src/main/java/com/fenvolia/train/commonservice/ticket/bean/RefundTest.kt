/*
 * Mutable display entry holding a title and its color, a message, an optional date and drawable,
 * and an integer status.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.graphics.drawable.Drawable

import java.util.Date

data

class RefundTest(
        var title: String? = null,
        var titleColor: Int = 0,
        var msg: String? = null,
        var sDate: Date? = null,
        var sDrawable: Drawable? = null,
        var status: Int = 0
)
