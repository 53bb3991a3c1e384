package com.fenvolia.train.app.widget.citypicker.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.NewCity

/** The section titles of the city picker's list: a band above the first city of each section. */
open class SectionItemDecoration(context: Context?, private var data: List<NewCity>?) : RecyclerView.ItemDecoration() {

    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val bandHeight = (28 * density).toInt()
    private val bandPaint = Paint().apply { color = Color.parseColor("#FFF5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        textSize = 13 * density
    }

    fun setData(data: List<NewCity>?) {
        this.data = data
    }

    private fun startsSection(position: Int): Boolean {
        val list = data ?: return false
        if (position !in list.indices) return false
        return position == 0 || list[position].section != list[position - 1].section
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (startsSection(parent.getChildAdapterPosition(view))) outRect.set(0, bandHeight, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!startsSection(position)) continue
            val top = child.top - bandHeight
            c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), bandPaint)
            c.drawText(data!![position].section.orEmpty(), parent.paddingLeft + 16 * density, top + bandHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }
}

/** The section titles of the country picker's list. */
class SectionItemCountryDecoration(context: Context?, data: List<Country>?) : SectionItemDecoration(context, data)

/** Spacing of a grid of cities (hot and history cities): col columns, space pixels between. */
class GridItemDecoration(private val col: Int, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % col
        outRect.left = column * space / col
        outRect.right = space - (column + 1) * space / col
        if (parent.getChildAdapterPosition(view) >= col) outRect.top = space
    }
}
