package com.fenvolia.train.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of items (their toString() shows): data, selectedItemPosition and a listener told of the item
 * the wheel stops on.
 */
class WheelView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    interface OnItemSelectedListener<T> {
        fun onItemSelected(view: WheelView<T>?, data: T?, position: Int)
    }

    var onItemSelectedListener: OnItemSelectedListener<T>? = null

    var data: List<T> = emptyList()
        set(value) {
            field = value
            displayedValues = null
            minValue = 0
            maxValue = (value.size - 1).coerceAtLeast(0)
            displayedValues = if (value.isEmpty()) arrayOf("") else value.map { it.toString() }.toTypedArray()
            wrapSelectorWheel = false
        }

    var selectedItemPosition: Int
        get() = value
        set(position) {
            value = position.coerceIn(minValue, maxValue)
        }

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, _, newVal ->
            onItemSelectedListener?.onItemSelected(this, data.getOrNull(newVal), newVal)
        }
    }
}
