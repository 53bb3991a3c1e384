/*
 * Serves the lost-item mailing flow with three express API calls: list delivery options, price a
 * delivery and place the express order. The calls share no state in the model, so any sequence
 * between them, such as pricing before posting, is enforced only by the presenter.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.DeliveryPriceRequest
import com.fenvolia.train.app.entity.request.ExpressOrderRequest
import com.fenvolia.train.app.entity.response.DeliveryPriceResponse
import com.fenvolia.train.app.entity.response.DeliveryResponse
import com.fenvolia.train.app.entity.response.ExpressOrderResponse
import com.fenvolia.train.core.contract.PostLostArticleModelContract
import com.fenvolia.train.mvp.model.ExpressApiService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

/**
 * ================================================
 * 邮寄失物Model
 */

@FragmentScope
class PostLostArticleModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PostLostArticleModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }


    // Obtains the express service proxy afresh from the repository manager and returns the
    // ArrayList of delivery options without filtering.
    override fun getDeliveries(): Observable<BaseResponse<ArrayList<DeliveryResponse>>> = mRepositoryManager.obtainRetrofitService(ExpressApiService::class.java).getDeliveries()


    // The pricing request passes through unchanged. The model neither caches the
    // DeliveryPriceResponse nor links it to a later postExpressOrder.
    override fun getDeliveryPrice(deliveryPriceRequest: DeliveryPriceRequest): Observable<BaseResponse<DeliveryPriceResponse>> = mRepositoryManager.obtainRetrofitService(ExpressApiService::class.java).getDeliveryPrice(deliveryPriceRequest)

    override fun postExpressOrder(expressOrderRequest: ExpressOrderRequest): Observable<BaseResponse<ExpressOrderResponse>> = mRepositoryManager.obtainRetrofitService(ExpressApiService::class.java).postExpressOrder(expressOrderRequest)


}
