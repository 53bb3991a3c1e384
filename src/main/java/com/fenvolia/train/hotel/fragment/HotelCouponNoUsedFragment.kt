/*
 * Shows a paged, pull-to-refresh list of the coupons that can be used for a hotel stay, lets the
 * user pick at most one, and posts that pick on an event bus when confirm is tapped. Each load
 * builds a request from the average-rate argument and the shared Page, and the view model's
 * LiveData hands the result to handleCouponResponse. That method collects pages in loadedCoupons
 * and gives the adapter a copy. The SelectionTracker and selectedCoupon share the current choice:
 * the argument seeds it, the observer keeps it current, and it is selected again after each load.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelCouponNoUsedAdapter
import com.fenvolia.train.hotel.databinding.HotelCouponNoUsedFragmentBinding
import com.fenvolia.train.hotel.viewmodel.CouponListViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar

/**
 * 酒店可用优惠券页面
 */
class HotelCouponNoUsedFragment :
    BaseFragmentNew<CouponListViewModel, HotelCouponNoUsedFragmentBinding>() {
    /**
     * Built in initView only when the recyclerView binding is non-null, and keyed by the coupon
     * objects themselves.
     */
    var selectionTracker: SelectionTracker<CouponDetailsResponse>? = null

    //记录选中的优惠券
    var selectedCoupon: CouponDetailsResponse? = null
    private val hotelCouponNoUsedAdapter by lazy { HotelCouponNoUsedAdapter(ArrayList()) }
    /**
     * Holds every coupon received since the last first-page response, so page 2 is appended to
     * page 1's items instead of replacing them.
     */
    private val loadedCoupons = ArrayList<CouponDetailsResponse>()
    /**
     * Shared with the view model: it is reset on refresh and resume, advanced on load-more, and
     * updated from each response's pageInfo through updatePage.
     */
    val page by lazy { Page() }
    /**
     * When this argument is missing, onLoadRetry sends no request; when present, it must parse as
     * a decimal, because it is passed to BigDecimal.
     */
    private val originalPrice by lazy { arguments?.getString("hotel_average_rate") }

    private fun initRefreshLayout() {
        mDatabind.refreshLayout?.setOnRefreshListener {
            page.reset()
            onLoadRetry()
        }
        // With auto load-more off, the next page is only requested when the user pulls up.
        mDatabind.refreshLayout.setEnableAutoLoadMore(false)
        mDatabind.refreshLayout?.setOnLoadMoreListener {
            // On the last page, only the footer animation is ended and no request is sent.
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
            // With no coupons there is nothing to confirm, so the button is hidden.
            mDatabind.confirm.gone()
            showEmptyUi("您暂无可以使用的优惠券", R.drawable.ic_coupon_empty, getColor(R.color.white))
        } else {
            mDatabind.confirm.visible()
            // A missing pageInfo counts as page 1 of 1, so the list is cleared and replaced by
            // this response.
            val totalPages = response.pageInfo?.pageCount ?: 1
            val currentPage = response.pageInfo?.pageNum ?: 1
            mViewModel.updatePage(totalPages, currentPage, page)
            if (currentPage <= 1) loadedCoupons.clear()
            loadedCoupons.addAll(response.data)
            // A copy is passed, so the adapter's list is never the same object as loadedCoupons.
            hotelCouponNoUsedAdapter.setCoupons(ArrayList(loadedCoupons))
            // Marks the remembered coupon as selected again after the list changes, so the coupon
            // from the arguments or an earlier pick stays chosen.
            selectedCoupon?.run { selectionTracker?.select(this) }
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
        selectedCoupon = arguments?.getParcelable("hotel_coupon_details_response")
        initRefreshLayout()
        // The time in the selection id makes it unique to each tracker built. The single-anything
        // predicate allows at most one coupon, so picking another replaces the first. Parcelable
        // storage lets the selection be saved with the instance state.
        selectionTracker = mDatabind.recyclerView?.let { view ->
            hotelCouponNoUsedAdapter.run {
                view.setHasFixedSize(true)
                view.adapter = this
                SelectionTracker.Builder(
                    "items-selection${Calendar.getInstance().timeInMillis}",
                    view,
                    BaseTrackKeyProvider(this),
                    BaseTrackLookUp(view),
                    StorageStrategy.createParcelableStorage(CouponDetailsResponse::class.java)
                )
                    .withSelectionPredicate(
                        SelectionPredicates.createSelectSingleAnything()
                    )
                    .build()
                    .apply {
                        // Hands the tracker to the adapter as well.
                        mSelectionTracker = this
                    }
            }
        }
        mDatabind.recyclerView.adapter = hotelCouponNoUsedAdapter
        selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<CouponDetailsResponse>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // Keeps selectedCoupon in step with the tracker; clearing the selection sets it to
                // null.
                selectedCoupon = selectionTracker?.selection?.firstOrNull()
            }
        })
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(mDatabind.confirm) {
            //记录选中的优惠券并通过事件发送出去
            if (it.id == mDatabind.confirm.id) {
                // Reads the tracker again, so null is posted when nothing is selected.
                selectedCoupon = selectionTracker?.selection?.firstOrNull()
                // Receivers subscribed to this key must accept a null coupon.
                EventBus.get("event_coupon_details_response").post(selectedCoupon)
            }
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        originalPrice?.run {
            // Differs from the request for the unusable list only in the third argument, 10 here
            // and 11 there.
            val couponRequest = mViewModel.buildListRequest(BigDecimal(this), 2, 10, page)
            mViewModel.getCouponList(couponRequest)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures of the coupon-list request change this screen; other errors are left to
        // the base class.
        if (loadStatus.requestCode == "/v1/market/app/coupon/member/coupon/list") {
            //显示错误ui
            showErrorUi()
            finishRefreshAndLoad()
            // Hiding confirm on error stops a stale selection from being posted.
            mDatabind.confirm.gone()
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
         * These bundle keys must match the ones read by originalPrice and initView.
         */
        fun newInstance(
            averageRate: String?,
            couponDetailsResponse: CouponDetailsResponse?
        ): HotelCouponNoUsedFragment {
            val bundle = Bundle()
            val fragment = HotelCouponNoUsedFragment()
            bundle.putString("hotel_average_rate", averageRate)
            bundle.putParcelable("hotel_coupon_details_response", couponDetailsResponse)
            fragment.arguments = bundle
            return fragment
        }
    }
}
