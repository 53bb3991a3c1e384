/*
 * Drives the address edit screen: it sends add, update and delete requests for an address through
 * the model and fetches a city list through CityRequestHelper, passing each result back to the
 * view. Each method builds an Rx chain and subscribes at once, so results come back later through
 * the onSuccess and onFailure callbacks of ResponseSubscriber, and failures show the response
 * message. A successful add hands the saved address to the view, while update and delete close the
 * view. Each subscriber receives the error handler field's value at call time, and onDestroy sets
 * that field to null.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.address.CityListRes
import com.fenvolia.train.app.entity.request.CityListRequest
import com.fenvolia.train.app.utils.CityRequestHelper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.AddressUpdateModel
import com.fenvolia.train.contract.mvp.AddressUpdateView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 地址管理
 */
@FragmentScope
class AddressUpdatePresenter @Inject
constructor(model: AddressUpdateModel, rootView: AddressUpdateView?) : BasePresenter<AddressUpdateModel, AddressUpdateView>(model, rootView) {
    // Nullable, unlike the other injected fields, so onDestroy can drop the reference; @JvmField
    // exposes it as a plain field for injection.
    @JvmField
    @Inject
    var errorHandler: RxErrorHandler? = null
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    /**
     * 添加地址
     * @param response
     */
    fun addAddress(response: AddressListResponse?) {
        // A null response skips the member id stamp but is still passed to saveAddress.
        response?.let {
            // The stored member id is read as a string and converted with toLong, which throws
            // NumberFormatException for a non-numeric value before any request is built.
            it.memberId = (AppHelper.getInstance().getStorage().getString("member_id")).toLong()
        }
        mModel.saveAddress(response)
                .compose(RxUtils.applySchedulers<BaseResponse<AddressListResponse>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<AddressListResponse>>(errorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<AddressListResponse>) {
                        mRootView.showMessage("添加成功")
                        // Unlike update and delete, a successful add hands the view the saved
                        // address, which it may pass back before closing.
                        mRootView.onSaveSuccess(responseBaseModel.data)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<AddressListResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })

    }

    /**
     * 地址修改
     * @param response
     */
    fun updateAddress(response: AddressListResponse?) {
        // No member id is stamped here, unlike addAddress; the address reaches the model exactly
        // as passed, null included.
        mModel.updateAddress(response)
                .compose(RxUtils.applySchedulers<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showMessage("修改成功")
                        // Only success closes the screen; on failure it stays open showing the
                        // server message.
                        mRootView.killMyself()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    /**
     * 删除地址
     * @param dataBean
     */
    fun deleteAddress(dataBean: AddressListResponse) {
        // Takes a non-null address, unlike add and update, and closes the screen on success the
        // same way update does.
        mModel.deleteAddress(dataBean)
                .compose(RxUtils.applySchedulers<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showMessage("删除成功")
                        mRootView.killMyself()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    /**
     * 获取城市列表
     * @param context
     * @param code
     */
    fun getCityList(context: Context, code: String) {
        // Bypasses the model and sets its own threads: the request runs on the io scheduler,
        // callbacks return on the main thread, and the chain is bound to the view's lifecycle so
        // it ends with the view.
        CityRequestHelper.fetchCityList(context, CityListRequest(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<ArrayList<CityListRes>>>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<CityListRes>>>(errorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<CityListRes>>) {
                        mRootView.showCityList(responseBaseModel.data)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<CityListRes>>) {
                        // Uses a safe call on the view here, while onSuccess calls it directly.
                        mRootView?.showMessage(responseBaseModel.msg)
                    }
                })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base teardown; any subscriber created later receives a null handler.
        errorHandler = null
    }
}
