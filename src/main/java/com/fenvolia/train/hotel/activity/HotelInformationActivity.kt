/*
 * Shows a hotel's details received through routing, loads its facility list over the network and
 * lets the user jump between the order, policy and facility sections of one scroll view. initView
 * fills the text from hotelInformation, installs the policy adapter and starts the facility
 * request, whose result lands in roomFacilityLiveData. createObserver feeds that list to the
 * device adapter and then hands loadingState to countDownTime. When loadingState turns true and
 * isDevice is set, the page scrolls to the facility section. Tab clicks scroll to section tops,
 * and scrolling in turn checks the matching tab.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PhoneUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.countDownTime
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonservice.hotel.request.HotelDeviceRequest
import com.fenvolia.train.commonservice.hotel.response.PolicyList
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelInformationDeviceAdapter
import com.fenvolia.train.hotel.adapter.HotelItemPolicy
import com.fenvolia.train.hotel.app.bean.HotelInformation
import com.fenvolia.train.hotel.app.bean.HotelMapBundleBean
import com.fenvolia.train.hotel.databinding.HotelActivityInformationBinding
import com.fenvolia.train.hotel.viewmodel.HotelInformationViewModel
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 酒店信息Activity
 */
@Route(path = "/hotel/HotelInformationActivity")
class HotelInformationActivity : BaseActivityNew<HotelInformationViewModel, HotelActivityInformationBinding>() {

    /**
     * Filled by the router from the hotel_information extra and read only through safe calls in
     * this class.
     */
    @JvmField
    @Autowired(name = "hotel_information")
    var hotelInformation: HotelInformation? = null

    /**
     * Starts empty and is attached to hotelDeviceList in initView; its items are set only when the
     * facility response arrives.
     */
    private val hotelInformationDeviceAdapter by lazy { HotelInformationDeviceAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        initBlack(
            findViewById<Toolbar>(R.id.public_toolbar),
            ToolbarBlack(
                title = "酒店信息"
            )
        )
        mDatabind.hotelTitle.text = hotelInformation?.hotelName
        mDatabind.address.text = hotelInformation?.address
        mDatabind.phone.text = "酒店电话:" + hotelInformation?.phone
        mDatabind.hotelTip.text = hotelInformation?.hotelDes
        // A year of 2015 becomes " 2015 | ", giving info like "Luxury |  2015 |  120间"; a null or
        // empty year leaves only the category and room count.
        val year = if (TextUtils.isEmpty(hotelInformation?.year)) ""
        else " ${hotelInformation?.year} | "
        mDatabind.info.text = "${hotelInformation?.category} | ${year} ${hotelInformation?.roomNum}间"
        // The policy list is shown only when present and is handed to HotelItemPolicy as an
        // ArrayList.
        if (hotelInformation?.hotelPolicyList != null) {
            mDatabind.hotelPolicyList.adapter =
                HotelItemPolicy(hotelInformation?.hotelPolicyList as ArrayList<PolicyList>)
        }
        // The response is written into roomFacilityLiveData rather than handled here, so the list
        // is rendered in createObserver; the request pairs 1 with the hotel id.
        rxHttpRequestNew(mViewModel) {
            onRequest = {
                mViewModel.roomFacilityLiveData.value =
                    HotelRepository.postHotelDevice(
                        HotelDeviceRequest(
                            1,
                            hotelInformation?.hotelId
                        )
                    ).await()
            }
            loadingType = 1
            requestCode = "/hotel/v1/hotel_info/hotelFacility"
        }
        mDatabind.hotelDeviceList.adapter = hotelInformationDeviceAdapter
        // Highlight the tab that matches the section currently scrolled into view
        mDatabind.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > mDatabind.hotelPolicyTip.top && scrollY < mDatabind.hotelDeviceTip.top) {
                // With headings at 600 and 1400, scrollY 900 checks the policy tab, 1500 checks
                // the facility tab and 0 checks the order tab.
                mDatabind.hotelPolicy.isChecked = true
            } else if (scrollY > mDatabind.hotelDeviceTip.top) {
                mDatabind.hotelDevice.isChecked = true
            } else if (scrollY == 0) {
                // Only an exact top position reselects the order tab; positions between 0 and the
                // policy heading change nothing.
                mDatabind.hotelOrder.isChecked = true
            }
        })
    }

    override fun layoutId(): Int = R.layout.hotel_activity_information

    override fun onBindViewClick() {
        super.onBindViewClick()
        // All six views share one handler that branches on the clicked view's id.
        setOnclickNoRepeat(
            mDatabind.ivLocation,
            mDatabind.tvMap,
            mDatabind.callHotel,
            mDatabind.hotelPolicy,
            mDatabind.hotelDevice,
            mDatabind.hotelOrder,
            onClick = {
                when (it.id) {
                    // Both the location icon and the map text open the map screen, with name,
                    // address and coordinates bundled under hotel_map_bundle.
                    mDatabind.ivLocation.id, mDatabind.tvMap.id -> {
                        "/hotel/HotelMapActivity".navigation(
                            context = this,
                            bundle = bundleOf(
                                "hotel_map_bundle" to
                                        HotelMapBundleBean(
                                            hotelName = hotelInformation?.hotelName,
                                            hotelAddress = hotelInformation?.address,
                                            latitude = hotelInformation?.latitude,
                                            longitude = hotelInformation?.longitude
                                        )
                            )
                        )
                    }
                    mDatabind.callHotel.id -> {
                        // Dialing is skipped when there is no phone number.
                        hotelInformation?.phone?.let { phone -> PhoneUtils.dial(phone) }
                    }
                    mDatabind.hotelPolicy.id -> {
                        // Tab clicks scroll the view directly, and the scroll listener then
                        // re-checks the tab matching the new position.
                        mDatabind.nestedScrollView.scrollTo(0, mDatabind.hotelPolicyTip.top)
                    }
                    mDatabind.hotelDevice.id -> {
                        mDatabind.nestedScrollView.scrollTo(0, mDatabind.hotelDeviceTip.top)
                    }
                    mDatabind.hotelOrder.id -> {
                        mDatabind.nestedScrollView.scrollTo(0, 0)
                    }
                }
            }
        )
    }

    override fun createObserver() {
        mViewModel.roomFacilityLiveData.observe(this) {
            // An empty facility list hides the whole facility group, and loadingState is not
            // handed to countDownTime from here, so the jump to facilities does not follow.
            if (it.data.size <= 0) {
                mDatabind.deviceGroup.gone()
            } else {
                mDatabind.deviceGroup.visible()
                hotelInformationDeviceAdapter.setList(it.data)
                // loadingState goes to countDownTime only after setList, so any scroll its true
                // value triggers comes after the facility list update.
                countDownTime(400L, 200L, mViewModel.loadingState)
            }
        }
        mViewModel.loadingState.observe(this) {
            if (it) {
                // Opened with isDevice true, the page jumps to the facility heading and checks
                // that tab; a false or null flag leaves the page where it is.
                if (hotelInformation?.isDevice == true) {
                    mDatabind.nestedScrollView.scrollTo(0, mDatabind.hotelDeviceTip.top)
                    mDatabind.hotelDevice.isChecked = true
                }
            }
        }
    }
}
