/*
 * Shows the account's passengers as a checkable list inside a parent PassengerMain12306Fragment
 * and hands the chosen ones back to it. The presenter fetches passengers, and
 * queryPassengerListSuccess restores checkmarks through setSelected before the same list goes to
 * the adapter. Each row toggles its item's isSelected only after student-ticket and identity or
 * phone-state checks. Confirm expands the checked rows against the incoming list with resultData,
 * enforces the five-passenger limit, sets a result on the parent and pops it. selectPassenger and
 * adapter are lateinit and assigned in onEnterAnimationEnd, so they can be used only after it has
 * run.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clickThrottleFirst
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.CheckPhoneEnum
import com.fenvolia.train.app.entity.IdentityStateEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getPassengerTypeKey
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.ext.strNotEmpty
import com.fenvolia.train.di.component.PassengerListComponent
import com.fenvolia.train.di.module.PassengerListModule
import com.fenvolia.train.contract.mvp.PassengerListView
import com.fenvolia.train.mvp.presenter.PassengerListPresenter
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.ticket.PhoneVerificationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_passenger_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Silences the lint warning about ignored return values, such as the Disposable returned by
 * subscribe in the adapter.
 */
@SuppressLint("CheckResult")
class PassengerListFragment : BaseFragment<PassengerListPresenter>(), PassengerListView {

    /**
     * Incoming list read from the "train_passenger_list" argument. setSelected reads it on the
     * first load, and resultData groups it by passengerId, so one id may have several records.
     */
    private lateinit var selectPassenger: ArrayList<TrainPassengerResponse>
    /**
     * Backing list given to the adapter. setSelected treats it being empty as the first load, and
     * confirm reads the checked rows from it.
     */
    private var passengers: ArrayList<TrainPassengerResponse> = ArrayList()
    /**
     * Snapshot of checked rows, retaken at the start of every load after the first. It starts
     * empty, so the first load restores checks only from the incoming list.
     */
    private var selectedPassengers: ArrayList<TrainPassengerResponse> = ArrayList()
    lateinit var adapter: PassengerListAdapter

    /**
     * Both flags default to false when arguments or the key are absent. isRob turns off the
     * student-ticket block.
     */
    val isStudent: Boolean by lazy { arguments?.getBoolean("is_student") ?: false }
    val isRob: Boolean by lazy { arguments?.getBoolean("is_rob", false) ?: false }

    /**
     * 非抢票时，学生票乘客弹窗提示并拦截选择
     */
    private fun blockStudentTicket(response: TrainPassengerResponse): Boolean {
        // In rob mode no passenger type is blocked.
        if (isRob) return false
        // Blocks only when the screen was opened for student tickets and this row's type equals
        // PassengerType.STUDENT.type.
        if (isStudent && response.passengerType == PassengerType.STUDENT.type) {
            // The dialog is kept in popupView, the same field the verify dialogs below assign.
            popupView = (
                CustomDialog.showCenterDialog(
                    mContext,
                    getString(R.string.tips),//提示
                    messageText = "学生票仅支持硬座/硬卧/二等座/无座等座席优惠，当前座席不支持学生票优惠，请您重新添加",
                    bottomButtonText = "重新添加"
                )
            )
            // Returning true makes the row click handler stop before checkIdentityState, so the
            // row's checkmark is left unchanged.
            return true
        }

        return false
    }

    /**
     * Uses request code 101, the code onFragmentResult checks. This assumes the parent is
     * PassengerMain12306Fragment, otherwise the cast throws ClassCastException.
     */
    private fun startForResult2(to: SupportFragment) {
        (parentFragment as PassengerMain12306Fragment)
            .startForResult(to, 101)
    }

