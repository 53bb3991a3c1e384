/*
 * Sends address changes to AddressRepository and reports each result on its own LiveData: updates
 * go to updateResult, additions to addResult, deletions to deleteResult, and city lookups to
 * cityList. Each method wraps one repository call in rxHttpRequestNew and awaits it inside
 * onRequest. It then assigns the response's data, with requestCode set to the endpoint path.
 * Update and delete share the same requestCode, so that value alone does not tell them apart.
 */
package com.fenvolia.train.address.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.AddressRepository
import com.fenvolia.train.commonservice.user.CityListRequest
import com.fenvolia.train.commonservice.user.CityListRes
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AddressUpdateViewModel : BaseViewModel() {
    val updateResult = MutableLiveData<String>()
    /**
     * Unlike updateResult's string, an add returns an AddressListResponse record.
     */
    val addResult = MutableLiveData<AddressListResponse>()
    val deleteResult = MutableLiveData<String>()
    val cityList = MutableLiveData<ArrayList<CityListRes>>()

    // An address with an id already exists and is updated; otherwise a new one is added
    fun addOrUpdate(addressListResponse: AddressListResponse) {
        if (addressListResponse.id.isNotEmpty()) {
            rxHttpRequestNew {
                onRequest = {
                    updateResult.value = AddressRepository.updateAddress(addressListResponse).await().data
                }
                requestCode = "/v1/user_center/app/address"
                loadingType = 1
            }
        } else {
            rxHttpRequestNew {
                // Only new addresses get memberId from mmkv, set just before the request. Updates
                // send whatever memberId the object already holds.
                onRequest = {
                    addressListResponse.memberId = mmkv.decodeString("member_id", "")
                    addResult.value = AddressRepository.addAddress(addressListResponse).await().data
                }
                requestCode = "/v1/user_center/app/address/inc"
                loadingType = 1
            }
        }
    }

    fun deleteAddress(addressListResponse: AddressListResponse) {
        rxHttpRequestNew {
            onRequest = {
                deleteResult.value =
                    AddressRepository.deleteAddress(addressListResponse).await().data
            }
            requestCode = "/v1/user_center/app/address"
            loadingType = 1
        }
    }

    /**
     * The code is passed unchanged into CityListRequest, and each result replaces cityList.
     */
    fun loadCityList(code:String){
        rxHttpRequestNew {
            onRequest = {
                cityList.value = AddressRepository.onCityList(CityListRequest(code)).await().data
            }
            requestCode = "/v1/user_center/app/address/city"
            loadingType = 1
        }
    }
}
