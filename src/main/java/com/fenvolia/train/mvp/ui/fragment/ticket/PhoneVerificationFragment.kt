/*
 * Checks whether each passenger's phone is verified, lists each passenger's status and check code,
 * and lets the user send that code by SMS or share it as a WeChat link. initData builds one
 * CheckPhoneRequest from the passenger arguments and asks the presenter to check it. Each answer
 * comes back through showCheckPhoneResult, which rebinds the list and, with showCountdown, repeats
 * the check every 60 seconds. Once no passenger is left unverified, it shows a success toast and
 * closes itself a second later. onDestroyView hands the last results back to the caller.
 */
package com.fenvolia.train.mvp.ui.fragment.ticket

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.CheckPhoneEnum
import com.fenvolia.train.app.entity.request.CheckPhoneRequest
import com.fenvolia.train.app.entity.request.MobileCheckPassengerReq
import com.fenvolia.train.app.entity.response.CheckPhoneResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.commonres.utils.DoubleClickUtils
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.train.app.utils.setEndDrawableImageAndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.utils.wechat.WeChatShareHelper
import com.fenvolia.train.app.utils.share.ShareUtil
import com.fenvolia.train.di.module.PhoneVerificationModule
import com.fenvolia.train.di.component.DaggerPhoneVerificationComponent
import com.fenvolia.train.feature.contract.PhoneVerificationView
import com.fenvolia.train.mvp.presenter.PhoneVerificationPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_phone_verification.*

