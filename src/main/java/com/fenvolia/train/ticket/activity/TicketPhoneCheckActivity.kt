/*
 * Shows a screen that checks passengers' phone numbers by handing the passenger list and
 * verification type from the launching intent to TicketPhoneCheckViewModel and then reacting to
 * its LiveData. Each checkPhoneList emission refreshes the adapter and restarts a single countdown
 * that triggers checkMobile again. When no entry is still in the CHECK_N state, the states are
 * written back onto the passengers, the result is posted on the bus, and the screen closes. A
 * check result builds a share link with the mobile and name masked.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.share.ShareUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.login12306.bean.CheckPhoneEnum
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.ticket.bean.CheckPhoneResponseBean
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.PhoneVerificationAdapter
import com.fenvolia.train.ticket.app.widget.DescSheetView
import com.fenvolia.train.ticket.app.widget.VerifyDescSheetView
import com.fenvolia.train.ticket.databinding.TicketActivityPhoneCheckBinding
import com.fenvolia.train.ticket.viewmodel.TicketPhoneCheckViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.visible

@Route(path = "/ticket/TicketPhoneCheckActivity")
class TicketPhoneCheckActivity :
    BaseActivityNew<TicketPhoneCheckViewModel, TicketActivityPhoneCheckBinding>() {

    var countDownTimer: CountDownTimer? = null
    /**
     * Read lazily from the intent extras; falls back to an empty list when the extra is absent.
     */
    private val passengerList: ArrayList<TrainPassengerResponse> by lazy {
        intent.extras?.getParcelableArrayList<TrainPassengerResponse>(
            "ticket_key_passenger_list"
        ) ?: arrayListOf()
    }
    /**
     * Falls back to 0 when the intent has no extras.
     */
    val verificationType: Int by lazy {
        intent.extras?.getInt("key_12306_verification") ?: 0
    }
    private val shareUtil: ShareUtil by lazy {
        ShareUtil(this, "WECHAT_APP_ID")
    }

    private val adapter: PhoneVerificationAdapter by lazy {
        PhoneVerificationAdapter(arrayListOf(), "WECHAT_APP_ID", mViewModel)
    }


    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                rightText = getString(R.string.t_verification_instructions),
                rightOnClickListener = {
                    VerifyDescSheetView(this).showPopupView(this).toggle()
                }
            )
        )
        // Must run before any result can arrive, because the rows shown come only from
        // checkPhoneList.
        mViewModel.applyPassengers(verificationType, passengerList)

        setupRecyclerView()

        // Manual retry path; the countdown also calls checkMobile on its own.
        mDatabind.tvCheckAgain.onClick {
            mViewModel.checkMobile()
        }
    }

    private fun setupRecyclerView() {
        mDatabind.rvPhoneCheck.init(LinearLayoutManager(this), adapter)
    }

    override fun createObserver() {
        mViewModel.popViewEntry.observe(this) {
            DescSheetView(this).showPopupView(this).toggle()
        }

        mViewModel.checkPhoneResult.observe(this) {
            val maskedMobile = it.mobile.formatHidden(3, 4, '*')
            // Every occurrence of the first character becomes "*", so "abca" gives "*bc*"; an
            // empty name is replaced by "*".
            val maskedPassengerName = it.passengerName?.let { name ->
                name.replace(
                    if (name.isNotEmpty()) name.substring(
                        0,
                        1
                    ) else "", "*"
                )
            }
            // Only the masked mobile and name go into the shared link, along with the check code.
            shareUtil.phoneVerification("https://ad.travelapp.example/gf-h5-activity-limited/#/PhoneCheckout?mobile=$maskedMobile&checkCode=${it.checkCode}&name=$maskedPassengerName")
        }

        mViewModel.checkPhoneList.observe(this) {
            adapter.setList(it)
            // Entries in the CHECK_N state count as still unverified and decide below whether the
            // screen stays open.
            val list = it.filter { phone ->
                phone.mobileCheckState == CheckPhoneEnum.CHECK_N.value
            }.toMutableList()
            // Without cancelling, each emission would start another timer, and each timer would
            // call checkMobile again.
            countDownTimer?.cancel()
            // Counts down the refresh label and re-checks when the countdown ends
            countDownTimer = countDownTimer(60L, 1L) {
                mDatabind.tvRefresh.text(
                    String.format(getString(R.string.ticket_s_refresh), it)
                )
                // The re-check fires on the tick showing 1, not after the last tick.
                if (it == 1L) {
                    mViewModel.checkMobile()
                }
            }
            // Shows the retry button while any phone is unverified; otherwise the success path
            // runs.
            if (list.isNotEmptyList()) {
                mDatabind.tvCheckAgain.visible()
            } else {
                StringUtils.getString(R.string.t_toast_verification_success).showMessage()
                mViewModel.viewModelScope.launch {
                    // Copies the check states onto passengerList so the posted bean carries them.
                    mViewModel.applyCheckStates(passengerList, it)
                    MessageBus.get<CheckPhoneResponseBean>(
                        "event_check_phone_list"
                    )
                        .post(CheckPhoneResponseBean(passengerList))
                    // Holds the screen for one second, so the success toast is seen before finish.
                    delay(1000L)
                    finish()
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callback no longer updates the views or re-checks after the
        // activity is gone.
        countDownTimer?.cancel()
    }

    override fun layoutId(): Int = R.layout.ticket_activity_phone_check
}
