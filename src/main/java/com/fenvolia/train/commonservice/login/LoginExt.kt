/*
 * Persists a successful login by resetting the shared user store and binding the push alias and
 * tag to the member id. It then writes the token and user fields to mmkv, reports the member id to
 * analytics and shows a toast; a null member id reaches analytics as an empty string.
 */
package com.fenvolia.train.commonservice.login

import com.blankj.utilcode.util.GsonUtils
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import com.fenvolia.train.push.XPush

import store.UserStore

fun saveUserInfo(loginResponse: LoginResponse) {
    UserStore.instance().clear()
    UserStore.instance().reset()
    UserStore.instance().isLogin = false
    XPush.bindAlias(loginResponse.userInfo?.memberId)
    XPush.addTags("consumer")
    // Copying the token first makes the JSON saved under "user_info" carry it too.
    loginResponse.userInfo?.token = loginResponse.token
    mmkv.encode("key_token", loginResponse.token)
    mmkv.encode("user_info", GsonUtils.toJson(loginResponse.userInfo))
    mmkv.encode("key_user_name", loginResponse.userInfo?.realName)
    mmkv.encode("phone_num", loginResponse.userInfo?.telephone)
    mmkv.encode("member_id", loginResponse.userInfo?.memberId)
    ScDataAPIUtil.sensorsLogin(loginResponse.userInfo?.memberId?:"")
    showMessage("登录成功")
}
