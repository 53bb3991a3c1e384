/*
 * Shows the hotel list for a nearby search. initView builds the toolbar title from nearbyName,
 * sets up the list and, when a request was passed in, asks HotelSearchViewModel for nearby hotels.
 * The nearbyLiveData observer feeds each result's page records into the adapter, and tapping a row
 * hands that hotel to the view model's openHotelInfo together with appViewModel. Both inputs are
 * Autowired route extras, so they stay null unless they were supplied.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.getColor as getResColor
import com.fenvolia.train.commonres.ext.getString as getResString
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest
import com.fenvolia.train.commonservice.hotel.response.HotelSearchListResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchDataItemAdapter
import com.fenvolia.train.hotel.databinding.ActivityHotelNearbyBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import kotlin.jvm.JvmField

/**
 * 酒店就近搜索列表
 */
@Route(path = "/hotel/HotelNearbyActivity")
class HotelNearbyActivity :
    BaseActivityNew<HotelSearchViewModel, ActivityHotelNearbyBinding>() {

    @Autowired(name = "hotel_nearby_request")
    @JvmField
    var nearbyRequest: HotelNearbyRequest? = null

    @Autowired(name = "hotel_nearby_name")
    @JvmField
    var nearbyName: String? = null

    private val myHotelSearchDataItemAdapter: HotelSearchDataItemAdapter by lazy { HotelSearchDataItemAdapter(arrayListOf()) }


    override fun layoutId() = R.layout.activity_hotel_nearby

    //创建LiveData观察者
    override fun createObserver() {
        // Each emission passes the current page's records to setList, or null when pageInfo or
        // records is null.
        mViewModel.nearbyLiveData.observe(this, {
            //订阅列表数据
            myHotelSearchDataItemAdapter.setList(it.pageInfo?.records)
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Names longer than six characters are cut, so "ABCDEFGH" becomes "ABCDEF..." plus the
        // hotel_fjjd text, while "ABC" just gets the suffix; a null name counts as length 0 here
        // and takes the else branch.
        val tmpName = if ((nearbyName?.length ?: 0) > 6) {
            "${nearbyName?.substring(0, 6)}${"..."}${getResString(R.string.hotel_fjjd)}"
        } else {
            "$nearbyName${getResString(R.string.hotel_fjjd)}"
        }
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = tmpName
            )
        )
        initRecycleView()
        //请求数据
        nearbyRequest?.let {
            mViewModel.requestNearbyHotel(it)
        }
    }

    private fun initRecycleView() {
        mDatabind.hotelNearbyList.apply {
            vertical()
            //添加分隔线
            divider {
                setColor(getResColor(R.color.Hotel_F1F2F5))
                setMargin(16, 16)
                setDivider(1, false)
                startVisible = false
                endVisible = false
            }
            adapter = myHotelSearchDataItemAdapter
        }
        myHotelSearchDataItemAdapter.setNbOnItemClickListener { adapter, _, position ->
            val hotelInfo = adapter.getItem(position) as HotelSearchListResponse
            mViewModel.openHotelInfo(hotelInfo,appViewModel,this)
        }
    }

}
