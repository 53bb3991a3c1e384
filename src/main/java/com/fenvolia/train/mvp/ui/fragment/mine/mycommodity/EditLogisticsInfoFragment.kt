/*
 * Collects the return-shipment details for an after-sale record. It shows the goods being
 * returned, lets the user pick a carrier from a wheel dialog, takes a tracking number and submits
 * a SaveLogisticsRequest. initData reads the record id, and setupViews adjusts a reused commodity
 * card and calls loadAftersaleInfo, whose result arrives in showAftersaleInfo. Tapping the company
 * text calls loadFedexList, which leads to showCompanyPicker. A valid submit calls
 * saveLogisticsInfo, and the presenter then calls navigateToRefundDetails.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Priority
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.request.SaveLogisticsRequest
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.FedexResponse
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogWheelClickListener
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.core.contract.EditLogisticsInfoView
import com.fenvolia.train.di.component.DaggerEditLogisticsInfoComponent
import com.fenvolia.train.di.module.EditLogisticsInfoModule
import com.fenvolia.train.mvp.presenter.EditLogisticsInfoPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.traintravel.R as AppR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class EditLogisticsInfoFragment : BaseFragment<EditLogisticsInfoPresenter>(), EditLogisticsInfoView {

    /**
     * After-sale record id, used to load the goods, in the save request, and to open the refund
     * details.
     */
    private var logisticsId: Long = -1
    /**
     * Created once with an empty list; showAftersaleInfo replaces its contents.
     */
    private val normAdapter = ProductNormShowAdapter(arrayListOf())

    companion object {
        // Stores the id as a Long in the arguments bundle under argumentKey.
        fun newInstance(logisticsId: Long) = EditLogisticsInfoFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putLong(argumentKey, logisticsId)
            }
        }

        val argumentKey: String
            get() = "id"
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(AppR.layout.fragment_edit_logistics_info, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id must be set before setupViews, which passes it straight to loadAftersaleInfo.
        logisticsId = arguments?.getLong(RefundDetailsFragment.ID_KEY)!!
        setupViews()
        bindClickListeners()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerEditLogisticsInfoComponent
            .builder()
            .appComponent(appComponent)
            .editLogisticsInfoModule(EditLogisticsInfoModule(this))
            .build()
            .inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun setData(data: Any?) {

    }

    /**
     * A failure only shows the message; the form keeps what the user entered, so they can submit
     * again.
     */
    override fun onFail(message: String) {
        showMessage(message)
    }

    override fun killMyself() {

    }

    private fun bindClickListeners() {
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })

        addDisposable(requireView().findViewById<Button>(R.id.btn_edit_logistics_info_submit).clicks().subscribe {
            // The number is checked first, then the company. Each failing check shows a message
            // and returns from the click lambda without calling the presenter.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_logistics_info_number).text.toString().trim())) {
                showMessage("物流单号不能为空")
                return@subscribe
            }

            // the placeholder text means no company has been picked yet
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_logistics_info_company).text.toString().trim())
                || "请选择物流公司" == requireView().findViewById<TextView>(R.id.tv_logistics_info_company).text.toString().trim()
            ) {
                showMessage("物流公司不能为空")
                return@subscribe
            }

            // Sends both texts untrimmed; the company text is the name chosen in the wheel dialog.
            mPresenter?.saveLogisticsInfo(
                SaveLogisticsRequest(
                    requireView().findViewById<TextView>(R.id.tv_logistics_info_company).text.toString(),
                    requireView().findViewById<EditText>(R.id.edit_logistics_info_number).text.toString(),
                    logisticsId
                )
            )
        })

        // Every tap fetches the carrier list again; the result comes back in showCompanyPicker.
        addDisposable(requireView().findViewById<TextView>(R.id.tv_logistics_info_company).clicks().subscribe {
            mPresenter?.loadFedexList()
        })
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.titleBar)?.text = "填写退货物流单号"
        // The commodity card layout is reused here, so its price, refund state and divider are
        // hidden, and it gets a white background with 20dp side padding and 15dp bottom padding.
        requireView().findViewById<View>(R.id.commodity_message)
            ?.setBackgroundColor(ColorUtils.getColor(AppR.color.white))
        requireView().findViewById<View>(R.id.commodity_message)
            ?.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        requireView().findViewById<TextView>(R.id.iv_commodity_msg_price_label)?.visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tv_commodity_msg_price)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_commodity_msg_refund_state)?.visibility =
            View.GONE
        requireView().findViewById<View>(R.id.view_commodity_msg_line)?.visibility = View.GONE
        // Input filters from the shared extension helpers are attached once here, before any
        // typing; the length filter uses 16.
        requireView().findViewById<EditText>(R.id.edit_logistics_info_number)?.setSpaceFilter()
        requireView().findViewById<EditText>(R.id.edit_logistics_info_number)
            ?.setLengthFilter(16)
        // The answer arrives asynchronously in showAftersaleInfo.
        mPresenter?.loadAftersaleInfo(logisticsId)
    }

    override fun showAftersaleInfo(aftersaleResponse: AftersaleResponse) {
        // The image URL is a fixed host prefix joined to skuImageUrl, so skuImageUrl must be a
        // path. It loads with high priority and is cached in memory.
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        imageLoader.loadImage(
            context,
            ImageLoadConfig.builder()
                .url("https://img.example" + aftersaleResponse.goodsInfo.skuImageUrl)
                .priority(Priority.HIGH)
                .cacheInMemory(true)
                .into(requireView().findViewById<ImageView>(R.id.iv_commodity_msg_img))
                .build()
        )
        requireView().findViewById<TextView>(R.id.tv_commodity_msg_content).text =
            aftersaleResponse.goodsInfo.skuName
        requireView().findViewById<RecyclerView>(R.id.rv_flow_commodity_msg_format)
            ?.layoutManager = LayoutManagerProvider.create(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_flow_commodity_msg_format)?.adapter =
            normAdapter
        // Always a single entry: for example, attribute "Red" and count 2 give "Red数量x2".
        normAdapter.setList(arrayListOf(aftersaleResponse.goodsInfo.skuAttribute + "数量x" + aftersaleResponse.goodsInfo.count))
    }

    override fun showCompanyPicker(list: ArrayList<FedexResponse>) {
        // Only names go into the wheel, so the chosen name string is all that submit later sends
        // for the company.
        val strings = arrayListOf<String>()
        for (fedexResponse in list) {
            strings.add(fedexResponse.fedexName)
        }
        CustomDialog.showWheelDialog(
            mContext,
            strings,
            object : DialogWheelClickListener {
                override fun sureClick(item: String) {
                    // Sets the chosen name and the darker text colour. Submit then sees a value
                    // other than the placeholder and accepts it.
                    requireView().findViewById<TextView>(R.id.tv_logistics_info_company)
                        ?.setText(item)
                    requireView().findViewById<TextView>(R.id.tv_logistics_info_company)
                        ?.setTextColor(Color.parseColor("#171717"))
                }
            }
        )
    }

    override fun navigateToRefundDetails() {
        // startWithPop replaces this form with the refund details, so going back does not return
        // to the submitted form.
        startWithPop(RefundDetailsFragment.newInstance(logisticsId))
    }
}