class PhoneVerificationFragment :
    BaseFragment<PhoneVerificationPresenter>(), PhoneVerificationView {

    // newInstance stores a null checkType as -1. In initData that value falls into the else
    // branch, which sends plain passenger ids.
    companion object Factory {
        fun newInstance(
            passengerList: ArrayList<TrainPassengerResponse>,
            checkType: Int?
        ): PhoneVerificationFragment {
            val args = Bundle()
            args.putParcelableArrayList("passengerList", passengerList)
            args.putInt("key_12306_verification", checkType ?: -1)
            val fragment = PhoneVerificationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Gives -1 when there are no arguments. If the key is missing, Bundle.getInt gives 0 instead,
    // which picks the full-details branch.
    private val verificationType: Int by lazy {
        arguments?.getInt("key_12306_verification") ?: -1
    }

    // Filled from the arguments in initData; if it is null, the request carries an empty list.
    private var passengers: ArrayList<TrainPassengerResponse>? = null
    private var adapter: PhoneVerificationAdapter? = null
    // Built once in initData and reused by the first check, by every countdown check and by every
    // manual refresh.
    private var request: CheckPhoneRequest? = null
    // Only the CHECK_N entries of the latest response; an empty list means every passenger is
    // verified.
    private var unverifiedList: ArrayList<CheckPhoneResponse>? = null
    // The latest full response; it is returned to the caller in onDestroyView and stays null if no
    // response arrived.
    private var checkResults: ArrayList<CheckPhoneResponse>? = null
    // Set by the refresh click and read by the next response handler.
    private var fromRefresh = false

    override fun showCheckPhoneResult(checkPhoneResponse: ArrayList<CheckPhoneResponse>) {
        checkResults = checkPhoneResponse
        unverifiedList =
            checkPhoneResponse.filter { it.mobileCheckState == CheckPhoneEnum.CHECK_N.value } as ArrayList<CheckPhoneResponse>
        // A new adapter is built on each response, so the list always shows only the latest
        // states.
        adapter = PhoneVerificationAdapter(checkPhoneResponse)
        recyclerView.adapter = adapter

        // Only the first response starts the 60-second countdown. A countdown ending at 0
        // re-checks with fromRefresh still false, so the cycle restarts every minute. A manual
        // refresh response skips the start once, then the flag is cleared for later responses.
        if (!fromRefresh) {
            mPresenter?.startCountdown(60L)
        }
        fromRefresh = false
        // Success path: once every passenger is verified, it shows a toast and pops the fragment
        // after 1000 ms.
        if (unverifiedList?.size == 0) {
            val msg = getString(R.string.t_toast_verification_success)
            showMessage(msg)
            Handler().postDelayed({
                pop()
            }, 1000L)

        } else {
            // The manual refresh button appears only while at least one passenger is unverified.
            refresh?.visibility = View.VISIBLE
        }
    }

    override fun showCountdown(time: Long) {
        // The presenter calls this with the seconds left; at 0 it sends the same stored request
        // again.
        tv_num?.text = "$time 秒自动刷新"
        if (time == 0L) {
            mPresenter?.checkPhone(request)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        passengers = arguments?.getParcelableArrayList("passengerList")
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)

        btn_right.text = getString(R.string.t_verification_instructions)
        btn_right.setTextColor(ArmsUtils.getColor(mContext, R.color.white))

        // Type 0 sends each passenger's full details, and type 1 sends only passengerId inside
        // MobileCheckPassengerReq. Any other value, including -1, sends the ids as strings in
        // passengerIds.
        when (verificationType) {
            0 -> {
                val list = ArrayList<MobileCheckPassengerReq>()
                passengers?.forEach {
                    list.add(
                        MobileCheckPassengerReq(
                            passengerName = it.passengerName,
                            passengerPassportNum = it.passengerPassportNum,
                            passengerPassportType = it.passengerPassportType,
                            passengerPhone = it.passengerPhone,
                            passengerSex = it.passengerSex,
                            passengerType = it.passengerType
                        )
                    )
                }
                request = CheckPhoneRequest(
                    mobileCheckPassengerReqs = list
                )
            }
            1 -> {
                val list = ArrayList<MobileCheckPassengerReq>()
                passengers?.forEach { passenger ->
                    list.add(
                        MobileCheckPassengerReq(
                            passengerId = passenger.passengerId
                        )
                    )
                }
                request = CheckPhoneRequest(
                    mobileCheckPassengerReqs = list
                )
            }
            else -> {
                val list = ArrayList<String>()
                passengers?.forEach {
                    list.add(it.passengerId.toString())
                }
                request = CheckPhoneRequest(
                    passengerIds = list
                )
            }
        }

        setupRecyclerView()
        // The first check starts as soon as the request is built; its answer arrives in
        // showCheckPhoneResult.
        mPresenter?.checkPhone(request)
        addDisposable(
            btn_right
                .clicks()
                .subscribe {
                    DialogHelper.showInstructionsDialog(mContext) {}
                }
        )

        addDisposable(
            refresh
                .clicks()
                .subscribe {
                    // Set before the call so that the answer to this refresh does not start
                    // another countdown.
                    fromRefresh = true
                    mPresenter?.checkPhone(request)
                }
        )

        addDisposable(
            btn_back
                .clicks()
                .subscribe {
                    pop()
                }
        )
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_phone_verification, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPhoneVerificationComponent
            .builder()
            .appComponent(appComponent)
            .phoneVerificationModule(PhoneVerificationModule(this))
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Publishes checkResults under key_result_data with result code -1 whenever the view is
        // torn down, whether by success, back or refresh.
        val result = Bundle()
        result.putParcelableArrayList("key_result_data", checkResults)
        setFragmentResult(-1, result)
    }

    private fun setupRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(mContext))
    }


    // Binds one row for each CheckPhoneResponse.
    inner class PhoneVerificationAdapter(data: ArrayList<CheckPhoneResponse>) :
        BaseQuickAdapter<CheckPhoneResponse, BaseViewHolder>(R.layout.item_verifiy_phone, data) {

        @SuppressLint("CheckResult")
        override fun convert(helper: BaseViewHolder, item: CheckPhoneResponse) {
            // CHECK_Y gets the verify_y colour and hides the group. CHECK_N gets the verify_n
            // colour, shows the group and adds an end drawable. Any other state sets neither the
            // colour nor the group.
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            if (item.mobileCheckState == CheckPhoneEnum.CHECK_Y.value) {
                helper.getView<TextView>(R.id.tv_status)
                    .setTextColor(ArmsUtils.getColor(context, R.color.verify_y))
                helper.getView<Group>(R.id.group).visibility = View.GONE
                tvStatus.text = CheckPhoneEnum.CHECK_Y.key
            } else if (item.mobileCheckState == CheckPhoneEnum.CHECK_N.value) {
                helper.getView<TextView>(R.id.tv_status)
                    .setTextColor(ArmsUtils.getColor(context, R.color.verify_n))
                helper.getView<Group>(R.id.group).visibility = View.VISIBLE
                tvStatus.setEndDrawableImageAndText(R.drawable.ic_add_passenger_name, CheckPhoneEnum.CHECK_N.key)
            }
            // Tapping the status opens the status dialog; DoubleClickUtils.isValid filters out
            // repeated taps.
            tvStatus.setOnClickListener {
                if (DoubleClickUtils.isValid(it)) {
                    DialogHelper.showStatusDialog(this@PhoneVerificationFragment._mActivity)
                }
            }
            helper.setText(R.id.tv_name, item.passengerName ?: "")
            helper.setText(R.id.tv_code, item.checkCode)
            // Added to the fragment's disposables, so the subscription is released together with
            // the fragment's others.
            this@PhoneVerificationFragment.addDisposable(
                helper.getView<View>(R.id.tv_open_sms)
                    .clicks()
                    .subscribe {
                        // Opens the SMS composer addressed to the t_train string resource, with
                        // the check code as the message body.
                        PhoneUtils.sendSms(getString(R.string.t_train), item.checkCode)
                    }
            )

            // Builds the explanation line with the prefix text, the mobile number in the highlight
            // colour, and the suffix text.
            SpanUtils
                .with(helper.getView(R.id.tv_content))
                .append(getString(R.string.t_use_phone))
                .append(item.mobile ?: "")
                .setForegroundColor(Color.parseColor("#558ECC"))
                .append(getString(R.string.t_send_verification))
                .create()

            helper.getView<View>(R.id.tv_open_share)
                .clicks()
                .subscribe {
                    // Stops with a toast when WeChat is not installed, so no share is attempted.
                    if (!WeChatShareHelper.isWeChatInstalled(mContext)) {
                        val msg = getString(R.string.no_wx)
                        showMessage(msg)
                        return@subscribe
                    }
                    ShareUtil(_mActivity).apply {
                        // The number goes into the link only in masked form.
                        val mobile = item.mobile?.let { maskString(it, 3, 4, '*') }
                        // Hide the first character of the passenger's name
                        val name = item.passengerName?.let {
                            // Replaces the first occurrence of the first character, which is that
                            // character itself, so "Lee" becomes "*ee". An empty name gives "*",
                            // because replacing "" inserts at the start.
                            it.replaceFirst(
                                if (it.isNotEmpty()) it.substring(0, 1) else "",
                                "*"
                            )
                        }
                        // The link carries the masked mobile, the check code and the masked name;
                        // a null mobile or name appears as the text null in the template.
                        share(
                            "https://ad.ticket-app.example/gf-h5-activity-limited/#/PhoneCheckout?mobile=$mobile&checkCode=${item.checkCode}&name=$name"
                        )
                    }
                }
        }
    }
}
