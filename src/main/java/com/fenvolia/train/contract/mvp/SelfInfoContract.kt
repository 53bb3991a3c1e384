/*
 * Contract for the profile screen, with nested view and model interfaces. The model looks up user
 * info from a phone query and saves edited user info. The view shows that info, opens the gallery
 * or camera, and takes the paths of the chosen avatar.
 */
package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface SelfInfoContract {
    interface SelfInfoView : IView {
        fun showUserInfo(userInfo: UserInfo, notify: Boolean)
        fun onAvatarSelected(data: ArrayList<String>)
        fun openGallery()
        fun openCamera()
    }

    interface Model : IModel {
        fun queryUserInfoByPhone(userInfo: QueryInfoByPhoneReq): Observable<BaseResponse<UserInfo>>
        fun updateUserInfo(userInfo: UserInfo): Observable<BaseResponse<Any>>
    }
}
