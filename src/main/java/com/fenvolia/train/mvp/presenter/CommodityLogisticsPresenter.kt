/*
 * Loads shipment tracking details for a waybill number and shows them in the logistics view.
 * getLogistics takes its data from AppStateCache.fetchLogistics with the injected application
 * rather than from the model. It then uses an IO-to-main-thread chain that shows loading on
 * subscribe, hides it in doFinally and is bound to the view lifecycle. A failed response and a
 * successful one without data both end in the view's onFail with the server message.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.mvp.contract.CommodityLogisticsContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class CommodityLogisticsPresenter
@Inject
constructor(model: CommodityLogisticsContract.CommodityLogisticsModel, rootView: CommodityLogisticsContract.CommodityLogisticsView) :
    BasePresenter<CommodityLogisticsContract.CommodityLogisticsModel, CommodityLogisticsContract.CommodityLogisticsView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 查询物流信息
     * @param fedexNum 物流单号
     */
    fun getLogistics(fedexNum: Long) {
        AppStateCache
            .fetchLogistics(mApplication, fedexNum)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<FedexDetailResponse>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                    // msg is turned into text with toString, so if msg is null the view receives
                    // the text "null".
                    mRootView.onFail(responseBaseModel.msg.toString())
                }

                override fun onSuccess(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                    // let returns the Unit from showFedexDetail, which is non-null, so the elvis
                    // branch runs only when data is null. Present data shows the detail, and null
                    // data reports msg through onFail.
                    responseBaseModel.data?.let {
                        mRootView.showFedexDetail(it)
                    }?:mRootView.onFail(responseBaseModel.msg.toString())
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
