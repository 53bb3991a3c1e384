/*
 * Runs a region search by name and publishes the returned cities in cityListLiveData for
 * observers.
 */
package com.fenvolia.train.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.HomeRepository

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * des: 城市搜索 viewModel
 */
class CitySearchViewModel : BaseViewModel() {
    val cityListLiveData = MutableLiveData<ArrayList<RealCityEntity>>()

    fun onSearchCity(
        cityName: String
    ) {
        rxHttpRequestNew{
            loadingType = 0
            // Each completed search replaces the previous value, so observers only see the newest
            // result.
            onRequest = { cityListLiveData.value = HomeRepository.onSearchCity(cityName).await().data}
            requestCode = "/v1/operation/app/api/region/search_region"
        }
    }
}
