/*
 * Shows a paged, pull-to-refresh list of expired coupons for the hotel type passed in the
 * arguments. Resuming or refreshing resets the shared Page and calls onLoadRetry, which asks the
 * view model for that page. The view model's couponListResult then feeds handleCouponResponse,
 * which replaces or appends rows and advances the page. Load-more requests the next page only
 * while the page isn't marked last.
 */
package com.fenvolia.train.coupon.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.CouponUsedAdapter
import com.fenvolia.train.coupon.databinding.CouponExpiredFragmentBinding
import com.fenvolia.train.coupon.viewmodel.CouponManagerViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "优惠券-已失效")
class CouponExpiredFragment :
    BaseFragmentNew<CouponManagerViewModel, CouponExpiredFragmentBinding>(), OnRefreshLoadMoreListener {

    /**
     * Starts empty; rows arrive only through handleCouponResponse.
     */
    private val couponUsedAdapter: CouponUsedAdapter by lazy { CouponUsedAdapter(arrayListOf(), 1) }

    /**
     * One Page is shared by refresh, load-more and response handling, so they all see the same
     * current page.
     */
    private val page: Page by lazy { Page() }

    /**
     * Read lazily from arguments; 0 when there are no arguments or no key.
     */
    val hotelType: Int by lazy { arguments?.getInt("hotel_type_tag", 0) ?: 0 }

    override fun layoutId(): Int = R.layout.coupon_expired_fragment

    companion object {
        fun newInstance(hotelType: Int = 0): CouponExpiredFragment {
            val args = Bundle()
            val fragment = CouponExpiredFragment()
            // Must use the same key that hotelType reads.
            args.putInt("hotel_type_tag", hotelType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLoadingView(): View {
        return mDatabind.srlAllCouponExpired
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        mDatabind.srlAllCouponExpired.setOnRefreshLoadMoreListener(this)
        mDatabind.rlCouponExpired.init(LinearLayoutManager(requireContext()), couponUsedAdapter)
        // The child-click listener below fires only for registered view ids.
        couponUsedAdapter.addChildClickViewIds(R.id.rl_coupon_used)
        // Tapping a coupon toggles its expanded state
        couponUsedAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as CouponDetailsResponse
            data.isflag = !data.isflag
            // Redraws only the tapped row.
            adapter.notifyItemChanged(position)
        }
    }

    override fun createObserver() {
        mViewModel.couponListResult.observe(this) { response ->
            handleCouponResponse(response)
        }
    }

    private fun handleCouponResponse(response: ApiResponse<ArrayList<CouponDetailsResponse>>) {
        // Both indicators are stopped, since either refresh or load-more may have triggered the
        // request.
        mDatabind.srlAllCouponExpired.finishRefresh()
        mDatabind.srlAllCouponExpired.finishLoadMore()
        showSuccessUi()
        if (response.data.isNotEmptyList()) {
            // Page 1 means a reset, so rows are replaced; on page 2 onward they are appended, so
            // 10 rows plus 10 gives 20.
            if (page.currentPage == 1) {
                couponUsedAdapter.data.clear()
                couponUsedAdapter.setList(response.data)
            } else {
                couponUsedAdapter.data.addAll(response.data)
                couponUsedAdapter.setList(couponUsedAdapter.data)
            }
            // The page advances only after a non-empty result.
            page.isIncrementPage(response.pageInfo)
        } else {
            // The page isn't advanced here, so a later load-more asks for the same page again.
            showEmptyUi()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!page.isLastPage) {
            onLoadRetry()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page.reset()
        onLoadRetry()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.requestCouponList(mViewModel.buildListRequest(2, page, hotelType))
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures of the coupon-list request reset this screen; other errors get just the
        // base handling.
        if (loadStatus.requestCode == "/v1/market/app/coupon/member/coupon/list") {
            mDatabind.srlAllCouponExpired.finishRefresh()
            mDatabind.srlAllCouponExpired.finishLoadMore()
            showErrorUi()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from the first page.
        page.reset()
        onLoadRetry()
    }

}
