/*
 * Dispatches clicks by view id. The city and book buttons open hotel screens by route string.
 * Either date field opens the hotel service's date picker, which reports the picked range to
 * OnBindViewClickDateSelected. Ids not listed here do nothing.
 */
package com.fenvolia.train.ticket.activity

import android.view.View
import androidx.core.os.bundleOf
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.ticket.R

class OnBindViewClickAction(private val activity: TicketOrderDetailActivity) : ((View) -> Unit) {
    override fun invoke(view: View) {
        when (view.id) {
            R.id.tvSelectedCity -> {
                // 选择城市
                "/hotel/HotelSelectedCityActivity".navigation(activity)
            }

            // The search screen's bundle holds the current region, the view model's home bean and
            // a new, empty templates response.
            R.id.tvBook -> {
                // 搜索酒店
                "/hotel/HotelSearchActivity".navigation(
                    activity,
                    bundleOf(
                        "hotel_region_all" to (activity.mViewModel.regionLiveData.value),
                        "hotel_home_bean" to (activity.mViewModel.homeBean()),
                        "hotel_templates_list_response" to (HotelTemplatesListResponse())
                    )
                )
            }

            R.id.tvStartTime, R.id.tvEndTime -> {
                // When hotelService is null the call is skipped and no picker opens; otherwise the
                // picker starts on the stored start date, with DateUtil.tomorrow of that date as
                // the preset end.
                activity.hotelService?.showSelectedDate(
                    activity,
                    activity.mViewModel.startDate(),
                    DateUtil.tomorrow(activity.mViewModel.startDate()),
                    OnBindViewClickDateSelected(activity)
                )
            }
        }
    }
}
