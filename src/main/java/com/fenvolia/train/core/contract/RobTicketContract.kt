/*
 * The model's five requests each return an Observable: a text, a success-rate string for a rate
 * request, an accelerate package for a ticket price, a recommendation and an Int count. The view
 * receives the package and two percentage strings, or a percentage error or clear. It also
 * receives card counts, results, clears and cancellations, and finally a recommendation or an
 * empty-data signal.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the ticket grabbing form: the grab-votes requests it makes. */
interface RobTicketContract : IModel {
    fun getRobTicketText(): Observable<BaseResponse<String>>

    fun getSuccessRate(request: SucrateRequest): Observable<BaseResponse<String>>

    /**
     * The ticket price travels as a String, so the caller formats it before this request.
     */
    fun getAcceleratePackage(ticketPrice: String): Observable<BaseResponse<AcceleratePackageResponse>>

    fun getRobRecommend(robRecommendRequest: RobRecommendRequest): Observable<BaseResponse<RobRecommendResponse>>

    fun getRobTicketCount(): Observable<BaseResponse<Int>>
}

/** View side of the ticket grabbing form: the package, the success rates, the grabbing cards, the recommendation. */
interface RobTicketView : IView {
    fun onAccelerateLoaded(acceleratePackageResponse: AcceleratePackageResponse)

    fun onRobPercentage(result: String)

    fun onScrambledPercentage(result: String)

    fun showPercentageError()

    fun clearPercentage()

    fun onRobInterestsCount(count: Int)

    fun onRobInterestsResult(result: String)

    fun onRobInterestsCleared()

    fun onRobInterestsCancelled()

    fun onScrambleRecommendedSuccess(result: RobRecommendResponse)

    fun onDataEmpty()
}
