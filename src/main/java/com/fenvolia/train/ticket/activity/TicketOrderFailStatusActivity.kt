/*
 * Shows an order failure page built from two intent extras. The fail step becomes the title
 * through formatOrderFail, and the fail reason is shown as the description. The bottom button only
 * closes the page.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.databinding.TicketActivityOrderFailStatusBinding
import com.fenvolia.train.ticket.ext.formatOrderFail
import com.fenvolia.train.ticket.viewmodel.TicketOrderFailStatusViewModel

/**
 * 订单失败状态页
 */
@Route(path = "/ticket/TicketOrderFailStatusActivity")
class TicketOrderFailStatusActivity : BaseActivityNew<TicketOrderFailStatusViewModel, TicketActivityOrderFailStatusBinding>() {
    /**
     * Read lazily from the intent on first use, and 0 when there are no extras or the key is
     * absent.
     */
    private val failStep: Int by lazy {
        intent.extras?.getInt("ticket_order_fail_step") ?: 0
    }

    private val failReason:String by lazy {
        // The extra may be null, so it goes through toStrings before it reaches the description
        // view.
        intent.extras?.getString("ticket_order_fail_reason").toStrings()
    }

    override fun layoutId(): Int = R.layout.ticket_activity_order_fail_status

    override fun initView(savedInstanceState: Bundle?) {
        //标题栏初始化
        initBlack(findViewById<Toolbar>(R.id.public_toolbar), ToolbarBlack(title = formatOrderFail(failStep)))
        //按钮
        mDatabind.includeBottom.btnBottom.text(getString(R.string.order_fail_status_back))
        //描述
        mDatabind.tvDesc.text(failReason)
        //状态
        mDatabind.tvTitle.text("${formatOrderFail(failStep)}")
        // Closes only this activity without setting a result.
        mDatabind.includeBottom.btnBottom.onClick {
            finish()
        }
    }

    override fun createObserver() {
    }
}
