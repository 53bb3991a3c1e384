/*
 * Supplies a refund list page by page: the page number and size go to TicketService through the
 * repository manager, and the response stream comes back unchanged. Dagger builds one instance per
 * fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.core.contract.RefundFormContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class RefundFormModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), RefundFormContract {

  // Dagger sets this field after the constructor runs. Reading it before injection throws
  // UninitializedPropertyAccessException.
  @Inject lateinit var gson: Gson
  @Inject lateinit var application: Application

  override fun onDestroy() {
    super.onDestroy()
  }

  // Both paging values stay strings and pass through without parsing or range checks. The
  // Observable is cold, so no request goes out until a caller subscribes.
  override fun getRefundList(
      pageNum: String,
      pageSize: String
  ): Observable<BaseResponse<ArrayList<TicketRefundListResponse>>> =
      mRepositoryManager.obtainRetrofitService(TicketService::class.java).getRefundList(pageNum, pageSize)
}
