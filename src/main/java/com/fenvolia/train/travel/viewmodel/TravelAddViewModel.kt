/*
 * Holds two observable values, a selected TripDate and an integer day count, with no logic acting
 * on them.
 */
package com.fenvolia.train.travel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.travel.app.bean.TripDate
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description: 添加出行信息
 */
class TravelAddViewModel : BaseViewModel() {
    val selectedDate = MutableLiveData<TripDate>()

    val dayCount = MutableLiveData<Int>()

}
