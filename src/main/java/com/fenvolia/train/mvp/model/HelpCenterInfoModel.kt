/*
 * Records whether a help-center entry was marked helpful by forwarding that choice to the
 * CustomerService Retrofit interface. The presenter subscribes to the returned Observable, and the
 * model keeps no state.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.core.contract.HelpCenterInfoContractModel
import com.fenvolia.train.mvp.model.CustomerService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class HelpCenterInfoModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HelpCenterInfoContractModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The Int id is turned into a string before the call, so id 42 goes out as "42". helpfulFlag
     * is forwarded as given, with no check on its value.
     */
    override fun submitHelpfulFlag(
        id: Int,
        helpfulFlag: String
    ): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CustomerService::class.java)
            .submitHelpfulFlag(id.toString(), helpfulFlag)
    }
}
