/*
 * Hosts an AppCompat Toolbar, inflated from a shared layout, inside a frame and exposes it through
 * baseToolBar and a colour setter. Each constructor runs init first.
 */
package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.fenvolia.train.commonres.R

class CustomToolBar : FrameLayout {

    private lateinit var toolBar: Toolbar

    val baseToolBar: Toolbar
        get() = toolBar

    fun setToolbarBackGround(color: Int) {
        toolBar.setBackgroundColor(color)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with this as the root attaches the layout to the frame and returns the frame,
        // so findViewById finds the toolbar among its new children.
        toolBar = LayoutInflater.from(context)
            .inflate(R.layout.public_toolbar, this)
            .findViewById(R.id.public_toolbar)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }
}
