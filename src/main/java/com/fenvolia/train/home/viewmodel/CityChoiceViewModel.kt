/*
 * Holds the chosen city in LiveData, so every screen sharing this model observes the same
 * selection.
 */
package com.fenvolia.train.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenvolia.train.commonres.bean.RealCityEntity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * des: 选择城市共享 viewModel
 */
class CityChoiceViewModel : BaseViewModel() {
    val selectedCity = MutableLiveData<RealCityEntity>()
}
