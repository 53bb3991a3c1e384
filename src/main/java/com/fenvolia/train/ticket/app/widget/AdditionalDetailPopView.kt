/*
 * Shows a bottom sheet with the details of an additional service, all read once in onCreate from
 * the additionalDetailResponse of the bean passed to the constructor. The sheet shows a title, an
 * optional description and tag, a list of insured entries and an optional bottom bar. Each
 * optional part is shown or gone depending on the isNotEmpty or isNotEmptyList check of its source
 * field. The nested KindListAdapter renders each ResDetail row, and policyFlag decides whether the
 * row shows an error message in red or a policy number in grey. Tapping the bottom bar dismisses
 * the sheet and then navigates to the coupon route.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.response.ResDetail
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.dialog.AdditionalDetailPopViewBean
import com.fenvolia.train.ticket.ext.getInsuranceStatusText
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class AdditionalDetailPopView(
    context: Context,
    private val AdditionalSheetViewBean: AdditionalDetailPopViewBean,
) : BottomPopupView(context) {

    /**
     * Starts with an empty list; onCreate fills it through setList after the RecyclerView has been
     * given this adapter.
     */
    private val additionalListAdapter:KindListAdapter by lazy {
        KindListAdapter(ArrayList())
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text(AdditionalSheetViewBean.additionalDetailResponse.title?.trim())
        findViewById<TextView>(R.id.tvSubTitle).text(AdditionalSheetViewBean.additionalDetailResponse.serviceDescribe?.trim())
        findViewById<TextView>(R.id.tvSubTitle).visibleOrGone(AdditionalSheetViewBean.additionalDetailResponse.serviceDescribe.isNotEmpty())
        findViewById<TextView>(R.id.tvTag).text(AdditionalSheetViewBean.additionalDetailResponse.insuranceName?.trim())
        findViewById<TextView>(R.id.tvTag).visibleOrGone(AdditionalSheetViewBean.additionalDetailResponse.insuranceName.isNotEmpty())
        // findViewById returns null when the inflated layout has no view with this id, so the
        // close click is only wired when the icon exists.
        if (findViewById<ImageView>(R.id.iv_close) != null){
            findViewById<ImageView>(R.id.iv_close).onClick {
                dismiss()
            }
        }
        findViewById<RecyclerView>(R.id.additionalRecycleView).init(LinearLayoutManager(context),additionalListAdapter,true)
        // setList replaces the adapter's data with resList.
        additionalListAdapter.setList(AdditionalSheetViewBean.additionalDetailResponse.resList)
        // Hides the whole list container when resList is empty; the safe call skips this if the
        // layout has no cl_content.
        findViewById<ConstraintLayout>(R.id.cl_content)?.visibleOrGone(AdditionalSheetViewBean.additionalDetailResponse.resList.isNotEmptyList())
        findViewById<ConstraintLayout>(R.id.cl_bottom_view).visibleOrGone(AdditionalSheetViewBean.additionalDetailResponse.insuranceButton.isNotEmpty())
        findViewById<TextView>(R.id.tv_coupon_title).text(AdditionalSheetViewBean.additionalDetailResponse.insuranceButton?.trim())
        // The sheet is dismissed before the route string is passed to the navigation extension, so
        // it does not stay open behind the next screen.
        findViewById<ConstraintLayout>(R.id.cl_bottom_view).onClick {
            dismiss()
            "/coupon/CouponManagerActivity".navigation(context)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.bottom_kind_desc
    }

    /**
     * Overridden with an empty body, so closing the sheet runs no extra work here.
     */
    override fun onDismiss() {
    }

    /**
     * Caps the height at 85% of XPopupUtils.getScreenHeight(context). For example, 2000 gives 1700.
     */
    override fun getMaxHeight(): Int {
        return   (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }


    /**
     * Binds each ResDetail to item_kind_layout: the trimmed insured name, a status suffix and a
     * second line whose colour and content depend on policyFlag.
     */
    class KindListAdapter(it: ArrayList<ResDetail>):
        BaseQuickAdapter<ResDetail, BaseViewHolder>(R.layout.item_kind_layout,it) {
        override fun convert(holder: BaseViewHolder, item: ResDetail) {
            holder.itemView.findViewById<TextView>(R.id.tvName).text(item.insuredName?.trim())
            val tvStates: TextView = holder.itemView.findViewById(R.id.tvStates)
            val tvAdditionalNumber: TextView = holder.itemView.findViewById(R.id.tvAdditionalNumber)
            // The status is added only when getInsuranceStatusText returns text, and it is wrapped
            // in parentheses; a status text "X" is shown as "(X)".
            if (getInsuranceStatusText(item.policyFlag).isNotEmpty()){
                tvStates.text("("+getInsuranceStatusText(item.policyFlag)+")")
            }
            // A policyFlag of 6 turns both lines red and puts the trimmed errorMsg in the second
            // line. Any other value uses grey and shows the policy id instead.
            if (item.policyFlag == 6){
                tvStates.setTextColor(ColorUtils.getColor(R.color.ticket_eb0404))
                tvAdditionalNumber.setTextColor(ColorUtils.getColor(R.color.ticket_eb0404))
                tvAdditionalNumber.text(item.errorMsg?.trim())
            }else{
                tvStates.setTextColor(ColorUtils.getColor(R.color.ticket_868F95))
                tvAdditionalNumber.setTextColor(ColorUtils.getColor(R.color.ticket_868F95))
                // The prefixed policy number is written only when insurancePolicyId is non-empty.
                if (!TextUtils.isEmpty(item.insurancePolicyId)){
                    tvAdditionalNumber.text("保单号: "+item.insurancePolicyId)
                }
            }
        }
    }
}
