/*
 * Declares the suspend Retrofit endpoints for the address book: region lookup, listing saved
 * addresses, and creating, updating and deleting an address. Every call wraps its payload in
 * ApiResponse, and update and delete return an untyped body. The same AddressListResponse type
 * serves as request body for add, update and delete.
 */
package com.fenvolia.train.address.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonservice.user.AddressListRequest
import com.fenvolia.train.commonservice.user.CityListRequest
import com.fenvolia.train.commonservice.user.CityListRes
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface AddressApi {

    @POST("v1/user_center/app/address/city")
    suspend fun queryCityList(
        @Body code: CityListRequest
    ): ApiResponse<ArrayList<CityListRes>>

    @POST("v1/user_center/app/address/list")
    suspend fun queryAddressList(@Body addressListRequest: AddressListRequest): ApiResponse<ArrayList<AddressListResponse>>

    @POST("v1/user_center/app/address/inc")
    suspend fun addAddress(@Body code: AddressListResponse): ApiResponse<AddressListResponse>

    @PUT("v1/user_center/app/address")
    suspend fun updateAddress(@Body code: AddressListResponse): ApiResponse<Any>

    // DELETE with a request body
    @HTTP(hasBody = true, method = "DELETE", path = "https://api.train.example/v1/user_center/app/address")
    suspend fun deleteAddress(@Body code: AddressListResponse): ApiResponse<Any>
}
