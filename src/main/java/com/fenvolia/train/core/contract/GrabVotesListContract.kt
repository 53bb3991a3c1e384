package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.GrabVotesListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Date

/** View side of the list of grabbing tasks: the tasks grouped by the day they were made, or why none came. */
interface GrabVotesListContract : IView {
    fun onGroupsLoaded(groups: Map<Date, List<GrabVotesListResponse>>)

    fun onDataError(message: String)
}

/** Model side of the list of grabbing tasks: one page of them. */
interface GrabVotesListContractModel : IModel {
    fun getGrabVotesList(pageNum: Int, pageSize: Int): Observable<BaseResponse<ArrayList<GrabVotesListResponse>>>
}
