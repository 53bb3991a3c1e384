/*
 * Registers a hotel detail screen under a router path, pairing its view model with its layout; its
 * own view setup and observer hooks leave both empty.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.databinding.ActivityHotelDetailBinding
import com.fenvolia.train.hotel.viewmodel.HotelDetailViewModel

@Route(path = "/hotel/HotelDetailActivity")
class HotelDetailActivity : BaseActivityNew<HotelDetailViewModel, ActivityHotelDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The base activity is handed this layout resource for the screen.
     */
    override fun layoutId(): Int = R.layout.activity_hotel_detail

    override fun createObserver() {
    }
}
