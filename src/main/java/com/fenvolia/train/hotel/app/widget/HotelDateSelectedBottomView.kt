/*
 * Bottom popup for choosing check-in and check-out dates. onCreate sets up a black toolbar whose
 * back action closes the popup, then loads calendar data in a coroutine, fills the calendar list
 * and listens for a completed range. A chosen range is saved, passed to dateSelectAction, and then
 * the popup closes. onDismiss tells the calendar list to cancel its job.
 */
package com.fenvolia.train.hotel.app.widget

import com.fenvolia.train.hotel.app.ext.*

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.widget.hotel.MyCalendarListView
import com.lxj.xpopup.util.XPopupUtils
import java.util.Date
import kotlinx.coroutines.launch

class HotelDateSelectedBottomView(
    context: Context,
    private val selectStart: Date? = null,
    private val selectEnd: Date? = null
) : BaseBottomPopupView(context) {

    /**
     * Set by the caller before a range is picked. It receives the start date, end date and day
     * count reported by the calendar list, and is skipped when null.
     */
    var dateSelectAction: ((startDate: Date, endDate: Date, dateCount: Long) -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.hotel_date_selected_bottom_view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.toolbar)
            .initBlack(
                ToolbarBlack(
                    title = "选择入住离店日期",
                    backOnClickListener = {
                        dismiss()
                    }
                )
            )
        // The loading indicator is shown before the request and hidden either on success or in
        // onFailure, so an exception anywhere in the block still removes it.
        launch {
            runCatching {
                context.showLoadingExt()
                val result = HotelRepository.getOnCalendar().await()
                // Preselects selectStart, or the current date when none was passed; selectEnd may
                // stay null.
                findViewById<MyCalendarListView>(R.id.calendarList).setDate(result.data, selectStart ?: Date(), selectEnd)
                context.dismissLoadingExt()
                // The listener is registered only after the request and setDate succeed, so a
                // failed request leaves the calendar with no selection listener.
                findViewById<MyCalendarListView>(R.id.calendarList).setOnDateSelected1(object : MyCalendarListView.OnDateSelected {
                    override fun selected(startDate: Date, endDate: Date, dateCount: Long) {
                        // One second after a range is chosen, these run on the main thread in
                        // order: the dates are saved with saveStayDates, the callback runs, then
                        // the popup closes.
                        Handler(Looper.getMainLooper()).postDelayed({
                            saveStayDates(startDate, endDate, dateCount)
                            dateSelectAction?.invoke(startDate, endDate, dateCount)
                            dismiss()
                        }, 1000)
                    }

                    override fun hasSelect(hasSelectd: Boolean) {
                    }
                })
            }.onFailure {
                context.dismissLoadingExt()
            }
        }

    }

    /**
     * Caps the popup at 85% of the screen height; for example, a 2000 px screen gives 1700 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun onDismiss() {
        super.onDismiss()
        // cancelJob is called on the calendar list each time the popup closes.
        findViewById<MyCalendarListView>(R.id.calendarList)?.cancelJob()
    }
}
