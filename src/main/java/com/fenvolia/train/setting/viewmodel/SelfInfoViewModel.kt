/*
 * Loads, edits and uploads the member's profile. getInfoByPhoneReq looks up the profile by the
 * phone number stored in mmkv and posts it to userInfoLiveData. updateUserInfo sends an edited
 * UserInfo and posts the response's data string to resultLiveData. uploadImage checks one local
 * photo path and passes the files to the mine service, which posts the returned URLs to
 * imageUrlsLiveData.
 */
package com.fenvolia.train.setting.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.ImageUpLoadModelUtils
import com.fenvolia.train.commonservice.login.bean.UserInfo
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.commonservice.user.QueryInfoByPhoneReq
import com.fenvolia.train.setting.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.BooleanLiveData

class SelfInfoViewModel: BaseViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfo>()
    val resultLiveData = MutableLiveData<String>()
    val imageUrlsLiveData = MutableLiveData<ArrayList<String>>()
    val loadingLiveData = BooleanLiveData()

    fun updateUserInfo(userInfo: UserInfo, isLoading: Boolean) {
        // This holds the caller's flag and is set before the request starts. Nothing in this
        // method resets it afterwards.
        loadingLiveData.value = isLoading
        rxHttpRequestNew {
            onRequest = {
                //请求逻辑体
                resultLiveData.value = UserRepository.updateUserInfo(userInfo).await().data
            }
            requestCode = "/v1/user_center/app/member"
            loadingType = 1
        }
    }

    fun uploadImage(context: Context, path: String, mineService: IMineService?) {
        // The single path is wrapped in a list for the checker. An empty result means the photo
        // did not pass the check, so a message is shown and nothing is uploaded.
        val files = ImageUpLoadModelUtils.checkPhotosNew(arrayListOf(path))
        if (files.isEmpty()) {
            showMessage(StringUtils.getString(R.string.setting_wxztx))
            return
        }
        // If mineService is null, the upload is skipped and no message appears. A null callback
        // result leaves imageUrlsLiveData unchanged.
        mineService?.onUploadsImage("gl_user_avatar", files, this, context, true) {
            if (it != null) {
                imageUrlsLiveData.value = it
            }
        }
    }

    fun getInfoByPhoneReq() {
        rxHttpRequestNew {
            // The phone number is read from mmkv under "phone_num" each time the request runs, not
            // when the ViewModel is created.
            onRequest = {
                userInfoLiveData.value = UserRepository.getInfoByPhone(QueryInfoByPhoneReq(mmkv.decodeString("phone_num"))).await().data
            }
            requestCode = "/v1/user_center/app/member/info"
            loadingType = 1
        }
    }
}
