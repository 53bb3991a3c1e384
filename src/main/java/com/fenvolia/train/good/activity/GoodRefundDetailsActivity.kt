/*
 * Shows one after-sale refund request, identified by the injected returnCode, and offers the
 * follow-up actions that its response allows. Each onResume asks the view model for the details,
 * and createObserver routes the loaded response to bindAfterSale. bindAfterSale stores it in
 * afterSaleBean and picks bindButtons for type 0 or bindExpressInfo for any other type. The title
 * action button is driven by its shown text: binding writes text derived from server button codes,
 * and the click handler dispatches on that text. Countdown values from the view model are spliced
 * into the status description at its "%s", and a countdown at zero reloads the details; revoking
 * reloads, deleting closes the screen.
 */
package com.fenvolia.train.good.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getAddress
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.LuggageImageAdapter
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import com.fenvolia.train.good.app.bean.GoodsInfo
import com.fenvolia.train.good.app.bean.GoodsOderInfo
import com.fenvolia.train.good.databinding.GoodActivityRefundDetailsBinding
import com.fenvolia.train.good.viewmodel.GoodRefundDetailsViewModel

@Route(path = "/good/GoodRefundDetailsActivity")
class GoodRefundDetailsActivity : BaseActivityNew<GoodRefundDetailsViewModel, GoodActivityRefundDetailsBinding>() {

    /**
     * Filled from the "return_code" extra when router injection runs, and stays 0 if the extra is
     * absent; every detail, revoke and delete call and both logistics navigations use it.
     */
    @Autowired(name = "return_code")
    @JvmField
    var returnCode: Long = 0

    /**
     * Latest detail response, replaced on every load; the countdown renderer and the click
     * handlers read its description, label, type and amounts.
     */
    private lateinit var afterSaleBean: AfterSaleResponse
    /**
     * Goods part of the latest response, kept for building the resubmission payload.
     */
    private var goodsInfo: GoodsInfo? = null

