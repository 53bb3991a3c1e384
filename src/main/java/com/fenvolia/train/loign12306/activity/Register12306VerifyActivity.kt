/*
 * Collects a 12306 name, ID card number and phone number and sends them to the view model for
 * registration verification. The fields can be filled by hand or by picking a saved passenger,
 * either from an inline list with single selection or from a popup dialog. The view model's
 * results arrive through observed live data: a passenger list that refills the inline list, a
 * popup entry, and a response that opens the next register screen. A parse-error response from the
 * verify request is passed back to the view model together with the error code and message.
 */
package com.fenvolia.train.loign12306.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.api.ResponseParseException
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.fromJson
import com.fenvolia.train.commonres.ext.getData
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setLengthSpaceFilter
import com.fenvolia.train.commonres.ext.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.login12306.bean.Register12306Bean
import com.fenvolia.train.commonservice.login12306.bean.Register12306Response
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.login12306.R
import com.fenvolia.train.login12306.databinding.ActivityRegister12306VerifyBinding
import com.fenvolia.train.loign12306.adapter.UserAdapter
import com.fenvolia.train.loign12306.adapter.UserInfoKeyProvider
import com.fenvolia.train.loign12306.adapter.UserInfoLookup
import com.fenvolia.train.loign12306.app.widget.About12306UserDialog
import com.fenvolia.train.loign12306.app.widget.AddUser12306Dialog
import com.fenvolia.train.loign12306.viewmodel.Login12306ViewModel
import com.fenvolia.train.loign12306.viewmodel.Register12306VerifyViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.ext.view.visibleOrInvisible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/login12306/Register12306VerifyActivity")
class Register12306VerifyActivity : BaseActivityNew<Register12306VerifyViewModel, ActivityRegister12306VerifyBinding>() {
    /**
     * Read once, on first access, from the launching intent's extras; it stays null when the extra
     * is missing.
     */
    private val ticketInfoParamsLazy = lazy {
        intent.extras?.getParcelable<ToTicketInfoParams>("to_ticket_info_params")
    }
    /**
     * Starts empty and is replaced wholesale when the view model publishes a passenger list; the
     * dialog and the adapter read whichever list is current at the time.
     */
    var passengers: List<TrainPassengerResponse> = ArrayList()
    /**
     * Built on first use with the list held at that moment; later lists reach the adapter by
     * assigning its list property, not by rebuilding it.
     */
    private val userAdapterLazy = lazy { UserAdapter(passengers) }
    private val loginViewModelLazy: Lazy<Login12306ViewModel> = viewModels()
    private val selectionKey = "userInfoKey"
    /**
     * Set in setupSelection; the chooser dialog's callback reads it, so setupSelection must run
     * before that dialog can be used.
     */
    private lateinit var selectionTracker: SelectionTracker<TrainPassengerResponse>

    private fun getTicketInfoParams(): ToTicketInfoParams? = ticketInfoParamsLazy.value

    private fun getUserAdapter(): UserAdapter = userAdapterLazy.value

    private fun getLoginViewModel(): Login12306ViewModel = loginViewModelLazy.value

