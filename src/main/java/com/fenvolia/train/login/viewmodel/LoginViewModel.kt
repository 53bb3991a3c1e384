/*
 * Holds login form state as LiveData and merges the phone number and code inputs into a single
 * Check published through checkResult. The init block registers both inputs as mediator sources.
 * Each handler writes its own field into one shared Check and re-emits it, so after either input
 * changes checkResult carries the latest value of both.
 */
package com.fenvolia.train.login.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonservice.login.bean.Check
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel() {

    val account = MutableLiveData<String>()
    val loginResult : MutableLiveData<LoginResponse> =
        MutableLiveData<LoginResponse>()
    val loading : MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val countdown : MutableLiveData<Long> =
        MutableLiveData<Long>()

    var agreeChecked : MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    val phoneNum : MutableLiveData<String> = MutableLiveData<String>()
    val code : MutableLiveData<String> = MutableLiveData<String>()

    val checkResult : MediatorLiveData<Check> = MediatorLiveData<Check>()

    init {
        // Both lambdas capture this one object, so every emission of checkResult is the same Check
        // instance.
        val check = Check()
        checkResult.addSource(phoneNum) { onPhoneChanged(check, it) }
        checkResult.addSource(code) { onCodeChanged(check, it) }
    }

    private fun onCodeChanged(check: Check, code: String) {
        check.code1 = code
        checkResult.value = check

    }

    private fun onPhoneChanged(check: Check, phoneNum: String) {
        check.phoneNum1 = phoneNum
        checkResult.value = check

    }


}
