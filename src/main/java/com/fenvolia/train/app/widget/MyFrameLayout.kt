/*
 * A FrameLayout that passes on only the bottom system window inset. It clears the left, top and
 * right insets before the framework applies them, in both the older fitSystemWindows path and the
 * WindowInsets path. As a result, any padding the system adds appears only at the bottom.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.RequiresApi

class MyFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun fitSystemWindows(insets: Rect): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //调整insets的值，只保留底部
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }
        // super gets the edited rect, so fitting the system windows pads this layout at the bottom
        // only.
        return super.fitSystemWindows(insets)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //调整insets的值，只保留底部
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom))
        }
        return insets
    }
}
