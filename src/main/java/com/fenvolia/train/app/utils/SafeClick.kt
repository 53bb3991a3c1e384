package com.fenvolia.train.app.utils

import android.view.View
import com.fenvolia.train.app.base.clicks

/**
 * Runs the action on a view's taps, the first of each burst only (the throttled taps of clicks()).
 */
fun <T : View> T.setSafeOnClick(action: (T) -> Unit) {
    clicks().subscribe { action(this) }
}

fun <T : View> T.setSafeOnClickListener(action: (T) -> Unit) = setSafeOnClick(action)
