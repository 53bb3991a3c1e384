package com.fenvolia.train.mvp.ui.fragment

import android.graphics.drawable.Drawable
import java.util.Date

/**
 * One step of a refund's progress as RefundDetailFragment lists it: its icon, a title (in its colour)
 * or a message, and when it happened.
 */
class RefundStatusItem {
    var icon: Drawable? = null
    var title: String? = null
    var titleColor: Int = 0
    var message: String? = null
    var date: Date? = null
}
