/*
 * Fragment-scoped model that updates, deletes and saves an address through AddressService. Each
 * method sends the same AddressListResponse object. Only saveAddress returns a typed address; the
 * others return BaseResponse<Any>.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.mvp.model.AddressService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class AddressUpdateModel
/**
 * The manager parameter is nullable and is handed straight to BaseModel.
 */
@Inject
constructor(manager: IRepositoryManager?) :
    BaseModel(manager), com.fenvolia.train.contract.mvp.AddressUpdateModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun updateAddress(response: AddressListResponse?): Observable<BaseResponse<Any>> {
        // With a null argument, !! throws NullPointerException here, during the call, before any
        // Observable exists. The same holds for deleteAddress and saveAddress.
        return mRepositoryManager.obtainRetrofitService(AddressService::class.java).updateAddress(response!!)
    }

    override fun deleteAddress(response: AddressListResponse?): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(AddressService::class.java).deleteAddress(response!!)
    }

    // The reply is parsed back into an AddressListResponse, so the caller can read the stored
    // address.
    override fun saveAddress(response: AddressListResponse?): Observable<BaseResponse<AddressListResponse>> {
        return mRepositoryManager.obtainRetrofitService(AddressService::class.java).saveAddress(response!!)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
