package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The A–Z index at the side of the hotel city list: holds a [SideIndexBar] and reports its touches. */
class HotelSideIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnIndexTouchedChangedListener {
        fun onIndexChanged(s: String?, position: Int)
    }

    private val bar = SideIndexBar(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setOnIndexChangedListener(listener: OnIndexTouchedChangedListener?) {
        bar.setOnIndexChangedListener(listener?.let {
            object : SideIndexBar.OnIndexTouchedChangedListener {
                override fun onIndexChanged(index: String?, position: Int) = it.onIndexChanged(index, position)
            }
        })
    }
}
