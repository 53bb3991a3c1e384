/*
 * Shows one after-sale refund record, identified by the Long id passed in its arguments, and lets
 * the user act on it. initData reads the id and wires views and clicks. Loading is started by
 * onSupportVisible, onNewBundle, loadDetail and an expired countdown, which all call the
 * presenter's loadAftersale. The presenter answers through showAftersaleDetail, which stores the
 * response and hands status rendering to renderReturnState or renderApprovalState by type. Click
 * handling matches the button text set from getButtonLabel, so both must use the same strings.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clickWithTrigger
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.GoodsInfo
import com.fenvolia.train.app.entity.response.GoodsOderInfo
import app.text.removeDashes
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.utils.formatSeconds
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.core.contract.RefundDetailView2
import com.fenvolia.train.di.component.CommodityComponent
import com.fenvolia.train.di.module.RefundDetailModule2
import com.fenvolia.train.mvp.presenter.RefundDetailsPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageImageAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.bumptech.glide.Priority
import kotlinx.android.synthetic.main.fragment_refund_details.*

/**
 * 退款详情页面
 */
class RefundDetailsFragment : BaseFragment<RefundDetailsPresenter>(), RefundDetailView2 {
    companion object {
        /**
         * Bundle key written by newInstance and read back by initData and onNewBundle.
         */
        val ID_KEY = "id"

        /**
         * 创建一个新的RefundDetailsFragment
         *
         * @param refundId 退款ID
         * @return RefundDetailsFragment
         */
        fun newInstance(refundId: Long): RefundDetailsFragment {
            // The id is stored in the arguments bundle, so it is only read once initData or
            // onNewBundle runs.
            return RefundDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong(ID_KEY, refundId)
                }
            }
        }
    }

    // Left empty; detail data arrives only through showAftersaleDetail.
    override fun setData(data: Any?) {
    }

    /**
     * 商品规格
     */
    private val productAdapter = ProductNormShowAdapter(ArrayList())

    // Holds the response's approvalImages and is refilled on every showAftersaleDetail.
    private val luggageAdapter = LuggageImageAdapter(ArrayList())

    // Stays -1 until initData reads the argument; every presenter call on this page passes this
    // value.
    private var refundId: Long = -1

    // 数据
    private lateinit var aftersaleBean: AftersaleResponse
    // Both fields are assigned only in showAftersaleDetail. The click handlers and showRefundState
    // read them, so they rely on at least one detail having been shown.
    private lateinit var goodsInfo: GoodsInfo

    override fun initData(savedInstanceState: Bundle?) {
        // The !! throws when arguments is null; a bundle without the key yields 0, not -1.
        refundId = arguments?.getLong(ID_KEY)!!
        setupViews()
        bindClicks()
    }

    /**
     * 初始化页面
     */
    private fun setupViews() {
        titleBar?.text = "退款详情"
        // 白色背景
        commodity_message?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        // 修改左右两侧padding
        commodity_message?.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)
        // Everything in the price row and the bottom bar starts hidden. showAftersaleDetail
        // re-shows only the bar and button three, and only when a button code maps to "删除订单".
        iv_commodity_msg_price_label?.visibility = View.GONE
        tv_commodity_msg_refund_state?.visibility = View.GONE
        tv_commodity_msg_price?.visibility = View.GONE
        btn_commodity_detail_bottom_button_blue?.visibility = View.GONE
        btn_commodity_detail_bottom_button_zero?.visibility = View.GONE
        btn_commodity_detail_bottom_button_first?.visibility = View.GONE
        btn_commodity_detail_bottom_button_two?.visibility = View.GONE
        btn_commodity_detail_bottom_button_three?.visibility = View.GONE
        btn_commodity_detail_bottom_button_four?.visibility = View.GONE
        commodity_detail_bottom_button?.visibility = View.GONE
        // 商品格式 Adapter
        rv_flow_commodity_msg_format?.layoutManager = LayoutManagerProvider.createLayoutManager(mContext)
        // The adapter only ever holds one line, built from skuAttribute and count in
        // showAftersaleDetail.
        rv_flow_commodity_msg_format?.adapter = productAdapter
        rv_refund_detail_image?.adapter = luggageAdapter
    }

    /**
     * 设置点击事件
     */
    private fun bindClicks() {
        // 商品详情
        rv_flow_commodity_msg_format.setOnTouchListener { v, event ->
            commodity_message.onTouchEvent(event)
            // Touches on the spec list are forwarded to commodity_message, so a tap on the list
            // also reaches the commodity row's handler. The performClick result is returned as the
            // consumed flag.
            v.performClick()
        }
        // 返回按钮
        addDisposable(btn_back.clickWithTrigger().subscribe { killMyself() })
        // 商品 跳转至商品详情
        addDisposable(commodity_message.clickWithTrigger().subscribe {
            // Opens the goods web page with spuId and label as query parameters, except when label
            // is 4. It reads aftersaleBean, so a tap before the first detail is shown hits an
            // uninitialised lateinit.
            if (aftersaleBean.label != 4) start(CommodityWebViewFragment.newInstance("/gf-h5-mall/#/good?pfrom=orderdetail&spuId=${aftersaleBean.goodsInfo.spuId}&type=${aftersaleBean.label}"))
        })

        // 重新提交/撤销申请
        addDisposable(commodity_detail_state_click.clickWithTrigger().subscribe {
            // Dispatches on the text currently shown, which renderReturnState and
            // renderApprovalState set from getButtonLabel. Any other text, including the empty
            // label for unknown codes, does nothing.
            when (commodity_detail_state_click.text.toString()) {
                "重新提交" -> {
                    // 重新申请退款
                    startWithPop(RequestRefundFragment.newInstance(aftersaleBean.goodsInfo.orderId, aftersaleBean.type, GoodsOderInfo(
                            goodsInfo.skuId.toLong(),
                            goodsInfo.skuImageUrl,
                            "${goodsInfo.skuAttribute} 数量x${aftersaleBean.goodsInfo.count}",
                            goodsInfo.spuName,
                            aftersaleBean.amount,
                            aftersaleBean.returnCode)
                    ))
                }
                "撤销申请" -> {
                    // 撤销申请
                    CustomDialog.showDeleteCenterDialog(mContext, "确定撤回申请么", "", getString(R.string.point_wrong), "确定撤回") {
                        // Runs only after the dialog's confirm action; the same cancel call is
                        // reached from btn_request_refund_success_cancel_request below.
                        mPresenter?.cancelRefund(refundId)
                    }
                }
                "填写物流单号" -> {
                    // 填写物流单号
                    start(EditLogisticsInfoFragment.newInstance(refundId))
                }
            }
        })

        // 删除订单
        addDisposable(btn_commodity_detail_bottom_button_three.clickWithTrigger().subscribe {
            CustomDialog.showDeleteCenterDialog(mContext, "确定删除么", "", getString(R.string.point_wrong), getString(R.string.sure_to_delete)) {
                // Deletion is confirmed by dialog first and then sent to the presenter as
                // confirmRefund with the current refundId.
                mPresenter?.confirmRefund(refundId)
            }
        })

        // 撤回申请
        addDisposable(btn_request_refund_success_cancel_request.clickWithTrigger().subscribe {
            // Same confirm-then-cancelRefund flow as the "撤销申请" branch of the state button.
            CustomDialog.showDeleteCenterDialog(mContext, "确定撤回申请么", "", getString(R.string.point_wrong), "确定撤回") {
                mPresenter?.cancelRefund(refundId)
            }
        })
        // 填写物流单号
        addDisposable(btn_request_refund_success_edit_number.clickWithTrigger().subscribe {
            // Same target as the "填写物流单号" branch of the state button; onSupportVisible reloads the
            // detail when this page shows again.
            start(EditLogisticsInfoFragment.newInstance(refundId))
        })
    }

    override fun onBackPressedSupport(): Boolean {
        killMyself()
        // Returning true stops the default back handling, so only killMyself decides where to pop.
        return true
    }

    /**
     * 关闭页面
     */
    override fun onClosePage() {
        // Called by the presenter to close the page; it uses the same pop rules as the back
        // button.
        killMyself()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_refund_details, container, false)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with RefundDetailModule2 bound to this view; inject fills
        // mPresenter, which every later presenter call uses through ?.
        val builder = CommodityComponent.builder()
        builder.appComponent(appComponent)
        builder.refundDetailModule2(RefundDetailModule2(this))
        builder.build().inject(this)
    }

    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        // A reused instance takes the new id and reloads at once, so the next response replaces
        // the old record's views.
        refundId = args?.getLong(ID_KEY)!!
        mPresenter?.loadAftersale(refundId)
    }

    /**
     * 关闭当前页面
     */
    override fun killMyself() {
        // Pops back to MyCommodityMainFragment if it is on the stack, otherwise to
        // CommodityWebViewFragment, otherwise one step. The false flag keeps the target fragment
        // itself. Any exception falls back to a plain pop.
        try {
            if (findFragment(MyCommodityMainFragment::class.java) != null) {
                popTo(MyCommodityMainFragment::class.java, false)
            } else if (findFragment(CommodityWebViewFragment::class.java) != null) {
                popTo(CommodityWebViewFragment::class.java, false)
            } else {
                pop()
            }
        } catch (e: Exception) {
            pop()
        }
    }

    /**
     * 每次显示当前页面，自动加载数据
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloading on every show refreshes the state after returning from pages opened here, such
        // as the logistics or refund request pages.
        mPresenter?.loadAftersale(refundId)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * 枚举按钮对应的显示名称
     */
    fun getButtonLabel(button: Int): String {
        // Maps server button codes to labels. For example, buttons [0, 2] give the state button
        // "撤销申请" and show the bottom delete button. Codes outside 0–3 give an empty label.
        return when (button) {
            0 -> "撤销申请"
            1 -> "重新提交"
            2 -> "删除订单"
            3 -> "填写物流单号"
            else -> ""
        }
    }

    /**
     * 加载数据
     */
    override fun loadDetail() {
        // Hides the state button before reloading; rendering re-shows it only if a non-delete
        // button code is present.
        commodity_detail_state_click.visibility = View.GONE
        mPresenter?.loadAftersale(refundId)
    }

    @SuppressLint("SetTextI18n")
    override fun showAftersaleDetail(aftersaleResponse: AftersaleResponse) {
        // 状态按钮
        commodity_detail_bottom_button?.visibility = View.GONE
        // Views are reset and any running countdown is cancelled before the new response is
        // stored, so an old timer does not write into the new status text.
        cl_request_refund_success_info.visibility = View.GONE
        mPresenter?.cancelCountdown()
        aftersaleBean = aftersaleResponse
        goodsInfo = aftersaleResponse.goodsInfo

        // Type 0 uses the return rendering; every other type uses the approval rendering.
        if (aftersaleResponse.type == 0) {
            renderReturnState(aftersaleResponse)
        } else {
            renderApprovalState(aftersaleResponse)
        }

        // 审核备注
        if (!TextUtils.isEmpty(aftersaleResponse.returnDesc)) {
            // The review note is shown only when returnDesc is non-empty; otherwise its view is
            // removed.
            tv_refund_detail_message.text = aftersaleResponse.returnDesc
            tv_refund_detail_message.visibility = View.VISIBLE
        } else {
            tv_refund_detail_message.visibility = View.GONE
        }

        // 商品信息
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        imageLoader.loadImage(context, ImageLoadConfig.builder().apply {
            // The image URL is a fixed host prefix followed by the relative skuImageUrl from the
            // response.
            url("https://img.shop.example" + aftersaleResponse.goodsInfo.skuImageUrl)
            priority(Priority.HIGH)
            isCrossFade(true)
            imageView(iv_commodity_msg_img)
        }.build())
        tv_commodity_msg_content.text = aftersaleResponse.goodsInfo.skuName
        productAdapter.setList(mutableListOf("${aftersaleResponse.goodsInfo.skuAttribute} 数量x${aftersaleResponse.goodsInfo.count}"))

        if (!aftersaleResponse.approvalImages.isNullOrEmpty()) {
            // The image list is shown only when approvalImages is neither null nor empty;
            // otherwise the list view is hidden and keeps its old items.
            luggageAdapter.setList(aftersaleResponse.approvalImages)
            rv_refund_detail_image.visibility = View.VISIBLE
        } else {
            rv_refund_detail_image.visibility = View.GONE
        }

        // 退款相关信息
        tv_refund_detail_reason.text = "退款原因：${aftersaleResponse.reason}"
        // Amount, time and code are shown as received, without formatting.
        tv_refund_detail_price.text = "退款金额：￥${aftersaleResponse.amount}"
        tv_refund_detail_time.text = "申请时间：${aftersaleResponse.applyTime}"
        tv_refund_detail_number.text = "退款编号：${aftersaleResponse.returnCode}"
    }

    /**
     * type 不为 0 时的状态渲染
     */
    @SuppressLint("SetTextI18n")
    fun renderApprovalState(aftersaleResponse: AftersaleResponse) {
        // Buttons are shown only when the list is non-empty and approvalStatus is not 1. Each
        // non-delete code overwrites the state button's text, so the last one wins: [0, 3] shows
        // "填写物流单号".
        if (aftersaleResponse.buttons.isNotEmpty() && aftersaleResponse.approvalStatus != 1) {
            aftersaleResponse.buttons.forEach { button ->
                if (getButtonLabel(button) == "删除订单") {
                    commodity_detail_bottom_button?.visibility = View.VISIBLE
                    btn_commodity_detail_bottom_button_three?.visibility = View.VISIBLE
                    btn_commodity_detail_bottom_button_three?.text = "删除订单"
                } else {
                    commodity_detail_state_click?.visibility = View.VISIBLE
                    commodity_detail_state_click?.text = getButtonLabel(button)
                }
            }
        } else {
            commodity_detail_state_click?.visibility = View.GONE
        }

        // A countdown is started only when the description has a "%s" slot to fill. remainTime
        // divided by 1000 gives the start value, so 90000 becomes 90. Any exception from the
        // conversion is swallowed, leaving no countdown.
        if (aftersaleResponse.approvalStatusDesc?.contains("%s") == true) {
            try {
                if (aftersaleResponse.remainTime.toLong() > 0) {
                    // 开始计时
                    mPresenter?.startCountdown(aftersaleResponse.remainTime.toLong() / 1000)
                }
            } catch (e: Exception) {
            }
            // Status 1 also fills and shows the consignee panel from expressInfoRes and
            // supplementDesc.
            if (aftersaleResponse.approvalStatus == 1) {
                cl_request_refund_success_info.visibility = View.VISIBLE
                commodity_detail_user_name?.text = aftersaleResponse.expressInfoRes.consigneeName
                commodity_detail_user_phone?.text = aftersaleResponse.expressInfoRes.consigneePhone
                // The address line is the city with dashes removed, followed directly by the
                // street address.
                commodity_detail_user_address?.text = "${aftersaleResponse.expressInfoRes.consigneeCity.removeDashes()}${aftersaleResponse.expressInfoRes.consigneeAddress}"
                tv_request_refund_success_info?.text = aftersaleResponse.supplementDesc
            }
        } else {
            // Without a placeholder, the description is shown as static text.
            commodity_detail_state_message?.text = aftersaleResponse.approvalStatusDesc
        }
        commodity_detail_state_prompt?.text = aftersaleResponse.approvalStatusName
    }

    /**
     * type 为 0 时的状态渲染
     */
    fun renderReturnState(aftersaleResponse: AftersaleResponse) {
        // Same button logic as renderApprovalState, but without the approvalStatus check.
        if (aftersaleResponse.buttons.isNotEmpty()) {
            aftersaleResponse.buttons.forEach {
                if (getButtonLabel(it) == "删除订单") {
                    commodity_detail_bottom_button?.visibility = View.VISIBLE
                    btn_commodity_detail_bottom_button_three?.visibility = View.VISIBLE
                    btn_commodity_detail_bottom_button_three?.text = "删除订单"
                } else {
                    commodity_detail_state_click?.visibility = View.VISIBLE
                    commodity_detail_state_click?.text = getButtonLabel(it)
                }
            }
        } else {
            commodity_detail_state_click?.visibility = View.GONE
        }
        // For type 0, the countdown runs only while approvalStatus is 0, with no check for "%s".
        // Any other status shows the description as it is.
        if (aftersaleResponse.approvalStatus != 0) {
            commodity_detail_state_message?.text = aftersaleResponse.approvalStatusDesc
        } else {
            try {
                if (aftersaleResponse.remainTime.toLong() > 0) {
                    // 开始计时
                    mPresenter?.startCountdown(aftersaleResponse.remainTime.toLong() / 1000)
                }
            } catch (e: Exception) {
            }
        }
        commodity_detail_state_prompt?.text = aftersaleResponse.approvalStatusName
    }

    // Called by the presenter for each countdown tick with the seconds left.
    override fun showRefundState(second: Long) {
        if (second > 0) {
            // A null result from formatSeconds skips the update for this tick.
            formatSeconds(second.toString())?.let {
                try {
                    // Splits the description at its first "%s". For "A%sB" and a formatted time T,
                    // the text before is "A" and the rest is "%sB" with "%s" stripped. The result
                    // is grey "A", red T, then grey "B".
                    val index = aftersaleBean.approvalStatusDesc?.indexOf("%s")
                    val startStr = index?.let { start -> aftersaleBean.approvalStatusDesc?.substring(0, start) }
                    val indexResult = aftersaleBean.approvalStatusDesc?.indexOf("%s")
                    val endStr = indexResult?.let { start -> aftersaleBean.approvalStatusDesc?.substring(start) }

                    val withSpanUtils = SpanUtils.with(commodity_detail_state_message)
                    withSpanUtils.append(startStr.toString())
                            .setForegroundColor(Color.parseColor("#868F95"))
                            .append(it)
                            .setForegroundColor(Color.parseColor("#FF4444"))
                            .append(endStr.toString().replace("%s", ""))
                            .setForegroundColor(Color.parseColor("#868F95"))
                            .create()
                } catch (e: Exception) {
                }
            }
        } else {
            // At zero or below the countdown is over, so the record is reloaded to pick up the new
            // state.
            mPresenter?.loadAftersale(refundId)
        }
    }

    override fun showErrorMessage(message: String) {
        // Errors are shown with the same showMessage as onFail.
        showMessage(message)
    }

    override fun onFail(message: String) {
        showMessage(message)
    }
}
