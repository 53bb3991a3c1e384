/*
 * The model loads one product for a given comment, or the comments by product id. The view shows
 * the product or closes the page.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Goods
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 评价详情 */
interface CommentDetailsContract {
    interface CommentDetailsView : IView {
        fun showGoods(mGoods: Goods)

        fun closePage()
    }

    interface CommentDetailsModel : IModel {
        fun queryGoodsDetail(goodsId: Long, commentId: Long): Observable<BaseResponse<Goods>>

        /**
         * The payload is typed Any, so the caller must cast it before use.
         */
        fun queryComments(goodsId: Long): Observable<BaseResponse<Any>>
    }
}
