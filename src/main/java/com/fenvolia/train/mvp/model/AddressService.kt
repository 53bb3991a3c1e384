package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.address.CityListRes
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.entity.request.CityListRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The older generation's AddressService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface AddressService {
    @POST("v1/user_center/app/address/list")
    fun addressList(@Body addressListRequest: AddressListRequest): Observable<BaseResponse<ArrayList<AddressListResponse>>>

    @HTTP(method = "DELETE", path = "v1/user_center/app/address", hasBody = true)
    fun deleteAddress(@Body response: AddressListResponse): Observable<BaseResponse<Any>>

    @POST("v1/user_center/app/address/inc")
    fun saveAddress(@Body response: AddressListResponse): Observable<BaseResponse<AddressListResponse>>

    @PUT("v1/user_center/app/address")
    fun updateAddress(@Body response: AddressListResponse): Observable<BaseResponse<Any>>

    @POST("v1/user_center/app/address/city")
    fun cityList(@Body cityListRequest: CityListRequest): Observable<BaseResponse<ArrayList<CityListRes>>>
}
