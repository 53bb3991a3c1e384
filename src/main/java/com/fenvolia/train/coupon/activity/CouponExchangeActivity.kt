/*
 * Lets the user enter a coupon exchange code, sends it to the view model, and shows either an
 * error message or the coupons that were returned. initView focuses the input and opens the
 * keyboard, wires clicks on the list items, centres the input text while it has content, and
 * blocks the button when the code is empty. createObserver replaces the input area with the
 * success views and the list when coupon data arrives. onRequestError shows the failure text
 * instead.
 */
package com.fenvolia.train.coupon.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.commonservice.web.ext.startWebViewActivity
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.CouponNoUsedAdapter
import com.fenvolia.train.coupon.databinding.CouponActivityExchangeBinding
import com.fenvolia.train.coupon.viewmodel.CouponExchangeViewModel
import com.lxj.xpopup.util.KeyboardUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/coupon/CouponExchangeActivity")
class CouponExchangeActivity: BaseActivityNew<CouponExchangeViewModel, CouponActivityExchangeBinding>() {
    /**
     * Starts empty and is filled only by setList in createObserver, so the list shows nothing
     * until an exchange returns data.
     */
    private val exchangeAdapter by lazy { CouponNoUsedAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.showSoftInput(mDatabind.etCouponExchange)
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(toolbarBlack = ToolbarBlack(title = "兑换优惠券"))
        mDatabind.ryCouponExchange.init(LinearLayoutManager(this),exchangeAdapter)
        // Only these two view ids are passed to the child click listener below; taps elsewhere in
        // an item are not handled.
        exchangeAdapter.addChildClickViewIds(R.id.rl_coupon_no_used,R.id.cl_coupon_top)
        exchangeAdapter.setNbOnItemChildClickListener {
                adapter, view, position ->
                val couponDetailsResponse = adapter.data[position] as CouponDetailsResponse
                when(view.id) {
                    R.id.rl_coupon_no_used -> {
                        // Flips the item's isflag and redraws only that row, so a second tap on
                        // the same row restores the previous state.
                        couponDetailsResponse.isflag = !couponDetailsResponse.isflag
                        adapter.notifyItemChanged(position)
                    }
                    R.id.cl_coupon_top -> {
                        // A scopeType of 0 opens a web page for that couponId. A scopeType of 1
                        // sets homeIndex to 0, navigates to the home route and finishes this
                        // screen in the callback. Any other value does nothing.
                        when(couponDetailsResponse.scopeType) {
                            0-> { startWebViewActivity(url = "/gf-h5-mall/#/coupon?couponId=${couponDetailsResponse.couponId}",) }
                            1-> {
                                appViewModel.homeIndex.value = 0
                                "/home/HomeActivity".navigation(this) {
                                    finish()
                                }
                            }
                        }
                    }
                }
        }
        mDatabind.etCouponExchange.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty input is left-aligned and any content is centred, e.g. typing one character
            // switches to centre and deleting it switches back.
            override fun afterTextChanged(s: Editable?) {
                // 根据输入内容调整对齐方式
                if (s.isNotEmpty()) {
                    mDatabind.etCouponExchange.gravity = Gravity.CENTER
                } else {
                    mDatabind.etCouponExchange.gravity = Gravity.LEFT
                }
            }
        })
        mDatabind.exchangeButton.onClick {
            // The keyboard is hidden before the empty check, so it closes even when no request is
            // sent.
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
            if(TextUtils.isEmpty(mDatabind.etCouponExchange.mText())) {
                "请输入兑换码".showMessage()
                return@onClick
            }
            mViewModel.onCouponExchangeReq(mDatabind.etCouponExchange.mText())
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        mDatabind.exchangeFailText.visible()
        // Shows the error message carried by the load status rather than fixed text.
        mDatabind.exchangeFailText.text(loadStatus.errorMessage)
    }

    override fun createObserver() {
        mViewModel.getCouponDetailsList().observe(this) {
            // The input container is hidden and the success views appear, and each emission
            // replaces the whole list content.
            mDatabind.exchangeContainer.gone()
            mDatabind.exchangeSuccessLayout.visible()
            mDatabind.exchangeSuccessDesc.visible()
            mDatabind.ryCouponExchange.visible()
            exchangeAdapter.setList(it)
        }
    }
    override fun layoutId(): Int {
        return R.layout.coupon_activity_exchange
    }
}
