/*
 * Lets the user rate a purchased goods item, write a review, attach up to nine photos and submit
 * it, then moves on to the comment details page. `initView` builds the toolbar whose right-hand
 * action does the submitting, fills in the goods summary through `setupViews`, and wires the star
 * bar to `score`. On submit, local image URIs are resolved to file paths. Without photos to upload
 * the evaluation is sent directly; with photos, `mineService` uploads them first and the
 * evaluation is sent from its callback. `createObserver` waits for the evaluation result before
 * navigating away.
 */
package com.fenvolia.train.good.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.setSpaceFilter
import com.fenvolia.train.commonres.ext.setLengthFilter
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.photo.simpleToUsePhoto
import com.fenvolia.train.commonres.photo.checkImageData
import com.fenvolia.train.commonres.photo.RealPathFromUriUtils
import com.fenvolia.train.commonres.utils.ImageUpLoadModelUtils
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.EvaluationOrderRequest
import com.fenvolia.train.good.databinding.GoodActivityPostCommentsBinding
import com.fenvolia.train.good.viewmodel.PostCommentsViewModel
import kotlin.jvm.JvmField
import kotlin.math.roundToInt
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 描述　: 商品发布评论
 */
@Route(path = "/good/PostCommentsActivity")
class PostCommentsActivity : BaseActivityNew<PostCommentsViewModel, GoodActivityPostCommentsBinding>() {
    /**
     * Filled by route injection under the key "order_Id"; it stays 0 if the caller passes nothing,
     * and that 0 is then sent in the request and forwarded.
     */
    @Autowired(name = "order_Id")
    @JvmField
    var orderId: Long = 0
    /**
     * Provider looked up by its route path; it is only used when there are photos to upload.
     */
    @Autowired(name = "/mine/service/MineServiceImpl")
    @JvmField
    var mineService: IMineService? = null

    override fun layoutId(): Int = R.layout.good_activity_post_comments

    /**
     * Injected goods item whose ids, names, attributes and image path fill both the summary view
     * and the request; if nothing is passed it is an empty `Goods`.
     */
    @Autowired(name = "goods")
    @JvmField
    var goods = Goods()

    /**
     * Set only when submit is pressed, so it always holds the text of the latest submission
     * attempt.
     */
    private var comments = ""
    /**
     * Starts at 5 to match `setStar(5f)` in `setupViews`, so submitting without touching the stars
     * sends 5.
     */
    private var score = 5

    /**
     * 跳转到评论详情页面并关闭当前页面
     */
    private fun navigateToCommentDetails(comments: String?) {
        // 创建Bundle并传递orderId和goods对象到评论详情页面
        Bundle().apply {
            // Uses the same keys this activity reads through injection, so the next page gets the
            // identical order id and goods.
            putLong("order_Id", orderId)
            putParcelable("goods", goods)
        }.also { bundle ->
            // 使用自定义导航扩展函数跳转到评论详情，并在完成后关闭当前页面
            navigation(
                "/good/CommentDetailsActivity", // 目标页面路由
                this@PostCommentsActivity, // 当前上下文
                bundle, // 传递的参数
                false,
                null,
                null,
            ) {
                // Runs in the navigation callback, so pressing back from the details page does not
                // return to the filled-in form.
                finish() // 关闭当前Activity
            }
        }
    }

    /**
     * 更新评分并在视图中显示
     *
     * @param score 当前评分
     */
    private fun updateScore(score: Float) {
        // 将score的值四舍五入并设置为score变量
        this.score = score.roundToInt()

        // 将评分更新到视图中，四舍五入后显示分数
        mDatabind.tvStarviewNum.text = "${score.roundToInt()}分"
    }

    /**
     * 初始化视图组件
     */
    private fun setupViews() {
        // 设置背景颜色
        mDatabind.commodityMessage.root.setBackgroundColor(ColorUtils.getColor(com.fenvolia.train.good.R.color.white))

        // 设置内边距
        mDatabind.commodityMessage.root.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)

        // 设置线条可见性
        mDatabind.commodityMessage.lineTop.visibility = View.GONE
        mDatabind.commodityMessage.dividerView.gone()
        mDatabind.commodityMessage.commodityMsgTag.visibility = View.GONE

        // 设置评论输入框的过滤器
        mDatabind.edtPostComments.run {
            // The filter is applied before the submit action reads the text.
            setSpaceFilter() // 过滤空格
            // Caps the review at 300 characters; the text sent later can never be longer.
            setLengthFilter(300) // 设置字符长度限制
        }

        // 设置星级评价为默认的 5 颗星
        mDatabind.svStarview.setStar(5f)

        // 设置商品的 SKU 信息
        mDatabind.commodityMessage.countText.text = "${goods.skuAttr}数量x${goods.skuNumber}"

        // 设置商品名称
        mDatabind.commodityMessage.skuNameText.text = goods.spuName

