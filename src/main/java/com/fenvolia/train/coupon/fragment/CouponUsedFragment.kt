/*
 * Shows a paged list of used coupons with the same load cycle as CouponNoUsedFragment. onLoadRetry
 * requests with the shared page and typeTag, and couponListResult replaces the rows on page 1 or
 * appends them after that. onResume and onRefresh reset page before loading, and onLoadMore stops
 * once page reports its last page. Tapping a row only flips that coupon's isflag; this list has no
 * navigation actions.
 */
package com.fenvolia.train.coupon.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.CouponUsedAdapter
import com.fenvolia.train.coupon.databinding.CouponUsedFragmentBinding
import com.fenvolia.train.coupon.viewmodel.CouponManagerViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "优惠券-已使用")
class CouponUsedFragment : BaseFragmentNew<CouponManagerViewModel, CouponUsedFragmentBinding>(),
    OnRefreshLoadMoreListener {

    private val adapter: CouponUsedAdapter by lazy { CouponUsedAdapter(arrayListOf(), 0) }

    private val page: Page by lazy { Page() }

    /**
     * Read from the argument that newInstance writes; it is 0 when the fragment has no arguments.
     */
    private val typeTag: Int by lazy {
        arguments?.getInt("hotel_type_tag", 0) ?: 0
    }

    companion object Factory {
        fun newInstance(typeTag: Int = 0): CouponUsedFragment {
            val args = Bundle()
            val fragment = CouponUsedFragment()
            args.putInt("hotel_type_tag", typeTag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.coupon_used_fragment

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.srlAllCouponUsed.setOnRefreshLoadMoreListener(this)
        initRecycleView()
    }

    private fun initRecycleView() {
        mDatabind.rlCouponUsed.init(LinearLayoutManager(requireContext()), adapter)
        // A click anywhere on a row goes to onItemClick.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // The cast requires the adapter to hold CouponDetailsResponse items; the click flips
        // isflag and redraws only that row.
        val item = adapter.data[p] as CouponDetailsResponse
        item.isflag = !item.isflag
        adapter.notifyItemChanged(p)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.couponListResult.observe(this) { resp ->
            mDatabind.srlAllCouponUsed.finishRefresh()
            mDatabind.srlAllCouponUsed.finishLoadMore()
            showSuccessUi()
            // When isNotEmptyList is false, the empty view is shown and the method returns before
            // the rows or page change, even on a later page.
            if (!resp.data.isNotEmptyList()) {
                showEmptyUi()
                return@observe
            }
            // Page 1 replaces the rows; later pages append, so 10 rows shown plus 10 returned
            // gives 20.
            if (page.currentPage == 1) {
                adapter.data.clear()
                adapter.setList(resp.data)
            } else {
                adapter.data.addAll(resp.data)
                adapter.setList(adapter.data)
            }
            // This is called only after rows were shown. onLoadMore's isLastPage check and the
            // next request read page after this call.
            page.isIncrementPage(resp.pageInfo)
        }
    }

    // load the next page, or stop loading when there is none
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!page.isLastPage) {
            onLoadRetry()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    // reload from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page.reset()
        onLoadRetry()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // The first argument is 1 here and 0 in CouponNoUsedFragment. page is sent as it stands,
        // so callers reset it when they want page 1.
        mViewModel.requestCouponList(
            mViewModel.buildListRequest(1, page, typeTag)
        )
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure with this requestCode stops the spinners and shows the error view; other
        // failures go only to the base class.
        if (loadStatus.requestCode == "/v1/market/app/coupon/member/coupon/count") {
            mDatabind.srlAllCouponUsed.finishRefresh()
            mDatabind.srlAllCouponUsed.finishLoadMore()
            showErrorUi()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume.
        page.reset()
        onLoadRetry()
    }

    override fun getLoadingView(): View {
        // The refresh layout, not the list itself, is what the base class gets as the loading
        // view.
        return mDatabind.srlAllCouponUsed
    }
}
