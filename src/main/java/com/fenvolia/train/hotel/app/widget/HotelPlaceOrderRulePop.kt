/*
 * Shows a hotel order's rules in a bottom popup: the title comes from the bean, then isCancel
 * chooses between a cancel-rules section built from the rate plan's cancel rule and a single
 * cannot-cancel text. All binding happens in onCreate, after the popup has inflated the layout
 * returned by getImplLayoutId. The lazily built adapter receives copies of the rate plan's cancel
 * entries, so their descriptions can be changed for display without touching the rate plan. The
 * close icon dismisses the popup in either case.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.CancelInfoList
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelCancelRulesAdapter
import com.fenvolia.train.hotel.app.bean.HotelPlaceOrderRuleBean
import com.lxj.xpopup.core.BottomPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelPlaceOrderRulePop(context: Context,
                             private val basePopViewEntry: HotelPlaceOrderRuleBean): BottomPopupView(context) {

    /**
     * Created empty on first use, which happens only in the cancelable branch of onCreate; when
     * isCancel is false it is never built.
     */
    private val mHotelCancelRulesAdapter by lazy { HotelCancelRulesAdapter(ArrayList()) }

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_place_order_rule_pop
    }

    override fun onCreate() {
        super.onCreate()
        val titleView = findViewById<TextView>(R.id.tv_dialog_rule_title)
        val cancelView = findViewById<TextView>(R.id.tv_dialog_rule_cancel)
        val closeView = findViewById<ImageView>(R.id.iv_dialog_rule_close)
        val cancelRulesLayout = findViewById<ConstraintLayout>(R.id.hotel_cancel_rules)
        val crLabelView = findViewById<TextView>(R.id.tv_cr_label)
        titleView.text = basePopViewEntry.titleText
        //可取消时展示取消规则，否则展示不可取消文案
        if (basePopViewEntry.isCancel) {
            cancelView.gone()
            cancelRulesLayout.visible()
            crLabelView.gone()
            val crIconView = findViewById<ImageView>(R.id.iv_cr_icon)
            val crInfoTopView = findViewById<TextView>(R.id.tv_cr_info_top)
            val crInfoBottomView = findViewById<TextView>(R.id.tv_cr_info_bottom)
            val crInfoListView = findViewById<RecyclerView>(R.id.rv_cr_info_list)
            // The header is added before the adapter is attached, so it sits above the rule rows
            // from the first layout pass.
            val headView: View = ViewUtils.layoutId2View(R.layout.head_cancel_rules)
            mHotelCancelRulesAdapter.addHeaderView(headView)
            crInfoListView.adapter = mHotelCancelRulesAdapter
            // Assigning shortDesc on a copy() result leaves the rate plan's own entry unchanged,
            // so the quantity suffix exists only in the displayed list.
            val cancelAdapterList =ArrayList<CancelInfoList>()
            basePopViewEntry.mRatePlan?.cancelRule?.cancelInfoList?.forEach {
                cancelAdapterList.add(it.copy())
            }
            // The suffix is appended to the copy() results. The rate plan's own list is what CollectionUtils.isNotEmpty
            // receives below.
            cancelAdapterList.forEach {
                //取消规则中如果包含钱则展示x{数量}
                if (it.shortDesc?.contains("\uffe5")==true&&basePopViewEntry.num>1)it.shortDesc = it.shortDesc +"x${basePopViewEntry.num}"
            }
            mHotelCancelRulesAdapter.setList(cancelAdapterList)
            crIconView.setImageResource(R.drawable.right_green)
            crInfoTopView.setTextColor(R.color._00A296.getColor())
            crInfoBottomView.setTextColor(R.color._00A296.getColor())
            val cancelInfoList = basePopViewEntry.mRatePlan?.cancelRule?.cancelInfoList
            // A null or empty list in the rate plan hides the RecyclerView, even though its header
            // view was already added.
            val showCancelInfoList = CollectionUtils.isNotEmpty(cancelInfoList)
            crInfoListView.visibleOrGone(showCancelInfoList)
            crInfoTopView.text(basePopViewEntry.mRatePlan?.cancelRule?.cancelRuleDesc)
            // The bottom text falls back to an empty string when cancelDesc is null; the top text
            // is passed through unchanged.
            crInfoBottomView.text(basePopViewEntry.mRatePlan?.cancelRule?.cancelDesc ?: "")
        } else {
            // The cancelable branch hides the plain text, and this branch restores it, so exactly
            // one of the two sections shows.
            cancelView.visible()
            cancelRulesLayout.gone()
            cancelView.text = basePopViewEntry.cannotCancelText
        }
        closeView.onClick {
            dismiss()
        }
    }

}
