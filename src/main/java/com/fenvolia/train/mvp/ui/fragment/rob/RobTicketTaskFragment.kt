/*
 * Shows one ticket-grabbing task, identified by the id stored in the fragment's arguments, and
 * lets the user cancel it. The factory puts the id in a Bundle. initData reads it back and wires
 * the toolbar and click handlers. Each time the page becomes visible, the presenter is asked to
 * load the task, and it answers through showTaskDetail. Confirming the cancel dialog hands the
 * parsed id to the presenter. goToDetail then swaps this page for the detail page. The presenter
 * is injected by the Dagger component built in setupFragmentComponent.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.injection.di.DaggerRobTicketTaskComponent
import com.fenvolia.train.injection.module.RobTicketTaskModule
import com.fenvolia.train.core.contract.RobTicketTaskView
import com.fenvolia.train.mvp.presenter.RobTicketTaskPresenter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.jess.arms.di.component.AppComponent

class RobTicketTaskFragment : BaseFragment<RobTicketTaskPresenter>(), RobTicketTaskView {
    /**
     * Filled from arguments in initData; it stays null when the fragment has no arguments, and is
     * parsed to a number only when cancelling.
     */
    private var scrambleId: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The empty default applies only when the key is absent; null arguments leave the id null.
        scrambleId = arguments?.getString("KEY_DETAIL_SCRAMBLE_ID", "")

        // Both helpers look views up through the fragment's view, so they rely on initView having
        // already inflated the layout.
        initToolbar()
        initClick()
    }

    private fun initToolbar() {
        view?.findViewById<Button>(R.id.btn_back)?.apply {
            setStartDrawableImage(com.fenvolia.traintravel.R.drawable.icon_back_white)
        }
        view?.findViewById<TextView>(R.id.titleBar)?.apply {
            text = getString(com.fenvolia.traintravel.R.string.t_ticket_grabbing)
        }
        // Looks up the same title view again to set its colour.
        view?.findViewById<TextView>(R.id.titleBar)?.apply {
            setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
        }
        view?.findViewById<Button>(R.id.btn_right)?.apply {
            setEndText(
                getString(com.fenvolia.traintravel.R.string.r_ticket_grabbing_instructions),
                ColorUtils.getColor(com.fenvolia.traintravel.R.color.white)
            )
        }

        // The cancel view is labelled only when the layout actually contains it.
        if (view?.findViewById<View>(R.id.vsb_task_cancel) != null) {
            view?.findViewById<View>(R.id.vsb_task_cancel).let {
                (it as TextView).text = "取消抢票"
            }
        }
    }

    private fun initClick() {
        // Each click subscription is passed to addDisposable rather than being dropped.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            this.pop()
        })

        // Opens the grabbing-instructions web page, started with request code 1.
        addDisposable(requireView().findViewById<Button>(R.id.btn_right).clicks().subscribe {
            start(
                WebProcotolFragment.newInstance(
                    getString(com.fenvolia.traintravel.R.string.the_ticket_info),
                    "https://static.ticketapp.example/agreement/service/agreement.html?activeInde=6"
                ),
                1
            )
        })

        // page layout switch: expand or close
        requireView().findViewById<CheckBox>(R.id.cb_rob_tasking_detail_check)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Checked shows the detail panel and switches the label to the collapse text.
                    // Unchecked uses GONE, so the hidden panel takes up no layout space.
                    requireView().findViewById<ConstraintLayout>(R.id.cl_rob_tasking_detail_detail).apply {
                        visibility = View.VISIBLE
                    }
                    requireView().findViewById<CheckBox>(R.id.cb_rob_tasking_detail_check).apply {
                        text = getString(com.fenvolia.traintravel.R.string.r_put_away)
                    }

                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_rob_tasking_detail_detail).apply {
                        visibility = View.GONE
                    }
                    requireView().findViewById<CheckBox>(R.id.cb_rob_tasking_detail_check).apply {
                        text = getString(com.fenvolia.traintravel.R.string.r_open)
                    }
                }
            }

        // cancel the task only after the user confirms
        addDisposable(requireView().findViewById<View>(R.id.vsb_task_cancel).clicks().subscribe {
            // The first lambda runs on confirm; the second is empty, so dismissing the dialog does
            // nothing.
            DialogHelper.confirm(mContext, {
                // The stored string id is parsed here, and a null id skips the cancel call.
                scrambleId?.toLong()?.also {
                    mPresenter?.cancelTask(it)
                }
            }, {})
        })
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_rob_ticket_task, container, false)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module bound to this view, then
        // injects the presenter into this fragment.
        DaggerRobTicketTaskComponent
            .builder()
            .appComponent(appComponent)
            .fragmentModule(RobTicketTaskModule(this))
            .build()
            .inject(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads on every visibility, including returning from the instructions page; a null id
        // is sent as an empty string.
        mPresenter?.loadTaskDetail(scrambleId.orEmpty())
    }

    override fun showTaskDetail(result: ScrambleTaskDetailResponse) {
        view?.findViewById<TextView>(R.id.tv_trave)?.text(
            result.scrambleStateDesc.orEmpty()
        )
        view?.findViewById<TextView>(R.id.tv1)?.text(
            result.noticeInfo.orEmpty()
        )
        view?.findViewById<TextView>(R.id.tv_rob_tasking_detail_rate)?.also {
            // The rate is rounded to two decimal places with half-up rounding before the percent
            // sign is added, so 87.455 shows as 87.46%.
            it.text = "${result.successRate?.setScale(2, java.math.RoundingMode.HALF_UP)}%"
        }
        // A non-empty stationDesc wins; when it is null or empty, the text becomes the departure
        // and arrival stations joined by " - ".
        if (TextUtils.isEmpty(result.stationDesc)) {
            view?.findViewById<TextView>(R.id.tv_rob_tasking_detail_station)?.also {
                it.text = "${result.departureStation} - ${result.arrivalStation}"
            }
        } else {
            view?.findViewById<TextView>(R.id.tv_rob_tasking_detail_station)?.also {
                it.text = result.stationDesc.orEmpty()
            }
        }
        view?.findViewById<TextView>(R.id.tv_rob_tasking_detail_name)?.also {
            // Passenger names are joined with a full-width comma, so passengers A and B show as
            // A，B; a null list leaves the text null.
            it.text = result.passengerList?.map { passenger -> passenger.name }?.joinToString("，")
        }
        view?.findViewById<TextView>(R.id.tv_rob_tasking_detail_date)?.also {
            it.text = result.scrambleDate.orEmpty()
        }
        view?.findViewById<TextView>(R.id.tv_rob_tasking_detail_trainNo)?.also {
            it.text = result.scrambleTrainNo.orEmpty()
        }
    }

    /**
     * Errors and warnings are shown the same way, through showMessage.
     */
    override fun showErrorMessage(msg: String) {
        showMessage(msg)
    }

    override fun showWarning(msg: String) {
        showMessage(msg)
    }

    override fun goToDetail() {
        // startWithPop replaces this page, so going back from the detail page skips the task page.
        startWithPop(RobTicketDetailFragment.newInstance(scrambleId.orEmpty()))
    }

    companion object Factory {
        /**
         * Stores the id under the same key that initData reads.
         */
        fun newInstance(scrambleId: String) = RobTicketTaskFragment().apply {
            arguments = Bundle().also {
                it.putString("KEY_DETAIL_SCRAMBLE_ID", scrambleId)
            }
        }
    }
}
