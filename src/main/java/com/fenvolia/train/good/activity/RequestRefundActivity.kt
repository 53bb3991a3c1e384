/*
 * Lets the user ask for a refund or for after-sales service on one ordered item. The router extras
 * give the order id, the refund type and the goods info, and initView shows the goods info.
 * Tapping the reason row asks the view model for reasons, which come back through cancelReason and
 * open a dialog; selectedReason writes the chosen reason back to the screen. Submit checks that a
 * reason was picked and gathers local photo paths, then sends the request, uploading the photos
 * first through the mine service if any remain to upload. The code returned through refundResult
 * opens the refund details screen, and this screen then closes.
 */
package com.fenvolia.train.good.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.CancelReasonBean
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getColor as getResColor
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setLengthFilter
import com.fenvolia.train.commonres.ext.setSpaceFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.photo.RealPathFromUriUtils
import com.fenvolia.train.commonres.photo.checkImageData
import com.fenvolia.train.commonres.photo.simpleToUsePhoto
import com.fenvolia.train.commonres.utils.ImageUpLoadModelUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.GoodsInfo
import com.fenvolia.train.good.app.bean.GoodsOderInfo
import com.fenvolia.train.good.app.bean.RefundInfo
import com.fenvolia.train.good.app.bean.RefundSalesRequest
import com.fenvolia.train.good.databinding.GoodActivityRequestRefundBinding
import com.fenvolia.train.good.dialog.CancelOrderReasonDialog
import com.fenvolia.train.good.viewmodel.RequestRefundViewModel
import java.math.RoundingMode
import java.util.ArrayList

/**
 * Opened by this route path; the fields below are read by that path's extra names.
 */
@Route(path = "/good/RequestRefundActivity")
class RequestRefundActivity : BaseActivityNew<RequestRefundViewModel, GoodActivityRequestRefundBinding>() {

    /**
     * Stays 0 if the extra is not filled in; it is sent as the order id in GoodsInfo.
     */
    @Autowired(name = "order_Id")
    @JvmField
    var orderId: Long = 0

    /**
     * 0 gives the refund wording, and any other value gives the after-sales wording; it is also
     * sent as RefundInfo.type and used to pick which reasons to load.
     */
    @Autowired(name = "refund_type")
    @JvmField
    var refundType: Int = 0

    /**
     * Nullable, so every read below uses safe calls.
     */
    @Autowired(name = "goods")
    @JvmField
    var goodsOrderInfo: GoodsOderInfo? = GoodsOderInfo()

    /**
     * Used only on the submit path where photos must be uploaded first.
     */
    @Autowired(name = "/mine/service/MineServiceImpl")
    @JvmField
    var mineService: IMineService? = null

