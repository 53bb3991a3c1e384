/*
 * Carries one-off signals between screens: login success, 12306 login success, a 12306 switch, and
 * a balance string.
 */
package com.fenvolia.train.commonres.event

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {

    var loginSuccess = EventLiveData<Boolean>()

    var login12306Success = EventLiveData<Boolean>()

    var change12306 = EventLiveData<Boolean>()

    val balanceLiveDate = EventLiveData<String>()

}
