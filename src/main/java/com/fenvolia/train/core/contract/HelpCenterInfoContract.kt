/*
 * An empty view contract, and a model that sends an item's helpful flag by id as an Rx stream.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface HelpCenterInfoView : IView

interface HelpCenterInfoContractModel : IModel {
    fun submitHelpfulFlag(id: Int, helpfulFlag: String): Observable<BaseResponse<Any>>
}
