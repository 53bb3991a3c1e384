/*
 * Shop web page contract: the model creates an order from a SpuOrderRequest, and the view can save
 * an image, report failure and expose its fragment.
 */
package com.fenvolia.train.mvp.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SpuOrderRequest
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 商城网页 */
interface CommodityWebViewContract {
    interface CommodityWebView : IView {
        fun getFragment(): Fragment

        fun onFail(baseResponse: String)

        fun saveImage()

        /**
         * The model's order call yields only a String payload while this takes a full
         * OrderDetailResponse, so the presenter must bridge the two.
         */
        fun onOrderSubmitted(order: OrderDetailResponse)
    }

    interface CommodityWebViewModel : IModel {
        fun createSpuOrder(spuOrderRequest: SpuOrderRequest): Observable<BaseResponse<String>>
    }
}
