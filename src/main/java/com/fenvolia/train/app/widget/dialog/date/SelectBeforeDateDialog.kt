/*
 * Shows a bottom sheet calendar of the current and previous month, where only days inside a window
 * ending now can be picked, and returns the chosen day as an unpadded year-month-day string.
 * onCreate fills monthList through initMonthList, which gets or creates each MonthBean and appends
 * placeholder and real DayBean entries. DateAdapter renders monthList, and a day click looks the
 * DayBean up by position, calls selectedClickListener and dismisses.
 */
package com.fenvolia.train.app.widget.dialog.date

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperTextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

import java.text.SimpleDateFormat

/**
 * @Desc 选择日期弹窗
 */
class SelectBeforeDateDialog(context: Context) : BottomPopupView(context) {
    private val mContext: Context = context
    /**
     * Ends up oldest month first, because each new month is inserted at index 0 and onCreate
     * builds the current month before the previous one.
     */
    private val monthList = mutableListOf<MonthBean>()
    private lateinit var recyclerView: RecyclerView

    var selectedClickListener: ((date: String) -> Unit)? = null

    private fun findOrCreateMonthBean(year: Int, month: Int): MonthBean {
        // Month is zero-based, so month 0 gives a title ending in "1月"; the title also serves as
        // the lookup key.
        val monthBeanName = "$year" + "年" + (month + 1) + "月"
        var monthBean = monthList.find { it.title == monthBeanName }
        if (monthBean == null) {
            monthBean = MonthBean(monthBeanName)
            monthList.add(0, monthBean)
        }
        return monthBean
    }

    private fun initMonthList(year: Int, month: Int) {
        val monthBean = findOrCreateMonthBean(year, month)
        val startDay = DateUtils.getMonthStartDay(year, month)
        //一号前面的要空出来
        for (index in 0 until startDay) {
            monthBean.dayList.add(DayBean(year, month, 0))
        }

        val maxDay = DateUtils.getDaysInMonth(month, year)
        // Both bounds are recomputed on every initMonthList call.
        val startDateTime = DateUtils.getBeforeDay(-30)
        val endDateTime = TimeUtils.getNowDate()
        for (index in 1..maxDay) {
            val dayBean = DayBean(year, month, index, DateUtils.isToday(year, month, index))
            // Month is written 1-based and unpadded, e.g. month 2, day 7 gives "-3-7", which the
            // pattern's numeric fields still parse.
            val currentDate = SimpleDateFormat("yyyy-MM-dd").parse("$year-${month + 1}-${index}")
            // A day is selectable only if it falls between getBeforeDay(-30) and the value from
            // TimeUtils.getNowDate().
            dayBean.isAvailable = DateUtils.isEffectiveDate(currentDate, startDateTime, endDateTime)
            monthBean.dayList.add(dayBean)
        }
    }

    override fun getPopupHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recycler_dialog_date)

        findViewById<SuperTextView>(R.id.super_dialog_date_title).setRightImageViewClickListener(object : SuperTextView.OnRightImageViewClickListener {
            override fun onClickListener(view: ImageView?) {
                dismiss()
            }
        })

        //记录本月和上个月的日期列表
        for (currentYear in DateUtils.getTodayYear() downTo DateUtils.getTodayYear()) {
            for (currentMonth in DateUtils.getTodayMonth() downTo DateUtils.getTodayMonth() - 1) {
                if (currentMonth < 0) initMonthList(currentYear - 1, currentMonth + 12) else initMonthList(currentYear, currentMonth)
            }
        }
        val adapter = DateAdapter(monthList)
        // Positions index straight into monthList and its dayList; days that are not available are
        // ignored and the dialog stays open.
        adapter.setDayItemClickListener { monthPos, dayPos ->
            val dayBean = monthList[monthPos].dayList[dayPos]
            if (dayBean.isAvailable) {
                selectedClickListener?.invoke(dayBean.year.toString() + "-" + (dayBean.month + 1) + "-" + dayBean.day)
                dismiss()
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_date
    }
}
