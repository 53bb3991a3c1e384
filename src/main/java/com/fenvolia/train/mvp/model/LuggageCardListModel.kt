/*
 * Fetches one page of baggage records for a member through LoginService and returns the service's
 * Observable unchanged; teardown is left to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BaggageResponse
import com.fenvolia.train.ui.contract.LuggageCardListContractModel
import com.fenvolia.train.mvp.model.LoginService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class LuggageCardListModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LuggageCardListContractModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Page number, page size and member id are all strings and pass through unparsed, so any
    // numeric check or default value must be applied by the caller before this call.
    override fun baggageList(
        pageNo: String,
        pageSize: String,
        memberId: String
    ): Observable<BaseResponse<List<BaggageResponse>>> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java)
            .baggageList(pageNo, pageSize, memberId)
    }
}
