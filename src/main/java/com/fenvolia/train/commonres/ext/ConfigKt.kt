/*
 * Extension helpers that set up a single-date picker sheet from a date-interval response and
 * return the sheet for chaining, and that move a Page forward using the paging info a response
 * carries.
 */
package com.fenvolia.train.commonres.ext

import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.PageInfo
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import java.util.Date

fun SingleDateSelectBottomSheetView.config(
    dateResult: DateIntervalResponse, date: Date?, action: (Date) -> Unit
): SingleDateSelectBottomSheetView {
    setDateRangeDay(dateResult.maxSelected())
    // When isChange is true the reservation list is left as it was, but the day range above is
    // still applied.
    if (!dateResult.isChange) {
        setReservationDateList(dateResult.defNumOfPreSaleDaysSpan(), dateResult.maxSelected())
    }
    setTrainTipsVisible(dateResult.title)
    setSelectDate(date)
    setOnOkButtonClickListener { consumer ->
        run {
            saveFromDate(consumer.startDate)
            action(consumer.startDate)
        }
    }
    return this
}

fun Page.isIncrementPage(info: PageInfo?) {
    if (info.isNotEmptyObj()) {
        // Equal page count and current page marks the last page; a page count below currentPage
        // changes nothing, so the page number stays put.
        if (info!!.pageCount == currentPage) {
            isLastPage = true
        } else {
            if (info.pageCount >= currentPage) {
                incrementPage()
            }
        }
    }
}
