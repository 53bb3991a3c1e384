/*
 * Lets the user redeem a coupon by typing an exchange code, then shows the coupons that the
 * redemption returned. A tap on the exchange button checks that the trimmed code is exactly 8
 * characters and passes it to the presenter's exchangeCoupon. The presenter answers through
 * showExchangeSuccess or showExchangeFail. On success the input section is replaced by a list
 * backed by one shared adapter, whose rows can be expanded or used to open the coupon's scope.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.di.component.CouponComponent2
import com.fenvolia.train.di.module.CouponModule
import com.fenvolia.train.mvp.contract.CouponExchangeContract.CouponExchangeView
import com.fenvolia.train.mvp.presenter.CouponExchangePresenter
import com.fenvolia.train.mvp.ui.adapter.coupon.CouponNoUsedAdapter
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_coupon_exchange.*

/**
 * @Desc: 优惠券 - 兑换
 */
class CouponExchangeFragment : BaseFragment<CouponExchangePresenter>(), CouponExchangeView {

    companion object {
        fun newInstance(): CouponExchangeFragment = CouponExchangeFragment()
    }

    // A single adapter instance that starts empty. It is attached to the list in initData, gets
    // its click listeners in setupListeners and is refilled in showExchangeSuccess.
    private val adapter = CouponNoUsedAdapter(ArrayList())

    override fun initData(savedInstanceState: Bundle?) {
        showSoftInput(et_coupon_exchange)
        titleBar?.text = "兑换优惠券"

        ry_coupon_exchange?.adapter = adapter

        setupListeners()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_coupon_exchange, container, false)
    }

    // Builds the injection component with this fragment handed to CouponModule as the view, then
    // injects the fragment's dependencies.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        CouponComponent2
            .builder()
            .appComponent(appComponent)
            .couponModule(
                CouponModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    fun setupListeners() {
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })

        // Only these two child views reach the child click listener below; taps elsewhere in a row
        // are ignored.
        adapter.addChildClickViewIds(R.id.rl_coupon_no_used, R.id.cl_coupon_top)
        adapter.setOnItemChildClickListener { a, v, p ->
            val data = a.data[p] as CouponDetailsResponse
            when (v.id) {
                R.id.rl_coupon_no_used -> {
                    // Flipping isflag and redrawing just this row expands or collapses it without
                    // rebinding the whole list.
                    data.isflag = !data.isflag
                    a.notifyItemChanged(p)
                }
                R.id.cl_coupon_top -> {
                    // A null scopeType counts as 0. For example, null opens the mall coupon page
                    // with couponId in the query, 1 posts an event and any other value does
                    // nothing.
                    when (data.scopeType ?: 0) {
                        0 -> {
                            start(
                                CommodityWebViewFragment.newInstance(
                                    "/gf-h5-mall/#/coupon?couponId=${data.couponId}"
                                )
                            )
                        }
                        1 -> {
                            EventBusManager.getInstance().post(EventMessage("event_login_back"))
                        }
                    }
                }
            }
        }

        et_coupon_exchange?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint sits left-aligned while the field is empty; typed text is centred.
                if (s.toString().isNotEmpty()) {
                    et_coupon_exchange?.gravity = Gravity.CENTER
                } else {
                    et_coupon_exchange?.gravity = Gravity.LEFT
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        addDisposable(btn_coupon_exchange.clicks().subscribe {
            // The keyboard is closed before validation so a validation message is not hidden
            // behind it.
            hideSoftInput()
            val code = et_coupon_exchange?.text.toString()
            // 兑换码须为 8 位
            if (TextUtils.isEmpty(code.trim()) || code.trim().length != 8) {
                showMessage("请输入兑换码")
                return@subscribe
            }

            // Re-reads the field and sends the trimmed code, so surrounding spaces never reach the
            // presenter.
            mPresenter?.exchangeCoupon(et_coupon_exchange?.text.toString().trim())
        })
    }

    override fun showExchangeSuccess(list: ArrayList<CouponDetailsResponse>) {
        // Success hides the input section and reveals the result section and the list.
        cl_coupon_exchange?.visibility = View.GONE
        cl_exchange_success?.visibility = View.VISIBLE
        tv_exchange_success_des?.visibility = View.VISIBLE

        ry_coupon_exchange?.visibility = View.VISIBLE
        // The current rows are cleared before the new list is set, so results from an earlier
        // exchange do not stay.
        adapter.data.clear()
        adapter.setList(list)
    }

    override fun showExchangeFail(msg: String) {
        // A failure leaves the input section in place so the user can correct the code; only the
        // error text appears.
        tv_exchange_fail?.visibility = View.VISIBLE
        tv_exchange_fail?.text = msg
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun setData(data: Any?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
