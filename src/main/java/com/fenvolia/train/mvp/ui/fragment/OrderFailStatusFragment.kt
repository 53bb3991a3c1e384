/*
 * Shows an order-failure screen whose title comes from a numeric step and whose description is a
 * reason string, with two buttons that both close it. newInstance packs the step and reason into
 * the arguments Bundle under the companion keys, and initData reads them back under the same keys.
 * initData dereferences view with !!, so it only works once initView has returned the inflated
 * layout. setupFragmentComponent builds a Dagger component around this view and injects it.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.utils.getChangeErrorMessage
import com.fenvolia.train.core.contract.OrderFailStatusView
import com.fenvolia.train.di.component.DaggerOrderFailStatusComponent
import com.fenvolia.train.di.module.OrderFailStatusModule
import com.fenvolia.train.mvp.presenter.OrderFailStatusPresenter
import com.jess.arms.di.component.AppComponent

class OrderFailStatusFragment : BaseFragment<OrderFailStatusPresenter>(), OrderFailStatusView {


    companion object {
        private val failStepKey = "fail_step"
        private val failReasonKey = "fail_reason"
        fun getFailReasonKey(): String {
            return failReasonKey
        }

        fun getFailStepKey(): String {
            return failStepKey
        }

        /**
         * This is the only place that writes both keys, so a fragment created without it has no
         * arguments and crashes at arguments!! in initData.
         */
        fun newInstance(step: Int, failReason: String): OrderFailStatusFragment {
           return OrderFailStatusFragment().apply {
                arguments = Bundle().apply {
                    putInt(getFailStepKey(), step)
                    putString(getFailReasonKey(), failReason)
                }
            }
        }
    }
    private var step: Int = 0
    lateinit var failReason: String
    override fun initData(savedInstanceState: Bundle?) {
        step = arguments!!.getInt(failStepKey)
        // The two-argument getString returns the default "" if the key is absent.
        failReason = arguments!!.getString(failReasonKey, "")
        // getChangeErrorMessage maps the step number to the title text, and toInt() on an Int
        // leaves it unchanged.
        view!!.findViewById<TextView>(R.id.tv_title).text = step.toInt().getChangeErrorMessage()
        val vsbConfirmBtn = view!!.findViewById<Button>(R.id.vsb_confirm_btn)
        // The label and layout come from com.fenvolia.traintravel.R, while view ids come from
        // com.fenvolia.train.R.
        vsbConfirmBtn.text = getString(com.fenvolia.traintravel.R.string.order_fail_status_back)
        view!!.findViewById<TextView>(R.id.tv_desc).text = failReason
        // The confirm button and the back button do the same thing: each throttled click pops this
        // fragment.
        addDisposable(
            vsbConfirmBtn.throttleClicks().subscribe {
                pop()
            })
        addDisposable(
            view!!.findViewById<Button>(R.id.btn_back).throttleClicks().subscribe {
                pop()
            })
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the inflater from attaching the view to container, because the
        // fragment machinery attaches the returned view itself.
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_order_fail_status, container, false);
    }

    /**
     * inject(this) fills this fragment's injected members from a component built on the app
     * component plus a module holding this view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerOrderFailStatusComponent.builder().appComponent(appComponent)
            .orderFailStatusModule(OrderFailStatusModule(this)).build().inject(this)
    }
}