    /**
     * Attaches the adapter before building the tracker, because the key provider and the item
     * lookup both work against the adapter and the RecyclerView. The single-select predicate
     * allows at most one chosen passenger, and the parcelable storage strategy lets that selection
     * be saved as TrainPassengerResponse keys.
     */
    private fun setupSelection() {
        mDatabind.rvUserInfoList.adapter = getUserAdapter()
        selectionTracker = SelectionTracker.Builder(
            selectionKey,
            mDatabind.rvUserInfoList,
            UserInfoKeyProvider(getUserAdapter()),
            UserInfoLookup(mDatabind.rvUserInfoList),
            StorageStrategy.createParcelableStorage(TrainPassengerResponse::class.java)
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
        // Given to the adapter so that it can read the tracker.
        getUserAdapter().mSelectionTracker = selectionTracker
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<TrainPassengerResponse>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // With single selection the set holds zero or one item. When it is empty, as after
                // a deselect, the fields keep whatever text they already have.
                val iterator: Iterator<TrainPassengerResponse> = selectionTracker.selection.iterator()
                val selectPassengerResponse: TrainPassengerResponse? = if (iterator.hasNext()) iterator.next() else null
                selectPassengerResponse?.let { selectPassenger(it) }
            }
        })
    }

    /**
     * Overwrites all three inputs, which also fires their text watchers and updates the clear
     * buttons.
     */
    private fun selectPassenger(passengerResponse: TrainPassengerResponse) {
        mDatabind.etUserName12306.setText(passengerResponse.passengerName)
        mDatabind.etUserIDCard.setText(passengerResponse.passengerPassportNum)
        mDatabind.etUserPhone.setText(passengerResponse.passengerPhone)
    }

    private fun setupInputListeners() {
        // The ID card field is capped at 18 characters and the phone field at 11.
        mDatabind.etUserIDCard.setLengthSpaceFilter(18)
        mDatabind.etUserPhone.setTrainNumberLengthSpaceFilter(11)
        mDatabind.etUserName12306.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mDatabind.cleanNameButton.visibleOrInvisible(s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mDatabind.etUserIDCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mDatabind.cleanIdCardButton.visibleOrInvisible(s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mDatabind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mDatabind.cleanPhoneButton.visibleOrInvisible(s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mDatabind.cleanNameButton.onClick {
            mDatabind.etUserName12306.setText("")
        }
        mDatabind.cleanIdCardButton.onClick {
            mDatabind.etUserIDCard.setText("")
        }
        mDatabind.cleanPhoneButton.onClick {
            mDatabind.etUserPhone.setText("")
        }
        mDatabind.chooseUserText.onClick {
            // The dialog gets a copy of the current passenger list.
            AddUser12306Dialog(
                this,
                passengers.toMutableList()
            ) { passenger ->
                selectionTracker.select(passenger)
                // Called directly as well, because select on an item that is already selected does
                // not notify the observer, and the fields still need to be filled.
                selectPassenger(passenger)
            }.showPopupView(this).toggle()
        }
        mDatabind.registerButton.onClick {
            // The checks run in a fixed order: name, then ID card, then phone. Only the first
            // empty field produces a toast, and the request is sent only when all three are
            // non-empty. Blank but non-empty text passes these checks.
            when {
                TextUtils.isEmpty(mDatabind.etUserName12306.text) ->

                    ToastUtils.showShort(getString(R.string.login12306_enter_name))

                TextUtils.isEmpty(mDatabind.etUserIDCard.text) ->

                    ToastUtils.showShort(getString(R.string.login12306_enter_card_num))

                TextUtils.isEmpty(mDatabind.etUserPhone.text) ->

                    ToastUtils.showShort(getString(R.string.login12306_enter_phone))

                else -> mViewModel.registerVerify12306(
                    Register12306Bean(
                        mDatabind.etUserName12306.text.toString(),
                        mDatabind.etUserIDCard.text.toString(),
                        mDatabind.etUserPhone.text.toString()
                    )
                )
            }
        }
    }

    private fun setupToolbar() {
        initBlack(
            toolbar = findViewById<Toolbar>(R.id.public_toolbar),
            toolbarBlack = ToolbarBlack()
        )
        // These caps run before setupInputListeners adds its own filters to the same two fields.
        mDatabind.etUserIDCard.setTrainNumberLengthSpaceFilter(18)
        mDatabind.etUserPhone.setTrainNumberLengthSpaceFilter(11)
    }

    override fun createObserver() {
        mViewModel.popEntry.observe(this) {
            // Each emission creates and shows a new About12306UserDialog.
            About12306UserDialog(this, it).showPopupView(this).toggle()
        }
        mViewModel.registerResponse.observe(this) {
            // Passes the response in the bundle under the key "login_12306_register12306_response"
            // to the register route.
            navigation(
                "/login12306/Register12306Activity",
                this,
                bundleOf("login_12306_register12306_response" to it)
            )
        }

        mViewModel.passengerList.observe(this) {
            // The list section is shown only for a non-empty list. A null emission becomes an
            // empty list and leaves the section gone.
            mDatabind.userListLayout.visibleOrGone(it.isNotEmptyList())
            passengers = it ?: arrayListOf()
            // The adapter keeps the list it was built with until this assignment, so both steps
            // are needed before the rows change.
            getUserAdapter().list = passengers
            getUserAdapter().notifyDataSetChanged()
        }
    }

    /**
     * The toolbar and filter setup, selection wiring and listeners are in place before the
     * passenger query starts, so the adapter is already attached when results arrive.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupSelection()
        setupInputListeners()
        mViewModel.queryPassengerList()
        // Hands the views inside the free-ticket layout, along with the optional ticket
        // parameters, to the login view model to set up.
        getLoginViewModel().initChannelList(
            this,
            getTicketInfoParams(),
            mDatabind.layoutFreeBuyTicket.tvTicketTitle,
            mDatabind.layoutFreeBuyTicket.tvTicketSubtitle,
            mDatabind.layoutFreeBuyTicket.clFreeBuyTicket,
            mDatabind.layoutFreeBuyTicket.ivTicketTips,
            mDatabind.layoutFreeBuyTicket.tvGoBuyTicket
        )
    }

    override fun layoutId(): Int = R.layout.activity_register12306_verify

    /**
     * The base handling runs first. Extra handling is only for the register-verify request code;
     * other codes get the base behavior alone.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        when(loadStatus.requestCode) {
            "/v1/train/app/railway/register-verify" -> {
                // The smart cast allows getData on the throwable. checkVerifyResult runs only when
                // that data parses into a non-null Register12306Response, and it receives the
                // status's own error code and message along with the ticket parameters.
                if (loadStatus.throwable is ResponseParseException) {
                    loadStatus.throwable.getData().fromJson(Register12306Response::class.java)?.let {
                        val errorCode = loadStatus.errorCode
                        val errorMessage = loadStatus.errorMessage
                        mViewModel.checkVerifyResult(this, errorCode, errorMessage, getTicketInfoParams())
                    }
                }
            }
        }

    }

}
