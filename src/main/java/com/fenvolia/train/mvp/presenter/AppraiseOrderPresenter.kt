/*
 * Fetches the goods of one order through AppraiseOrderModel and shows them in AppraiseOrderView.
 * The view's loading indicator stays up for the whole request. A non-empty list goes to
 * showGoodsList, and anything else ends up in showMessage.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.contract.mvp.AppraiseOrderModel
import com.fenvolia.train.contract.mvp.AppraiseOrderView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class AppraiseOrderPresenter @Inject constructor(model: AppraiseOrderModel, rootView: AppraiseOrderView) :
    BasePresenter<AppraiseOrderModel, AppraiseOrderView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun loadGoods(orderId: String) {
        mModel.getAppraiseGoods(orderId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView?.showLoading()
            }.observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<Goods>>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<Goods>>) {
                    // A null list and an empty list are handled the same way: both show the
                    // response message instead of an empty goods list.
                    if (responseBaseModel.data != null && responseBaseModel.data!!.isNotEmpty()) {
                        mRootView.showGoodsList(responseBaseModel.data!!)
                    } else {
                        mRootView.showMessage(responseBaseModel.msg.toString())
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<Goods>>) {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }

            })

    }

    /**
     * Adds no teardown beyond what BasePresenter does.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