    override fun layoutId(): Int = R.layout.good_activity_request_refund

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar title and the activity title use the same refundType choice.
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = if (refundType == 0) StringUtils.getString(R.string.to_apply_for_refund) else getString(R.string.after_sales)))
        title = if (refundType == 0) StringUtils.getString(R.string.to_apply_for_refund) else getString(R.string.after_sales)
        initCommodityView()
        initClick()
    }

    /**
     * 初始化-订单商品信息
     */
    private fun initCommodityView() {
        // Reuses the shared commodity layout: white background and 20dp side padding, with its
        // label, tag and extra views hidden.
        mDatabind.commodityMessage.root.setBackgroundColor(ColorUtils.getColor(R.color.white))
        mDatabind.commodityMessage.root.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)
        mDatabind.commodityMessage.commodityMsgLabel.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgTag.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgExtra.visibility = View.GONE
        // The description drops spaces and is limited to 150 characters.
        mDatabind.descriptionInput.setSpaceFilter()
        mDatabind.descriptionInput.setLengthFilter(150)
        mDatabind.commodityMessage.skuNameText.text = goodsOrderInfo?.spuName
        // payAmount is rounded half-up to two decimals before formatting, so 12.345 shows as
        // 12.35.
        mDatabind.amountText.text = String.format(
            getString(R.string.money_),
            goodsOrderInfo?.payAmount?.setScale(2, RoundingMode.HALF_UP)
        )
        // skuImageUrl is added to a fixed prefix to form the image address.
        mDatabind.commodityMessage.ivCommodityMsgImg.loadImage("https://img.shop.example${goodsOrderInfo?.skuImageUrl}", 0)
        mDatabind.commodityMessage.countText.text = goodsOrderInfo?.skuAttr
        mDatabind.selectImageList.simpleToUsePhoto(this, 3, 3)
    }

    override fun createObserver() {
        // Each of these observers handles one result from the view model: the created refund, the
        // loaded reasons, or the chosen reason.
        mViewModel.refundResult.observe(this) {
            navigateToRefundDetails(it)
        }
        mViewModel.cancelReason.observe(this) {
            showCancelReasonPopup(it)
        }
        mViewModel.selectedReason.observe(this) {
            showRefundReason(it)
        }
    }

    private fun initClick(){
        mDatabind.reasonLayout.onClick {
            // The reasons are loaded for the current refundType and come back through
            // cancelReason.
            mViewModel.loadCancelReasons(refundType)
        }
        mDatabind.submitButton.onClick {
            // If the reason text still holds the "please choose" prompt, no reason was picked, so
            // a hint is shown and nothing is sent.
            if (mDatabind.reasonText.text.toString().contains(getString(R.string.good_qxz))) {
                showMessage(getString(R.string.good_tkyy))
                return@onClick
            }
            // A blank or all-space description is sent as null; otherwise the untrimmed text is
            // sent.
            val text = if (TextUtils.isEmpty(mDatabind.descriptionInput.text.toString().trim())) null else mDatabind.descriptionInput.text.toString()
            val imageLists: ArrayList<String> = ArrayList()
            (checkImageData()["LOCAL"] as ArrayList<String>?)?.forEach {
                // Local photo URIs become file paths; a URI with no path is skipped, not sent.
                val realImgUrl = RealPathFromUriUtils.getRealPathFromUri(this, Uri.parse(it)) ?: return@forEach
                imageLists.add(realImgUrl)
            }
            val checkPhotos = ImageUpLoadModelUtils.checkPhotosNew(imageLists)
            // An empty check result means there is nothing to upload, so the request goes out at
            // once with returnImages null.
            if (CollectionUtils.isEmpty(checkPhotos)) {
                val deleteInfo = GoodsInfo(
                    skuId = goodsOrderInfo?.skuId.toString(),
                    orderId = orderId,
                )
                val refundInfo = RefundInfo(
                    reason = mDatabind.reasonText.text.toString(),
                    type = refundType,
                    illustrate = text,
                    returnImages = null
                )
                val refundSalesRequest = RefundSalesRequest(deleteInfo, refundInfo)
                mViewModel.requestRefund(refundSalesRequest)
            } else {
                // Photos are uploaded first; the callback gets the upload result and builds the
                // same request with it as returnImages.
                mineService?.onUploadsImage(
                    tag = "gl_product",
                    images = checkPhotos,
                    viewModel = mViewModel,
                    context = this,
                    false,
                ) {
                    val deleteInfo = GoodsInfo(
                        skuId = goodsOrderInfo?.skuId.toString(),
                        orderId = orderId,
                    )
                    val refundInfo = RefundInfo(
                        reason = mDatabind.reasonText.text.toString(),
                        type = refundType,
                        illustrate = text,
                        returnImages = it
                    )
                    val refundSalesRequest = RefundSalesRequest(deleteInfo, refundInfo)
                    mViewModel.requestRefund(refundSalesRequest)
                }
            }

        }
    }

    private fun showRefundReason(item: String) {
        mDatabind.reasonText.text = item
        // The darker text colour marks the reason as picked, no longer the prompt.
        mDatabind.reasonText.setTextColor(getResColor(R.color.good_171717))
    }

    private fun navigateToRefundDetails(item: String) {
        // The refund result must be numeric, because toLong throws on any other text.
        val bundle = Bundle().apply { putLong("return_code", item.toLong()) }

        "/good/GoodRefundDetailsActivity".navigation(this, bundle) {
            // This screen is finished in the navigation callback.
            finish()
        }
    }

    private fun showCancelReasonPopup(item: CancelReasonBean) {
        // Opens the dialog with the loaded reasons, anchored to this activity; toggle shows it.
        CancelOrderReasonDialog(
            activity = this@RequestRefundActivity,
            cancelReasonBean = item,
        ).showPopupView(this@RequestRefundActivity).toggle()
    }
}
