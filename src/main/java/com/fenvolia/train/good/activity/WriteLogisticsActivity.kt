/*
 * Lets the user record the courier and tracking number for the after-sale return identified by
 * returnCode. initView prepares the form and click handlers, then asks the view model for the
 * return details, and the observed result fills the goods card. Tapping the company field asks the
 * view model for the courier list, and that result opens a bottom picker that writes the chosen
 * name into companyText. Submitting validates both fields and sends a SaveLogisticsRequest; when
 * the save result is observed, the page navigates to the refund details page with the same code
 * and finishes.
 */
package com.fenvolia.train.good.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setLengthFilter
import com.fenvolia.train.commonres.ext.setSpaceFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import com.fenvolia.train.good.app.bean.FedexResponse
import com.fenvolia.train.good.app.bean.SaveLogisticsRequest
import com.fenvolia.train.good.databinding.GoodActivityWriteLogisticsBinding
import com.fenvolia.train.good.viewmodel.WriteLogisticsViewModel
import kotlin.jvm.JvmField
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

@Route(path = "/good/WriteLogisticsActivity")
class WriteLogisticsActivity : BaseActivityNew<WriteLogisticsViewModel, GoodActivityWriteLogisticsBinding>() {
    /**
     * The key matches the extra this page puts when it navigates onward. If nothing fills it, the
     * value stays -1.
     */
    @Autowired(name = "return_code")
    @JvmField
    var returnCode: Long = -1L

    /**
     * Held in a field so the sure and cancel handlers inside the custom layout can reach the
     * picker. It is null until the first courier list arrives.
     */
    private var fedexPicker: OptionsPickerView<FedexResponse>? = null

    /**
     * 设置商品信息布局与单号输入过滤
     */
    private fun initFormFields() {
        // Sets 20dp left and right, no top and 15dp bottom padding on the shared goods card.
        mDatabind.commodityMessage.rootLayout.setPadding(
            SizeUtils.dp2px(20F), 0,
            SizeUtils.dp2px(20F),
            SizeUtils.dp2px(15F)
        )
        // Hides the parts of the reused goods card that this form does not show.
        mDatabind.commodityMessage.dividerView.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgTag.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgExtra.visibility = View.GONE
        mDatabind.commodityMessage.commodityMsgLabel.visibility = View.GONE

        mDatabind.numberInput.setSpaceFilter()
        // Tracking numbers are stored without spaces and capped at 16 characters.
        mDatabind.numberInput.setLengthFilter(16)
    }

    /**
     * 处理商品信息显示
     */
    @SuppressLint("SetTextI18n")
    private fun bindGoodsInfo(response: AfterSaleResponse) {
        val goodsInfo = response.goodsInfo
        mDatabind.commodityMessage.skuNameText.text = goodsInfo?.skuName
        // For example, attribute "Red" and count 2 give "Red数量x2".
        mDatabind.commodityMessage.countText.text = "${goodsInfo?.skuAttribute}数量x${goodsInfo?.count}"
        mDatabind.commodityMessage.ivCommodityMsgImg.loadImage(
            "https://img.example" + goodsInfo?.skuImageUrl,
        )
    }

    /**
     * 显示物流公司选择器
     */
    private fun showFedexPicker(list: ArrayList<FedexResponse>) {
        // A new picker is built on every list result, replacing the previous reference.
        fedexPicker =
            OptionsPickerBuilder(this, { options1, _, _, _ ->
                // 选择物流公司，显示在选择框
                mDatabind.companyText.text = list[options1].fedexName
                mDatabind.companyText.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color.good_171717))
            })
                .setLayoutRes(R.layout.good_dialog_bottom_selecter) { v: View ->
                    // 自定义布局中的View事件
                    val tvSure: View = v.findViewById(R.id.tv_dialog_select_sure)
                    val tvCancel: View = v.findViewById(R.id.tv_dialog_select_cancel)

                    tvSure.onClick {
                        // returnData fires the selection callback above with the current wheel
                        // index, so it must run before dismiss.
                        fedexPicker?.returnData()
                        fedexPicker?.dismiss()
                    }

                    tvCancel.onClick {
                        fedexPicker?.dismiss()
                    }
                }
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(20)
                .setItemVisibleCount(5)
                .build()
        // The list must be set before show, because the callback's options1 indexes this same
        // list.
        fedexPicker?.setPicker(list)
        fedexPicker?.show()
    }

    /**
     * 设置点击事件监听
     */
    private fun initClickListeners() {
        mDatabind.submitButton.onClick {
            // Input that is only whitespace is treated as empty.
            if (TextUtils.isEmpty(mDatabind.numberInput.text.toString().trim())) {
                showMessage(getString(R.string.good_bnwk))
                return@onClick
            }
            // The company is rejected when it is blank or still equals the good_wlgs string, which
            // this check treats as nothing chosen.
            if (TextUtils.isEmpty(mDatabind.companyText.text.toString().trim()) || getString(R.string.good_wlgs) == mDatabind.companyText.text.toString()
                    .trim()
            ) {
                showMessage(getString(R.string.good_wlgsbnwk))
                return@onClick
            }

            // 保存物流信息
            mViewModel.saveLogistics(
                SaveLogisticsRequest(
                    mDatabind.companyText.text.toString(),
                    mDatabind.numberInput.text.toString(),
                    returnCode
                )
            )
        }

        // 选择物流公司
        mDatabind.companyText.onClick {
            // Each tap reloads the list. The picker opens only from the fedexListData observer.
            mViewModel.loadFedexAll()
        }
    }

    override fun layoutId(): Int = R.layout.good_activity_write_logistics

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.public_toolbar)
        toolbar.initBlack(ToolbarBlack(title = getString(R.string.good_wldh)))

        // 初始化表单字段
        initFormFields()

        // 添加点击事件监听器
        initClickListeners()

        // 加载退货详情
        mViewModel.loadAfterSaleDetails(returnCode)
    }

    override fun createObserver() {
        /**
         * 处理售后详情返回数据
         */
        mViewModel.afterSaleData.observe(this) { response ->
            bindGoodsInfo(response)
        }
        // 监听获取物流公司总表数据
        mViewModel.fedexListData.observe(this) {
            // Assumes the payload's data is an ArrayList of FedexResponse.
            showFedexPicker(it.data as ArrayList<FedexResponse>)
        }
        // 保存物流信息结果
        mViewModel.saveLogisticsResult.observe(this) {
            // Passes returnCode on under the same key it was received with.
            val parm: Bundle = Bundle().apply {
                putLong("return_code", returnCode)
            }
            "/good/GoodRefundDetailsActivity".navigation(this@WriteLogisticsActivity, parm) {
                // Finishes from the navigation callback, so going back skips this form.
                finish()
            }
        }
    }
}
