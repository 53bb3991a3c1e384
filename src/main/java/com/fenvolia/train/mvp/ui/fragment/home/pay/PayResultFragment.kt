/*
 * Shows the outcome of a payment and routes the user onward from it. A static factory packs the
 * result state, order type, order id and luggage fields into the fragment's arguments, and
 * initData unpacks them into private fields. The result state picks one of three layouts. The
 * order type and luggage type then decide where the back, see-order and home buttons navigate.
 * killMyself and the system back press share the same branching, so both leave the page the same
 * way.
 */
package com.fenvolia.train.mvp.ui.fragment.home.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.feature.contract.PayResultContractView
import com.fenvolia.train.di.component.DaggerPayResultComponent
import com.fenvolia.train.di.module.PayResultModule
import com.fenvolia.train.mvp.presenter.PayResultPresenter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.train.mvp.ui.fragment.found.PostLostArticleFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsPostFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsSignFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.MyCommodityMainFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.WaitPaymentFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

/**
 * The presenter type is supplied to BaseFragment and injected through Dagger in
 * setupFragmentComponent.
 */
class PayResultFragment : BaseFragment<PayResultPresenter>(), PayResultContractView {

    /**
     * Holds 0 for success, 1 for paying and 2 for failure. Any other value, including the default
     * -1, leaves the layout as inflated.
     */
    private var resultState = -1
    private var orderId = ""
    /**
     * Only 1 and 3 lead to navigation. With any other value, the see-order button and back press
     * do nothing.
     */
    private var orderType: Long = -1
    /**
     * Picks the destination within an order type. The meaning of each number depends on orderType,
     * as the branches below show.
     */
    private var luggageType = -1
    private var luggageId: Long = -1

