/*
 * Exposes the railway account lookup as a routed service. The caller passes in its own view model
 * and LiveData. The request runs inside that view model, and the fetched account data is written
 * into the caller's LiveData.
 */
package com.fenvolia.train.loign12306.component.service

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.repository.Login12306Repository

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/login12306/service/Login12306ServiceImpl")
class Login12306ServiceImpl : ILogin12306Service {

    override fun init(context: Context?) {

    }

    override fun account12306Req(
        baseViewModel: BaseViewModel,
        flag: Boolean,
        account12306Response: MutableLiveData<Account12306Response>
    ) {
        // When the user is not logged in, nothing is requested. The LiveData keeps its previous
        // value, so observers see no update.
        if (!isLogin()) {
            Log.e("TAG", "account12306Req: 请登录")
            return
        }
        // The request runs through the caller's view model rather than this service, which holds
        // no state of its own.
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                account12306Response.value = Login12306Repository.getAccount12306().await().data
            }
            requestCode = "/v1/train/app/railway/account"
            loadingType = 1
        }
    }
}
