/*
 * Shows the details of a submitted after-sale refund request in a shared commodity-detail layout.
 * initData reads the order id from the arguments, hides the price, state and bottom-button views,
 * and asks the presenter for the after-sale record. The presenter answers through
 * showAftersaleDetail, which fills in the consignee, goods and refund fields and starts a
 * countdown when time remains. The presenter then reports the remaining seconds through
 * showCancelCountdown, which draws them as coloured text.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Priority
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.utils.formatSeconds
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.di.component.DaggerRequestRefundSuccessComponent
import com.fenvolia.train.di.module.RequestRefundSuccessModule
import com.fenvolia.train.core.contract.RequestRefundSuccessView
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.mvp.presenter.RequestRefundSuccessPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.fragment_request_refund_success.*

class RequestRefundSuccessFragment : BaseFragment<RequestRefundSuccessPresenter>(), RequestRefundSuccessView {

    // Created once with an empty list and attached to the format RecyclerView later; each detail
    // response replaces its contents.
    private val normAdapter: ProductNormShowAdapter = ProductNormShowAdapter(arrayListOf())

    // Builds the Dagger component with this fragment as the view inside the module, then injects
    // the presenter; mPresenter is used from initData on.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRequestRefundSuccessComponent
            .builder()
            .appComponent(appComponent)
            .requestRefundSuccessModule(RequestRefundSuccessModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {
    }

    // Stays -1 until initData reads the fragment arguments.
    private var orderId: Long = -1

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_request_refund_success, container, false)
    override fun onFail(errorMessage: String) {
    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the value stored under RefundDetailsFragment.ID_KEY, so callers must build the
        // arguments with that key; it has to be set before setupViews, which sends it to the
        // presenter.
        orderId = arguments?.getLong(RefundDetailsFragment.ID_KEY)!!
        setupViews()
        bindClicks()
    }

    // Reuses a generic commodity-detail layout and switches off the parts that do not apply to a
    // refund record, then relabels the state prompt as the logistics address.
    private fun setupViews() {
        titleBar?.text = getString(R.string.order_detail)
        btn_right?.setEndDrawableImage(R.drawable.icon_home_customer)

        commodity_message?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        commodity_message?.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)

        iv_commodity_msg_price_label?.visibility = View.GONE
        tv_commodity_msg_price?.visibility = View.GONE
        tv_commodity_msg_refund_state?.visibility = View.GONE
        commodity_detail_state_prompt?.text = getString(R.string.logistics_address) // 物流地址
        commodity_detail_state_click?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.visibility = View.GONE
        btn_commodity_detail_bottom_button_three?.visibility = View.GONE

        // Sent last, so the data arrives in a layout whose visibility has already been set.
        mPresenter?.requestAftersale(orderId)
    }

    private fun bindClicks() {
        // Each click stream goes through throttleClicks and is handed to addDisposable, so the
        // base fragment holds the subscription.
        addDisposable(btn_back.throttleClicks().subscribe { pop() })

        addDisposable(btn_right.throttleClicks().subscribe {
        })

        addDisposable(btn_commodity_detail_bottom_button_three.throttleClicks().subscribe {
        })
    }

    override fun showAftersaleDetail(aftersale: AftersaleResponse) {
        // 开启倒计时
        if (aftersale.remainTime.toLong() > 0) {
            // The countdown only starts for a positive remainTime; the value is divided by 1000
            // before it reaches the presenter, so 90000 becomes 90.
            mPresenter?.startCountdown(aftersale.remainTime.toLong() / 1000)
        }

        commodity_detail_user_name.text = aftersale.expressInfoRes.consigneeName
        commodity_detail_user_phone.text = aftersale.expressInfoRes.consigneePhone
        commodity_detail_user_address.text = aftersale.expressInfoRes.consigneeAddress


        val mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        mImageLoader.loadImage(context, ImageLoadConfig.builder().apply {
            // The response carries only the image path, which is appended to a fixed host prefix.
            val url = "https://img.shop.example" + aftersale.goodsInfo.skuImageUrl
            url(url)
            priority(Priority.HIGH)
            placeholder(true)
            imageView(iv_commodity_msg_img)
        }.build())

        tv_commodity_msg_content.text = aftersale.goodsInfo.skuName

        rv_flow_commodity_msg_format?.layoutManager = LayoutManagerProvider.createLayoutManager(mContext)
        rv_flow_commodity_msg_format?.adapter = normAdapter
        // The single SKU attribute string is wrapped in a one-item list, so the adapter shows one
        // entry.
        normAdapter.setList(mutableListOf(aftersale.goodsInfo.skuAttribute))

        // Each of these lines fills a placeholder in a string resource with one field from the
        // response.
        tv_request_refund_success_reason.text = String.format(getString(R.string.refund_cause), aftersale.reason)
        tv_request_refund_success_price.text = String.format(getString(R.string.refund_money), aftersale.amount)
        tv_request_refund_success_time.text = String.format(getString(R.string.apply_time), aftersale.applyTime)

        tv_request_refund_success_number.text = String.format(getString(R.string.refund_num), aftersale.returnCode)
    }

    override fun showCancelCountdown(remainTime: Long) {
        // When the remaining time is zero or negative, nothing is drawn and the previous text
        // stays.
        if (remainTime > 0) {
            // formatSeconds takes the seconds as a string and may return null; in that case the
            // text is left unchanged.
            val countdown = formatSeconds(remainTime.toString())
            countdown?.let {
                // Builds three spans on the state message: a grey prefix, the countdown in red and
                // a grey suffix; create() applies them to the TextView.
                val builder = SpanUtils.with(commodity_detail_state_message)
                builder.append(getString(R.string.the_remaining))
                    .setForegroundColor(Color.parseColor("#868F95"))
                    .append(countdown)
                    .setForegroundColor(Color.parseColor("#FF4444"))
                    .append(getString(R.string.cancellation_of_order))
                    .setForegroundColor(Color.parseColor("#868F95"))
                    .create()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
