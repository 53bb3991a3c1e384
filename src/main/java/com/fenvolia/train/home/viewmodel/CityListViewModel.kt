/*
 * Backs a city list screen. onRegionAllReq fetches every region into regionLiveData, while list
 * holds the screen's rows, which may be history, hot or plain city entries. checkPermission
 * requests location access and, once it is granted, runs onLocation. onLocation starts the
 * location service, trims the reported city name and writes the result into the first history row
 * before passing list to the caller's callback. locatedCity keeps the last successfully located
 * city.
 */
package com.fenvolia.train.home.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils.getString
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.home.AllRealCityResponse
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.home.R
import com.fenvolia.train.home.activity.city.CityListFragment
import com.fenvolia.train.home.app.bean.city.HistoryRealCity
import com.fenvolia.train.home.app.bean.city.HotRealCity
import com.tbruyelle.rxpermissions3.RxPermissions

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * des: 城市列表页面 viewModel
 */
class CityListViewModel : BaseViewModel() {
    val regionLiveData = MutableLiveData<AllRealCityResponse>()
    /**
     * Rows of mixed types; getFirstInitial and onLocation branch on each row's runtime type.
     */
    val list by lazy {
        arrayListOf<Any>()
    }

    fun checkPermission(
        cityListFragment: CityListFragment,
        action: (ArrayList<Any>) -> Unit
    ) {
        // Only the success path is overridden, so a denied request does not reach onLocation.
        PermissionUtil.callLocation(object : RequestPermissionImpl(cityListFragment.requireContext()){
            override fun onRequestPermissionSuccess() {
                super.onRequestPermissionSuccess()
                // Passes true for both flags, so a user-triggered request shows a loading dialog
                // and reports location failures.
                onLocation(cityListFragment, true,true, action)
            }
        },RxPermissions(cityListFragment))
    }

    /**
     * Returns the row's regionPyFirstInitial, or an empty string for any other row type; an
     * out-of-range position throws.
     */
    fun getFirstInitial(position: Int): String {
        val item = list[position]
        return when (item) {
            is HistoryRealCity -> {
                item.regionPyFirstInitial
            }
            is HotRealCity -> {
                item.regionPyFirstInitial
            }
            is RealCityEntity -> {
                item.regionPyFirstInitial
            }
            else -> ""
        }
    }

    /**
     * Stays null until a location yields a non-empty city name, and is never cleared afterwards.
     */
    var locatedCity: RealCityEntity? = null

    /**
     * 定位城市
     * @param fragment Fragment
     * @param isHand Boolean 是不是手动点击的
     * @param isLoading Boolean
     */
    fun onLocation(
        fragment: Fragment,
        isHand: Boolean = false,
        isLoading: Boolean = false,
        action: (ArrayList<Any>) -> Unit
    ) {
        // Without fine-location permission the call does nothing, not even a message.
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            if (isLoading) {
                fragment.requireContext().showLoadingExt()
            }
            LocationManager.startService {
                if (isLoading) {
                    fragment.requireContext().dismissLoadingExt()
                }
                // The city becomes the text before the first occurrence of the home_s string. A
                // missing marker makes indexOf return -1, so substring throws and onFailure runs.
                // A null city yields null and takes the empty branch.
                runCatching {
                    it.city?.substring(0, it.city.indexOf(getString(R.string.home_s)))
                }.onSuccess { city ->
                    if (!TextUtils.isEmpty(city)) {
                        locatedCity = RealCityEntity(regionName = city!!, regionCode = it.adCode, isAutoString = "自动定位")
                        // The callback fires only when the first row is a HistoryRealCity. Its
                        // slot 0 is overwritten with the located city, so repeated locations
                        // replace that slot rather than adding to it.
                        if (list.isNotEmptyList()) {
                            val firstItem = list[0]
                            if(firstItem is HistoryRealCity) {
                                firstItem.historyCities[0] = locatedCity!!
                                action.invoke(list)
                            }
                        }
                    } else if (isHand) {
                        // Failure messages appear only for user-triggered requests, so automatic
                        // locations fail silently.
                        showMessage(getString(R.string.home_hqwzsb))
                    }
                }.onFailure {
                    if (isHand) {
                        showMessage(getString(R.string.home_hqwzsb))
                    }
                }
            }
        }
    }

    /**
     * 获取全国城市信息
     */
    fun onRegionAllReq() {
        rxHttpRequestNew {
            loadingType = 0
            // Stores the response's data field; observers of regionLiveData receive each new
            // result.
            onRequest = { regionLiveData.value = HomeRepository.onRegionAll().await().data }
            requestCode = "/v1/operation/app/api/region/search_region_all"
        }
    }
}
