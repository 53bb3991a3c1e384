/*
 * Login contract registered as an ARouter provider, so other modules can obtain an implementation
 * without depending on it directly. Callers pass their BaseViewModel and get results through a
 * MutableLiveData they own, or through the success and failure callbacks of loginCheck.
 */
package com.fenvolia.train.commonservice.login.service

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonservice.login.bean.LoginRequest
import com.fenvolia.train.commonservice.login.bean.LoginResponse

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The defaults declared here, such as isLoading = true and the agreement popup's confirm label,
 * apply to calls made through this interface. The onFail callback of loginCheck may be left null.
 */
interface ILoginService : IProvider {

    /**
     * 获取验证码
     */
    fun getCodeReq(model: BaseViewModel, data: MutableLiveData<String>, phone: String)

    /**
     * 登录
     */
    fun loginReq(model: BaseViewModel, data: MutableLiveData<LoginResponse>, type: String, request: LoginRequest, isLoading: Boolean = true)

    /**
     * 登录校验
     */
    fun loginCheck(model: BaseViewModel, group: Boolean, type: String, onSuccess: (LoginResponse) -> Unit, onFail: (() -> Unit)? = null)

    /**
     * 注销
     */
    fun loginOutReq(model: BaseViewModel, data: MutableLiveData<String>, isLoading: Boolean = true)

    /**
     * 注销账号
     */
    fun cancelLogOut(model: BaseViewModel, data: MutableLiveData<String>, isLoading: Boolean = true)

    /**
     * 是否同意协议弹窗
     */
    fun showCheckProPopView(context: Context,
                            confirmText: String = "同意并登录",
                            callback: (type: Int) -> Unit)
}
