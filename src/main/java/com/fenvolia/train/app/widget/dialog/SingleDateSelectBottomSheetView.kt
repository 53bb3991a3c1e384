/*
 * Wraps the shared date sheet and passes each setter, show, dismiss and isShowing to it unchanged;
 * only the ok listener is adapted.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import com.fenvolia.train.app.entity.DateVO
import java.util.Date
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView as DateSheet

/**
 * The one-day date sheet of the older generation's screens: the program's sheet
 * (commonres.widget.dialog.date), with the chosen day told to an OnOkButtonClickListener.
 */
class SingleDateSelectBottomSheetView(context: Context) {

    interface OnOkButtonClickListener {
        fun onOkClick(dateVO: DateVO)
    }

    private val sheet = DateSheet(context)

    fun setDateRangeDay(day: Int) = sheet.setDateRangeDay(day)

    fun setReservationDateList(preSaleDay: Int, maxSelected: Int) = sheet.setReservationDateList(preSaleDay, maxSelected)

    fun setTrainTipsVisible(tips: String?) = sheet.setTrainTipsVisible(tips)

    fun setSelectDate(date: Date?) = sheet.setSelectDate(date)

    /**
     * The shared sheet takes a lambda, and this one hands its DateVO on to the older interface, so
     * callers in this package keep using OnOkButtonClickListener.
     */
    fun setOnOkButtonClickListener(listener: OnOkButtonClickListener) =
        sheet.setOnOkButtonClickListener { listener.onOkClick(it) }

    fun show() = sheet.show()

    fun dismiss() = sheet.dismiss()

    val isShowing: Boolean get() = sheet.isShowing
}
