package com.fenvolia.train.commonres.network

import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.bean.RealCityEntity

/**
 * Fixed city entries: the city used before any is chosen or located, and the "refresh location"
 * placeholders that head the cached city lists.
 */
object AppConstant {
    /** The code of the placeholder entries, which no real region has. */
    const val NONE_CITY_CODE = "-100"

    val realCityDefault = RealCityEntity()

    val NONE_CITY = NewCity("定位刷新", NONE_CITY_CODE)

    val NONE_REAL_CITY = RealCityEntity(regionName = "定位刷新", regionCode = NONE_CITY_CODE)

    val DEFAULT_CITY = NewCity(realCityDefault.regionName, realCityDefault.regionName)
}
