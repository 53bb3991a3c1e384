/*
 * Logistics screen contract: the view shows courier detail or a failure text, and the model has no
 * calls.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 商品物流 */
interface CommodityLogisticsContract {
    interface CommodityLogisticsView : IView {
        fun onFail(message: String)

        fun showFedexDetail(fedexDetailResponse: FedexDetailResponse)
    }

    interface CommodityLogisticsModel : IModel
}
