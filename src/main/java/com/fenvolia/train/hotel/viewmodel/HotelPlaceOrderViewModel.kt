/*
 * Holds the LiveData behind a hotel order form and fills it from repository calls, each wrapped in
 * rxHttpRequestNew with a request code and a loading type. requestOrderCostItem first fetches
 * coupons, picks one into selectedCoupon and writes that choice into the order request before
 * posting it for the cost breakdown. createOrder then posts a request to create the order, and
 * payOrder fetches a pay-pre string for an order id. showCancelRule opens a rule popup chosen by
 * the rate plan's cancel type.
 */
package com.fenvolia.train.hotel.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.coupon.bean.CouponListRequest
import com.fenvolia.train.commonservice.hotel.request.HotelCreateOrderReq
import com.fenvolia.train.commonservice.hotel.response.HotelPlaceOrderRes
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.app.bean.HotelLiveDataBean
import com.fenvolia.train.hotel.app.bean.HotelPlaceOrderRuleBean
import com.fenvolia.train.hotel.app.widget.HotelPlaceOrderRulePop
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData
import java.math.BigDecimal

class HotelPlaceOrderViewModel : BaseViewModel() {
    val countLiveData = MutableLiveData<Int>()
    val orderResultLiveData = MutableLiveData<HotelPlaceOrderRes>()

    val payPreLiveData = MutableLiveData<String>()

    val costLiveData = MutableLiveData<HotelLiveDataBean>()

    val statusLiveData = IntLiveData()

    /**
     * Set by each requestOrderCostItem call that carries a coupon request, and left as it was by
     * calls that don't.
     */
    var selectedCoupon: CouponDetailsResponse? = null

    val cashBackLiveData = MutableLiveData<CashBackResponse>()

    /**
     * Defaults to loading type 0, while the other requests here pass 1.
     */
    fun fetchCashback(loading: Int = 0) {
        rxHttpRequestNew {
            onRequest = {
                cashBackLiveData.value = HomeRepository.onOrderCashback(4, 3).await().data
            }
            requestCode = "/v1/operation/app/api/ad/order_cashback/%s/%s"
            loadingType = loading
        }
    }

    /**
     * The price goes in by name, so callers that omit it get null.
     */
    fun buildCouponListRequest(contactCount: Int, queryType: Int, originalPrice: BigDecimal? = null) = CouponListRequest(
        contactCount, queryType, originalPrice = originalPrice
    )

    fun requestOrderCostItem(request: HotelCreateOrderReq, couponListRequest: CouponListRequest? = null) {
        rxHttpRequestNew {
            onRequest = {
                var couponList: ArrayList<CouponDetailsResponse>? = null
                if (couponListRequest != null) {
                    // Coupons are fetched before the cost request so that the chosen coupon id can
                    // be sent in that same request.
                    couponList = CouponRepository.onCouponListNew(couponListRequest).await().data
                    // Only a single coupon flagged as the best discount is preselected
                    selectedCoupon = couponList?.filter { it.maxDiscountFlag }?.singleOrNull()
                    // With two flagged coupons, singleOrNull yields null, so no coupon is chosen
                    // and useCouponState becomes 2. With exactly one, state 0 and its id go out.
                    // Without a coupon request, neither field on the request is touched and the
                    // bean gets a null list.
                    if (selectedCoupon != null) {
                        request.useCouponState = 0
                        request.memberCouponId = selectedCoupon?.id
                    } else request.useCouponState = 2
                }
                val response = HotelRepository.postHotelOrderCostItem(request).await().data
                costLiveData.value = HotelLiveDataBean(couponList, response)
            }
            loadingType = 1
            requestCode = "/hotel/v1/order/cost_item"
        }
    }

    /**
     * If the request object was earlier passed to requestOrderCostItem, it still carries the
     * coupon fields set there.
     */
    fun createOrder(request: HotelCreateOrderReq) {
        rxHttpRequestNew {
            onRequest = {
                orderResultLiveData.value = HotelRepository.postHotelOrderCreate(request).await().data
            }
            loadingType = 1
            requestCode = "/hotel/v1/order/create"
        }
    }

    fun payOrder(orderId: String) {
        rxHttpRequestNew {
            onRequest = {
                payPreLiveData.value = PayRepository.getPayPre("4", orderId, OrderPayPreRequest()).await().data
            }
            loadingType = 1
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
        }
    }

    /**
     * A plan whose cancel type is 4 shows only its cancel description, type 1 shows no popup, and
     * any other value shows the full rule. A null plan or rule has a null type, which is not 1, so
     * it reaches the full-rule popup with mRatePlan null.
     */
    fun showCancelRule(plan: RatePlan?, activity: Activity, groupSize: Int) {
        if (plan?.cancelRule?.cancelType == 4) {
            HotelPlaceOrderRulePop(
                activity, HotelPlaceOrderRuleBean(
                    titleText = "不可取消", cannotCancelText = plan?.cancelRule?.cancelDesc, num = groupSize
                )
            ).showPopupView(activity).toggle()
        } else if (plan?.cancelRule?.cancelType != 1) {
            HotelPlaceOrderRulePop(
                activity, HotelPlaceOrderRuleBean(
                    titleText = "取消规则", mRatePlan = plan, isCancel = true, num = groupSize
                )
            ).showPopupView(activity).toggle()
        }
    }
}
