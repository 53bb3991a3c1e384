/*
 * Shows the outcome of a scramble payment from the state code and scramble id passed in the
 * arguments. Code 3 shows success, 5 shows failure and 4 shows the paying panel; any other code
 * leaves the inflated layout as it is. The back button, system back and the home button each post
 * "event_login_success" and pop to MyHomeFragment. The see-order button opens
 * RobTicketTaskFragment and pops the stack back to GrabVotesListFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.core.contract.RobPayResultContract.View as RobPayResultView
import com.fenvolia.train.di.component.DaggerRobPayResultComponent
import com.fenvolia.train.di.module.RobPayResultModule
import com.fenvolia.train.mvp.presenter.RobPayResultPresenter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

/**
 * 抢票-支付结果页
 */
class RobPayResultFragment: BaseFragment<RobPayResultPresenter>(), RobPayResultView {
    /**
     * Set to -1 when no arguments exist; -1 matches no branch in initData.
     */
    private var payState: Int = -1

    /**
     * Handed to the task page as a string, e.g. 42L becomes "42".
     */
    private var scrambleId: Long? = null

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =  inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_rob_pay_result, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // If the bundle exists but lacks the key, getInt returns 0; the -1 fallback applies only
        // when there are no arguments.
        payState = arguments?.getInt("KEY_ROB_PAY_STATE") ?: -1
        scrambleId = arguments?.getLong("KEY_ROB_SCRAMBLE_ID", 0L)
        requireView().findViewById<TextView>(R.id.titleBar)?.text = getString(com.fenvolia.traintravel.R.string.r_payment_details)
        // The toolbar is given a white background on this page.
        requireView().findViewById<ViewGroup>(R.id.tool_bar)?.setBackgroundColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
        // 3 支付成功，5 支付失败，4 支付中
        when(payState) {
            3 -> {
                showSuccessState()
            }
            5 -> {
                showFailedState()
            }
            4 -> {
                showPayingState()
            }
        }
        // The on-screen back button uses the same exit path as system back.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe{
            killMyself()
        })
        // Posts the same event as killMyself before returning home.
        addDisposable(requireView().findViewById<Button>(R.id.btn_rob_pay_result_pop_main).clicks().subscribe{
            EventBusManager.getInstance().post(EventMessage("event_login_success"))
            popTo(MyHomeFragment::class.java, false)
        })
        // GrabVotesListFragment stays in the stack (false), so the task page opens directly above
        // the list.
        addDisposable(requireView().findViewById<Button>(R.id.btn_rob_pay_result_see_order).clicks().subscribe{
            startWithPopTo(RobTicketTaskFragment.newInstance(scrambleId.toString()), GrabVotesListFragment::class.java, false)
        })
    }

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobPayResultComponent
            .builder()
            .appComponent(appComponent)
            .robPayResultModule(RobPayResultModule(this))
            .build()
            .inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Consumes system back so that the page always leaves through killMyself.
     */
    override fun onBackPressedSupport(): Boolean {
        killMyself()
        return true
    }

    /**
     * Always returns to MyHomeFragment, however the page was reached.
     */
    override fun killMyself() {
        EventBusManager.getInstance().post(EventMessage("event_login_success"))
        popTo(MyHomeFragment::class.java, false)
    }

    /**
     * Hides the see-order button, which only the success state shows.
     */
    private fun showFailedState() {
        requireView().findViewById<ViewGroup>(R.id.cl_rob_pay_result_content)?.visibility = View.VISIBLE
        requireView().findViewById<ViewGroup>(R.id.cl_rob_pay_result_paying)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_rob_pay_result_icon).setImageResource(com.fenvolia.traintravel.R.drawable.icon_pay_fail)
        requireView().findViewById<TextView>(R.id.iv_rob_pay_result_message)?.text = getString(com.fenvolia.traintravel.R.string.r_payment_fail)
        requireView().findViewById<Button>(R.id.btn_rob_pay_result_see_order)?.visibility = View.GONE
    }

    private fun showSuccessState() {
        requireView().findViewById<ViewGroup>(R.id.cl_rob_pay_result_content)?.visibility = View.VISIBLE
        requireView().findViewById<ViewGroup>(R.id.cl_rob_pay_result_paying)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_rob_pay_result_icon).setImageResource(com.fenvolia.traintravel.R.drawable.img_dialog_icon)
        requireView().findViewById<TextView>(R.id.iv_rob_pay_result_message)?.text = getString(com.fenvolia.traintravel.R.string.r_payment_success)
        requireView().findViewById<Button>(R.id.btn_rob_pay_result_see_order)?.visibility = View.VISIBLE
    }

    /**
     * Only swaps the two panels; the icon and message are left as they were.
     */
    private fun showPayingState() {
        requireView().findViewById<ViewGroup>(R.id.cl_rob_pay_result_content)?.visibility = View.GONE
        requireView().findViewById<ViewGroup>(R.id.cl_rob_pay_result_paying)?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The state should be one of the codes handled in initData (3, 4 or 5).
         */
        fun newInstance(state: Int, scrambleId: Long): RobPayResultFragment {
            val fragment = RobPayResultFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_ROB_PAY_STATE", state)
            bundle.putLong("KEY_ROB_SCRAMBLE_ID", scrambleId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
