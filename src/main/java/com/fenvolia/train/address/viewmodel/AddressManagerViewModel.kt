/*
 * Loads the address list for the member id stored under "member_id" and publishes it through
 * addressList. Each loadAddressList call reads that id again, sends it in an AddressListRequest
 * through AddressRepository, and sets the response's data as the new LiveData value.
 */
package com.fenvolia.train.address.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.address.AddressListResponse
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.AddressRepository
import com.fenvolia.train.commonservice.user.AddressListRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AddressManagerViewModel : BaseViewModel() {
    /**
     * Each load replaces the whole list rather than appending to it.
     */
    val addressList = MutableLiveData<ArrayList<AddressListResponse>>()

    fun loadAddressList(isFirst: Boolean = true) {
        val memberId = mmkv.decodeString("member_id", "")
        rxHttpRequestNew {
            onRequest = {
                addressList.value = AddressRepository.onAddressList(AddressListRequest(memberId)).await().data
            }
            requestCode = "/v1/user_center/app/address/list"
        }
    }
}
