/*
 * Exposes backend calls about Bluetooth devices through ICardService, registered under an ARouter
 * path so other modules can look it up by that path. Each method runs a BleRepository request
 * inside the caller's BaseViewModel through rxHttpRequestNew and passes the result to the caller's
 * action callback. Each onErrorNew hands the callback a fallback value: null, false or an empty
 * list.
 */
package com.fenvolia.train.card.component.service

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleModeInfoResponse
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/card/service/ICardServiceImpl")
class ICardServiceImpl: ICardService {
    override fun init(context: Context?) {

    }

    override fun getDevicesFromService(
        baseViewModel: BaseViewModel,
        context: Context,
        showLoading: Boolean,
        action: (ArrayList<BleDeviceEntity>?) -> Unit
    ) {
        // When the user is not logged in, no request is made and null is reported, the same value
        // the error path gives, so callers cannot tell these two cases apart.
        if(isLogin().not()) {
            Log.d("wpp", "getDevicesFromService: 当前未登录不能调用  getDevicesFromService")
            action(null)
            return
        }
        baseViewModel.rxHttpRequestNew({
            onRequest = {
                val data = BleRepository.getDevicesFromService().await().data
                action(data)
            }
            onErrorNew = {
                action(null)
            }
            requestCode = "/v1/lost_found/app/chip_baggage/connect/record"
            // Only this method sets loadingType; the others leave it at whatever default
            // rxHttpRequestNew uses.
            loadingType = if(showLoading) 1 else 0
        })
    }

    override fun bleStatus(baseViewModel: BaseViewModel, action: (Boolean) -> Unit) {
        baseViewModel.rxHttpRequestNew({
            // The !! turns a null payload into an exception inside onRequest rather than passing
            // null to action.
            onRequest = {
                val data = BleRepository.bleStatus().await().data!!
                action(data)
            }
            onErrorNew = {
                action(false)
            }
            requestCode = "/v1/mall/app/api/activity/status"
        })
    }

    override fun onBleModeInfo(
        baseViewModel: BaseViewModel,
        action: (ArrayList<BleModeInfoResponse>) -> Unit
    ) {
        baseViewModel.rxHttpRequestNew({
            onRequest = {
                val data = BleRepository.onBleModeInfo().await().data
                action(data)
            }
            // Here failure is signalled by an empty list, not null.
            onErrorNew = {
                action(arrayListOf())
            }
            requestCode = "/v1/lost_found/app/chip_baggage/connect/record/model/info"
        })
    }
}
