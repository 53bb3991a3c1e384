/*
 * Loads task details through GrabVotesService by a String id and returns the response stream to
 * the presenter. Dagger builds the model per fragment scope with the repository manager, and Gson
 * and Application are field-injected afterwards.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.core.contract.RobToBeConfirmedContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobToBeConfirmedModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(
    repositoryManager), RobToBeConfirmedContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The id passes through without checks, so an empty string still reaches the service. The call
    // is made only when the result is subscribed.
    override fun getScrambleTaskDetail(
        scrambleId: String
    ): Observable<BaseResponse<ScrambleTaskDetailResponse>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getScrambleTaskDetail(scrambleId)

    override fun onDestroy() {
        super.onDestroy()
    }
}
