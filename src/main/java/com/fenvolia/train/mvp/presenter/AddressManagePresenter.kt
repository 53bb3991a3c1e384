/*
 * Loads the saved address list for the address management screen. The request comes from
 * CityRequestHelper rather than the injected model. It runs on the io scheduler, passes through
 * RxUtils.loadingTransformer with false as its flag, and is bound to the view's lifecycle. The
 * outcome picks one of four view calls: the list, the empty view, a message, or an error-loading
 * state.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.address.AddressListResponse
import com.fenvolia.train.app.entity.request.AddressListRequest
import com.fenvolia.train.app.utils.CityRequestHelper
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.api.AddressManageModel
import com.fenvolia.train.contract.api.AddressManageView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class AddressManagePresenter @Inject
constructor(model: AddressManageModel, rootView: AddressManageView) :
    BasePresenter<AddressManageModel, AddressManageView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // Null data goes to showEmptyView. A non-null but empty list still goes to showAddressList, so
    // the view must handle zero items itself.
    fun loadAddressList(context: Context, addressListRequest: AddressListRequest) {
        CityRequestHelper.fetchAddressList(context, addressListRequest)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.loadingTransformer(mRootView, false))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AddressListResponse>>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AddressListResponse>>) {
                        if (responseBaseModel.data!=null) {
                            mRootView.showAddressList(responseBaseModel.data!!)
                        }else{
                            mRootView.showEmptyView()
                        }
                    }

                    // A failed response only shows msg and does not call showErrorLoading; only a
                    // thrown error does.
                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AddressListResponse>>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    // super.onError runs first so the base subscriber's handling still happens.
                    // The view is then switched to its error state with an empty string as the
                    // argument.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showErrorLoading("")
                    }
                })
    }
}
