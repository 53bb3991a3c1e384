/*
 * Adapts a flat list of DateBean rows into a calendar: month header rows and day cells, with the
 * view type taken from each bean's getItemType. Day cells are labelled relative to today through
 * DateUtil, greyed when past, and then restyled by the bean's item state as a check-in end, a
 * check-out end, a middle-of-range cell or a plain cell. Clicks on any row go to the owner's
 * onRecyclerviewItemClick with the row's current layout position. data is a public var, and
 * replacing it does not refresh the list by itself.
 */
package com.fenvolia.train.hotel.app.widget.hotel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.getDrawable
import com.fenvolia.train.commonres.ext.getYyyyMM
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.hotel.R

import java.util.Date

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class CalendarAdapter(
    private val context: Context,
    var data: ArrayList<DateBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, row clicks are silently ignored.
     */
    var onRecyclerviewItemClick: OnRecyclerviewItemClick? = null

    /**
     * Only the day type gets the day layout; the month type and any unknown type both get a
     * MonthViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == DateBean.item_type_day) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_day, parent, false)
            val holder: RecyclerView.ViewHolder = DayViewHolder(inflate)
            // layoutPosition is read when the click happens, not when the holder is created, so a
            // recycled holder reports the row it currently shows.
            holder.itemView.setOnClickListener { onRecyclerviewItemClick?.onItemClick(it, (holder as DayViewHolder).layoutPosition) }
            return holder
        } else if (viewType == DateBean.item_type_month) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_month, parent, false)
            val holder: RecyclerView.ViewHolder = MonthViewHolder(view)
            holder.itemView.setOnClickListener { onRecyclerviewItemClick?.onItemClick(it, (holder as MonthViewHolder).layoutPosition) }
            return holder
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_month, parent, false)
            val holder: RecyclerView.ViewHolder = MonthViewHolder(view)
            holder.itemView.setOnClickListener { onRecyclerviewItemClick?.onItemClick(it, (holder as MonthViewHolder).layoutPosition) }
            return holder
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Month rows show only the bean's date, formatted with the getYyyyMM pattern.
        if (holder is MonthViewHolder) {
            val date = data[position].date
            val month = TimeUtils.date2String(date, getYyyyMM())
            holder.tvMonth.text = month
        } else {
            // This cast holds because onCreateViewHolder creates DayViewHolder only for the day
            // type, and every other type takes the month branch above.
            val holder1 =
                holder as DayViewHolder
            val sun = data[position]
            // invisible rather than gone keeps the lunar line's space, so day cells stay the same
            // height.
            if (TextUtils.isEmpty(sun.lunarText)) {
                holder1.tvLunar.invisible()
            } else {
                holder1.tvLunar.visible()
                holder1.tvLunar.text(sun.lunarText)
            }
            // For today, the label, its size (11f or 16f) and the day color depend on
            // DateUtil.afterNowDate(). The lunar color is not set in this branch.
            if (DateUtil.isToday(sun.date)) {
                if (DateUtil.afterNowDate()) {
                    holder1.tvDay.textSize = 11f
                    holder1.tvDay.text = "\u4eca\u5929\u4e2d\u5348"
                } else {
                    holder1.tvDay.textSize = 16f
                    holder1.tvDay.text = "\u4eca\u5929"
                }
                holder1.tvDay.setTextColor(sun.lunarTextColor)
            } else if (sun.date != null && sun.date!!.before(Date())) {
                if (DateUtil.isYesterday(sun.date) && DateUtil.afterNowDate()) {
                    holder1.tvDay.text = "\u4eca\u5929\u51cc\u6668"
                    holder1.tvDay.textSize =11f
                    holder1.tvDay.setTextColor(sun.lunarTextColor)
                } else {
                    holder1.tvDay.textSize =16f
                    holder1.tvDay.text = data[position].day
                    holder1.tvDay.setTextColor(ColorUtils.getColor(R.color.hotel_bdbfc2))
                    holder1.tvLunar.setTextColor(ColorUtils.getColor(R.color.hotel_bdbfc2))
                }

            } else {
                holder1.tvDay.textSize =16f
                holder1.tvDay.text = data[position].day
                holder1.tvDay.setTextColor(sun.lunarTextColor)
                holder1.tvLunar.setTextColor(sun.lunarTextColor)
            }

            // This state styling runs after the date styling and overrides its colors for the
            // selected ends. Each branch sets the background and the label's visibility, so a
            // recycled cell does not keep a previous row's selection look.
            if (sun.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE || sun.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                holder1.tvDay.setTextColor(Color.WHITE)
                holder1.tvLunar.setTextColor(Color.WHITE)
                holder1.tvCheckInCheckOut.setVisibility(View.VISIBLE)
                if (sun.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE) {
                    holder1.tvCheckInCheckOut.text = "\u5165\u4f4f"
                    holder1.itemView.background = R.drawable.state_selected_l.getDrawable()
                } else {
                    holder1.tvCheckInCheckOut.text = "\u79bb\u5e97"
                    holder1.itemView.background = R.drawable.state_selected_r.getDrawable()
                }
            } else if (sun.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                // Cells between check-in and check-out get the range-middle background but keep
                // the text colors from the date styling above.
                holder1.itemView.background = R.drawable.state_range_middle.getDrawable()
                holder1.tvCheckInCheckOut.gone()
            } else {
                holder1.itemView.setBackgroundColor(Color.WHITE)
                holder1.tvCheckInCheckOut.gone()
            }
        }
    }

    /**
     * The bean decides the row kind, and onCreateViewHolder and onBindViewHolder both rely on it.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].getItemType()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnRecyclerviewItemClick {
        fun onItemClick(view: View?, position: Int)
    }

    inner class MonthViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvMonth: TextView = itemView.findViewById(R.id.tv_month)

    }

    /**
     * Each child view is looked up once per holder and reused on every bind.
     */
    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDay: TextView = itemView.findViewById(R.id.tv_day)
        var tvLunar: TextView = itemView.findViewById(R.id.tv_lunar)
        var tvCheckInCheckOut: TextView = itemView.findViewById(R.id.tv_check_in_check_out)
    }

}
