/*
 * Pays for a task and reads its payment state, both through GrabVotesService. Each call takes the
 * task's Long id; the model keeps no id or result between calls. Any ordering, such as paying
 * first and then polling the state, is left to the caller.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PayScrambleTaskRequest
import com.fenvolia.train.app.entity.response.PayScrambleTaskResponse
import com.fenvolia.train.core.contract.RobPayDetailContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobPayDetailModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(
    repositoryManager), RobPayDetailContract.Model
{
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The id and the request body go to the service together. Subscribing sends the payment, and
    // re-subscribing sends it again.
    override fun payScrambleTask(
        id: Long,
        payScrambleTaskRequest: PayScrambleTaskRequest
    ): Observable<BaseResponse<PayScrambleTaskResponse>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .payScrambleTask(id, payScrambleTaskRequest)

    // Returns the state as a bare Int inside BaseResponse; this model gives no meaning to
    // particular values. Polling means subscribing again, and each subscription issues a fresh
    // request.
    override fun getPayState(id: Long): Observable<BaseResponse<Int>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getPayState(id)

    override fun onDestroy() {
        super.onDestroy()
    }
}
