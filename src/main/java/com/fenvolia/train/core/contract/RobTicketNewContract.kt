/*
 * The nested View and Model mirror RobTicketContract's form, without its text and count requests.
 * The view has onLoadStart and onLoadFinish hooks around loading and can reset the rate. Both
 * showRateResult and showRate take the rate string, and a failed recommendation has its own
 * callback.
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

/** The newer ticket grabbing form: the package, the success rates and the recommendation. */
interface RobTicketNewContract {
    interface View : IView {
        fun onLoadStart()

        fun onLoadFinish()

        fun onAcceleratePackageLoaded(acceleratePackageResponse: AcceleratePackageResponse)

        fun showRateResult(result: String)

        fun showRate(result: String)

        fun resetRate()

        fun onRecommendLoaded(result: RobRecommendResponse)

        fun onRecommendFailed()
    }

    interface Model : IModel {
        /**
         * Uses the same rate request and String answer as RobTicketContract.getSuccessRate.
         */
        fun getSuccessRate(request: SucrateRequest): Observable<BaseResponse<String>>

        fun getAcceleratePackage(ticketPrice: String): Observable<BaseResponse<AcceleratePackageResponse>>

        fun getRobRecommend(robRecommendRequest: RobRecommendRequest): Observable<BaseResponse<RobRecommendResponse>>
    }
}
