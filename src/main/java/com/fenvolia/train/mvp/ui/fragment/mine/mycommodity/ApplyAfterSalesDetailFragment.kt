/*
 * Shows one after-sale request, identified by the id passed in the fragment arguments. Dagger
 * injects the presenter with this fragment as its view. initViews hides the order-only widgets and
 * asks the presenter for the record. The presenter answers through showAftersaleDetail, which
 * fills in the buttons, the state prompt and the goods details, and may start a countdown whose
 * ticks come back through showCountdown. The back, state and delete buttons each lead to pop or to
 * a presenter call keyed by the same aftersaleId, and finishPage closes the screen the same way as
 * back.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Priority
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.FlowLayoutUtils
import com.fenvolia.train.app.utils.TimeUtils
import com.fenvolia.train.config.imageloader.ImageConfigs
import com.fenvolia.train.contract.view.ApplyAfterSalesDetailView
import com.fenvolia.train.di.component.DaggerApplyAfterSalesDetailComponent
import com.fenvolia.train.di.module.ApplyAfterSalesDetailModule
import com.fenvolia.train.mvp.presenter.ApplyAfterSalesDetailPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageImageAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.fragment_apply_after_sales_detail.*

class ApplyAfterSalesDetailFragment : BaseFragment<ApplyAfterSalesDetailPresenter>(), ApplyAfterSalesDetailView {

    // Feeds the flow-layout attribute list; showAftersaleDetail replaces its contents with a
    // one-item list each time a record arrives.
    private val productNormAdapter: ProductNormShowAdapter = ProductNormShowAdapter(arrayListOf())

    // Holds the approval images shown for the request; it starts empty until the detail response
    // supplies approvalImages.
    private val luggageImageAdapter: LuggageImageAdapter = LuggageImageAdapter(arrayListOf())

    // Stays -1 until initData reads the argument; every presenter request in this class (load,
    // refresh, cancel, delete) sends this value.
    private var aftersaleId: Long = -1L

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injection has to finish before initData, because initViews and the click handlers call
        // through mPresenter.
        DaggerApplyAfterSalesDetailComponent
                .builder()
                .appComponent(appComponent)
                .applyAfterSalesDetailModule(ApplyAfterSalesDetailModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_apply_after_sales_detail, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If there is no arguments Bundle, the !! throws. If the Bundle lacks the key, getLong
        // gives 0. The id is read before initViews because initViews sends the first request with
        // it.
        aftersaleId = arguments?.getLong(RefundDetailsFragment.ID_KEY)!!
        initViews()
        setClickListeners()
    }

    override fun setData(data: Any?) {

    }

    override fun displayMessage(message: String) {
        showMessage(message)
    }

    override fun killMyself() {

    }

    // Requests the same record again with the stored id, which rebuilds the whole screen through
    // showAftersaleDetail.
    override fun refreshData() {
        mPresenter?.getApplyAfterSalesMessage(aftersaleId)
    }

    private fun setClickListeners() {
        // Each subscription is handed to addDisposable instead of being left unmanaged.
        addDisposable(btn_back.throttleClicks().subscribe {
            pop()
        })
        addDisposable(commodity_detail_state_click.throttleClicks().subscribe {
            // The action comes from the label last written to the state area in showAftersaleDetail,
            // not from the button's own type. When the response lists several non-delete buttons,
            // the last one in the list decides what this click does.
            when(commodity_detail_state_click.text.toString()) {
                //取消申请
                getString(R.string.cancel_the_application) -> {
                    // Only the id is passed; any follow-up, such as refreshing or closing, is left
                    // to the presenter's callbacks.
                    mPresenter?.getApplyAfterSalesCancel(aftersaleId)
                }

                //重新提交
                getString(R.string.to_resubmit) -> {

                }
            }
        })
        // Button three is visible only after a response lists button type 2, so this click can
        // only happen for records that offer deletion.
        addDisposable(btn_commodity_detail_bottom_button_three.throttleClicks().subscribe {
            //删除订单
            mPresenter?.getApplyAfterSalesDelete(aftersaleId)
        })
    }

    private fun initViews() {
        titleBar?.text = getString(R.string.refund_detail)
        //配置非订单显示的商品信息
        commodity_message?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        // Sets 20dp of horizontal padding, converted to pixels for the current screen density,
        // with no vertical padding.
        commodity_message?.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0)
        // The price label, refund-state text, price and all four bottom buttons start hidden. Only
        // button three can be shown again later, by showAftersaleDetail.
        iv_commodity_msg_price_label?.visibility = View.GONE
        tv_commodity_msg_refund_state?.visibility = View.GONE
        tv_commodity_msg_price?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.visibility = View.GONE
        btn_commodity_detail_bottom_button_three?.visibility = View.GONE
        //属性列表
        rv_flow_commodity_msg_format?.layoutManager = FlowLayoutUtils.create(mContext)
        rv_flow_commodity_msg_format?.adapter = productNormAdapter

        rv_apply_after_sales_image?.adapter = luggageImageAdapter

        // The first load is sent after both adapters are attached, so the callback can fill them
        // straight away.
        mPresenter?.getApplyAfterSalesMessage(aftersaleId)
        
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun finishPage() {
        pop()
    }

    override fun showAftersaleDetail(aftersaleResponse: AftersaleResponse) {
        // A null list counts as size 0 and hides the state button. For example, buttons [0, 2]
        // label the state button with the cancel text and show button three with the delete text.
        // Button three is never hidden here, so an earlier response can leave it showing.
        if (aftersaleResponse.buttons?.size ?: 0 > 0) {
            aftersaleResponse.buttons?.forEach {
                // The match is made on the label, not the type code; type 2 is the only code that
                // maps to the delete label.
                if (getButtonText(it) == getString(R.string.delete_the_order)) {
                    btn_commodity_detail_bottom_button_three?.visibility = View.VISIBLE
                    btn_commodity_detail_bottom_button_three?.text = getString(R.string.delete_the_order)
                } else {
                    commodity_detail_state_click?.visibility = View.VISIBLE
                    commodity_detail_state_click?.text = getButtonText(it)
                }
            }
        }else {
            commodity_detail_state_click?.visibility = View.GONE
        }

        //退款状态
        when(aftersaleResponse.approvalStatus){
            // States 0 and 2 start a countdown in whole seconds: a remainTime of 90000 becomes
            // countdown(90). If the conversion throws, the exception is swallowed, no countdown
            // starts, and the rest of the screen still fills in.
            0 -> {
                commodity_detail_state_prompt?.text = getString(R.string.has_been_submitted)

                try {
                    if (aftersaleResponse.remainTime.toLong() > 0) {
                        mPresenter?.countdown(aftersaleResponse.remainTime.toLong() / 1000)
                    }
                }catch (e : Exception) {

                }
            }
            // State 1, and any value not listed here, leaves the prompt and message with whatever
            // they already show.
            1 -> {
            }
            2 -> {
                commodity_detail_state_prompt?.text = getString(R.string.receive_the_goods)
                try {
                    if (aftersaleResponse.remainTime.toLong() > 0) {
                        mPresenter?.countdown(aftersaleResponse.remainTime.toLong() / 1000)
                    }
                }catch (e : Exception) {
                }
            }
            3 -> {
                commodity_detail_state_prompt?.text = getString(R.string.refunding)

                // State 3 shows a fixed waiting text instead of a time.
                commodity_detail_state_message.text = getString(R.string.waiting)
            }
            4 -> {
                commodity_detail_state_prompt?.text = getString(R.string.refund_fail)

                // States 4 to 8 differ only in their prompt; each shows operateTime as received,
                // without formatting.
                commodity_detail_state_message.text = aftersaleResponse.operateTime
            }
            5 -> {
                commodity_detail_state_prompt?.text = getString(R.string.refund_success)

                commodity_detail_state_message.text = aftersaleResponse.operateTime
            }
            6 -> {
                commodity_detail_state_prompt?.text = getString(R.string.application_failed)

                commodity_detail_state_message.text = aftersaleResponse.operateTime
            }
            7 -> {
                commodity_detail_state_prompt?.text = getString(R.string.sale_rejected)

                commodity_detail_state_message.text = aftersaleResponse.operateTime
            }
            8 -> {
                commodity_detail_state_prompt?.text = getString(R.string.after_closing)

                commodity_detail_state_message.text = aftersaleResponse.operateTime
            }
        }

        //退款信息
        if (!TextUtils.isEmpty(aftersaleResponse.returnDesc)) {
            // The description row is shown only when returnDesc is neither null nor empty, and is
            // hidden otherwise.
            tv_apply_after_sales_message.text = aftersaleResponse.returnDesc
            tv_apply_after_sales_message.visibility = View.VISIBLE
        }else {
            tv_apply_after_sales_message.visibility = View.GONE
        }

        //商品信息
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(context,
                        ImageConfigs
                                .builder()
                                .url("https://img.mall.example" + aftersaleResponse.goodsInfo.skuImageUrl)
                                .priority(Priority.HIGH)
                                .diskCache(true)
                                .into(iv_commodity_msg_img)
                                .build()
                )
        // The image loaded just above uses a fixed host prefix plus skuImageUrl, so skuImageUrl is
        // expected to be a path.
        tv_commodity_msg_content.text = aftersaleResponse.goodsInfo.skuName
        // skuAttribute is wrapped as a single element, so the flow list always shows exactly one
        // chip.
        productNormAdapter.setList(arrayListOf(aftersaleResponse.goodsInfo.skuAttribute))

        luggageImageAdapter.setList(aftersaleResponse.approvalImages)

        // Each of these four rows fills a string resource with one placeholder, using the matching
        // response field.
        tv_apply_after_sales_reason.text = String.format(getString(R.string.refund_cause), aftersaleResponse.reason)

        tv_apply_after_sales_price.text = String.format(getString(R.string.refund_money), aftersaleResponse.amount)

        tv_apply_after_sales_time.text = String.format(getString(R.string.apply_time), aftersaleResponse.applyTime)

        tv_apply_after_sales_number.text = String.format(getString(R.string.refund_num), aftersaleResponse.returnCode)
    }

    override fun showCountdown(time: Long) {
        // Values of zero or below are ignored, so the message keeps the last text written. A null
        // result from formatCountdown also writes nothing. Otherwise the message becomes three
        // parts, grey, red and grey, with the formatted time in red.
        if (time > 0) {
            TimeUtils.formatCountdown(time.toString())?.run {
                val formatCountdown = this
                SpanUtils.with(commodity_detail_state_message)
                        .append(getString(R.string.the_remaining))
                        .setForegroundColor(Color.parseColor("#868F95"))
                        .append(formatCountdown)
                        .setForegroundColor(Color.parseColor("#FF4444"))
                        .append(getString(R.string.cancellation_of_order))
                        .setForegroundColor(Color.parseColor("#868F95"))
                        .create()
            }
        }
    }

    // Codes 0 to 3 map to their labels, and any other code gives an empty string. An empty label
    // would show on the state button with no action, because it matches neither branch of the
    // click handler.
    fun getButtonText(buttonType: Int) : String {
        return when(buttonType) {
            //取消申请
            0 -> {
                getString(R.string.cancel_the_application)
            }
            //重新提交;
            1 -> {
                getString(R.string.to_resubmit)
            }
            //删除售后订单;
            2 -> {
                getString(R.string.delete_the_order)
            }
            //填写物流单号;
            3 -> {
                getString(R.string.tracking_number)
            }
            else -> {
                ""
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