    override fun layoutId(): Int = R.layout.good_activity_refund_details

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = getString(R.string.refund_detail))
        )
        setupViews()
        initClick()
    }

    /**
     * Handlers read afterSaleBean only when clicked, so they see whichever response was bound
     * last.
     */
    private fun initClick() {
        mDatabind.commodityMessage.root.onClick {
            // afterSaleBean is lateinit and is first assigned in bindAfterSale. This handler does
            // nothing until then, and the ones reading it below rely on the detail response having arrived.
            if (!::afterSaleBean.isInitialized) return@onClick
            when (afterSaleBean.label) {
                4 -> {
                    // label 4 opens no goods page
                }

                else -> {
                    // Opens the goods page in the web view with spuId and label as query
                    // parameters; a null spuId is rendered as the text "null" by the template.
                    val bundle = Bundle().apply {
                        putString(
                            "web_url",
                            "/gf-h5-mall/#/good?pfrom=orderdetail&spuId=${afterSaleBean.goodsInfo?.spuId}&type=${afterSaleBean.label}"
                        )
                    }
                    "/web/WebViewActivity".navigation(this, bundle)
                }
            }
        }

        // Dispatches on the button's current text rather than a stored code, so a branch fires
        // only when that text matches exactly.
        mDatabind.commodityDetailTitle.tvRefundDetailButton.onClick {

            val btnText = mDatabind.commodityDetailTitle.tvRefundDetailButton.text.toString()
            when (btnText) {
                getString(R.string.good_cxsq) -> {
                    // Asks for confirmation first; only the right-hand choice revokes, and its
                    // result arrives on revokeResult, handled by refreshAfterAction.
                    val popView = BasePopViewEntry(
                        titleText = getString(R.string.determined_to_withdraw),
                        leftText = getString(R.string.point_wrong),
                        rightText = getString(R.string.Determined_withdraw),
                        rightClickListener = {
                            mViewModel.revokeAfterSale(returnCode)
                        })
                    CustomerPopView(this, popView).showPopupView(this).toggle()
                }

                getString(R.string.good_cxtj) -> {
                    // Prefills the refund-request screen for a resubmission: a missing orderId or
                    // type falls back to 0, and the goods line joins attribute and count, e.g.
                    // "Red 数量x2".
                    val bundle = Bundle().apply {
                        putLong(
                            "order_Id",
                            afterSaleBean.goodsInfo?.orderId ?: 0L
                        )
                        putInt("refund_type", afterSaleBean.type ?: 0)
                        putParcelable(
                            "goods",
                            GoodsOderInfo(
                                skuId = goodsInfo?.skuId?.toLong(),
                                skuImageUrl = goodsInfo?.skuImageUrl,
                                skuAttr = "${goodsInfo?.skuAttribute} 数量x${afterSaleBean.goodsInfo?.count}",
                                spuName = goodsInfo?.spuName,
                                payAmount = afterSaleBean.amount,
                                returnCode = afterSaleBean.returnCode.toString()
                            )
                        )
                    }
                    "/good/RequestRefundActivity".navigation(this, bundle)
                }

                // This is the same text getButtonText writes for code 3, so the branch matches a
                // button bound from server code 3.
                getButtonText(3) -> {
                    val bundle = Bundle().apply {
                        putLong("return_code", returnCode)
                    }
                    "/good/WriteLogisticsActivity".navigation(this, bundle)
                }

                else -> {}
            }
        }

        // Delete also goes through confirmation; its result arrives on deleteResult, which closes
        // the screen.
        mDatabind.commodityDetailBottomButton.tvDeleteOrder.onClick {
            val popView = BasePopViewEntry(
                titleText = getString(R.string.sure_del_l),
                leftText = StringUtils.getString(R.string.point_wrong),
                rightText = StringUtils.getString(R.string.sure_to_delete),
                rightClickListener = {
                    mViewModel.deleteAfterSale(returnCode)
                })
            CustomerPopView(this, popView).showPopupView(this).toggle()
        }

        // Second revoke entry, on the success panel that bindExpressInfo reveals; same dialog and
        // same call as the title-button revoke.
        mDatabind.btnRequestRefundSuccessCancelRequest.onClick {
            val popView = BasePopViewEntry(
                titleText = getString(R.string.determined_to_withdraw),
                leftText = getString(R.string.point_wrong),
                rightText = getString(R.string.Determined_withdraw),
                rightClickListener = {
                    mViewModel.revokeAfterSale(returnCode)
                })
            CustomerPopView(this, popView).showPopupView(this).toggle()
        }

        // Same navigation and key as the code-3 title button.
        mDatabind.btnRequestRefundSuccessEditNumber.onClick {
            val bundle = Bundle().apply {
                putLong("return_code", returnCode)
            }
            "/good/WriteLogisticsActivity".navigation(this, bundle)
        }
    }

    /**
     * Adapts the shared commodity and bottom-bar layouts: goods row padded on white, extras and
     * every bottom button hidden; the bind methods later reveal only the delete button and its
     * bar.
     */
    private fun setupViews() {
        mDatabind.commodityMessage.root.setBackgroundColor(ColorUtils.getColor(R.color.white))
        mDatabind.commodityMessage.root.setPadding(SizeUtils.dp2px(20.0f), 0, SizeUtils.dp2px(20.0f), 0)
        mDatabind.commodityMessage.ivCommodityClose.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgTag.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgExtra.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.btnBottomA.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.btnBottomF.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.btnBottomB.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.btnBottomE.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.tvDeleteOrder.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.btnBottomC.visibility = View.GONE
        mDatabind.commodityDetailBottomButton.llBottomBar.visibility = View.GONE
        // imageAdapter is declared further down, but as a property initializer it is built during
        // construction, before initView calls this.
        mDatabind.rvRefundDetailImage.adapter = imageAdapter
    }

    /**
     * Reloads on every resume, so returning from the refund-request or logistics screens shows the
     * updated state.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.requestAfterSaleDetails(returnCode)
    }

    /**
     * Each observer follows this activity's lifecycle; the revoke and delete observers receive a
     * Boolean that their handlers do not inspect.
     */
    override fun createObserver() {
        mViewModel.apply {
            afterSaleDetail.observe(this@GoodRefundDetailsActivity, ::onAfterSaleLoaded)
            revokeResult.observe(this@GoodRefundDetailsActivity, ::refreshAfterAction)
            deleteResult.observe(this@GoodRefundDetailsActivity, ::finishOnEvent)
            countDownSeconds.observe(this@GoodRefundDetailsActivity, ::updateCountdown)
        }
    }

    /**
     * Maps server button codes to shown text; any other code yields an empty string.
     */
    private fun getButtonText(state: Int): String {
        return when (state) {
            //前端状态（0：撤销申请；1：重新提交；2：删除订单；3：填写物流；）
            0 -> {
                "撤销申请"
            }
            1 -> {
                "重新提交"
            }
            2 -> {
                "删除订单"
            }
            3 -> {
                "填写物流单号"
            }
            else -> ""
        }
    }

    private fun onAfterSaleLoaded(response: AfterSaleResponse) {
        bindAfterSale(response)
    }

    @SuppressLint("SetTextI18n")
    private fun bindAfterSale(d: AfterSaleResponse) {
        // These panels are shown only in some states, and this runs again on every reload, so they
        // are hidden first in case an earlier state revealed them.
        mDatabind.commodityDetailBottomButton.llBottomBar.visibility = View.GONE
        mDatabind.clRequestRefundSuccessInfo.visibility = View.GONE
        afterSaleBean = d
        goodsInfo = d.goodsInfo
        // Called before the state-specific binding below, which may start a new countdown for the
        // new response.
        mViewModel.cancelCountDown()
        // Type 0 uses the plain button and countdown layout; every other type goes through the
        // express-info path.
        when (d.type) {
            0 -> bindButtons(d)
            else -> bindExpressInfo(d)
        }
        // The message line is shown only for a non-empty returnDesc; null and "" both hide it.
        if (!TextUtils.isEmpty(d.returnDesc)) {
            mDatabind.tvRefundDetailMessage.text = d.returnDesc
            mDatabind.tvRefundDetailMessage.visibility = View.VISIBLE
        } else {
            mDatabind.tvRefundDetailMessage.visibility = View.GONE
        }

        // The image path from the response is appended to a fixed host; a null goodsInfo yields a
        // URL ending in "null".
        mDatabind.commodityMessage.ivCommodityMsgImg.loadImage(
            "https://img.shop.example${d.goodsInfo?.skuImageUrl}",
            0
        )
        mDatabind.commodityMessage.skuNameText.text = d.goodsInfo?.skuName
        // Attribute and count share one line, e.g. "Red 数量x2"; null parts print as "null".
        mDatabind.commodityMessage.countText.text =
            "${d.goodsInfo?.skuAttribute} 数量x${d.goodsInfo?.count}"

        // A null or empty list hides the image row; otherwise null entries are dropped before the
        // adapter gets the list.
        val list = d.approvalImages
        if (list.isNullOrEmpty())
            mDatabind.rvRefundDetailImage.visibility = View.GONE
        else
            imageAdapter.setList(list.filterNotNull())

        // Fixed labels followed by the raw response values; null values print as "null".
        mDatabind.tvRefundDetailReason.text = "退款原因：${d.reason}"
        mDatabind.tvRefundDetailPrice.text = "退款金额：￥${d.amount}"
        mDatabind.tvRefundDetailTime.text = "申请时间：${d.applyTime}"
        mDatabind.tvRefundDetailNumber.text = "退款编号：${d.returnCode}"

    }

    /**
     * Starts empty and is filled by bindAfterSale with the approval images.
     */
    private val imageAdapter = LuggageImageAdapter(arrayListOf())

    /**
     * Code 2 reveals the delete button in the bottom bar; every other code writes its text to the
     * single title button, so with several such codes the last one wins.
     */
    private fun bindButtons(response: AfterSaleResponse) {
        if (!response.buttons.isNullOrEmpty()) {
            response.buttons?.forEach {
                if (getButtonText(it) == "删除订单") {
                    mDatabind.commodityDetailBottomButton.llBottomBar.visibility = View.VISIBLE
                    mDatabind.commodityDetailBottomButton.tvDeleteOrder.visibility = View.VISIBLE
                    mDatabind.commodityDetailBottomButton.tvDeleteOrder.text = "删除订单"
                } else {
                    mDatabind.commodityDetailTitle.tvRefundDetailButton.visibility = View.VISIBLE
                    mDatabind.commodityDetailTitle.tvRefundDetailButton.text = getButtonText(it)
                }
            }
        } else {
            // With no codes the title button is hidden, and the bottom bar stays hidden from the
            // reset in bindAfterSale.
            mDatabind.commodityDetailTitle.tvRefundDetailButton.visibility = View.GONE
        }
        // Status 0 shows a countdown instead of a static description.
        if (response.approvalStatus == 0) {
            // remainTime is divided by 1000 into whole seconds, e.g. 90500 gives 90; anything
            // under 1000 gives 0, so no countdown starts and the description is not filled here.
            val s = (response.remainTime?.toLong() ?: 0L) / 1000L
            if (s > 0) {
                mViewModel.startCountDown(s)
            }
        } else {
            // Any other status shows the server text as is, with no countdown.
            mDatabind.commodityDetailTitle.tvRefundDetailStatusDesc.text =
                response.approvalStatusDesc
        }
        // The status name is set in every case.
        mDatabind.commodityDetailTitle.tvRefundDetailStatus.text = response.approvalStatusName
    }

    /**
     * Buttons are ignored while approvalStatus is 1 (title button hidden); otherwise codes map
     * exactly as in bindButtons.
     */
    @SuppressLint("SetTextI18n")
    fun bindExpressInfo(afterSaleResponse: AfterSaleResponse) {
        if (!afterSaleResponse.buttons.isNullOrEmpty()) {
            when (afterSaleResponse.approvalStatus) {
                1 -> {
                    mDatabind.commodityDetailTitle.tvRefundDetailButton.visibility = View.GONE
                }
                else -> {
                    afterSaleResponse.buttons?.forEach {
                        if (getButtonText(it) == "删除订单") {
                            mDatabind.commodityDetailBottomButton.llBottomBar.visibility = View.VISIBLE
                            mDatabind.commodityDetailBottomButton.tvDeleteOrder.visibility = View.VISIBLE
                            mDatabind.commodityDetailBottomButton.tvDeleteOrder.text = "删除订单"
                        } else {
                            mDatabind.commodityDetailTitle.tvRefundDetailButton.visibility = View.VISIBLE
                            mDatabind.commodityDetailTitle.tvRefundDetailButton.text =
                                getButtonText(it)
                        }
                    }
                }
            }
        } else {
            mDatabind.commodityDetailTitle.tvRefundDetailButton.visibility = View.GONE
        }

        when {
            // A "%s" in the description marks a countdown slot, whatever the approval status;
            // without it the text is shown as is.
            !afterSaleResponse.approvalStatusDesc.isNullOrEmpty() && afterSaleResponse.approvalStatusDesc!!.contains(
                "%s"
            ) -> {
                // Same seconds conversion as bindButtons; no countdown starts when it comes out 0
                // or less.
                val s = (afterSaleResponse.remainTime?.toLong() ?: 0L) / 1000L
                if (s > 0) {
                    mViewModel.startCountDown(s)
                }
                //展示补充单号成功样式
                if (afterSaleResponse.approvalStatus == 1) {
                    // Status 1 with a "%s" description also reveals the success panel with
                    // consignee name, phone, address and supplementDesc.
                    mDatabind.clRequestRefundSuccessInfo.visibility = View.VISIBLE
                    afterSaleResponse.expressInfoRes.let {
                        mDatabind.layoutCommodityDetailAddress.tvExpressName.text =
                            it?.consigneeName
                        mDatabind.layoutCommodityDetailAddress.tvExpressPhone.text =
                            it?.consigneePhone
                        // Address is the city text from getAddress followed directly by the street
                        // text, with no separator.
                        val address = StringBuffer()
                        address.append(it?.consigneeCity.getAddress())
                        address.append(it?.consigneeAddress)
                        mDatabind.layoutCommodityDetailAddress.tvExpressAddress.text =
                            address.toString()
                    }
                    mDatabind.tvRequestRefundSuccessInfo.text = afterSaleResponse.supplementDesc
                }
            }
            else -> {
                mDatabind.commodityDetailTitle.tvRefundDetailStatusDesc.text =
                    afterSaleResponse.approvalStatusDesc
            }
        }
        // Status name is written for every outcome.
        mDatabind.commodityDetailTitle.tvRefundDetailStatus.text = afterSaleResponse.approvalStatusName
    }

    /**
     * Runs for success and failure alike: hides the title button and reloads, so the next bind
     * decides whether it comes back.
     */
    private fun refreshAfterAction(success: Boolean) {
        mDatabind.commodityDetailTitle.tvRefundDetailButton.visibility = View.GONE
        mViewModel.requestAfterSaleDetails(returnCode)
    }

    /**
     * Closes the screen whatever value the delete result carries.
     */
    private fun finishOnEvent(success: Boolean) {
        finish()
    }

    /**
     * Renders one countdown tick; a value of 0 or less instead reloads the details, and that bind
     * cancels the old countdown and sets the new state.
     */
    private fun updateCountdown(second: Long) {
        if (second > 0) {
            val formatDate = secondsToFormat("$second")
            // A description without "%s" makes indexOf return -1 and substring(0, -1) throw; the
            // empty catch then leaves the text as it was, and it also absorbs a tick that arrives
            // before afterSaleBean is set.
            try {
                // text before and after the "%s" placeholder, the countdown goes in between
                val subStr =
                    afterSaleBean.approvalStatusDesc?.substring(
                        0,
                        afterSaleBean.approvalStatusDesc?.indexOf("%s") ?: 0
                    )

                // Everything from "%s" onward; the placeholder itself is stripped when appended
                // below.
                val subStr1 =
                    afterSaleBean.approvalStatusDesc?.substring(
                        afterSaleBean.approvalStatusDesc?.indexOf("%s") ?: 0
                    )
                // Rebuilds the whole description each tick: e.g. "Reply within %s please" at 90
                // seconds gives "Reply within " in gray, the formatted time in red, then " please"
                // in gray.
                SpanUtils.with(mDatabind.commodityDetailTitle.tvRefundDetailStatusDesc)
                    .append(subStr.toStrings())
                    .setForegroundColor(R.color.good_868F95.getColor())
                    .append(formatDate)
                    .setForegroundColor(R.color.good_FF4444.getColor())
                    .append(subStr1.toStrings().replace("%s", ""))
                    .setForegroundColor(Color.parseColor("#868F95"))
                    .create()
            } catch (e: Exception) {
            }
        } else {
            // Countdown reached zero, so the new state is fetched from the server.
            mViewModel.requestAfterSaleDetails(returnCode)
        }
    }
}
