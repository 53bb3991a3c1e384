/*
 * Offers three GrabVotesService reads for the page: success rate, acceleration packages for a
 * ticket price, and recommendations. Each method gets the service from the repository manager and
 * hands back an unsubscribed Observable. No state is kept between calls, so the presenter can
 * start them in any order or in parallel. Dagger builds the model per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.core.contract.RobTicketNewContract
import com.fenvolia.train.mvp.model.GrabVotesService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class RobTicketNewModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(
    repositoryManager), RobTicketNewContract.Model {

  // Field-injected after construction; reading it earlier throws
  // UninitializedPropertyAccessException.
  @Inject
  lateinit var gson: Gson
  @Inject
  lateinit var application: Application

  // Only delegates to BaseModel. Any cleanup added here should keep the super call.
  override fun onDestroy() {
    super.onDestroy()
  }

  // Passes the request as is. The rate arrives as a String, so the caller handles any numeric
  // parsing.
  override fun getSuccessRate(request: SucrateRequest): Observable<BaseResponse<String>> =
      mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
          .getSuccessRate(request)

  // The price stays a String, passed without conversion. Subscribing issues the call, and each new
  // subscription repeats it.
  override fun getAcceleratePackage(ticketPrice: String): Observable<BaseResponse<AcceleratePackageResponse>> =
      mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
          .getAcceleratePackage(ticketPrice)

  // Forwards the recommendation request unchanged and returns the service's typed response stream.
  override fun getRobRecommend(robRecommendRequest: RobRecommendRequest): Observable<BaseResponse<RobRecommendResponse>> =
      mRepositoryManager.obtainRetrofitService(GrabVotesService::class.java)
          .getRobRecommend(robRecommendRequest)
}
