/*
 * Fragment-scoped model that passes a train code and start date to TrainService's checkTrainNumber
 * and returns its Boolean-wrapped response as an Observable.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TrainNumRequest
import com.fenvolia.train.contract.mvp.TrainNumberModel as TrainNumberContract
import com.fenvolia.train.mvp.model.TrainService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class TrainNumberModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TrainNumberContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The request is built as TrainNumRequest(startTrainDate, trainCode), the reverse of this
     * method's parameter order, so the two strings must follow that constructor's order.
     */
    override fun checkTrainNumber(
        trainCode: String,
        startTrainDate: String
    ): Observable<BaseResponse<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .checkTrainNumber(TrainNumRequest(startTrainDate,trainCode))
    }
}
