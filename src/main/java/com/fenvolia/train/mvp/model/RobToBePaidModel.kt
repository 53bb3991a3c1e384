/*
 * Offers detail loading and cancellation for a task through GrabVotesService. Details take a
 * String id and cancellation takes a Long id, and the model keeps neither. Each method returns a
 * cold Observable whose request starts on subscription. Dagger builds the model per fragment
 * scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.contract.mvp.RobToBePaidContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobToBePaidModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RobToBePaidContract.Model {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

        // The String id passes through unchanged; each subscription sends a new request.
        override fun getScrambleTaskDetail(
            scrambleId: String
        ): Observable<BaseResponse<ScrambleTaskDetailResponse>> =
            mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
                .getScrambleTaskDetail(scrambleId)

    // The payload type is Any, so only the BaseResponse wrapper is meaningful to callers.
    // Subscribing twice cancels twice.
    override fun cancelScrambleTask(id: Long): Observable<BaseResponse<Any>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .cancelScrambleTask(id)

    // Only delegates to BaseModel.onDestroy.
    override fun onDestroy() {
        super.onDestroy()
    }
}
