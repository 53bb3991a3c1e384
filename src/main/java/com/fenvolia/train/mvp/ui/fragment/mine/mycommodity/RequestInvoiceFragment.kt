/*
 * Shows the invoice request screen for one order: the product image, the order number and the
 * price. create() packs the image path, order id and price into arguments, and initData reads them
 * back into fields before it fills the views and wires the clicks. The copy control puts the order
 * id on the clipboard and shows a message. The info icon opens a RequestInvoiceInfoDialog through
 * XPopup, and the back button pops. setupViews depends on the fields, so they must be read first.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Priority
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.utils.ClipboardHelper
import com.fenvolia.train.app.widget.dialog.RequestInvoiceInfoDialog
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.core.contract.RequestInvoiceView
import com.fenvolia.train.di.component.DaggerRequestInvoiceComponent
import com.fenvolia.train.di.module.RequestInvoiceModule
import com.fenvolia.train.mvp.presenter.RequestInvoicePresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup

class RequestInvoiceFragment: BaseFragment<RequestInvoicePresenter>(), RequestInvoiceView {

    /**
     * Stays empty until initData copies the argument values in.
     */
    private var goodImage: String = ""
    private var orderId: String = ""
    private var orderPrice: String = ""

    /**
     * 加载布局
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_request_invoice, container, false)

    /**
     * 初始化
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The arguments must be set, as create() does. A missing key gives the "" default rather
        // than null.
        goodImage = arguments?.getString("GOOD_IMAGE", "")!!
        orderId = arguments?.getString("ORDER_ID", "")!!
        orderPrice = arguments?.getString("ORDER_PRICE", "")!!

        // Runs only after all three fields are set, because setupViews reads them.
        setupViews()
        setupInteractions()
    }

    /**
     * 设置视图内容
     */
    private fun setupViews() {
        view?.findViewById<TextView>(R.id.titleBar)?.text = "申请发票"
        // The image address is a fixed prefix with goodImage appended, so goodImage is expected to
        // be the path part. The image is centre-cropped with a corner radius of 5 and loaded at
        // high priority.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(
            context,
            ImageLoadConfig.builder()
                .url("https://images.shop.example" + goodImage)
                .priority(Priority.HIGH)
                .isCenterCrop(true)
                .imageRadius(5)
                .imageView(view?.findViewById<ImageView>(R.id.iv_request_invoice_logo))
                .build()
        )
        view?.findViewById<TextView>(R.id.tv_request_invoice_number)?.text = orderId
        // The price is shown exactly as passed, with no formatting: "99.00" becomes "￥99.00".
        view?.findViewById<TextView>(R.id.tv_request_invoice_price)?.text = "￥$orderPrice"
    }

    /**
     * 设置交互事件
     */
    private fun setupInteractions() {
        // 返回按钮
        addDisposable(
            view?.findViewById<Button>(R.id.btn_back)!!.clicks().subscribe {
                pop()
            }
        )

        // 复制按钮
        addDisposable(
            view?.findViewById<TextView>(R.id.tv_request_invoice_copy)!!.clicks().subscribe {
                // Copies the same orderId that tv_request_invoice_number displays.
                ClipboardHelper.getInstance(mContext)?.copyText(orderId)
                showMessage(getString(com.fenvolia.traintravel.R.string.copy_success))
            }
        )

        // 信息图标
        addDisposable(
            view?.findViewById<ImageView>(R.id.iv_request_invoice_description)!!.clicks()
                .subscribe {
                    // Each tap builds and shows a new dialog instance.
                    XPopup.Builder(mContext)
                        .asCustom(RequestInvoiceInfoDialog(mContext))
                        .show()
                }
        )
    }

    /**
     * 将 Intent 发送给 Activity
     */
    override fun launchActivity(intent: Intent) = ArmsUtils.startActivity(intent)

    /**
     * 设置数据
     */
    override fun setData(data: Any?) {

    }

    /**
     * 依赖注入
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with a module wrapping this view, then injects the presenter.
        DaggerRequestInvoiceComponent.builder()
            .appComponent(appComponent)
            .requestInvoiceModule(RequestInvoiceModule(this))
            .build()
            .inject(this)
    }

    /**
     * 结束自己
     */
    override fun killMyself() {

    }

    companion object {
        /**
         * These keys must match the ones initData reads, or the fields fall back to empty strings.
         */
        fun create(
            goodImage: String,
            orderId: String,
            orderPrice: String
        ): RequestInvoiceFragment = RequestInvoiceFragment().apply {
            arguments = Bundle().apply {
                putString("GOOD_IMAGE", goodImage)
                putString("ORDER_ID", orderId)
                putString("ORDER_PRICE", orderPrice)
            }
        }
    }
}
