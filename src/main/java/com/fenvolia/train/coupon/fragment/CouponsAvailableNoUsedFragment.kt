/*
 * Shows the coupons that cannot be applied to an order, using a CouponCheckViewModel scoped to the
 * host activity. initView builds a CouponRequest from the QueryCouponRequest stored in the
 * arguments under "coupon_bean", and onResume sends that request again every time the page comes
 * back to the front. The response observer republishes the two tab labels with their counts, then
 * fills the adapter with cantUse or shows the empty state. A failure of the coupon list endpoint
 * switches the page to the error state.
 */
package com.fenvolia.train.coupon.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.CouponCheckNoAdapter
import com.fenvolia.train.coupon.databinding.CouponsAvailableNoFragmentBinding
import com.fenvolia.train.coupon.viewmodel.CouponCheckViewModel
import com.fenvolia.train.coupon.viewmodel.CouponsAvailableViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "优惠券-不可用")
class CouponsAvailableNoUsedFragment : BaseFragmentNew<CouponsAvailableViewModel, CouponsAvailableNoFragmentBinding>() {
    /**
     * Falls back to an empty QueryCouponRequest when there are no arguments or no "coupon_bean"
     * entry, so initView never reads fields from a null bean.
     */
    private val couponBean: QueryCouponRequest by lazy { arguments?.getParcelable("coupon_bean") ?: QueryCouponRequest() }

    private val couponCheckNoAdapter: CouponCheckNoAdapter by lazy { CouponCheckNoAdapter(arrayListOf()) }

    /**
     * Activity scope means the response and tab labels written here are shared with every fragment
     * of the same activity that uses this view model.
     */
    private val couponCheckViewModel: CouponCheckViewModel by activityViewModels()

    /**
     * Assigned in initView and read by onLoadRetry, so a retry before initView runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var couponRequest: CouponRequest

    override fun createObserver() {
        super.createObserver()
        // The LiveData is shared, so a response to a query sent by any fragment using this view
        // model also arrives here.
        couponCheckViewModel.getQueryCouponResponse().observe(this, { result ->
            showSuccessUi()
            result.let {
                if (isNotEmptyObj(it)) {
                    val canCount: Int = it?.canUse?.size ?: 0
                    val cantCount = it?.cantUse?.size ?: 0
                    // For example, 3 usable and 1 unusable coupons give the labels "可用优惠券(3)" and
                    // "不可用优惠券(1)".
                    val list = arrayListOf("可用优惠券(${canCount})", "不可用优惠券(${cantCount})")
                    couponCheckViewModel.getCouponList().value = list
                    // Only cantUse feeds this list; when it is empty the adapter keeps its earlier
                    // rows and the empty state is shown instead.
                    if (isNotEmptyList(it?.cantUse)) {
                        couponCheckNoAdapter.setList(it?.cantUse)
                    } else {
                        showEmptyUi()
                    }
                } else {
                    showEmptyUi()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        couponRequest =
            CouponRequest(couponBean.brandId, couponBean.categoryId, couponBean.originalPrice, couponBean.spuId)
        mDatabind.rlCpAvailable.init(LinearLayoutManager(requireContext()), couponCheckNoAdapter)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        couponCheckViewModel.queryCouponsReq(couponRequest)
    }


    /**
     * Only a failure of the member order coupon list request switches to the error view; other
     * request codes get just the base handling.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        when(loadStatus.requestCode) {
            "/v1/market/app/coupon/member/order/list" -> {
                showErrorUi()
            }
            else -> {}
        }
    }

    override fun layoutId(): Int = R.layout.coupons_available_no_fragment

    override fun getLoadingView(): View {
        return mDatabind.rlCpAvailable
    }


    /**
     * Re-queries on every resume so the counts and the list reflect the current order after the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        onLoadRetry()
    }

    companion object {
        /**
         * Stores the bean under "coupon_bean", the key couponBean reads it back from.
         */
        fun newInstance(coupon: QueryCouponRequest): CouponsAvailableNoUsedFragment {
            val fragment = CouponsAvailableNoUsedFragment()
            val bundle = Bundle()
            bundle.putParcelable("coupon_bean", coupon)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
