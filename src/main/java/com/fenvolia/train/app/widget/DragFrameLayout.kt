package com.fenvolia.train.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * A floating picture (the home screen's new-user badge) that the user can drag inside its parent; a tap
 * that did not drag goes to the Callback.
 */
class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface Callback {
        fun onClick()
    }

    private var callback: Callback? = null
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false
    private val slop = ViewConfiguration.get(context).scaledTouchSlop

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parentView = parent as? View
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                if (moved || abs(dx) > slop || abs(dy) > slop) {
                    moved = true
                    x = (x + dx).coerceIn(0f, ((parentView?.width ?: width) - width).coerceAtLeast(0).toFloat())
                    y = (y + dy).coerceIn(0f, ((parentView?.height ?: height) - height).coerceAtLeast(0).toFloat())
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) {
                performClick()
                callback?.onClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
