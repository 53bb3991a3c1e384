/*
 * Supplies coupon data: it builds paged list requests and keeps paging state in a Page that the
 * caller owns. It fetches the coupon list and the coupon count into two LiveData fields for the UI
 * to observe. buildListRequest reads the page number from the same Page that updatePage writes, so
 * the two share paging state.
 */
package com.fenvolia.train.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.coupon.bean.CouponListCountRequest
import com.fenvolia.train.commonservice.coupon.bean.CouponListRequest
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.commonservice.ticket.bean.CouponCountResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.math.BigDecimal

class CouponListViewModel: BaseViewModel() {

    /**
     * 优惠券列表
     */
    val couponListLiveData = MutableLiveData<ApiResponse<ArrayList<CouponDetailsResponse>>>()

    /**
     * The page number is read from page.currentPage at call time, and originalPrice is passed on
     * even when it is null.
     */
    fun buildListRequest(originalPrice: BigDecimal?, roomsIndex: Int, queryType: Int, page: Page): CouponListRequest {
        return CouponListRequest(
            roomsIndex = roomsIndex,
            queryType = queryType,
            pageNum = page.currentPage,
            originalPrice = originalPrice
        )
    }

    /**
     * 更新page
     */
    fun updatePage(currentPage: Int, totalPage: Int, page: Page) {
        page.currentPage = currentPage
        // Uses >= so a page past the end also counts as last, e.g. current 3 of total 3 sets
        // isLastPage; nothing here sets it back to false.
        if (page.currentPage >= totalPage) {
            page.isLastPage = true
        }
    }

    /**
     *  优惠券数量
     */
    val couponCountLiveData = MutableLiveData<CouponCountResponse>()

    /**
     * 获取优惠券列表
     */
    fun getCouponList(couponListRequest: CouponListRequest) {
        rxHttpRequestNew {
            onRequest = {
                couponListLiveData.value = CouponRepository.onCouponListNew(couponListRequest).await()
            }
            requestCode = "/v1/market/app/coupon/member/coupon/list"
            loadingType = 0
        }
    }

    /**
     * 获取优惠券数量
     */
    fun getCouponListCount(couponListCountRequest: CouponListCountRequest) {
        rxHttpRequestNew {
            onRequest = {
                couponCountLiveData.value = CouponRepository.onCouponListCount(couponListCountRequest).await().data
            }
            requestCode = "/v1/market/app/coupon/member/coupon/count"
        }
    }
}
