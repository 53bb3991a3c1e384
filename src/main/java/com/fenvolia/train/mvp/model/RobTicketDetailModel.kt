/*
 * Fetches one task's details from GrabVotesService and returns the response stream to the
 * presenter. Dagger builds the model per fragment scope, and Gson and Application are injected
 * afterwards.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.core.contract.RobTicketDetailContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobTicketDetailModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RobTicketDetailContract.Model {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

    // The id is a String here and passes through unchecked, so an empty id still goes to the
    // service. No request is sent until the Observable is subscribed.
    override fun getScrambleTaskDetail(
        scrambleId: String
    ): Observable<BaseResponse<ScrambleTaskDetailResponse>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getScrambleTaskDetail(scrambleId)

    override fun onDestroy() {
        super.onDestroy()
    }
}
