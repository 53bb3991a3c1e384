/*
 * Exposes one observable integer, countLiveData, which this class never sets itself.
 */
package com.fenvolia.train.hotel.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData

class HotelOrderListViewModel : BaseViewModel() {

    val countLiveData = IntLiveData()
}
