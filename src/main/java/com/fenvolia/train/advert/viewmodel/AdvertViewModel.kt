package com.fenvolia.train.advert.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the splash ad: countDownData receives the seconds left (down to 0) from the
 * countDown started on this view model.
 */
class AdvertViewModel : BaseViewModel() {
    val countDownData = MutableLiveData<Long>()
}
