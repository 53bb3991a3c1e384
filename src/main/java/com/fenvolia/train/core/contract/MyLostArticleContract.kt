/*
 * The model fetches one page of lost items for an id, with page number and page size passed as
 * strings. The view shows the list or an error, reports failed deletions and ends a refresh.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.LostListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 我的失物: the view MyLostArticleFragment shows and MyLostArticlePresenter drives */
interface MyLostArticleView : IView {
    fun showError()

    fun showLostList(lostList: ArrayList<LostListResponse>)

    fun onDeleteFailed(msg: String)

    fun finishRefreshing()
}

interface MyLostArticleContractModel : IModel {
    fun lostList(pageNo: String, pageSize: String, id: Long): Observable<BaseResponse<ArrayList<LostListResponse>>>
}
