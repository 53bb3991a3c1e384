/*
 * Sends coupon count and list requests and hands back their results in two different ways. Count
 * results are published on the "event_coupon_response" event bus channel, while list results are
 * stored in couponListResult for observers. The build helpers turn a tab type and a page into the
 * request objects, so callers build a request first and then pass it in.
 */
package com.fenvolia.train.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.coupon.bean.CouponListCountRequest
import com.fenvolia.train.commonservice.coupon.bean.CouponListRequest
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.commonservice.ticket.bean.CouponCountResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponResponse
import eventbus.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState
import rxhttp.async
import rxhttp.tryAwait

class CouponManagerViewModel : BaseViewModel() {

  /**
   * requestCouponList assigns the response here unchanged, so observers receive null when tryAwait
   * yields no result.
   */
  val couponListResult = MutableLiveData<ApiResponse<ArrayList<CouponDetailsResponse>>>()

  /** The counts by state that the older manager screen (CouponManagerActivity) observes. */
  val getCouponList = MutableLiveData<ResultState<CouponResponse>>()

  /**
   * 获取优惠卷的数量
   */
  fun requestCouponCount(couponListCountRequest: CouponListCountRequest) {
    rxHttpRequestNew(this) {
      this.loadingType = 0
      this.requestCode = "/v1/market/app/coupon/member/coupon/list"
      onRequest = {
        val response =CouponRepository.onCouponListCount(couponListCountRequest)
          .async(this)
          .tryAwait { }

        response?.data?.let { it ->
          EventBus.get<CouponCountResponse>("event_coupon_response").post(it)
        }
      }
    }
  }

  // 查询优惠券列表
  fun requestCouponList(couponListRequest: CouponListRequest){
    rxHttpRequestNew(this){
      this.loadingType = 0
      this.requestCode = "/v1/market/app/coupon/member/coupon/list"
      onRequest = {
        val response = CouponRepository.onCouponListNew(couponListRequest)
          .async(this)
          .tryAwait { }
        couponListResult.value = response
      }
    }
  }

  // 创建优惠券数量查询条件
  fun buildCountRequest(
    type: Int,
    queryTypes: ArrayList<Int> = arrayListOf(
      0,
      1,
      2
    )
  ): CouponListCountRequest {
    // With type 0 the second field stays unset; any other type passes 2. For example, type 1 with
    // the default query types gives ([0, 1, 2], 2).
    return if (type == 0) {
      CouponListCountRequest(queryTypes)
    } else {
      CouponListCountRequest(queryTypes, 2)
    }
  }

  //创建优惠券列表查询条件
  fun buildListRequest(queryType: Int, page: Page, type:Int): CouponListRequest {
    // This check differs from buildCountRequest: only type 1 sends 2, so type 0 and type 3 both
    // send null, and page.currentPage selects the page.
    return if (type != 1) {
      CouponListRequest(null, queryType, page.currentPage)
    } else {
      CouponListRequest(2, queryType, page.currentPage)
    }
  }

}
