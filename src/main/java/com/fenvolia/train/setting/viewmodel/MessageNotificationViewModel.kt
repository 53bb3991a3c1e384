/*
 * Keeps the user's push-notification switch setting and sends it to the server. pushSwitch first
 * stores the request in pushSwitchLiveData, then makes the call and posts the response's data
 * string to messageLiveData.
 */
package com.fenvolia.train.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.commonservice.user.PushSwitchReq
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MessageNotificationViewModel: BaseViewModel() {

    val codeLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()
    var title: String = ""
    val pushSwitchLiveData: MutableLiveData<PushSwitchReq> = MutableLiveData()

    fun pushSwitch(info: PushSwitchReq) {
        // This is set before the request starts and is not reverted here. Observers therefore see
        // the requested switch state whether or not the call succeeds.
        pushSwitchLiveData.value = info
        rxHttpRequestNew {
            onRequest = {
                //请求逻辑体
                messageLiveData.value = UserRepository.pushSwitch(info).await().data
            }
            requestCode = "/v1/user_center/app/member/pushSwitch"
            loadingType = 1
        }
    }
}
