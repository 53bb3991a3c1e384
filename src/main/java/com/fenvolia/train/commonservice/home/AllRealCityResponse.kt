/*
 * Holds hot cities and all regions; both lists default to empty rather than null.
 */
package com.fenvolia.train.commonservice.home

import com.fenvolia.train.commonres.bean.RealCityEntity

import java.util.ArrayList

class AllRealCityResponse(
    var hotCities: ArrayList<RealCityEntity> = arrayListOf(),
    var regionAll: ArrayList<RealCityEntity> = arrayListOf(),
) {

}
