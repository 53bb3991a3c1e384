/*
 * Takes a date range picked in the hotel date picker and stores start, end and night count on the
 * view model's home bean. It then shows both dates in MM_DD_ format, and the count, in the date
 * include.
 */
package com.fenvolia.train.ticket.activity

import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.MM_DD_
import com.fenvolia.train.commonres.ext.text
import java.util.Date

class OnBindViewClickDateSelected(private val activity: TicketOrderDetailActivity) : ((Date, Date, Long) -> Unit) {
    override fun invoke(start: Date, end: Date, count: Long) {
        activity.mViewModel.homeBean().start = start
        activity.mViewModel.homeBean().end = end
        activity.mViewModel.homeBean().count = count
        activity.mDatabind.includeContent.dateInclude.tvStartDate.text(TimeUtils.date2String(start, MM_DD_))
        activity.mDatabind.includeContent.dateInclude.tvEndDate.text(TimeUtils.date2String(end, MM_DD_))
        // For a count of 2 this shows 共2晚.
        activity.mDatabind.includeContent.dateInclude.tvNightCount.text("共${count}晚")
    }
}
