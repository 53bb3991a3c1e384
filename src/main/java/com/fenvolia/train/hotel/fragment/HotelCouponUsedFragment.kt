/*
 * Shows the coupons that cannot be used for the hotel stay as a paged, pull-to-refresh, read-only
 * list. It reuses the usable-coupon screen's layout and binding, hiding the confirm button and its
 * divider. onLoadRetry builds a request from the average-rate argument and the Page, and the
 * LiveData result reaches handleCouponResponse. That method replaces the adapter's list for the
 * first page and appends later pages. Every resume starts again from the first page.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelCouponUsedAdapter
import com.fenvolia.train.hotel.databinding.HotelCouponNoUsedFragmentBinding
import com.fenvolia.train.hotel.viewmodel.CouponListViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import java.math.BigDecimal
import java.util.ArrayList

/**
 * 酒店不可用优惠券页面
 */
class HotelCouponUsedFragment : BaseFragmentNew<CouponListViewModel, HotelCouponNoUsedFragmentBinding>() {

    /**
     * Reset on refresh and resume, advanced on load-more, and updated from each response through
     * the view model's updatePage.
     */
    private val page by lazy { Page() }
    private val hotelCouponUsedAdapter by lazy { HotelCouponUsedAdapter(ArrayList()) }
    /**
     * With no rate argument, no request is ever sent; otherwise the value must parse as a decimal
     * for BigDecimal.
     */
    private val originalPrice by lazy { arguments?.getString("hotel_average_rate") }

    private fun initRefreshLayout() {
        mDatabind.refreshLayout?.setOnRefreshListener {
            page.reset()
            onLoadRetry()
        }
        // Auto load-more is off, so the next page loads only on an explicit pull-up.
        mDatabind.refreshLayout.setEnableAutoLoadMore(false)
        mDatabind.refreshLayout?.setOnLoadMoreListener {
            // On the last page, the footer is simply closed without a request.
            if (page.isLastPage) {
                it.finishLoadMore()
            } else {
                page.incrementPage()
                onLoadRetry()
            }
        }
    }

    private fun handleCouponResponse(response: ApiResponse<ArrayList<CouponDetailsResponse>>) {
        showSuccessUi()
        finishRefreshAndLoad()
        if (response.data.isEmpty()) {
            // There is no confirm button to hide here, since initView already hid it.
            showEmptyUi("没有不可用优惠券", R.drawable.ic_coupon_empty, getColor(R.color.white))
        } else {
            // A missing pageInfo is read as page 1 of 1, so the data replaces the list.
            val totalPages = response.pageInfo?.pageCount ?: 1
            val currentPage = response.pageInfo?.pageNum ?: 1
            mViewModel.updatePage(totalPages, currentPage, page)
            // Page 1 replaces whatever was shown, and later pages are appended, e.g. pageNum 2
            // adds its items after page 1's.
            if (currentPage <= 1) {
                hotelCouponUsedAdapter.setList(response.data)
            } else {
                hotelCouponUsedAdapter.addData(response.data)
            }
        }
    }

    private fun finishRefreshAndLoad() {
        mDatabind.refreshLayout?.finishRefresh()
        mDatabind.refreshLayout?.finishLoadMore()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.couponListLiveData.observe(this) {
            handleCouponResponse(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The list is read-only, so the confirm button and its divider from the shared layout are
        // hidden.
        mDatabind.confirm.gone()
        mDatabind.line.gone()
        initRefreshLayout()
        mDatabind.recyclerView.init(LinearLayoutManager(requireContext()), hotelCouponUsedAdapter)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        originalPrice?.run {
            // The third argument, 11, is the only difference from the usable-coupon request, which
            // passes 10.
            val couponRequest = mViewModel.buildListRequest(BigDecimal(this), 2, 11, page)
            mViewModel.getCouponList(couponRequest)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failed coupon-list request shows the error view; other request errors go to the
        // base class alone.
        if (loadStatus.requestCode == "/v1/market/app/coupon/member/coupon/list") {
            //显示错误ui
            showErrorUi()
            finishRefreshAndLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, starting over from the first page.
        page.reset()
        onLoadRetry()
    }

    override fun layoutId(): Int = R.layout.hotel_coupon_no_used_fragment

    override fun openImmersionBar(): Boolean = false

    override fun getLoadingView(): View? = mDatabind.refreshLayout

    companion object {
        /**
         * The key must match the one read by originalPrice.
         */
        fun newInstance(averageRate: String?): HotelCouponUsedFragment {
            val bundle = Bundle()
            val fragment = HotelCouponUsedFragment()
            bundle.putString("hotel_average_rate", averageRate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
