/*
 * Registers with ARouter an implementation of the mine module's shared service, so other modules
 * can obtain the mine page fragment and upload images without depending on this module. The upload
 * runs inside the caller's view model request wrapper: the file paths are prepared by
 * ImageUpLoadModelUtils and sent through UserRepository. On success, the server message is toasted
 * and the returned list is passed to the caller's callback.
 */
package com.fenvolia.train.mine.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.ImageUpLoadModelUtils
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.toast
import rxhttp.awaitResult

/**
 * This route path is the key other modules use to look the service up through ARouter.
 */
@Route(path = "/mine/service/MineServiceImpl")
class IMineServiceImpl : IMineService {
    override fun init(context: Context) {
    }

    override fun newInstance(): Fragment {
        return MinePageNewFragment.create()
    }

    override fun onUploadsImage(serviceName: String, file: ArrayList<String>, baseViewModel: BaseViewModel, context: Context, flag: Boolean, action: ((ArrayList<String>?) -> Unit)) {
        // The request belongs to the passed-in view model, so its loading display and request
        // scope are the caller's, set by requestCode and loadingType below.
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                UserRepository.onUploadsImage(serviceName, ImageUpLoadModelUtils.checkPhotosNew(file)).awaitResult {
                    // The server message is shown before the callback runs, and the callback
                    // receives data as returned, which may be null.
                    toast(it.msg)
                    action.invoke(it.data)
                }
            }
            requestCode = "/v1/file/app/img/%s/uploads_public"
            loadingType = 1
        }
    }

}
