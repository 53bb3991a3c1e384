/*
 * Shows the coupons that can be applied to an order and lets the user pick one, publishing the
 * pick through a CouponCheckViewModel scoped to the activity. The "coupon_bean" argument supplies
 * the query fields and the id of a coupon chosen earlier. Each onResume sends the query again.
 * While the fragment is resumed, the response observer republishes the tab labels, marks the
 * matching coupon as chosen and fills the adapter. After that, the adapter's selectListener writes
 * a tapped coupon into getCanUse, or null when it is deselected, and a failure of the coupon list
 * endpoint shows the error state.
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
import com.fenvolia.train.coupon.adapter.CouponCheckAdapter
import com.fenvolia.train.coupon.databinding.CouponsAvailableFragmentBinding
import com.fenvolia.train.coupon.viewmodel.CouponCheckViewModel
import com.fenvolia.train.coupon.viewmodel.CouponsAvailableViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@SensorsDataFragmentTitle(title = "优惠券-可用")
class CouponsAvailableUsedFragment : BaseFragmentNew<CouponsAvailableViewModel, CouponsAvailableFragmentBinding>() {
    /**
     * Falls back to an empty QueryCouponRequest when there is no "coupon_bean" argument, so the
     * query fields and couponId are never read from null.
     */
    private val couponBean: QueryCouponRequest by lazy { arguments?.getParcelable("coupon_bean") ?: QueryCouponRequest() }

    private val couponCheckAdapter: CouponCheckAdapter by lazy { CouponCheckAdapter(arrayListOf()) }
    /**
     * Built once in initView; every retry resends this same request.
     */
    private lateinit var couponRequest: CouponRequest

    /**
     * Shared with the activity, which lets other screens read the labels and the chosen coupon
     * from getCanUse.
     */
    private val couponCheckViewModel by activityViewModels<CouponCheckViewModel>()

    override fun createObserver() {
        super.createObserver()
        couponCheckViewModel.getQueryCouponResponse().observe(this, { result ->
            if (isResumed) {
            showSuccessUi()
            result.let {
                if (isNotEmptyObj(it)) {
                    val canCount: Int = it?.canUse?.size ?: 0
                    val cantCount = it?.cantUse?.size ?: 0
                    // For example, 2 usable and 0 unusable coupons give "可用优惠券(2)" and
                    // "不可用优惠券(0)".
                    val list = arrayListOf("可用优惠券($canCount)", "不可用优惠券($cantCount)")
                    couponCheckViewModel.getCouponList().value = list
                    if (isNotEmptyList(it?.canUse)) {
                        // A type of 2 reveals the tip view; any other value leaves the visibility
                        // the layout set.
                        if (couponBean.type == 2) {
                            mDatabind.tipView.visibility = View.VISIBLE
                        }
                        // Every coupon whose id equals the bean's couponId gets isFlag set and
                        // becomes the current choice. If none match, getCanUse keeps its previous
                        // value.
                        it?.canUse!!.forEach { coupon ->
                            if (couponBean.couponId == coupon.id) {
                                coupon.isFlag = true
                                couponCheckViewModel.getCanUse().value = coupon
                            }
                        }
                        // Set after the marking pass, so the adapter draws the pre-selected coupon
                        // with its flag.
                        couponCheckAdapter.setList(it?.canUse)
                    } else {
                        showEmptyUi()
                    }
                } else {
                    showEmptyUi()
                }
            }

            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        couponRequest =
            CouponRequest(couponBean.brandId, couponBean.categoryId, couponBean.originalPrice, couponBean.spuId)
        mDatabind.rlCpAvailable.init(LinearLayoutManager(requireContext()), couponCheckAdapter)
        // A true flag stores the tapped item as the chosen coupon; false clears the choice to
        // null.
        couponCheckAdapter.selectListener = { flag, item ->
                if (flag) {
                couponCheckViewModel.getCanUse().value = item
            } else {
                couponCheckViewModel.getCanUse().value = null
            }
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        couponCheckViewModel.queryCouponsReq(couponRequest)
    }


    /**
     * Only the member order coupon list request switches to the error view.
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

    override fun layoutId(): Int = R.layout.coupons_available_fragment

    override fun getLoadingView(): View? {
        return mDatabind.rlCpAvailable
    }

    /**
     * Re-queries on each resume; the observer above handles the reply only because the fragment is
     * resumed by then.
     */
    override fun onResume() {
        super.onResume()
        onLoadRetry()
    }

    companion object {
        /**
         * Packs the bean under "coupon_bean", the key couponBean reads it back from.
         */
        fun newInstance(coupon: QueryCouponRequest): CouponsAvailableUsedFragment {
            val fragment = CouponsAvailableUsedFragment()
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
