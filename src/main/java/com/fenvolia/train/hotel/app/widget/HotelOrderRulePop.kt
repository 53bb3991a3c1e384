/*
 * Shows one hotel's cancellation rules from a CancelRule in a bottom sheet built on the shared
 * rule layout. The title is fixed, the cancel text and the label are hidden, and the rules block
 * is shown. The rule entries fill a HotelCancelRulesAdapter that sits below a head_cancel_rules
 * header. The icon and both info lines are coloured _00A296, and the two lines show cancelRuleDesc
 * and cancelDesc.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.CancelRule
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelCancelRulesAdapter
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelOrderRulePop(context: Context, private val cancelRule: CancelRule): BottomPopupView(context){
    private val mHotelCancelRulesAdapter: HotelCancelRulesAdapter by lazy { HotelCancelRulesAdapter(arrayListOf()) }

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_place_order_rule_pop
    }
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_dialog_rule_title)
        val tvCancel = findViewById<TextView>(R.id.tv_dialog_rule_cancel)
        val ivClose = findViewById<ImageView>(R.id.iv_dialog_rule_close)
        val mHotelCancelRules = findViewById<ConstraintLayout>(R.id.hotel_cancel_rules)
        val tvCrLabel = findViewById<TextView>(R.id.tv_cr_label)
        // The title is set in code, so it replaces whatever title the layout file holds.
        tvTitle.text = "取消规则"
        tvCancel.gone()
        mHotelCancelRules.visible()
        tvCrLabel.gone()
        val ivCrIcon = findViewById<ImageView>(R.id.iv_cr_icon)
        val tvCrInfoTop = findViewById<TextView>(R.id.tv_cr_info_top)
        val tvCrInfoBottom = findViewById<TextView>(R.id.tv_cr_info_bottom)
        val rvCrInfoList = findViewById<RecyclerView>(R.id.rv_cr_info_list)
        val headView = ViewUtils.layoutId2View(R.layout.head_cancel_rules)
        // The header is added before the adapter is attached and filled, so it appears above the
        // rule rows.
        mHotelCancelRulesAdapter.addHeaderView(headView)
        rvCrInfoList.adapter = mHotelCancelRulesAdapter
        mHotelCancelRulesAdapter.setList(cancelRule.cancelInfoList)
        // The icon and both info lines always get the same green icon and _00A296 colour, whatever
        // the rule contents are.
        ivCrIcon.setImageResource(R.drawable.right_green)
        tvCrInfoTop.setTextColor(getColor(R.color._00A296))
        tvCrInfoBottom.setTextColor(getColor(R.color._00A296))
        // The list is filled either way; only its visibility depends on CollectionUtils.isNotEmpty for cancelInfoList.
        rvCrInfoList.visibleOrGone(CollectionUtils.isNotEmpty(cancelRule.cancelInfoList))
        tvCrInfoTop.text(cancelRule.cancelRuleDesc)
        // A null cancelDesc is turned into an empty string before text() is called.
        tvCrInfoBottom.text(cancelRule.cancelDesc?:"")
        // The close icon is the only way this code dismisses the sheet.
        ivClose.onClick {
            dismiss()
        }
    }
}
