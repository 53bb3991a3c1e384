/*
 * Exposes one observable boolean, enabledState, with no logic in the class.
 */
package com.fenvolia.train.travel.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData

class TravelViewModel : BaseViewModel() {

    val enabledState = BooleanLiveData()
}
