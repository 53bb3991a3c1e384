/*
 * Builds each month row in code: a title TextView and a seven-column GridLayout whose cells are
 * created anew on every bind. Each cell shows its day number, or nothing for day 0, in a colour
 * set by isAvailable. A tap reports the holder's adapter position and the day's index in dayList,
 * so the listener reads the chosen day back out of the same months list.
 */
package com.fenvolia.train.app.widget.dialog.date

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The months of SelectBeforeDateDialog, one a row: the month's title over a seven-column grid of its
 * days (blank cells before the 1st, day 0). A tapped day goes to the listener as (month, day) positions;
 * days that can't be chosen are grey.
 */
class DateAdapter(private val months: List<MonthBean>) : RecyclerView.Adapter<DateAdapter.MonthHolder>() {

    class MonthHolder(val root: LinearLayout, val title: TextView, val grid: GridLayout) : RecyclerView.ViewHolder(root)

    private var listener: ((Int, Int) -> Unit)? = null

    fun setDayItemClickListener(listener: (monthPos: Int, dayPos: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val context = parent.context
        val title = TextView(context).apply { textSize = 15f; setTextColor(Color.parseColor("#FF3C3C3C")); setPadding(32, 24, 32, 12) }
        val grid = GridLayout(context).apply { columnCount = 7 }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(grid)
        }
        return MonthHolder(root, title, grid)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val month = months[position]
        holder.title.text = month.title
        // Holders are reused across months, so the old cells must be removed before the new ones
        // are added.
        holder.grid.removeAllViews()
        // Each cell is a seventh of the screen width: 1080 px gives cells 154 px wide and 115 px
        // high.
        val cell = holder.root.resources.displayMetrics.widthPixels / 7
        month.dayList.forEachIndexed { dayPos, day ->
            holder.grid.addView(TextView(holder.root.context).apply {
                gravity = Gravity.CENTER
                text = if (day.day == 0) "" else day.day.toString()
                setTextColor(Color.parseColor(if (day.isAvailable) "#FF3C3C3C" else "#FFC8CDD2"))
                layoutParams = GridLayout.LayoutParams().apply { width = cell; height = cell * 3 / 4 }
                // Only day 0 cells get no handler, and availability changes the colour alone. The
                // position is read when the tap happens, not captured at bind time.
                if (day.day != 0) setOnClickListener { listener?.invoke(holder.adapterPosition, dayPos) }
            })
        }
    }
}
