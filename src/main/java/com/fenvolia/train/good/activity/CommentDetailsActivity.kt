/*
 * Shows one submitted product evaluation for an order line and lets the user either rewrite it or
 * delete it. The route supplies an order id and a Goods carrying the SKU fields. initView lays out
 * the SKU card and image grid, then asks CommentDetailsViewModel for the evaluation by order id
 * and SKU id. The fetched Goods arrives through the goods LiveData, and bindGoods fills in the
 * stars, text, reply, images and bottom button according to its state. The button's click reads
 * the state that bindGoods kept, and a finished delete, reported through delResult, closes the
 * screen.
 */
package com.fenvolia.train.good.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.CommentDetailsImageAdapter
import com.fenvolia.train.good.databinding.GoodActivityCommentDetailsBinding
import com.fenvolia.train.good.viewmodel.CommentDetailsViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

/**
 * 描述　:评价详情
 */
@Route(path = "/good/CommentDetailsActivity")
class CommentDetailsActivity :
    BaseActivityNew<CommentDetailsViewModel, GoodActivityCommentDetailsBinding>() {


    /**
     * Filled from the order_Id extra by CommentDetailsActivityAutowired and stays 0 when the extra
     * is absent. It is sent with the detail request and is passed on by the re-evaluate
     * navigation.
     */
    @Autowired(name = "order_Id")
    @JvmField
    var orderId = 0L

    /**
     * Created in initSkuView, which initView runs before it requests details, so bindGoods must
     * not run before that or this lateinit access throws.
     */
    private lateinit var commentDetailsImageAdapter: CommentDetailsImageAdapter

    /**
     * Arrives from the route with the SKU display fields. bindGoods later copies only state and id
     * from the fetched evaluation into it, so the SKU card keeps the routed values while delete
     * and re-evaluate use the fetched id and state.
     */
    @Autowired(name = "goods")
    @JvmField
    var goods: Goods = Goods()

    /**
     * Mirrors the fetched state, storing a null state as 0. It is -1 until data arrives, so a
     * click before then takes the delete branch.
     */
    private var commentState: Int = -1

    private fun bindGoods(goods: Goods) {
        this.goods.state = goods.state
        this.goods.id = goods.id
        commentState = goods.state ?: 0
        // Worked cases: state 2 relabels the button as re-evaluate and shows the reject reason.
        // State 3 hides the bottom button and the details and shows the delete icon and message.
        // Any other state, null included, labels the button as delete.
        when (goods.state) {
            2 -> {
                mDatabind.commodityDetailBottomButton.btnComments.text(getString(R.string.re_evaluate))
                mDatabind.tvRejectReason.visible()
                mDatabind.tvRejectReason.text(goods.rejectReason)
            }
            3 -> {
                mDatabind.commodityDetailBottomButton.layoutBottomButton.gone()
                mDatabind.layoutCommentDetails.gone()
                mDatabind.iconDeleteComment.visible()
                mDatabind.tvCommentMessage.visible()
            }
            else -> {
                mDatabind.commodityDetailBottomButton.btnComments?.text(getString(R.string.delete_evaluation))
            }
        }
        // A null star shows as zero stars. A star of 4 becomes 4.0f here and is also formatted
        // into the points text below.
        mDatabind.svStarviewDetail.setStar(goods.star?.toFloat() ?: 0.0f)
        mDatabind.tvStarviewNum.text = String.format(getString(R.string.points), goods.star)
        // The reply row is only ever made visible here and never hidden again, so it stays in its
        // layout state unless a non-empty reply arrives.
        if (!TextUtils.isEmpty(goods.replyContent)) {
            mDatabind.tvCommentReply.visible()
            mDatabind.tvCommentReply.text(goods.replyContent)
        }
        mDatabind.edtCommentsDetails.text(goods.evaluationContent)
        mDatabind.tvCommetsDetailsTime.text(goods.evaluationTime)
        commentDetailsImageAdapter.setList(goods.resources)
    }

    /**
     * Reuses the shared product-detail bottom bar and product card. It hides every button but the
     * comment button and cuts the card down to image, name and spec line, with 20dp side padding.
     */
    private fun initSkuView() {
        mDatabind.commodityDetailBottomButton.btnComments.visible()
        mDatabind.commodityDetailBottomButton.btnConfirm.gone()
        mDatabind.commodityDetailBottomButton.btnSalesAfter.gone()
        mDatabind.commodityDetailBottomButton.btnShopping.gone()
        mDatabind.commodityDetailBottomButton.btnAddShopping.gone()
        mDatabind.commodityDetailBottomButton.llSpecDetails.gone()
        mDatabind.commodityMessage.rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.white))
        mDatabind.commodityMessage.rootLayout.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)
        mDatabind.commodityMessage.priceText.gone()
        mDatabind.commodityMessage.commodityMsgLabel.gone()
        mDatabind.commodityMessage.ivCommodityClose.gone()
        mDatabind.commodityMessage.ivCommodityMsgImg.loadImage(java.lang.StringBuilder().append("https://img.example").append(goods.skuImageUrl).toString())
        mDatabind.commodityMessage.skuNameText.text(goods.skuName)
        // The spec line is skuAttr followed by the num_ string formatted with skuNumber.
        mDatabind.commodityMessage.countText.text(java.lang.StringBuilder().append(goods.skuAttr).append(String.format(getString(R.string.num_), goods.skuNumber)).toString())
        commentDetailsImageAdapter = CommentDetailsImageAdapter(this, arrayListOf())
        // Three columns, so five images lay out as a row of three and a row of two.
        mDatabind.rvComentsDetails.layoutManager = GridLayoutManager(this, 3)
        mDatabind.rvComentsDetails.adapter = commentDetailsImageAdapter
    }

    override fun layoutId(): Int = R.layout.good_activity_comment_details

    override fun createObserver() {
        mViewModel.goods.observe(this){
            bindGoods(it)
        }
        mViewModel.delResult.observe(this){
            finishOnEvent(it)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // A failed request whose request code equals this evaluation path hides the bottom button,
        // so neither rewrite nor delete is offered after that failure.
        if (loadStatus.requestCode == "/v1/mall/app/evaluation/%s/%s") {
            mDatabind.commodityDetailBottomButton.layoutBottomButton.gone()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarBlack: Toolbar = findViewById(R.id.public_toolbar)
        toolbarBlack.initBlack(
            ToolbarBlack(
                title = getString(R.string.evaluation_details)
            )
        )
        initSkuView()
        // A missing SKU id is sent as 0.
        mViewModel.onEvaluationDetail(orderId, goods.skuId ?: 0L)
        mDatabind.commodityDetailBottomButton.btnComments.onClick {
            // State 2 marks a rewritable evaluation: the order id and goods go to the
            // post-comments screen, and this screen finishes in the navigation callback.
            if (commentState == 2) {
                val bundle = Bundle()
                bundle.putLong("order_Id", orderId)
                bundle.putParcelable("goods", goods)
                "/good/PostCommentsActivity".navigation(this, bundle) {
                    finish()
                }
            } else {
                // Any other state asks for confirmation first. Only the right button calls
                // onDelEvaluation, and a null id is sent as 0.
                CustomerPopView(
                    this, BasePopViewEntry(
                        titleText = getString(R.string.confirm_deletion_evaluation),
                        messageText = getString(R.string.unable_to_restore),
                        leftText = getString(R.string.point_wrong),
                        rightText = getString(R.string.sure_to_delete),
                        rightClickListener = {
                            mViewModel.onDelEvaluation(goods.id?.toLong() ?: 0L)
                        }
                    )
                ).showPopupView(this).toggle()
            }
        }
    }

    /**
     * The delete result text is not used; any emitted value closes the screen.
     */
    private fun finishOnEvent(string: String) = finish()
}
