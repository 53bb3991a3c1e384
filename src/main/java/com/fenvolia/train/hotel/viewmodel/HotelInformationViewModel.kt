/*
 * Holds a response wrapping a list of room facilities and a boolean loading flag as observable
 * fields; nothing in this class sets them.
 */
package com.fenvolia.train.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelInformationViewModel : BaseViewModel() {

    val roomFacilityLiveData = MutableLiveData<ApiResponse<ArrayList<RoomFacility>>> ()

    val loadingState = MutableLiveData<Boolean>()
}
