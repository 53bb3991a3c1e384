/*
 * Backs the hotel city picker. It fills cityData with the full city list, from the cache when one
 * exists or else from the network, and caches what it fetches. It keeps the device location in
 * locationCity as a HotelRegionAll that moves through placeholder states, and it publishes keyword
 * search results in destinationLiveData. The list field is only read here, by getInitialAt.
 * selectCity stores the chosen region, broadcasts it and closes the screen.
 */
package com.fenvolia.train.hotel.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.LocationEnum
import com.fenvolia.train.commonres.ext.checkOnLocation
import com.fenvolia.train.commonres.ext.isLocationPermission
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonservice.hotel.request.HotelSearchDestinationRequest
import com.fenvolia.train.commonservice.hotel.response.HotelCityResponse
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelSearchDestinationResponse
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.activity.HotelSelectedCityActivity
import com.fenvolia.train.hotel.app.bean.city.HotelHistoryRealCity
import com.fenvolia.train.hotel.app.bean.city.HotelHotRealCity
import com.fenvolia.train.hotel.app.bean.city.LocationHotelRealCity
import com.fenvolia.train.hotel.app.ext.getCachedCityAll
import com.fenvolia.train.hotel.app.ext.saveCityAll
import com.fenvolia.train.hotel.app.ext.saveHistoryCity
import com.fenvolia.train.hotel.app.ext.saveHotelRegion
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.StringLiveData
import eventbus.EventBus

private const val TAG = "HotelSelectedCityViewModel"

class HotelSelectedCityViewModel : BaseViewModel() {

  /**
   * Holds rows of several unrelated types, which is why it is typed as Any and why getInitialAt
   * checks each row's runtime type.
   */
  val list: ArrayList<Any> by lazy { arrayListOf() }
  val cityData = MutableLiveData<HotelCityResponse>()
  val numberLiveData = MutableLiveData<Int>()
  val textLiveData = StringLiveData()
  val locationCity = MutableLiveData<HotelRegionAll>()
  val destinationLiveData = MutableLiveData<ArrayList<HotelSearchDestinationResponse>>()

  fun loadCity() {
    // Use the cached city list when present, otherwise fetch and cache it
    if (isNotEmptyObj(getCachedCityAll())) {
      cityData.value = getCachedCityAll()
    } else {
      rxHttpRequestNew {
        onRequest = {
          cityData.value = HotelRepository.getOnHotelCity().await().data
          saveCityAll(cityData.value)
        }
        loadingType = 1
        requestCode = "/hotel/v1/base_data/city"
      }
    }
  }

  /**
   * Returns the first pinyin initial of the row at position. A row of any other type, or a
   * HotelRegionAll with a null initial, gives "". The position must lie inside list, or the lookup
   * throws.
   */
  fun getInitialAt(position: Int): String = when (list[position]) {
    is LocationHotelRealCity -> (list[position] as LocationHotelRealCity).regionPyFirstInitial
    is HotelHistoryRealCity -> (list[position] as HotelHistoryRealCity).regionPyFirstInitial
    is HotelHotRealCity -> (list[position] as HotelHotRealCity).regionPyFirstInitial
    is HotelRegionAll -> (list[position] as HotelRegionAll).regionPyFirstInitial ?: ""
    else -> ""
  }

  /**
   * Saves the region to history and as the current region, posts it under the
   * "event_hotel_selected_city" key, and only then finishes the activity.
   */
  fun selectCity(activity: HotelSelectedCityActivity, region: HotelRegionAll) {
    saveHistoryCity(region)
    saveHotelRegion(region)
    EventBus.get("event_hotel_selected_city").post(region)
    activity.finish()
  }

  /**
   * Shows the refresh label only when permission is granted and location services are on. If
   * either one is missing, it shows the enable label.
   */
  val locationLabel: String get() {
    return if (isLocationPermission() && LocationUtils.isLocationEnabled()){
      "刷新定位"
    }else{
      "开启定位"
    }
  }

  /**
   * locationCity first gets a locating placeholder, then is replaced according to the result code.
   * Codes not handled below leave the placeholder in place.
   */
  fun requestLocation(activity: HotelSelectedCityActivity, enabledCheck: Boolean = true){
    checkOnLocation(activity, enabledCheck, locationIngAction = {
      locationCity.value = HotelRegionAll(regionName = "定位中...")
    }, action = { code, bdLocation ->
      if (code == LocationEnum.LOCATION_ENABLE.code || code == LocationEnum.LOCATION_PERMISSION.code){
        // Services being off and permission being missing both lead to the same prompt.
        locationCity.value = HotelRegionAll(regionName = "开启定位，查找身边酒店")
      }else if (code == LocationEnum.LOCATION_SUCCESS.code){
        Log.d(TAG, "onLocation: ${bdLocation.toJson()}")
        // Cuts at the first "市", so "杭州市" becomes "杭州". A null city gives a null name.
        val locationName = bdLocation?.city?.let {
          val end = it.indexOf("市")
          // City names without the suffix are kept whole
          if (end >= 0) it.substring(0, end) else it
        }
        // A successful fix with an empty address changes nothing, so the locating placeholder
        // stays.
        if (bdLocation?.address?.address.isNotEmpty()){
          val temp = StringBuilder().apply {
            // Joins district, street and street number with no separators, and treats missing
            // parts as empty.
            append(bdLocation?.address?.district ?: "").append(bdLocation?.address?.street ?: "").append(bdLocation?.address?.streetNumber ?: "")
          }
          locationCity.value = HotelRegionAll(regionCode = bdLocation?.adCode, regionName = locationName,
            regionAddress = temp.toString(), regionAddressAll = bdLocation?.addrStr,
            autoLocation = true, locationSuccess = true,
            lng = bdLocation?.longitude?.toString(),
            lat = bdLocation?.latitude?.toString()
          )
        }
      }else if (code == LocationEnum.LOCATION_FAIL.code){
        locationCity.value = HotelRegionAll(regionName = "定位失败")
      }
    })
  }

  /**
   * Each call sends one request, and its data replaces the current value of destinationLiveData.
   */
  fun searchDestination(keyword: String){
    rxHttpRequestNew {
      onRequest = {
        destinationLiveData.value = HotelRepository.postHotelSearchDestination(HotelSearchDestinationRequest(queryText = keyword)).await().data
      }
      requestCode = "/hotel/v1/base_data/destination"
    }
  }
}
