/*
 * Covers two actions on one task through GrabVotesService: loading its details by a String id and
 * cancelling it by a Long id. The two calls share no state, so the caller must supply matching
 * ids. Each returns a cold Observable that sends nothing until subscribed.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.core.contract.RobTicketTaskContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobTicketTaskModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RobTicketTaskContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The String id passes through unchecked, and each subscription issues a fresh detail request.
    override fun getScrambleTaskDetail(
        scrambleId: String
    ): Observable<BaseResponse<ScrambleTaskDetailResponse>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getScrambleTaskDetail(scrambleId)

    // The body type is Any, so the caller should rely on the BaseResponse wrapper rather than on
    // the payload. Re-subscribing sends the cancel again.
    override fun cancelScrambleTask(id: Long): Observable<BaseResponse<Any>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .cancelScrambleTask(id)

    // Adds nothing beyond BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
