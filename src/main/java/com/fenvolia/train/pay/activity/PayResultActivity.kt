/*
 * Shows the outcome of a goods order payment from the pay_to_pay_result_params extra, falling back
 * to default params when that extra is missing. The state picks the success or failure view. The
 * two buttons either return to the home tab or open the goods order details, finishing this screen
 * afterwards.
 */
package com.fenvolia.train.pay.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.pay.bean.PayEnum
import com.fenvolia.train.commonservice.pay.bean.ToPayResultParams
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.databinding.PayActivityResultBinding
import com.fenvolia.train.pay.viewmodel.PayResultViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 商品 订单支付结果
 */
@Route(path = "/pay/PayResultActivity")
class PayResultActivity : BaseActivityNew<PayResultViewModel, PayActivityResultBinding>() {

    /**
     * Lazy, so the extra is read on first use in initView, and the value is never null.
     */
    private val toPayResultParams: ToPayResultParams by lazy {
        intent.extras?.getParcelable<ToPayResultParams>("pay_to_pay_result_params") ?: ToPayResultParams()
    }

    override fun layoutId(): Int = R.layout.pay_activity_result

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        val toolBar = findViewById<Toolbar>(R.id.public_toolbar)
        toolBar.initBlack(
            ToolbarBlack(
                title = getString(R.string.p_payment_details)
            )
        )
        // State 2 shows success and 3 shows failure; any other state leaves the layout as
        // inflated, with no icon or message set here.
        when (toPayResultParams.state) {
            2 -> {
                mDatabind.clPayResultContent.visible()
                mDatabind.clPayResultPaying.gone()
                mDatabind.ivPayResultIcon.setImageResource(R.drawable.pay_img_dialog_icon)
                mDatabind.ivPayResultMessage.text(getString(R.string.pay_success))
            }
            3 -> {
                mDatabind.clPayResultContent.visible()
                mDatabind.clPayResultPaying.gone()
                mDatabind.ivPayResultIcon.setImageResource(R.drawable.pay_icon_pay_fail)
                mDatabind.ivPayResultMessage.text(getString(R.string.pay_fail))
            }
        }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        mDatabind.btnPayResultPopMain.onClick {
            // Sets the home tab index to 0 before navigating; it passes finish = true and also
            // finishes in the callback.
            appViewModel.homeIndex.value = 0
            "/home/HomeActivity".navigation(this, finish = true) { finish() }
        }
        mDatabind.btnPayResultSeeOrder.onClick {
            // Only COMMODITY orders navigate, passing orderId under order_Id; for other order
            // types the button does nothing.
            when (toPayResultParams.orderType) {
                PayEnum.COMMODITY.key -> {
                    // 商品
                    val bundle = bundleOf("order_Id" to toPayResultParams.orderId)
                    "/good/GoodOrderDetailsActivity".navigation(this, bundle) { finish() }
                }
            }
        }
    }
}
