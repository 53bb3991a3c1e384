/*
 * Wraps the user-center address endpoints as RxHttp requests, each sending its argument as the
 * body and parsing the reply into ApiResponse of the stated type. The request runs when the caller
 * awaits the returned Await. The object keeps no state, so calls may come in any order.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonservice.user.AddressListRequest
import com.fenvolia.train.commonservice.user.CityListRequest
import com.fenvolia.train.commonservice.user.CityListRes
import java.util.ArrayList
import rxhttp.toResponse
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object AddressRepository {

    /**
     * 获取城市
     */
    fun onCityList(code: CityListRequest): Await<ApiResponse<ArrayList<CityListRes>>> {
        // Posts the CityListRequest as the body and expects an array of CityListRes.
        return RxHttp.postBody("/v1/user_center/app/address/city")
            .setBody(code)
            .toResponse<ArrayList<CityListRes>>()

    }

    fun onAddressList(addressListRequest: AddressListRequest): Await<ApiResponse<ArrayList<AddressListResponse>>> {
        return RxHttp.postBody("/v1/user_center/app/address/list")
            .setBody(addressListRequest)
            .toResponse<ArrayList<AddressListResponse>>()

    }

    /**
     * 新增地址
     */
    fun addAddress(code: AddressListResponse): Await<ApiResponse<AddressListResponse>> {
        // Creation returns the stored address, while update and delete only return a String
        // payload.
        return RxHttp.postBody("/v1/user_center/app/address/inc")
            .setBody(code)
            .toResponse<AddressListResponse>()

    }

    /**
     * 编辑地址
     */
    fun updateAddress(code: AddressListResponse): Await<ApiResponse<String>> {
        // Update and delete share one path; the HTTP verb (PUT here, DELETE below) selects the
        // operation, and the full address object is the body.
        return RxHttp.putBody("/v1/user_center/app/address")
        .setBody(code)
        .toResponse<String>()

    }

    /**
     * 删除地址
     */
    fun deleteAddress(code: AddressListResponse): Await<ApiResponse<String>> {
        // Deletion sends the whole address object as the body, not just an identifier.
        return RxHttp.deleteBody("/v1/user_center/app/address")
            .setBody(code)
            .toResponse<String>()

    }




}
