/*
 * Shows two caller-supplied lists in an XPopup partial-shadow popup: a message list and a
 * charge-detail content list, each bound through its own adapter. The adapters are lazy, so they
 * are created on first use in onCreate, when the RecyclerViews from the inflated layout are
 * attached. The popup's height is capped as a share of the screen height.
 */
package com.fenvolia.train.rob.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailBean
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailMsgBean
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.adapter.RcdContentAdapter
import com.fenvolia.train.rob.adapter.RcdMsgAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.rob_dialog_rob_charge_detail.view.*

@SuppressLint("ViewConstructor")
class RobChargeDetailDialog(
    context: Context,
    private val msgList: ArrayList<RobChargeDetailMsgBean>,
    private val contentList: ArrayList<RobChargeDetailBean>
) : PartShadowPopupView(context) {

    private val rcdMsgAdapter by lazy {
        RcdMsgAdapter(msgList)
    }

    private val rcdContentAdapter by lazy {
        RcdContentAdapter(contentList)
    }

    override fun getImplLayoutId(): Int = R.layout.rob_dialog_rob_charge_detail

    override fun onCreate() {
        super.onCreate()
        // The adapters are attached here rather than at construction, so the views from
        // getImplLayoutId are already present.
        rv_rcd_msg.adapter = rcdMsgAdapter
        rv_rcd_content.adapter = rcdContentAdapter
    }

    // Caps the popup at 60% of XPopupUtils.getScreenHeight(context). For example, 2000 gives 1200.
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.6F).toInt()
    }
}
