/*
 * Follows a drag by moving itself and keeps its position inside the parent. A touch that never
 * passes the system touch slop counts as a click and runs the callback.
 */
package com.fenvolia.train.commonres.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A floating button that the user can drag inside its parent; a tap (no drag) runs the callback.
 */
class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var callback: (() -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private var dragged = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Every touch goes to this layout, so its children never receive touches and a drag can start
     * anywhere on it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Screen coordinates are used because the view itself moves during the drag.
                downX = event.rawX
                downY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once the slop is passed, dragged stays true, so later small moves still drag and
                // the final UP is not taken as a click.
                if (dragged || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragged = true
                    val parentView = parent as? View
                    val maxX = ((parentView?.width ?: width) - width).toFloat()
                    val maxY = ((parentView?.height ?: height) - height).toFloat()
                    // Clamped to the parent: a 100 px wide view in a 400 px parent stays between x
                    // 0 and 300. maxOf keeps the range valid when the parent is smaller than the
                    // view.
                    x = (x + dx).coerceIn(0f, maxOf(0f, maxX))
                    y = (y + dy).coerceIn(0f, maxOf(0f, maxY))
                    // The reference point moves to the current touch, so the next MOVE adds only
                    // its own delta.
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragged) {
                performClick()
                callback?.invoke()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
