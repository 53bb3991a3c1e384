/*
 * Builds a flat list of month titles, blank cells and day cells for a seven-column grid and shows
 * it in a bottom sheet. The range and reservation setters rebuild the whole list from today. The
 * adapter reads that list and the current selection on every bind. A tap on a day goes through
 * select, which records the day, fills a DateVO for the listener and closes the sheet.
 */
package com.fenvolia.train.commonres.widget.dialog.date

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.sunyuan.calendarlibrary.model.DateVO
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet for picking one travel date: a month-by-month calendar from today over
 * setDateRangeDay days. Days after the pre-sale span (setReservationDateList) are marked as
 * reservation days. Tapping a day selects it, hands it to the OK listener and closes the sheet.
 */
class SingleDateSelectBottomSheetView(context: Context) : BottomSheetDialog(context) {

    /**
     * Number of consecutive days shown, starting today; 0 or less leaves the grid empty.
     */
    private var rangeDay = 30
    /**
     * Index of the first reservation day counted from today; any negative value marks none.
     */
    private var preSaleDay = -1
    private var selectDay: CalendarDay? = null
    private var onOkButtonClickListener: ((DateVO) -> Unit)? = null
    private val tvTrainTips: TextView
    private val rvDate: RecyclerView
    /**
     * Created before the init block runs, because init hands it to the span lookup and fills it
     * through rebuild.
     */
    private val adapter = DayAdapter()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.public_dialog_single_date_select, null)
        setContentView(root)
        tvTrainTips = root.findViewById(R.id.tv_train_tips)
        rvDate = root.findViewById(R.id.rv_date)
        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val layoutManager = GridLayoutManager(context, 7)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Month titles take all seven columns so each month starts on a fresh row; blanks and
            // days take one column each.
            override fun getSpanSize(position: Int): Int = if (adapter.items[position] is String) 7 else 1
        }
        rvDate.layoutManager = layoutManager
        rvDate.adapter = adapter
        rebuild()
    }

    /** How many days from today (today included) can be picked. */
    fun setDateRangeDay(day: Int) {
        rangeDay = day
        rebuild()
    }

    /** Days from index preSaleDay on (up to maxSelected) are reservation days. */
    fun setReservationDateList(preSaleDay: Int, maxSelected: Int) {
        this.preSaleDay = preSaleDay
        // This setter also replaces the range, so a later setDateRangeDay call overrides
        // maxSelected.
        rangeDay = maxSelected
        rebuild()
    }

    fun setTrainTipsVisible(tips: String?) {
        // Null or empty tips hide the line.
        tvTrainTips.visibility = if (TextUtils.isEmpty(tips)) View.GONE else View.VISIBLE
        tvTrainTips.text = tips
    }

    fun setSelectDate(date: Date?) {
        // A null date clears the selection; only a redraw follows and the list itself is kept.
        selectDay = date?.let { CalendarDay(Calendar.getInstance().apply { time = it }) }
        adapter.notifyDataSetChanged()
    }

    fun setOnOkButtonClickListener(listener: (DateVO) -> Unit) {
        onOkButtonClickListener = listener
    }

    /**
     * Today at midnight, the start of every rebuild.
     */
    private fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** Month titles (String) and day cells (DayCell, or null for the blanks before the 1st). */
    private fun rebuild() {
        val items = ArrayList<Any?>()
        val day = today()
        val monthTitle = SimpleDateFormat(context.getString(R.string.public_date_month_format), Locale.CHINA)
        var month = -1
        for (i in 0 until rangeDay) {
            // Each new month, including the one the loop starts in, opens with a title row and
            // leading blanks.
            if (day.get(Calendar.MONTH) != month) {
                month = day.get(Calendar.MONTH)
                items.add(monthTitle.format(day.time))
                val first = day.clone() as Calendar
                first.set(Calendar.DAY_OF_MONTH, 1)
                // Blanks for the weekdays before the 1st, with Sunday in the first column: a month
                // whose 1st is a Wednesday gets 3.
                repeat(first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { items.add(null) }
                val before = day.get(Calendar.DAY_OF_MONTH) - 1
                // Only the first month can start after its 1st, so the days before today are
                // blanks too. If today is the 15th and the 1st is a Wednesday, 3 + 14 blanks put
                // the 15th in column 3, under Wednesday.
                repeat(before) { items.add(null) }
            }
            // A day is a reservation day once its index reaches preSaleDay: with preSaleDay 5,
            // indexes 0 to 4 are plain and 5 onward are marked.
            items.add(DayCell(CalendarDay(day), preSaleDay in 0..i))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun select(cell: DayCell) {
        selectDay = cell.day
        // Redraws so the new day shows highlighted before the listener runs and the sheet closes.
        adapter.notifyDataSetChanged()
        val date = cell.day.toDate()
        val dateVO = DateVO()
        dateVO.startDate = date
        // The DateVO carries the date three ways: the Date itself, the resource-formatted display
        // text and a yyyy-MM-dd string.
        dateVO.startDateString = SimpleDateFormat(context.getString(R.string.public_date_day_format), Locale.CHINA).format(date)
        dateVO.startDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        onOkButtonClickListener?.invoke(dateVO)
        dismiss()
    }

    private class DayCell(val day: CalendarDay, val reservation: Boolean)

    private inner class DayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any?> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // Every cell is a TextView 48 dp high, built in code rather than inflated.
            val height = (parent.resources.displayMetrics.density * 48).toInt()
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            text.gravity = Gravity.CENTER
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            // Holders are reused across titles, blanks and days, so the click listener and
            // background are reset before each bind.
            text.setOnClickListener(null)
            text.setBackgroundColor(Color.TRANSPARENT)
            when (val item = items[position]) {
                is String -> {
                    text.text = item
                    text.setTextColor(Color.parseColor("#171717"))
                }
                is DayCell -> {
                    val selected = item.day == selectDay
                    text.text = if (item.reservation) {
                        // Reservation days show the day number through the formatted resource
                        // string instead of the bare number.
                        context.getString(R.string.public_date_reservation_day, item.day.day)
                    } else {
                        item.day.day.toString()
                    }
                    text.setTextColor(if (selected) Color.WHITE else Color.parseColor("#171717"))
                    if (selected) text.setBackgroundColor(Color.parseColor("#007AFF"))
                    // Only day cells get a click listener; titles and blanks keep the cleared one.
                    text.setOnClickListener { select(item) }
                }
                else -> text.text = ""
            }
        }
    }
}