    companion object {
        /**
         * The luggage arguments default to -1, which matches no luggage branch. Callers that omit
         * them get no luggage-specific navigation.
         */
        fun newInstance(
            state: Int,
            orderType: Long,
            orderId: String,
            luggageType: Int = -1,
            luggageId: Long = -1
        ): PayResultFragment {
            val fragment = PayResultFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_RESULT_STATE", state)
            bundle.putLong("PAY_RESULT_ORDER_TYPE", orderType)
            bundle.putString("PAY_RESULT_ORDER_ID", orderId)
            bundle.putInt("KEY_LUGGAGE_TYPE", luggageType)
            bundle.putLong("KEY_LUGGAGE_ID", luggageId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Builds the Dagger component around a PayResultModule that receives this view. inject then
     * fills in the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPayResultComponent
            .builder()
            .appComponent(appComponent)
            .fragmentModule(PayResultModule(this))
            .build()
            .inject(this)
    }

    /**
     * attachToRoot is false because the fragment machinery attaches the returned view to the
     * container.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            com.fenvolia.traintravel.R.layout.fragment_pay_result,
            container,
            false
        )

    /**
     * Runs after the view is inflated, since the steps below look up widgets on view.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The !! fails only when no arguments bundle was set. A bundle missing a key yields the
        // given default instead.
        resultState = arguments?.getInt("KEY_RESULT_STATE", -1)!!
        orderType = arguments?.getLong("PAY_RESULT_ORDER_TYPE", -1)!!
        orderId = arguments?.getString("PAY_RESULT_ORDER_ID", "")!!
        luggageType = arguments?.getInt("KEY_LUGGAGE_TYPE", -1)!!
        luggageId = arguments?.getLong("KEY_LUGGAGE_ID", -1)!!


        view?.findViewById<TextView>(R.id.titleBar)?.text = getString(com.fenvolia.traintravel.R.string.p_payment_details)
        view?.findViewById<Toolbar>(R.id.tool_bar)?.setBackgroundColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
        // For example, newInstance(2, 1, "42") gives resultState 2, so showFailState swaps in the
        // failure icon and text.
        when (resultState) {
            0 -> {
                showSuccessState()
            }
            1 -> {
                showPayingState()
            }
            2 -> {
                showFailState()
            }
        }

        // Each click stream's subscription is passed to addDisposable rather than dropped.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            killMyself()
        })
        // Posts the event before popping to MyHomeFragment. The false argument keeps
        // MyHomeFragment itself on the stack.
        addDisposable(requireView().findViewById<Button>(R.id.btn_pay_result_pop_main).clicks().subscribe {
            EventBusManager.getInstance().post(EventMessage("event_login_fail"))
            popTo(MyHomeFragment::class.java, false) {}
        })
        // Example: orderType 1 with luggageType 2 opens WaitPaymentFragment.newInstance(1,
        // orderId) and pops back to, and including, the existing WaitPaymentFragment. orderId must
        // hold a decimal number, because toLong parses it.
        addDisposable(requireView().findViewById<Button>(R.id.btn_pay_result_see_order).clicks().subscribe {
            if (orderType == 1L) {
                EventBusManager.getInstance().post(EventMessage("event_pay_commodity"))
                when (luggageType) {
                    0 -> {
                        // Pops back to CommodityWebViewFragment, keeping it, then pushes the new
                        // WaitPaymentFragment on top.
                        startWithPopTo(WaitPaymentFragment.newInstance(1, orderId.toLong()), CommodityWebViewFragment::class.java, false)
                    }
                    1 -> {
                        startWithPopTo(WaitPaymentFragment.newInstance(1, orderId.toLong()), MyCommodityMainFragment::class.java, false)
                    }
                    2 -> {
                        startWithPopTo(WaitPaymentFragment.newInstance(1, orderId.toLong()), WaitPaymentFragment::class.java, true)
                    }
                }
            } else if (orderType == 3L) {
                //丢物
                when (luggageType) {
                    // A success (state 0) opens the sign page and a failure (state 2) reopens the
                    // post page. Both replace the existing LogisticsPostFragment. State 1 opens
                    // nothing.
                    0 -> {
                        //物品托运管理
                        if (resultState == 0) {
                            startWithPopTo(LogisticsSignFragment.newInstance(luggageId.toString()), LogisticsPostFragment::class.java, true)
                        } else if (resultState == 2) {
                            startWithPopTo(LogisticsPostFragment.newInstance(luggageId.toString()), LogisticsPostFragment::class.java, true)
                        }
                    }
                    1 -> {
                        //已丢失物品详情页面
                        startWithPopTo(PostLostArticleFragment.newInstance(luggageId), PostLostArticleFragment::class.java, true)
                    }
                }
            }
        })
    }


    /**
     * Left empty, so data pushed through this contract method is ignored.
     */
    override fun setData(data: Any?) {

    }

    /**
     * Starts the activity through ArmsUtils rather than through this fragment's own startActivity.
     */
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * For orderType 3 it navigates exactly as the see-order button does. For orderType 1 it only
     * pops back to the page matching luggageType and pushes no new page.
     */
    override fun killMyself() {
        if (orderType == 3L) {
            //丢物
            when (luggageType) {
                0 -> {
                    //物品托运管理
                    if (resultState == 0) {
                        startWithPopTo(
                            LogisticsSignFragment.newInstance(luggageId.toString())
                            , LogisticsPostFragment::class.java, true
                        )
                    } else if (resultState == 2) {
                        startWithPopTo(
                            LogisticsPostFragment.newInstance(luggageId.toString())
                            , LogisticsPostFragment::class.java, true
                        )
                    }
                }
                1 -> {
                    //已丢失物品详情页面
                    startWithPopTo(
                        PostLostArticleFragment.newInstance(luggageId)
                        , PostLostArticleFragment::class.java, true
                    )
                }
            }
        } else if (orderType == 1L) {
            // Posts the same commodity event as the see-order button, before popping back.
            EventBusManager.getInstance().post(EventMessage("event_pay_commodity"))
            when (luggageType) {
                0 -> {
                    popTo(CommodityWebViewFragment::class.java, false)
                }
                1 -> {
                    popTo(MyCommodityMainFragment::class.java, false)
                }
                2 -> {
                    popTo(WaitPaymentFragment::class.java, false)
                }
            }
        }
    }

    /**
     * Returning true consumes the back press, so the default pop never happens and killMyself
     * alone decides the navigation.
     */
    override fun onBackPressedSupport(): Boolean {
        killMyself()
        return true
    }

    /**
     * Shows the result panel and hides the in-progress panel, then sets the success icon and
     * message.
     */
    private fun showSuccessState() {
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_result_content)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_result_paying)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_pay_result_icon)
            .setImageResource(com.fenvolia.traintravel.R.drawable.img_dialog_icon)
        view?.findViewById<TextView>(R.id.iv_pay_result_message)?.text =
            getString(com.fenvolia.traintravel.R.string.pay_success)
    }

    /**
     * Only toggles the panels, so the icon and message keep whatever the layout defines.
     */
    private fun showPayingState() {
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_result_content)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_result_paying)?.visibility = View.VISIBLE
    }

    /**
     * Uses the same panel toggling as the success state, but with the failure icon and text.
     */
    private fun showFailState() {
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_result_content)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.cl_pay_result_paying)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_pay_result_icon).setImageResource(com.fenvolia.traintravel.R.drawable.icon_pay_fail)
        view?.findViewById<TextView>(R.id.iv_pay_result_message)?.text = getString(com.fenvolia.traintravel.R.string.pay_fail)
    }

    /**
     * Only delegates to the superclass, adding no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