        // 加载商品图片
        mDatabind.commodityMessage.ivCommodityMsgImg.loadImage("https://img.shop.example" + goods.skuImageUrl)

        // 设置图片选择控件
        mDatabind.rvPostComents.simpleToUsePhoto(
            this@PostCommentsActivity,
            maxSelectSize = 9,
            spanCount = 3,
        )
    }

    /**
     * The submit listener only reads `score`, the input box, the checkbox and the picked images
     * when it is clicked, so it can be registered before `setupViews` and `bindRatingListener`
     * run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标题栏
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = getString(com.fenvolia.train.good.R.string.good_fbpj),
                rightText = getString(com.fenvolia.train.good.R.string.good_tj),
                rightOnClickListener = {
                    // 在标题栏右侧点击提交按钮时执行
                    comments = if (mDatabind.edtPostComments.text.toString().isEmpty()) {
                        // An empty box is replaced by this default text, so `evaluationContent` is
                        // never empty.
                        getString(com.fenvolia.train.good.R.string.defult_comments_des) // 默认评论
                    } else {
                        mDatabind.edtPostComments.text.toString() // 用户输入的评论
                    }

                    // 处理已选择的图片
                    val selectedPath = ArrayList<String>()
                    val localImages = checkImageData()["LOCAL"]
                    if (localImages != null) {
                        // Only entries under the "LOCAL" key are handled here.
                        for (imageData in localImages) {
                            // Each entry is a URI string that is parsed and then resolved to a
                            // real file path.
                            val realPath = RealPathFromUriUtils.getRealPathFromUri(this, Uri.parse(imageData))
                            // URIs that cannot be resolved are skipped without notice, so fewer
                            // photos may be uploaded than were picked.
                            if (realPath != null) {
                                selectedPath.add(realPath) // 将真实路径添加到列表
                            }
                        }
                    }

                    // 检查待上传的图片
                    val checkPhotos = ImageUpLoadModelUtils.checkPhotosNew(selectedPath)
                    if (CollectionUtils.isEmpty(checkPhotos)) {
                        // 如果没有需要上传的图片，直接提交评论
                        mViewModel.submitEvaluation(
                            EvaluationOrderRequest(
                                orderId = orderId,
                                spuId = goods.spuId?.toLong() ?: 0L,
                                skuId = goods.skuId ?: 0L,
                                spuName = goods.spuName.toStrings(),
                                skuName = goods.skuName.toStrings(),
                                star = score.toLong(), // 星级评分
                                evaluationContent = comments, // 评论内容
                                anonymousFlag = if (mDatabind.checkBox.isChecked) 1L else 0L, // 是否匿名
                                completionTime = goods.completionTime.toStrings(), // 完成时间
                                skuAttr = goods.skuAttr,
                                id = goods.id?.toLong(),
                                resources = null,
                            ),
                            true,
                        )
                    } else {
                        // 如果有图片需要上传，上传图片后再提交评论
                        mineService?.onUploadsImage("gl_product_evaluation", checkPhotos, mViewModel, this@PostCommentsActivity, false) {
                            // This runs after the upload finishes, with `it` as the uploaded
                            // resources. The request is the same as the one in the no-photo branch
                            // except for `resources`, so any change to one copy must be made in
                            // both. If `mineService` is null the safe call does nothing and no
                            // evaluation is sent.
                            mViewModel.submitEvaluation(
                                EvaluationOrderRequest(
                                    orderId = orderId,
                                    spuId = goods.spuId?.toLong() ?: 0L,
                                    skuId = goods.skuId ?: 0L,
                                    spuName = goods.spuName.toStrings(),
                                    skuName = goods.skuName.toStrings(),
                                    star = score.toLong(), // 星级评分
                                    evaluationContent = comments, // 评论内容
                                    anonymousFlag = if (mDatabind.checkBox.isChecked) 1L else 0L, // 是否匿名
                                    completionTime = goods.completionTime.toStrings(), // 完成时间
                                    skuAttr = goods.skuAttr,
                                    id = goods.id?.toLong(),
                                    resources = it,
                                ),
                                true,
                            )
                        }
                    }
                },
            ),
        )

        // 初始化视图
        setupViews()

        // 设置星级评价监听器
        bindRatingListener()
    }

    /**
     *
     * 绑定评分监听器 当评分发生变化时，实时更新显示的分数
     */
    private fun bindRatingListener() {
        // Fires on every change of the star bar. The rating is a float, and `updateScore` rounds
        // it, so 3.5 is stored and shown as 4 and 3.4 as 3.
        mDatabind.svStarview.setOnRatingChangeListener { score ->
            // 调用更新评分的方法
            updateScore(score)
        }
    }

    /**
     * Registered by the base class alongside `initView`, so navigation happens only once the view
     * model reports a result and not when the button is pressed.
     */
    override fun createObserver() {
        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is active. Each emission opens the details page and finishes this one.
        mViewModel.evaluationResult.observe(this) {
            navigateToCommentDetails(it)
        }
    }
}
