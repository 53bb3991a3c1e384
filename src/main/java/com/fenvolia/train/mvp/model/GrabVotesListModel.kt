/*
 * Fetches one page of the grab-votes list from GrabVotesService and returns it as an Observable.
 * Paging state lives with the caller; this class keeps none between calls.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.GrabVotesListResponse
import com.fenvolia.train.core.contract.GrabVotesListContractModel
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class GrabVotesListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GrabVotesListContractModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Both Ints are passed through unchanged. To load the second page of 20 items, a caller passes
     * (2, 20), and the service decides whether pages count from 0 or 1.
     */
    override fun getGrabVotesList(pageNum: Int, pageSize: Int): Observable<BaseResponse<ArrayList<GrabVotesListResponse>>> {
        return mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java).getGrabVotesList(pageNum, pageSize)
    }

}
