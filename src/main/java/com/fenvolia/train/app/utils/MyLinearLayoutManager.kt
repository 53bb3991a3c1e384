/*
 * Linear layout manager whose vertical and horizontal scrolling can each be turned off when it is
 * constructed. Both default to enabled.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager(
    context: Context,
    private val verticalScrollEnabled: Boolean = true,
    private val horizontalScrollEnabled: Boolean = true
) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }

}
