/*
 * Divides its height evenly among 27 fixed labels, draws each one centred in its slot and turns a
 * touch's y into a slot index. The listener is called only when the touched slot changes. Lifting
 * or cancelling the touch clears the current slot, so the next touch reports again.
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
 * The index at the side of the country list: "热门" (the hot block at the top) then A–Z, one under
 * another; touching or sliding over one reports it with its position to the listener.
 */
class PassengerSideIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnIndexTouchedChangedListener {
        fun onIndexChanged(s: String?, position: Int)
    }

    private val indexItems: List<String> = listOf("热门") + ('A'..'Z').map { it.toString() }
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

    private fun itemHeight(): Float = (height - paddingTop - paddingBottom).toFloat() / indexItems.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight()
        val x = width / 2f
        indexItems.forEachIndexed { i, label ->
            val y = paddingTop + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(label, x, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val h = itemHeight()
                // Before layout there is no height to divide, so the touch is consumed without a
                // report.
                if (h <= 0f) return true
                // With 540 px and no padding each slot is 20 px, so y 45 gives index 2, the label
                // B. Touches above or below the bar clamp to the first or last label.
                val i = ((event.y - paddingTop) / h).toInt().coerceIn(0, indexItems.size - 1)
                // Sliding within one slot does not repeat the callback.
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
}
