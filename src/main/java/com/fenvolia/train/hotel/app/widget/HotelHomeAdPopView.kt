/*
 * Centre popup that only inflates the hotel_home_ad_popview layout; its onCreate adds nothing
 * beyond the base class behaviour.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.hotel.R

class HotelHomeAdPopView(context: Context) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.hotel_home_ad_popview
    }
    override fun onCreate() {
        super.onCreate()
    }

}
