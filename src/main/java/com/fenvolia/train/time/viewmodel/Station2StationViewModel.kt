/*
 * Holds the state of a station-to-station search screen: the default departure and arrival cities,
 * labels for train type codes, the located city, picked city names and today's formatted date.
 * getNewCity resolves locatedCity from the location service when fine-location permission is
 * granted. It falls back to the city name saved under "location_city" when permission is missing
 * or no usable city comes back. initData wires the pop-up callback that pushes picked names into
 * cityNames and stamps the current date; it must run before currentDate is read.
 */
package com.fenvolia.train.time.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.DoneInvokeStringArrayList
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.getYyyyMMdd
import com.fenvolia.train.commonres.utils.CityManagerUtil
import com.fenvolia.train.commonres.utils.LocationManager
import com.fenvolia.train.time.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Date

class Station2StationViewModel : BaseViewModel() {

    var fromCity = NewCity("济南", "济南")
    var toCity = NewCity("上海", "上海")
    /**
     * Keys are string codes "0" to "7"; each label ends with a full-width comma so labels can be
     * joined directly.
     */
    val trainTypeLabels = mapOf(
        "0" to "高速，",
        "1" to "动车，",
        "2" to "直快，",
        "3" to "特快，",
        "4" to "快速，",
        "5" to "城际，",
        "6" to "城郊，",
        "7" to "其他，"
    )

    val popViewEntry = MutableLiveData<BasePopViewEntry>()

    //定位城市数据
    val locatedCity = MutableLiveData<NewCity>()
    val cityNames = MutableLiveData<ArrayList<String>>()

    lateinit var currentDate: Date
    var formattedDate: String? = null

    /**
     * Posts the first city whose name equals the saved name and stops there; when nothing is saved
     * or no city matches, locatedCity is left unchanged.
     */
    private fun restoreSavedCity(cities: List<NewCity>) {
        val locationCityName = getMmkv().decodeString("location_city")
        if (!TextUtils.isEmpty(locationCityName)) {
            cities.forEach {
                if (locationCityName == it.name) {
                    locatedCity.value = it
                    return
                }
            }
        }
    }

    fun getNewCity(mActivity: Activity) {
        val cities = CityManagerUtil.allCity()
        //开启定位
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationManager.startService {
                // Cuts the city name at the first occurrence of the time_s string, so a name with
                // that suffix at index 2 keeps only its first two characters.
                if (!TextUtils.isEmpty(it.city) && it.city.contains(StringUtils.getString(R.string.time_s))) {
                    val name = it.city?.substring(
                        0,
                        it.city.indexOf(StringUtils.getString(R.string.time_s))
                    )
                    locatedCity.value = NewCity(name, name)
                } else {
                    restoreSavedCity(cities)
                }
            }
        } else {
            restoreSavedCity(cities)
        }
    }

    fun initData() {
        popViewEntry.value = DoneInvokeStringArrayList {
            cityNames.value = it
        }
        // currentDate is lateinit; reading it before initData throws.
        currentDate = Date()
        formattedDate = getYyyyMMdd().format(currentDate)
    }

}
