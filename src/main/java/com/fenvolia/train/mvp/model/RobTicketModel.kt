/*
 * Gathers five independent GrabVotesService reads: a text, a success rate, acceleration packages
 * for a price, a recommendation, and a count. Each method fetches the service from the repository
 * manager and returns the cold Observable, so calls share no state and can run in any order.
 * Dagger builds one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.core.contract.RobTicketContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobTicketModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(
    repositoryManager), RobTicketContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Takes no arguments. The response body is a String that goes to the caller unchanged.
    override fun getRobTicketText(): Observable<BaseResponse<String>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getRobTicketText()

    // Adds nothing to BaseModel's teardown; the super call must stay.
    override fun onDestroy() {
        super.onDestroy()
    }

    // The request object passes through as the argument, and the rate comes back as a String
    // rather than a number.
    override fun getSuccessRate(request: SucrateRequest): Observable<BaseResponse<String>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getSuccessRate(request)

    // The price is passed as a String, so formatting such as decimals is up to the caller. Each
    // subscription queries again.
    override fun getAcceleratePackage(ticketPrice: String): Observable<BaseResponse<AcceleratePackageResponse>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getAcceleratePackage(ticketPrice)

    // Sends the recommendation request unchanged and returns the typed response.
    override fun getRobRecommend(robRecommendRequest: RobRecommendRequest): Observable<BaseResponse<RobRecommendResponse>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getRobRecommend(robRecommendRequest)

    // Returns the count as an Int inside BaseResponse, with one request per subscription.
    override fun getRobTicketCount(): Observable<BaseResponse<Int>> =
        mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
            .getRobTicketCount()
}
