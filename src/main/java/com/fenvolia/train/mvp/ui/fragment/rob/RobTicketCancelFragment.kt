/*
 * Shows the outcome of cancelling a rob ticket order: initData reads an int argument and fills the
 * icon, title, message and button text with either the success or the failure texts. Text is set
 * on views that initView has already inflated, and setupFragmentComponent builds the injection
 * component with this fragment passed into the module.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.sharpClicks
import com.fenvolia.train.di.component.TicketCancelComponent
import com.fenvolia.train.di.module.RobTicketCancelModule
import com.fenvolia.train.core.contract.IRobTicketCancelView
import com.fenvolia.train.mvp.presenter.RobTicketCancelPresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_rob_ticket_cancel.*

class RobTicketCancelFragment : BaseFragment<RobTicketCancelPresenter>(), IRobTicketCancelView {

    // 0-> 取消成功 1->取消失败
    private var robCancelType = 0

    override fun killMyself() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A bundle without this key yields 0, so the success texts are shown.
        robCancelType = arguments?.getInt("KEY_ROB_CANCEL", 0)!!
        // Only 0 and 1 have branches; any other value keeps the layout's own texts.
        when (robCancelType) {
            0 -> {
                showCancelSuccess()
            }
            1 -> {
                showCancelFailed()
            }
        }
        // the click only reads the cancel type and takes no further action
        addDisposable(btn_rob_cancel.sharpClicks().subscribe { robCancelType })
    }

    private fun showCancelFailed() {
        // Both outcomes use the same icon; only the texts differ.
        iv_rob_cancel_icon?.setImageResource(com.fenvolia.traintravel.R.drawable.img_dialog_icon)
        tv_rob_cancel_icon?.text = "取消失败！"
        tv_rob_cancel_message?.text = "说明信息"
        btn_rob_cancel?.text = "返回抢票任务"
    }

    private fun showCancelSuccess() {
        iv_rob_cancel_icon?.setImageResource(com.fenvolia.traintravel.R.drawable.img_dialog_icon)
        tv_rob_cancel_icon?.text = "取消成功！"
        tv_rob_cancel_message?.text = "已为您取消抢票订单，退款将在3-5日内到账！"
        btn_rob_cancel?.text = "返回首页"
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment system.
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_rob_ticket_cancel,container,false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        val builder = TicketCancelComponent.builder()
        builder.appComponent(appComponent)
        // The module receives this fragment as the view it serves.
        builder.robTicketCancelModule(RobTicketCancelModule(this))
        builder.build().inject(this)
    }

}