    companion object PassengerListFactory {
        /**
         * Stores the arguments under the keys that the lazy flags and onEnterAnimationEnd read
         * back.
         */
        fun newInstance(
            trainPassengerList: ArrayList<TrainPassengerResponse>,
            isStudent: Boolean,
            isRob: Boolean
        ): PassengerListFragment {
            return PassengerListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("train_passenger_list", trainPassengerList)
                    putBoolean("is_student", isStudent)
                    putBoolean("is_rob", isRob)
                }
            }
        }
    }

    private fun onClick() {
        // Pull-to-refresh reloads from the presenter. Load-more is turned off because the whole
        // list arrives in one call.
        refresh?.setOnRefreshListener {
            loadPassengers()
        }
        refresh?.setEnableLoadMore(false)
        // Adding is refused once the adapter holds 15 rows. For example, 14 rows still opens the
        // add screen, but 15 shows the message.
        addDisposable(ll_add.clickThrottleFirst().subscribe {
            if(adapter.data.size >= 15) showMessage("最多添加15个乘客")
            else{
                startForResult2(AddPassengerAddressFragment.newInstance())
            }
        })
        // Back pops the parent without setting a result.
        addDisposable(btn_back.clickThrottleFirst().subscribe {
            (parentFragment as PassengerMain12306Fragment).pop()
        })
        addDisposable(btn_confirm.clickThrottleFirst().subscribe {
            // Runs in a coroutine because resultData suspends while it works on the IO dispatcher.
            launch{
                val resultList = resultData()
                // resultList can be longer than the number of checked rows, because resultData may
                // replace one row with several incoming records. For example, 4 checked rows where
                // one id has 2 matching records gives 5 entries.
                if(resultList.size > 5){
                    val msg = getString(R.string.passenger_choose_no_exceed_five)
                    showMessage(msg)
                    return@launch
                }

                // Also limits the plain count of checked rows, independent of how resultData
                // expanded them.
                val list = ArrayList(passengers.filter { it.isSelected == true })
                if(list.size > 5){
                    val msg = getString(R.string.passenger_choose_no_exceed_five)
                    showMessage(msg)
                    return@launch
                }
                val bundle = Bundle()
                bundle.run {
                    // The list is stored under this key, together with the flag below, in the
                    // bundle passed to the parent's setFragmentResult.
                    putParcelableArrayList(
                        "KEY_PASSENGER_SELECTD",
                        resultList.take(5).toMutableList() as ArrayList<TrainPassengerResponse>
                    )
                    putBoolean("key_passenger_list_sel_is_12306", false)
                }
                (parentFragment as PassengerMain12306Fragment)
                    .setFragmentResult(Activity.RESULT_OK, bundle)
                (parentFragment as PassengerMain12306Fragment).pop()
            }
        })
    }

    /**
     * Results arrive through queryPassengerListSuccess or onResponseError. Nothing is requested
     * while mPresenter is null.
     */
    private fun loadPassengers() {
        mPresenter?.loadPassengers()
    }

    /**
     * 已选乘客若在传入列表中存在同类型的记录，则改用传入列表中该乘客的全部记录
     */
    private suspend fun resultData(): ArrayList<TrainPassengerResponse> = withContext(Dispatchers.IO) {
        // Maps each passengerId to every incoming record that has that id.
        val localPassengerDic = selectPassenger.groupBy { it.passengerId }
        var addFlag = false
        val result = ArrayList<TrainPassengerResponse>()
        val selectPassengers = passengers.filter { it.isSelected == true }
        for (selectedPassenger in selectPassengers) {
            // Reset for each checked row so a match found for an earlier row does not carry over.
            addFlag = false
            if (localPassengerDic.keys.contains(selectedPassenger.passengerId)) {
                localPassengerDic[selectedPassenger.passengerId]?.forEach {
                    // A match needs the checked row to be non-local and at least one incoming
                    // record with the same passengerType. For example, a checked adult with id 7,
                    // plus incoming adult and child records for id 7, adds both incoming records.
                    if (!selectedPassenger.isLocal && it.passengerType == selectedPassenger.passengerType) {
                        addFlag = true
                    }
                }
                if (addFlag) {
                    // Adds all incoming records for the id, not the fetched row, so the returned
                    // entries carry the incoming list's fields.
                    result.addAll(localPassengerDic[selectedPassenger.passengerId] as ArrayList<TrainPassengerResponse>)
                } else {
                    result.add(selectedPassenger)
                }
            } else {
                // Ids not present in the incoming list are returned as fetched.
                result.add(selectedPassenger)
            }
        }
        result
    }

    /**
     * Runs off the main thread and mutates the fetched items in place. A row is checked if its id
     * is in the snapshot, or on the first load in the incoming list (non-local entries only), and
     * only when identity is CHECK_SUCCESS or CHECK_ING. Every other row keeps the isSelected it
     * arrived with. Once rows are shown, the snapshot is taken from them, so a reload keeps what
     * the user checked and unchecked.
     */
    private suspend fun setSelected(data: ArrayList<TrainPassengerResponse>) {
        // Decided before anything is mutated, while passengers still holds the previously shown
        // rows.
        val firstLoad = passengers.isEmpty()
        // The snapshot is read on the calling thread, before the switch to IO.
        if (!firstLoad) selectedPassengers = ArrayList(passengers.filter { p-> p.isSelected })
        withContext(Dispatchers.IO) {
            if (firstLoad) for (localPassenger in selectPassenger) {
                for (selectedPassenger in data) {
                    if (localPassenger.passengerId == selectedPassenger.passengerId) {
                        if (!localPassenger.isLocal) {
                            if (selectedPassenger.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                                || selectedPassenger.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value
                            ) {
                                selectedPassenger.isSelected = true
                            }
                        }
                    }
                }
            }
            // On the very first load this snapshot is still empty, so only the incoming-list pass
            // above marks rows.
            for (passenger in selectedPassengers) {
                for (selectedPassenger in data) {
                    if (passenger.passengerId == selectedPassenger.passengerId) {
                        if (selectedPassenger.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                            || selectedPassenger.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value
                        ) {
                            selectedPassenger.isSelected = true
                        }
                    }
                }
            }
        }
    }

    override fun queryPassengerListSuccess(data: ArrayList<TrainPassengerResponse>) {
        launch{
            // Swaps the loading or error page for the content before the rows are filled.
            showSuccess()

            // Suspends until the fetched items are marked, so the adapter never sees half-marked
            // data.
            setSelected(data)

            // Replaces the shown rows with the marked list. The full notify then redraws every
            // row.
            adapter.setList(data)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Retry from the load-state page fetches again.
     */
    override fun onReload2(view: View) {
        super.onReload2(view)
        loadPassengers()
    }

    /**
     * Only stops the pull-to-refresh animation. The initial loading page is cleared by
     * showSuccess.
     */
    override fun hideLoading() {
        refresh?.finishRefresh()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_passenger_list, container, false)
    }

    /**
     * Setup runs after the enter animation.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        titleBar?.text = getString(R.string.passenger_choose)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(mContext))
        bindLoadSir(refresh)
        // Gives the empty-state page a white background.
        loadService?.setCallBack(EmptyCallback::class.java){ _, view ->
            val ll_empty = view.findViewById(R.id.ll_empty) as LinearLayout
            ll_empty.setBackgroundColor(ColorUtils.getColor(R.color.white))
        }
        // Falls back to an empty list when the argument is missing, so resultData and setSelected
        // never see an uninitialised list.
        selectPassenger = (arguments?.getParcelableArrayList("train_passenger_list")) ?: ArrayList()
        //回调处理
        (parentFragment as PassengerMain12306Fragment).refreshCallback = {
            refresh?.autoRefresh()
        }
        adapter = PassengerListAdapter(passengers)
        recyclerView?.adapter = adapter
        // Divider of 2 px with 20 dp insets on both sides between rows.
        mContext.dividerBuilder().apply {
            color(ColorUtils.getColor(R.color.device_line))
            size(2, TypedValue.COMPLEX_UNIT_PX)
            insets(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
        }.build().addTo(recyclerView)
        onClick()
    }

    /**
     * Reloads when a screen started with code 101 (add, edit or phone verification) finishes with
     * RESULT_OK.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 101
            && resultCode == Activity.RESULT_OK
        ) {
            loadPassengers()
        }
    }

    /**
     * Reloads on the main thread after a login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        loadPassengers()
    }

    /**
     * Reloads each time the fragment becomes visible. The snapshot in setSelected keeps the user's
     * checks across these reloads.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        loadPassengers()
    }

    /**
     * Builds the Dagger component that injects mPresenter with this fragment as its view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        PassengerListComponent.builder()
            .appComponent(appComponent)
            .passengerListModule(PassengerListModule(this))
            .build()
            .inject(this)
    }

    /**
     * The isLoading argument is ignored, and the initial loading page is shown for every request.
     */
    override fun showLoading(isLoading: Boolean) {
        showInitialLoading()
    }

    /**
     * Shows the server's msg text and leaves the list as it was.
     */
    override fun onResponseError(responseBaseModel: BaseResponse<List<TrainPassengerResponse>>) {
        showMessage(responseBaseModel.msg)
    }

    /**
     * Inner class so rows can reach blockStudentTicket, startForResult2 and popupView on the
     * fragment.
     */
    inner class PassengerListAdapter(data: ArrayList<TrainPassengerResponse>) :
        BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(
            R.layout.item_passenger_list,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
            val tvTicketType = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
            val checkBox = holder.getView<ImageView>(R.id.checkBox)
            val editIcon = holder.getView<ImageView>(R.id.iv_edit)

            // The checkbox image mirrors item.isSelected, which the click handlers toggle before
            // notifyItemChanged.
            if (item.isSelected) {
                checkBox.setImageDrawable(
                    ResourceUtils.getDrawable(R.drawable.passenger_list_cb_selected)
                )
            } else {
                checkBox.setImageDrawable(
                    ResourceUtils.getDrawable(R.drawable.passenger_list_cb_un_selected)
                )
            }

            // Waiting and failed identity states show their enum key as a status label. Success
            // and in-progress hide the label.
            if (item.passengerCheckIdentityState == IdentityStateEnum.CHECK_WAIT.value) {
                holder.getView<TextView>(R.id.tv_status).visibility = View.VISIBLE
                holder.setText(R.id.tv_status, IdentityStateEnum.CHECK_WAIT.key)
            } else if (item.passengerCheckIdentityState == IdentityStateEnum.CHECK_FAIL.value) {
                holder.getView<TextView>(R.id.tv_status).visibility = View.VISIBLE
                holder.setText(R.id.tv_status, IdentityStateEnum.CHECK_FAIL.key)
            } else if (item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value
            ) {
                holder.getView<TextView>(R.id.tv_status).visibility = View.GONE
            }

            holder.setText(R.id.tv_name, item.passengerName)
            tvTicketType.text = item.passengerType.getPassengerTypeKey()

            // Phone state takes priority over the ID number only for verified or in-progress
            // identities. Both phone states are drawn in orange.
            if ((item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                        || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value)
                && item.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value
            ) {
                holder.setText(
                    R.id.tv_card_type,
                    "该乘客手机号待核验"
                )
                holder.getView<TextView>(R.id.tv_card_type)
                    .setTextColor(
                        ColorUtils.getColor(R.color.c_f9713a)
                    )
            } else if ((item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                        || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value)
                && item.passengerCheckMobileState == CheckPhoneEnum.CHECK_ING.value
            ) {
                //核验中
                holder.setText(R.id.tv_card_type, CheckPhoneEnum.CHECK_ING.key)
                holder.getView<TextView>(R.id.tv_card_type)
                    .setTextColor(
                        ColorUtils.getColor(R.color.c_f9713a)
                    )
            } else {
                // ID card numbers are written only when longer than six characters, masked by
                // maskString with arguments 6 and 4.
                if (item.passengerPassportType == PassportTypeEnum.ID_CARD.value) {
                    if ((item.passengerPassportNum?.length ?: 0) > 6) {
                        val certificateStr = maskString(
                            item.passengerPassportNum?:"",
                            6,
                            4,
                            '*'
                        )
                        holder.setText(
                            R.id.tv_card_type, item.passengerPassportType.getCertificateName() + certificateStr
                        )
                    }
                } else {
                    // Other certificate types pass length minus 4 as the second argument. For
                    // example, a 9-character number gives 5.
                    val certificateStr = maskString(
                        item.passengerPassportNum?:"",
                        item.passengerPassportNum.strNotEmpty().length - 4,
                        0,
                        '*'
                    )
                    holder.setText(
                        R.id.tv_card_type, item.passengerPassportType.getCertificateName() + certificateStr
                    )
                }
                holder.getView<TextView>(R.id.tv_card_type)
                    .setTextColor(
                        ColorUtils.getColor(R.color.c_909399)
                    )
            }

            // Row click first applies the student-ticket block, then the identity-state rules that
            // decide whether the item toggles.
            holder.getView<View>(R.id.cl_item).clickThrottleFirst().subscribe {
                if (blockStudentTicket(item)) return@subscribe
                checkIdentityState(item, holder)
            }

            // Editing opens the add screen with this item under code 101, so saving it reloads the
            // list.
            editIcon.clickThrottleFirst().subscribe {
                startForResult2(AddPassengerAddressFragment.newInstance(item))
            }
        }

        /**
         * Toggles the item only for verified or in-progress identities. Failed or waiting
         * identities get an explanatory dialog, and any other state does nothing.
         */
        private fun checkIdentityState(item: TrainPassengerResponse, holder: BaseViewHolder) {
            val passengerIdName = item.passengerName
            // HTML message with the passenger's name inserted. The waiting dialog below reuses the
            // same text.
            val identityFailMsgStr = String.format(
                "<font color='#696969'>乘客</font><font color='#528ECE'>(%s)</font>" +
                        "<font color='#3C3C3C'>未通过铁路局身份信息核验，无法进行网上购票，请检查填写的身份信息是否正确，或</font><font color='#F9713A'>持有效证件前往车站售票大厅办理核验手续。</font>",
                passengerIdName
            )
            when(item.passengerCheckIdentityState){
                IdentityStateEnum.CHECK_SUCCESS.value, IdentityStateEnum.CHECK_ING.value ->{
                    // Checking a passenger whose phone is unverified asks first. Continue toggles
                    // the item on, and the other button opens phone verification with code 101.
                    if (item.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value) {
                        if (!item.isSelected) {
                            val phoneNotVerifyMsgStr = String.format(
                                "<font color='%s'>根据铁路局规定：乘车人手机号需</font><font color='%s'>核验通过后方可购票</font><font color='%s'>，" +
                                        "未核验手机号的乘客可能会导致占座失败。</font>",
                                "#696969",
                                "#F9713A",
                                "#696969"
                            )
                            popupView = (
                                DialogHelper.showVerifyDialog(context,
                                    "乘车人手机号未核验",
                                    phoneNotVerifyMsgStr,
                                    "继续购票",
                                    "去核验",
                                    drawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                                    rightBlock = {
                                        item.isSelected = !item.isSelected
                                        notifyItemChanged(holder.adapterPosition)
                                    },
                                    leftBlock = {
                                        startForResult2(
                                            PhoneVerificationFragment.newInstance(
                                                arrayListOf(item),
                                                1
                                            )
                                        )
                                    }
                                )
                            )
                        } else {
                            // Unchecking never prompts, even while the phone is unverified.
                            item.isSelected = !item.isSelected
                            notifyItemChanged(holder.adapterPosition)
                        }
                    } else {
                        item.isSelected = !item.isSelected
                        notifyItemChanged(holder.adapterPosition)
                    }
                }

                // A failed identity only shows a dialog. Both button blocks are empty, so the item
                // stays unchecked.
                IdentityStateEnum.CHECK_FAIL.value ->{
                    //乘车人信息未通过
                    popupView = (
                        DialogHelper.showVerifyDialog(context,
                            "乘车人信息未通过",
                            identityFailMsgStr,
                            centerText = "我知道了",
                            drawable = ResourceUtils.getDrawable(R.drawable.id_verify_fail),
                            rightBlock = {},
                            leftBlock = {}
                        )
                    )
                }

                // A waiting identity also shows a dialog only and leaves isSelected unchanged.
                IdentityStateEnum.CHECK_WAIT.value ->{
                    //乘车人信息待核验
                    popupView = (
                        DialogHelper.showVerifyDialog(context,
                            "乘车人信息待核验",
                            identityFailMsgStr,
                            centerText = "我知道了",
                            drawable = ResourceUtils.getDrawable(R.drawable.id_verify_wait),
                            rightBlock = {},
                            leftBlock = {}
                        )
                    )
                }

            }
        }
    }
}
