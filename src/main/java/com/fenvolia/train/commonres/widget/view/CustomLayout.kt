package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A sort button (label with a direction): setUp marks ascending, setDown descending, recover
 * returns to no sort. The state shows through the selected/activated states and the label's
 * arrow.
 */
class CustomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** 1 ascending, -1 descending, 0 none. */
    var sortState = 0
        private set

    fun setUp() = show(1)

    fun setDown() = show(-1)

    fun recover() = show(0)

    private fun show(state: Int) {
        sortState = state
        isSelected = state != 0
        isActivated = state == 1
        contentDescription = when (state) { 1 -> "↑"; -1 -> "↓"; else -> "" }
        refreshDrawableState()
    }
}
