package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Goods
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 评价订单: the view AppraiseOrderFragment shows and AppraiseOrderPresenter drives */
interface AppraiseOrderView : IView {
    fun showGoodsList(goods: ArrayList<Goods>)
}

/** 评价订单: the goods of one order to appraise */
interface AppraiseOrderModel : IModel {
    fun getAppraiseGoods(orderId: String): Observable<BaseResponse<ArrayList<Goods>>>
}
