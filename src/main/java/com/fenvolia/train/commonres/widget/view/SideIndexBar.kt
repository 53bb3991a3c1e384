/*
 * Splits its height evenly among the current labels, draws each one centred in its slot and maps a
 * touch's y to a slot. The labels default to DEFAULT_INDEX and can be replaced. The listener is
 * called only when the touched slot changes, and lifting or cancelling the touch lets the same
 * slot report again.
 */
package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The A–Z index at the side of a city list: the labels stand one under another; touching or
 * sliding over one reports it with its position to the listener.
 */
class SideIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnIndexTouchedChangedListener {
        fun onIndexChanged(index: String?, position: Int)
    }

    private var indexItems: List<String> = DEFAULT_INDEX
    private var listener: OnIndexTouchedChangedListener? = null
    private var current = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setOnIndexChangedListener(listener: OnIndexTouchedChangedListener?) {
        this.listener = listener
    }

    /** Replaces the labels (e.g. when a list has no history or hot section). */
    fun setIndexItems(items: List<String>) {
        indexItems = items
        // A redraw is enough, because slot sizes are computed from the list on every draw and
        // touch.
        invalidate()
    }

    private fun itemHeight(): Float =
        if (indexItems.isEmpty()) 0f else (height - paddingTop - paddingBottom).toFloat() / indexItems.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight()
        val x = width / 2f
        indexItems.forEachIndexed { i, label ->
            val y = paddingTop + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2
            // Labels longer than one character that start with a non-ASCII character, such as 历史,
            // are drawn by their first character only; the listener still gets the full label.
            canvas.drawText(if (label.length > 1 && label[0].code > 0x7f) label.substring(0, 1) else label, x, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val h = itemHeight()
                if (h <= 0f) return true
                // With the 28 default labels over 560 px each slot is 20 px, so y 50 gives index
                // 2, the label A.
                val i = ((event.y - paddingTop) / h).toInt().coerceIn(0, indexItems.size - 1)
                if (i != current) {
                    current = i
                    listener?.onIndexChanged(indexItems[i], i)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = -1
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        val DEFAULT_INDEX: List<String> = listOf("历史", "热门") + ('A'..'Z').map { it.toString() }
    }
}
