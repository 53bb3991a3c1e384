/*
 * Builds the date-range bottom view from the given start and end dates and points its selection
 * callback at the caller's action. It then passes the view to showPopupView and toggles the
 * result. The router path lets other modules reach it as IHotelService.
 */
package com.fenvolia.train.hotel.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.hotel.IHotelService
import com.fenvolia.train.hotel.app.widget.HotelDateSelectedBottomView
import java.util.Date

@Route(path = "/service/HotelServiceImpl")
class HotelServiceImpl : IHotelService {
    override fun showSelectedDate(
        context: Context,
        startDate: Date,
        endDate: Date,
        dateSelectAction: (startDate: Date, endDate: Date, diffDay: Long) -> Unit
    ) {
        HotelDateSelectedBottomView(context, startDate, endDate).apply {
            this.dateSelectAction = { start, end, diffDay ->
                dateSelectAction.invoke(start, end, diffDay)
            }
        }.showPopupView(context).toggle()
    }
}
