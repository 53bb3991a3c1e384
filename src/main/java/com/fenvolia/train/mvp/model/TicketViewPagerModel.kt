/*
 * Fragment-scoped model that forwards the presenter's status request to TicketService, obtained
 * from the repository manager that BaseModel holds. Dagger injects Gson and the Application after
 * construction.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.RobStatusResponse
import com.fenvolia.train.feature.contract.TicketViewPagerContract.Model as TicketViewPagerContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class TicketViewPagerModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketViewPagerContract {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns TicketService's Observable unchanged; with Retrofit's RxJava adapter the request
     * runs only when it is subscribed, so threading and disposal are left to the caller.
     */
    override fun getRobStatus(): Observable<BaseResponse<RobStatusResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getRobStatus()
    }
}
