package com.fenvolia.train.commonres.utils

import android.view.View

/**
 * 设置点击事件: [block] runs with the clicked view; a second click on the same view within the
 * debounce time of [DoubleClickUtils] is dropped.
 */
fun <T : View> T.onClick(block: (T) -> Unit) {
    setOnClickListener {
        if (DoubleClickUtils.isValid(it)) {
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
