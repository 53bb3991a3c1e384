/*
 * Drag-or-tap image view whose onTouchEvent consumes the whole gesture. DOWN records the raw
 * screen position. MOVE turns each step past a 10px threshold into a change of x and y, clamped to
 * the parent's bounds. UP fires performClick only when no drag happened. setCallback routes the
 * stored action through the normal click listener, so performClick is the single path by which the
 * callback runs.
 */
package com.fenvolia.train.home.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * The floating ad image on the home screen: it can be dragged anywhere inside its parent, and a
 * tap (a touch that hardly moved) calls the callback.
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var callback: (() -> Unit)? = null
    /**
     * Raw screen coordinates of the last point applied. They are reset on each drag step, so dx
     * and dy are per-step deltas rather than totals.
     */
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
        setOnClickListener { callback() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once moved is set, every later move applies, even one of 1px. Before that, the
                // touch must pass SLOP on either axis: for example, a 6px wiggle stays a tap,
                // while a 12px slide starts a drag.
                if (moved || abs(dx) > SLOP || abs(dy) > SLOP) {
                    moved = true
                    val parentView = parent as? View
                    // The limit is the parent's size minus the view's size, floored at 0. For
                    // example, a parent 1080 wide and a view 200 wide allow x from 0 to 880.
                    // Without a parent View, both limits are 0 and the view stays at the origin.
                    val maxX = ((parentView?.width ?: 0) - width).toFloat().coerceAtLeast(0f)
                    val maxY = ((parentView?.height ?: 0) - height).toFloat().coerceAtLeast(0f)
                    x = (x + dx).coerceIn(0f, maxX)
                    y = (y + dy).coerceIn(0f, maxY)
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                // A drag ends without a click. A tap before setCallback still calls performClick,
                // which does nothing when no listener is set.
                if (!moved) performClick()
                return true
            }
        }
        // Returning true for DOWN is what keeps the MOVE and UP events coming to this view.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        private const val SLOP = 10f
    }
}
