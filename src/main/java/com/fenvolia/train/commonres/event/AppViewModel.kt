/*
 * Holds observable state shared across screens: the ad list, the current city, a nullable header
 * URL, the home tab index, and the hotel module's tab index and date. Only realCityEntity and
 * hotelHomeIndex are plain MutableLiveData.
 */
package com.fenvolia.train.commonres.event

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.bean.advert.AdResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * 应用内ViewModel
 */
class AppViewModel : BaseViewModel() {

    /**
     * Declared as var, so reassigning it leaves existing observers attached to the old instance.
     */
    var adInfo = UnPeekLiveData<ArrayList<AdResponse>>()

    var realCityEntity = MutableLiveData<RealCityEntity>()

    /**
     * The value type is nullable, so observers must handle a posted null.
     */
    val headerUrl =
        UnPeekLiveData<String?>()

    val homeIndex = UnPeekLiveData<Int>()
    // 酒店模块导航下标
    val hotelHomeIndex = MutableLiveData<Int>()

    // 酒店模块日期
    val hotelDateBean = EventLiveData<HotelDateBean>()

}
