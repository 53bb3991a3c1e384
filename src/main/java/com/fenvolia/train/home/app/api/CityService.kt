/*
 * Declares Retrofit suspend endpoints that fetch all regions or search regions by keyword.
 */
package com.fenvolia.train.home.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonservice.home.AllRealCityResponse
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList

interface CityService {

    /**
     * Both the wrapper and its payload are nullable, so callers must handle a null response and
     * also a null body.
     */
    @GET(value = "v1/operation/app/api/region/search_region_all")
    suspend fun getAllRegions(): ApiResponse<AllRealCityResponse?>?

    /**
     * 查询城市名称
     */
    @GET(value = "v1/operation/app/api/region/search_region")
    suspend fun searchRegion(
        @Query(value = "keyWord") keyWord: String
    ): ApiResponse<ArrayList<RealCityEntity>?>


}
