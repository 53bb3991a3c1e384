/*
 * Runs a screen that changes the member's phone number in two stages, chosen by newPhoneFlag: a
 * stage that checks the stored old number and a stage that checks a newly typed number.
 * sendVerifyCode and submitUpdatePhone both branch on that flag to pick which number gets the SMS
 * code and which endpoint is called. Results come back through codeLiveData, verifyResultLiveData
 * or the action callback. checkLiveData merges the phone and code inputs into one Check object.
 */
package com.fenvolia.train.setting.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.login.bean.Check
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.commonservice.user.UpdatePhoneReq
import com.fenvolia.train.commonservice.user.VerifyNewPhoneReq
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.activity.UpdatePhoneNumActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData
import me.hgj.jetpackmvvm.ext.view.toast

class UpdatePhoneNumViewModel: BaseViewModel() {

    val phoneNumLiveData = MutableLiveData<String>()
    val verifyCodeLiveData = MutableLiveData<String>()
    val codeLiveData = MutableLiveData<String>()
    val verifyResultLiveData = MutableLiveData<String>()
    val timeLiveData = MutableLiveData<Long>()

    /**
     * A single Check instance is updated and re-posted on every input change, so each emission
     * carries the latest phone and code together. Nothing is emitted until one of the inputs first
     * changes.
     */
    val checkLiveData = MediatorLiveData<Check>().apply {
        val check = Check()
        addSource(phoneNumLiveData) { text ->
            check.phoneNum1 = text
            value = check
        }
        addSource(verifyCodeLiveData) { text ->
            check.code1 = text
            value = check
        }
    }

    /**
     * Read with !! in both public methods, so a null value throws there.
     */
    val newPhoneFlag = BooleanLiveData()

    private fun requestCode(phone: String, service: ILoginService?) {
        // Numbers that are not 11 characters long, or a null service, are ignored with no message.
        // The sent-code result arrives in codeLiveData.
        if (phone.length == 11 && service != null) {
            service.getCodeReq(this, codeLiveData, phone)
        }
    }

    fun sendVerifyCode(
        inputPhone: String,
        oldPhoneNum: String,
        service: ILoginService?
    ) {
        // Checked first in every stage. An input equal to the stored phone_num shows a message and
        // sends no code.
        if(inputPhone == mmkv.decodeString("phone_num")){
            showMessage(StringUtils.getString(R.string.setting_xsjjsj))
        }else if (!inputPhone.isNotEmpty()) {
            showMessage(StringUtils.getString(R.string.setting_qsrsjh))
        } else if (newPhoneFlag.value!!) {
            requestCode(inputPhone, service)
        } else {
            requestCode(oldPhoneNum, service)
        }
    }

    fun submitUpdatePhone(oldPhone: String, et_input_old_phone: String, et_input_verify_code: String, activity: UpdatePhoneNumActivity, action: (Any?) -> Unit) {
        if (!et_input_old_phone.isNotEmpty()) {
            showMessage(StringUtils.getString(R.string.setting_qsrsjh))
            return
        }
        if (et_input_old_phone.length != 11) {
            showMessage(StringUtils.getString(R.string.setting_qsrzqsjh))
            return
        }
        val memberId = mmkv.decodeString("member_id")
        val req = UpdatePhoneReq(memberId, et_input_old_phone, et_input_verify_code)
       val verifyReq = VerifyNewPhoneReq(et_input_old_phone, et_input_verify_code)
        // The new stage checks the typed number and code, and only on success calls action with
        // the response data. The old stage checks oldPhone instead, reports through
        // verifyResultLiveData, and never calls action.
        if (newPhoneFlag.value!!) {
            rxHttpRequestNew {
                onRequest = {
                    val apiResponse = UserRepository.verifyNewPhone(verifyReq).await()
                    if(apiResponse.isSuccess) {
                        showMessage(StringUtils.getString(R.string.setting_xgcg))
                        action(apiResponse.data)
                    }else{
                        toast(apiResponse.msg)
                    }
                }
                requestCode = "/v1/user_center/app/member/phone/can_update_new_phone"
                loadingType = 1
            }
        } else {
            verifyNewPhone(VerifyNewPhoneReq(oldPhone, et_input_verify_code))
        }
    }

    private fun verifyNewPhone(req: VerifyNewPhoneReq) {
        rxHttpRequestNew {
            onRequest = {
               verifyResultLiveData.value = UserRepository.verifyPhone(req).await().data
            }
            requestCode = "/v1/user_center/app/member/phone/verify"
            loadingType = 1
        }
    }
}
