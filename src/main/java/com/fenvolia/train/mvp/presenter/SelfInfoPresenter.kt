/*
 * Backs a personal-info fragment: it puts camera and gallery access behind permission checks,
 * fetches or updates the user's profile, and uploads an avatar. Permission checks go through
 * AlbumPermissionUtils with a callback that tells the view to open the camera or the gallery. Both
 * profile calls write the profile as Gson JSON to AppHelper's config under the key user_info
 * before handing it to the view, so the cached copy is updated first. The avatar upload turns the
 * path into file parts, sends them to the upload helper and passes the returned URL list to the
 * view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.SelfInfoContract
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class SelfInfoPresenter
@Inject
constructor(model:SelfInfoContract.Model, rootView: SelfInfoContract.SelfInfoView)
    : BasePresenter<SelfInfoContract.Model, SelfInfoContract.SelfInfoView>(model, rootView) {
    // Injected after construction; mApplication feeds the permission helpers and the app
    // component's Gson, and mErrorHandler goes to every subscriber.
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var mApplication: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager

    fun checkCameraPermission(fragment: Fragment) {
        // openCamera is called from the helper's callback; what happens when the permission is
        // refused is left to the helper.
        AlbumPermissionUtils.checkCameraPermission(mApplication, fragment, mErrorHandler) {
            mRootView.openCamera()
        }
    }

    fun checkPhotoPermission(fragment: Fragment) {
        AlbumPermissionUtils.checkPhotoPermission(mApplication, fragment, mErrorHandler) {
            mRootView.openGallery()
        }
    }

    fun queryUserInfo(userInfo: QueryInfoByPhoneReq){
        mModel.queryUserInfoByPhone(userInfo)
            .compose(RxUtils.applySchedulers<BaseResponse<UserInfo>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<UserInfo>) {
                    // The response data is cached before showUserInfo is called, and refresh is
                    // fixed at false for this fetch.
                    AppHelper.getInstance().getAppConfig().put("user_info",
                        ArmsUtils.obtainAppComponentFromContext(mApplication).gson()
                            .toJson(responseBaseModel.data))
                    mRootView.showUserInfo(responseBaseModel.data!!, false)

                }

                override fun onFailure(responseBaseModel: BaseResponse<UserInfo>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })
    }

    fun updateUserInfo(userInfo: UserInfo, refresh: Boolean) {
        mModel.updateUserInfo(userInfo)
            .compose(RxUtils.applySchedulers<BaseResponse<Any>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    // The response carries no profile, so the userInfo passed in is what gets
                    // cached and shown, and only after the server reports success; refresh is
                    // passed through unchanged.
                    AppHelper.getInstance().getAppConfig().put("user_info", ArmsUtils.obtainAppComponentFromContext(mApplication).gson()
                        .toJson(userInfo))
                    mRootView.showUserInfo(userInfo, refresh)
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(context: Context, path: String) {
        val filteredList = AlbumPermissionUtils.buildFileParts(listOf(path))
        // When no file part is built from the path, the view gets a message and no upload starts.
        if (filteredList.isEmpty()) {
            mRootView.showMessage("未选择头像")
            return
        }
        // The whole returned URL list reaches onAvatarSelected.
        AlbumPermissionUtils.uploadFiles(context, "gl_user_avatar", filteredList)
            .compose(RxUtils.applySchedulers<BaseResponse<ArrayList<String>>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<String>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    // An empty URL list counts as a failure and shows the server message instead
                    // of calling onAvatarSelected.
                    if (ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.showMessage(responseBaseModel.msg)
                        return
                    }
                   mRootView.onAvatarSelected(responseBaseModel.data!!)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<String>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })

    }



}
