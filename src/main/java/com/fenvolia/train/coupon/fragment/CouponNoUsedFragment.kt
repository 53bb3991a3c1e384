/*
 * Shows a paged list of unused coupons, and a tap on tvToUse goes to a web page, the home screen
 * or a hotel screen depending on the coupon's scopeType. Every request goes through onLoadRetry,
 * which builds a list request from the shared page object and typeTag. Results arrive through
 * couponListResult, where page 1 replaces the rows and later pages are appended. onResume and
 * onRefresh reset page before requesting, and onLoadMore requests only while page is not on its
 * last page. The refresh spinners are stopped both by the observer and by onRequestError.
 */
package com.fenvolia.train.coupon.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.commonservice.web.ext.startWebViewActivity
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.CouponNoUsedAdapter
import com.fenvolia.train.coupon.databinding.CouponNoUsedFragmentBinding
import com.fenvolia.train.coupon.viewmodel.CouponManagerViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "优惠券-未使用")
class CouponNoUsedFragment : BaseFragmentNew<CouponManagerViewModel, CouponNoUsedFragmentBinding>(),
    OnRefreshLoadMoreListener {

    private val adapter: CouponNoUsedAdapter by lazy { CouponNoUsedAdapter(arrayListOf()) }

    /**
     * Shared paging state: the observer reads it to choose between replacing and appending,
     * onRefresh and onResume reset it, and every request sends it.
     */
    private val page: Page by lazy { Page() }

    /**
     * Comes from the argument that newInstance writes; a fragment created without arguments gets
     * 0.
     */
    private val typeTag: Int by lazy {
        arguments?.getInt("hotel_type_tag", 0) ?: 0
    }

    companion object Factory {
        fun newInstance(typeTag: Int = 0): CouponNoUsedFragment {
            val args = Bundle()
            val fragment = CouponNoUsedFragment()
            args.putInt("hotel_type_tag", typeTag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.coupon_no_used_fragment

    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    private fun initRecycleView() {
        mDatabind.rlCpNoUsed.init(LinearLayoutManager(requireContext()), adapter)
        // Only these two view ids reach the child click listener below, which reads the item from
        // the adapter's data at the clicked position.
        adapter.addChildClickViewIds(R.id.rl_coupon_no_used, R.id.tvToUse)
        adapter.setNbOnItemChildClickListener {
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.data[position] as CouponDetailsResponse
            when (view.id) {
                R.id.tvToUse -> {
                    // the coupon's scope decides where "use" leads
                    when (item.scopeType) {
                        // Opens a web page whose address carries this coupon's couponId.
                        0 -> {
                            requireActivity().run {
                                startWebViewActivity(
                                    "/gf-h5-mall/#/coupon?couponId=${item.couponId}"
                                )
                            }
                        }
                        1 -> {
                            // homeIndex is set to 0 before navigating to the home activity, and
                            // this activity is then finished.
                            appViewModel.homeIndex.value = 0
                            "/home/HomeActivity".navigation(requireActivity(), finish = true) {
                                requireActivity().finish()
                            }
                        }
                        2 -> {
                            // With typeTag 0 this opens the hotel activity and finishes this one;
                            // any other typeTag stays here and only sets hotelHomeIndex to 0. A
                            // scopeType other than 0, 1 or 2 does nothing.
                            if (typeTag == 0) {
                                "/hotel/HotelNewActivity".navigation(requireActivity()) {
                                    requireActivity().finish()
                                }
                            } else {
                                appViewModel.hotelHomeIndex.value = 0
                            }
                        }
                    }
                }
                R.id.rl_coupon_no_used -> {
                    // Tapping the row flips isflag and redraws only that row.
                    item.isflag = !item.isflag
                    adapter.notifyItemChanged(position)
                }
            }
        }
        mDatabind.noUsedRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun createObserver() {
        mViewModel.couponListResult.observe(this) { resp ->
            mDatabind.noUsedRefresh.finishRefresh()
            mDatabind.noUsedRefresh.finishLoadMore()
            showSuccessUi()
            // When isNotEmptyList is false, the empty view is shown and the method returns before
            // the rows or page change. This also happens when a later page comes back empty.
            if (!resp.data.isNotEmptyList()) {
                showEmptyUi()
                return@observe
            }
            // Page 1 (first load, refresh or resume) replaces the rows; later pages are appended,
            // so 10 rows shown plus 10 returned gives 20.
            if (page.currentPage == 1) {
                adapter.data.clear()
                adapter.setList(resp.data)
            } else {
                adapter.data.addAll(resp.data)
                adapter.setList(adapter.data)
            }
            // This runs only after rows were shown. onLoadMore's isLastPage check and the next
            // request both read page after this call.
            page.isIncrementPage(resp.pageInfo)
        }

    }

    override fun getLoadingView(): View? {
        return mDatabind.rlCpNoUsed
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

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "onHiddenChanged: ")
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // The first argument is 0 here and 1 in CouponUsedFragment. page is sent as it stands, so
        // callers reset it first when they want page 1.
        mViewModel.requestCouponList(
            mViewModel.buildListRequest(0, page, typeTag)
        )
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure whose requestCode equals this path stops the spinners and shows the error
        // view; other failures are left to the base class.
        if (loadStatus.requestCode == "/v1/market/app/coupon/member/coupon/count") {
            mDatabind.noUsedRefresh.finishRefresh()
            mDatabind.noUsedRefresh.finishLoadMore()
            showErrorUi()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ")
        // Reloads from the first page on every resume.
        page.reset()
        onLoadRetry()
    }

}
