/*
 * Contract for the address edit screen. The model updates, deletes or saves an address, each
 * taking a nullable AddressListResponse. The view shows a nullable city list or reports the saved
 * address.
 */
package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.address.CityListRes
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface AddressUpdateView : IView {
    fun showCityList(cityList: ArrayList<CityListRes>?)
    fun onSaveSuccess(address: AddressListResponse?)
}

interface AddressUpdateModel : IModel {
    fun updateAddress(response: AddressListResponse?): Observable<BaseResponse<Any>>
    fun deleteAddress(response: AddressListResponse?): Observable<BaseResponse<Any>>
    /**
     * Only saving answers with a typed AddressListResponse body; updating and deleting answer with
     * an untyped body.
     */
    fun saveAddress(response: AddressListResponse?): Observable<BaseResponse<AddressListResponse>>
}
