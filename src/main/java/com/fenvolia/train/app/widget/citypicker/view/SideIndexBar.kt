/*
 * Draws indexItems as evenly spaced labels down the view and maps a touch's y position to one of
 * them. A touch that goes down or moves reports the label under the finger to the listener and
 * shows it in the overlay, but only when it differs from the last label reported. Lifting or
 * cancelling hides the overlay and resets that memory. The setters return the bar so they can be
 * chained, and a navigation bar height, once set, is taken off the space the labels share.
 */
package com.fenvolia.train.app.widget.citypicker.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letters down the side of the city picker: touching one tells the listener its section (and shows
 * it in the overlay text view while the finger is down).
 */
open class SideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnIndexTouchedChangedListener {
        fun onIndexChanged(index: String, position: Int)
    }

    /**
     * Subclasses replace this list, and both drawing and touch read it, so its size sets the slot
     * height.
     */
    protected open val indexItems: List<String> = listOf("定位", "热门") + ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF666666")
        textSize = 11 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var overlay: TextView? = null
    private var listener: OnIndexTouchedChangedListener? = null
    private var navigationBarHeight = 0
    private var current = -1

    fun setNavigationBarHeight(height: Int): SideIndexBar = apply { navigationBarHeight = height }

    fun setOverlayTextView(view: TextView?): SideIndexBar = apply { overlay = view }

    fun setOnIndexChangedListener(listener: OnIndexTouchedChangedListener?): SideIndexBar = apply { this.listener = listener }

    /**
     * A view 560 px tall with no padding or navigation bar and 28 items gives 20 px per item; the
     * floor of 1 keeps the height positive.
     */
    private fun itemHeight() = (height - paddingTop - paddingBottom - navigationBarHeight).coerceAtLeast(1) / indexItems.size.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight()
        // Each label is centred in its slot: subtracting half of descent plus ascent (ascent is
        // negative) moves the baseline so the glyphs sit in the middle.
        indexItems.forEachIndexed { i, item ->
            val y = paddingTop + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(item, width / 2f, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With 20 px slots, a touch at y 45 gives slot 2, which is the first letter;
                // touches above or below the bar are clamped to the ends.
                val i = ((event.y - paddingTop) / itemHeight()).toInt().coerceIn(0, indexItems.size - 1)
                // Because current is -1 after a lift, the next down always reports, even on the
                // same label.
                if (i != current) {
                    current = i
                    overlay?.apply { visibility = VISIBLE; text = indexItems[i] }
                    listener?.onIndexChanged(indexItems[i], i)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = -1
                overlay?.visibility = GONE
            }
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true
    }
}
