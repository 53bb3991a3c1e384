/*
 * Holds one StationTrainInfo live-data field for observers to read; the class itself never sets
 * it.
 */
package com.fenvolia.train.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TripTrainViewModel : BaseViewModel() {
    val stationTrainInfo = MutableLiveData<StationTrainInfo>()

}
