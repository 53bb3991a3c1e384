/*
 * Holds station-picker state: a chosen city, a date that setCurrentDateToNow must set before it is
 * read, a keyword and an adapter. It also publishes the locally stored station list.
 */
package com.fenvolia.train.time.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.utils.CityOnLocalUtil
import com.fenvolia.train.time.adapter.StationFlowAdapter
import java.util.Date
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class StationViewModel : BaseViewModel() {
    var selectedCity = NewCity()
    lateinit var currentDate: Date
    var keyword: String? = null
    val stationAdapter = StationFlowAdapter(arrayListOf())
    
    val stationListLiveData = MutableLiveData<List<NewCity>>()

    /**
     * 设置当前日期
     */
    fun setCurrentDateToNow() {
        currentDate = Date()
    }


    /**
     * 加载本地城市
     */
    fun loadLocalStations() {
        val stationInLocal = CityOnLocalUtil.getStationInLocal()
        // The first entry is dropped only when the list is non-empty, so an empty store posts an
        // empty list.
        if(stationInLocal.isNotEmpty() ) {
            stationInLocal.removeAt(0)
        }
        stationListLiveData.value = stationInLocal
    }
}
