package com.fenvolia.train.screen.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 *@Description: 大屏车次详情VM
 */
class BigScreenTrainTimeInfoViewModel : BaseViewModel() {
    // 车次详情
    val trainInfo = MutableLiveData<StationTrainInfo>()
}
