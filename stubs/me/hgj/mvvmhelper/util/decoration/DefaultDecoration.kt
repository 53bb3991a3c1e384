// Stand-in for mvvmhelper's DefaultDecoration (the library is not served): a RecyclerView item
// decoration that leaves a gap of the divider's size between items and paints it in one colour.
package me.hgj.mvvmhelper.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.VERTICAL

    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    /** also a divider before the first item */
    var startVisible = false

    /** also a divider after the last item */
    var endVisible = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0 }

    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    /** divider size, in px, or in dp when dp is true */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) dp(width) else width
    }

    /** divider colour (a colour value, not a resource id) */
    fun setColor(color: Int) {
        paint.color = color
    }

    /** blank space at both ends of each divider line, in dp, or in px when dp is false */
    fun setMargin(start: Int = 0, end: Int = start, dp: Boolean = true) {
        marginStart = if (dp) dp(start) else start
        marginEnd = if (dp) dp(end) else end
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0 && startVisible) size else 0
        val after = if (position < count - 1 || endVisible) size else 0
        if (orientation == DividerOrientation.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0 || size <= 0) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val drawBefore = position == 0 && startVisible
            val drawAfter = position < count - 1 || endVisible
            if (orientation == DividerOrientation.VERTICAL) {
                val left = (parent.paddingLeft + marginStart).toFloat()
                val right = (parent.width - parent.paddingRight - marginEnd).toFloat()
                if (drawBefore) canvas.drawRect(left, (child.top - size).toFloat(), right, child.top.toFloat(), paint)
                if (drawAfter) canvas.drawRect(left, child.bottom.toFloat(), right, (child.bottom + size).toFloat(), paint)
            } else {
                val top = (parent.paddingTop + marginStart).toFloat()
                val bottom = (parent.height - parent.paddingBottom - marginEnd).toFloat()
                if (drawBefore) canvas.drawRect((child.left - size).toFloat(), top, child.left.toFloat(), bottom, paint)
                if (drawAfter) canvas.drawRect(child.right.toFloat(), top, (child.right + size).toFloat(), bottom, paint)
            }
        }
    }
}
