/*
 * Declares an ARouter IProvider service that creates a coupon Fragment and queries coupons,
 * handing the result to a success callback instead of returning it.
 */
package com.fenvolia.train.commonservice.coupon

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

interface ICouponService : IProvider {
    fun newInstance(type: Int = 0): Fragment
    /**
     * The callback's response type is nullable, so success must handle null; showLoading defaults
     * to true.
     */
    fun queryCoupons(
        request: CouponRequest,
        mViewModel: BaseViewModel,
        context: Context,
        showLoading: Boolean = true,
        success: (QueryCouponResponse?) -> Unit
    )
}
