/*
 * Shows the passengers loaded by Passenger12306ListPresenter as a selectable list and hands the
 * chosen ones back to the parent PassengerMain12306Fragment as a fragment result. Each load
 * arrives in queryPassengerListSuccess. There, setSelected marks the rows picked earlier before
 * the adapter shows them: those from the caller's argument list and those in the snapshot taken
 * before leaving for a sub-screen. A row tap goes through the student check and then the identity
 * and mobile checks in the adapter, which either toggle isSelected or open a dialog. The add, edit
 * and phone-verification screens are started from the parent with request code 1002, and a result
 * of -1 triggers a reload. Confirm merges the selection with the caller's earlier entries in
 * resultData and enforces a limit of five.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.passenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.ViewClicks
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
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.contract.mvp.Passenger12306ListView
import com.fenvolia.train.di.component.DaggerPassengerComponent
import com.fenvolia.train.di.module.PassengerModule
import com.fenvolia.train.mvp.presenter.Passenger12306ListPresenter
import com.fenvolia.train.mvp.ui.fragment.ticket.PhoneVerificationFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.kingja.loadsir.core.Transport
import kotlinx.android.synthetic.main.fragment_passenger12306_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Passenger12306ListFragment : BaseFragment<Passenger12306ListPresenter>(), Passenger12306ListView {

    /**
     * Passed to PassengerListAdapter as its data list; resultData and the confirm button both
     * filter it by isSelected.
     */
    private var passengerList = ArrayList<TrainPassengerResponse>()
    /**
     * Snapshot of the selected rows, taken by startSelection before another screen opens;
     * setSelected reapplies it to the next loaded list, so the picks carry over the reload that
     * follows a result.
     */
    private var selectedList = ArrayList<TrainPassengerResponse>()

    /**
     * Read once from the arguments written by newInstance; when true, STUDENT passengers are
     * blocked in checkStudentTicket unless isRob is also true.
     */
    val isStudent: Boolean by lazy {
        arguments?.getBoolean("is_student_12306") ?: false
    }

    /**
     * When true, checkStudentTicket never blocks a row, whatever isStudent holds.
     */
    val isRob: Boolean by lazy {
        arguments?.getBoolean("is_rob_12306", false) ?: false
    }

    /**
     * Returns true when the tap must be ignored. That happens only when isRob is false, isStudent
     * is true and the row's passengerType is STUDENT; in that case a centred dialog, kept in
     * popupView, asks the user to add the passenger again.
     */
    private fun checkStudentTicket(itemData: TrainPassengerResponse): Boolean {

        if(isRob) return false

        if (isStudent) {
            if (itemData.passengerType == PassengerType.STUDENT.type) {
                popupView = (
                    CustomDialog.showCenterDialog(
                        mContext,
                        getString(R.string.tips),
                        messageText = "学生票仅支持硬座/硬卧/二等座/无座等座席优惠，当前座席不支持学生票优惠，请您重新添加",
                        topButtonText = "重新添加",
                    )
                )

                return true
            }
        }

        return false
    }

    /**
     * Every move away from the list goes through here, so the current picks are saved in
     * selectedList first; 1002 is the request code that onFragmentResult listens for.
     */
    private fun startSelection(target: SupportFragment) {
        selectedList = passengerList.filterTo(ArrayList()) { it.isSelected }
        (parentFragment as PassengerMain12306Fragment).startForResult(target, 1002)
    }

    /**
     * Created in onEnterAnimationEnd; the add button and queryPassengerListSuccess use it, so
     * neither may run before then.
     */
    lateinit var adapter: PassengerListAdapter

    /**
     * Passengers the caller had already chosen, read from the arguments in onEnterAnimationEnd;
     * because it is lateinit, it must be set before setSelected or resultData runs.
     */
    private lateinit var selectPassenger: ArrayList<TrainPassengerResponse>

    /**
     * Binds one passenger row: the self badge, the checkbox, the identity status, the document
     * line and the two click handlers.
     */
    inner class PassengerListAdapter(data: ArrayList<TrainPassengerResponse>) : BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_passenger_list, data) {

        override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {

            val tvTicketType = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
            val checkBox = holder.getView<ImageView>(R.id.checkBox)
            val ivEdit = holder.getView<ImageView>(R.id.iv_edit)

            // Only 0 and 1 change the self badge; any other value leaves the view as it was last
            // bound.
            when (item.isSelf) {
                0 -> holder.setGone(R.id.tv_item_ps_self, true)
                1 -> holder.setGone(R.id.tv_item_ps_self, false)
            }

            if (item.isSelected) {
                checkBox.setImageDrawable(ResourceUtils.getDrawable(R.drawable.passenger_list_cb_selected))
            } else {
                checkBox.setImageDrawable(ResourceUtils.getDrawable(R.drawable.passenger_list_cb_un_selected))

            }
            // The wait and fail states show their label, while success and in-progress hide it;
            // any other value leaves the status view untouched.
            when (item.passengerCheckIdentityState) {
                IdentityStateEnum.CHECK_WAIT.value -> {
                    holder.getView<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    holder.setText(R.id.tv_status, IdentityStateEnum.CHECK_WAIT.key)
                }
                IdentityStateEnum.CHECK_FAIL.value -> {
                    holder.getView<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    holder.setText(R.id.tv_status, IdentityStateEnum.CHECK_FAIL.key)
                }
                IdentityStateEnum.CHECK_SUCCESS.value, IdentityStateEnum.CHECK_ING.value -> {
                    holder.getView<TextView>(R.id.tv_status).visibility = View.GONE
                }

            }
            holder.setText(R.id.tv_name, item.passengerName)
            tvTicketType.text = item.passengerType.getPassengerTypeKey()
            // The document line becomes an orange phone notice when identity is accepted (success
            // or in progress) and the mobile state is CHECK_N or CHECK_ING. Otherwise it shows the
            // certificate name plus the number in grey.
            if ((item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value) && item.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value) {
                holder.setText(R.id.tv_card_type, "该乘客手机号待核验")
                holder.getView<TextView>(R.id.tv_card_type).setTextColor(ColorUtils.getColor(R.color.c_f9713a))
            } else if ((item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value) && item.passengerCheckMobileState == CheckPhoneEnum.CHECK_ING.value) {
                holder.setText(R.id.tv_card_type, CheckPhoneEnum.CHECK_ING.key)
                holder.getView<TextView>(R.id.tv_card_type).setTextColor(ColorUtils.getColor(R.color.c_f9713a))
            } else {
                if (item.passengerPassportType == PassportTypeEnum.ID_CARD.value) {
                    // For ID cards the document line is set only when the number is longer than 6
                    // characters.
                    if ((item.passengerPassportNum?.length ?: 0) > 6) {
                        holder.setText(R.id.tv_card_type, item.passengerPassportType.getCertificateName() + item.passengerPassportNum)
                    }
                } else {
                    holder.setText(R.id.tv_card_type, item.passengerPassportType.getCertificateName() + item.passengerPassportNum)
                }

                holder.getView<TextView>(R.id.tv_card_type).setTextColor(ColorUtils.getColor(R.color.c_909399))

            }

            // Whole-row tap: the student check runs first, and if it does not block,
            // checkIdentityState decides whether to toggle the row or show a dialog.
            holder.getView<ConstraintLayout>(R.id.cl_item).setSafeOnClick {
                if (!checkStudentTicket(item)) {
                    checkIdentityState(item, holder)
                }
            }

            // Edit opens the add/edit screen for this passenger through startSelection, so the
            // current picks are saved before leaving.
            ivEdit.setSafeOnClick {
                startSelection(PassengerAddNew12306Fragment.create(item))
            }

        }

        // Decides what a tap does from the identity state. For success or in progress, selecting a
        // row whose mobile state is CHECK_N opens a warning dialog, while deselecting it, or any
        // other mobile state, toggles at once. Fail and wait only show an information dialog and
        // never change isSelected; any other state does nothing.
        private fun checkIdentityState(item: TrainPassengerResponse, holder: BaseViewHolder) {

            // HTML message with the passenger name filled in for %s; both the fail dialog and the
            // wait dialog show it.
            val ticketingPassengerContent = String.format("<font color='#696969'>乘客</font>" +
                "<font color='#528ECE'>(%s)</font>" +
                "<font color='#3C3C3C'>未通过铁路局身份信息核验，无法进行网上购票，请检查填写的身份信息是否正确，或" +
                "</font><font color='#F9713A'>持有效证件前往车站售票大厅办理核验手续。</font>", item.passengerName)

            when (item.passengerCheckIdentityState) {
                IdentityStateEnum.CHECK_SUCCESS.value, IdentityStateEnum.CHECK_ING.value -> {
                    if (item.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value) {
                        if (!item.isSelected) {
                            val ticketingPassengerContent = String.format(
                                "<font color='#696969'>根据铁路局规定：乘车人手机号需</font><font color='#F9713A'>核验通过后方可购票</font><font color='#696969'>，未核验手机号的乘客可能会导致占座失败。</font>"
                            )

                            // Continue (cancel) selects the row anyway and redraws it. Verify
                            // (confirm) opens PhoneVerificationFragment for this one passenger and
                            // leaves the row unselected.
                            popupView = (
                                DialogHelper.showDialog(
                                    context = context,
                                    title = "乘车人手机号未核验",
                                    content = ticketingPassengerContent,
                                    cancelBtnText = "继续购票",
                                    confirmBtnText = "去核验",
                                    imageDrawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                                    cancelCallback = {
                                        item.isSelected = !item.isSelected
                                        notifyItemChanged(holder.adapterPosition)
                                    },
                                    confirmCallback = {
                                        val list = arrayListOf(item)
                                        startSelection(PhoneVerificationFragment.newInstance(list, 0))
                                    }
                                )
                            )
                        } else {
                            // Deselecting a row with an unverified phone needs no warning.
                            item.isSelected = !item.isSelected
                            notifyItemChanged(holder.adapterPosition)
                        }
                    } else {
                        item.isSelected = !item.isSelected
                        notifyItemChanged(holder.adapterPosition)
                    }
                }
                IdentityStateEnum.CHECK_FAIL.value -> {
                    popupView = (
                        DialogHelper.showDialog(
                            context = context,
                            title = "乘车人信息未通过",
                            content = ticketingPassengerContent,
                            okBtnText = "我知道了",
                            imageDrawable = ResourceUtils.getDrawable(R.drawable.id_verify_fail),
                            cancelCallback = {

                            },
                            confirmCallback = {

                            }
                        )
                    )
                }
                IdentityStateEnum.CHECK_WAIT.value -> {
                    popupView = (
                        DialogHelper.showDialog(context = context,
                            title = "乘车人信息待核验",
                            content = ticketingPassengerContent,
                            okBtnText = "我知道了",
                            imageDrawable = ResourceUtils.getDrawable(R.drawable.id_verify_wait),
                            cancelCallback = {

                            },
                            confirmCallback = {

                            }
                        )
                    )
                }
                else -> {

                }
            }
        }
    }

    // Selected passengers that were already chosen before are replaced by their earlier entries
    private suspend fun resultData(): ArrayList<TrainPassengerResponse> = withContext(Dispatchers.IO) {
        // Groups the caller's earlier entries by rId, keeping their order; one rId can hold
        // several entries, and a null rId is a key like any other.
        val map = LinkedHashMap<String?, ArrayList<TrainPassengerResponse>>()
        for (passenger in (selectPassenger)) {
            val set = map.getOrPut(passenger.rId) { ArrayList() }
            set.add(passenger)
        }
        var sameType = false
        val passengerType = ArrayList<TrainPassengerResponse>()
        // Example: the earlier list holds A of type X, A of type Y and B; the selected rows are A
        // of type X (not local) and C. A matches an earlier entry of the same type, so both
        // earlier A entries are added. C has no earlier entry and is added as itself. The result
        // is A, A, C: three items from two rows, which is why confirm checks the size of this
        // result.
        val allPassengers = passengerList.filter { it.isSelected }
        for (allPass in allPassengers) {
            // Reset for each selected row so that a match found for the previous row does not
            // carry over.
            sameType = false
            if (map.keys.contains(allPass.rId)) {
                for (map in map[allPass.rId].orEmpty()) {
                    // A local row never counts as a match, so it is always returned as itself.
                    if (!allPass.isLocal && map.passengerType == allPass.passengerType) {
                        sameType = true
                    }
                }
                if (sameType) {
                    passengerType.addAll(map[allPass.rId]!!)
                } else {
                    passengerType.add(allPass)
                }

            } else {
                passengerType.add(allPass)
            }
        }
        return@withContext passengerType
    }

    /**
     * Only ever sets isSelected to true and never clears it; it runs before the data reaches the
     * adapter, so rows are first drawn with their restored ticks.
     */
    private suspend fun setSelected(data: ArrayList<TrainPassengerResponse>) {
        withContext(Dispatchers.IO) {
            //默认让之前添加过的乘车人显示为已选择状态

            for (select in selectPassenger) {
                for (select1 in data) {
                    // The caller's earlier picks are restored only for non-local entries, and only
                    // where the loaded passenger's identity is success or in progress, so failed
                    // or waiting passengers stay unselected.
                    if (select.rId == select1.rId && !select.isLocal && (select1.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value || select1.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value)) {
                        select1.isSelected = true
                    }
                }
            }

            // The snapshot from startSelection is restored with the same identity rule but
            // regardless of isLocal.
            for (select in selectedList) {
                for (select1 in data) {
                    if (select.rId == select1.rId && (select1.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value || select1.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value)) {
                        select1.isSelected = true
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 1002 is the code that startSelection uses, and -1 matches the result code the confirm
        // button sends; any other result keeps the current list.
        if (requestCode == 1002 && resultCode == -1) {
            loadPassengers()
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_passenger12306_list, container, false)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        titleBar?.text = getString(R.string.passenger_choose)
        ArmsUtils.configRecyclerView(recyclerView_12306, LinearLayoutManager(mContext))
        bindLoadSir(refresh_12306)
        // The empty state gets a white background behind ll_empty.
        loadService?.setCallBack(EmptyCallback::class.java, Transport { _, view ->
            (view.findViewById<LinearLayout>(R.id.ll_empty)).setBackgroundColor(ColorUtils.getColor(R.color.white))
        })
        (parentFragment as PassengerMain12306Fragment).refreshCallback = {
            refresh_12306?.autoRefresh()
        }
        // Falls back to an empty list, so resultData and setSelected still work when the caller
        // passed nothing.
        selectPassenger = arguments?.getParcelableArrayList<TrainPassengerResponse>("train_passenger_list_12306") ?: ArrayList()

        adapter = PassengerListAdapter(passengerList)
        recyclerView_12306?.adapter = adapter
        // Divider between rows, inset by 20dp at both ends.
        val builder = mContext.dividerBuilder()
        builder.color(ColorUtils.getColor(R.color.device_line))
        builder.size(2, 0)
        builder.insets(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
        val decoration: BaseDividerItemDecoration = builder.build()
        decoration.addTo(recyclerView_12306)
        onClick()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPassengerComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .passengerModule(PassengerModule(this))
            .build()
            .inject(this)
    }

    /**
     * The flag is ignored; every call shows the initial loading state.
     */
    override fun showLoading(showLoading: Boolean) {
        showInitialLoading()
    }

    /**
     * Ends the pull-to-refresh indicator after any load, however it was started.
     */
    override fun hideLoading() {
        refresh_12306?.finishRefresh()
    }

    override fun queryPassengerListSuccess(data: ArrayList<TrainPassengerResponse>) {
        // setSelected finishes before setList, so the restored ticks are in place when the rows
        // are bound.
        launch {
            showSuccess()
            setSelected(data)
            adapter.setList(data)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onPassengerListError(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
        showMessage(responseBaseModel.msg)
    }

    override fun onReload2(view: View) {
        super.onReload2(view)
        loadPassengers()
    }

    private fun onClick() {

        refresh_12306?.setOnRefreshListener {
            loadPassengers()
        }
        refresh_12306?.setEnableLoadMore(false)
        // 添加乘车人
        this@Passenger12306ListFragment.addDisposable(ViewClicks.throttleClicks(ll_add_12306).subscribe {
            // Caps the list at 15 rows; the count comes from the adapter's data, not from the
            // selection.
            if (adapter.data.size >= 15) {
                showMessage("最多添加15个乘客")
            } else {
                startSelection(PassengerAddNew12306Fragment.create())
            }
        })

        this@Passenger12306ListFragment.addDisposable(ViewClicks.throttleClicks(btn_back).subscribe {
            (parentFragment as PassengerMain12306Fragment).pop()
        })

        // Checks two limits of five: first the merged list from resultData, which can be longer
        // than the selection, and then the raw selection. Only when both pass is the merged list
        // returned under KEY_PASSENGER_SELECTD, together with the 12306 flag, and the parent then
        // pops.
        this@Passenger12306ListFragment.addDisposable(ViewClicks.throttleClicks(btn_confirm_12306).subscribe {
            launch {
                val resultList = resultData()
                if (resultList.size > 5) {
                    showMessage(getString(R.string.passenger_choose_no_exceed_five))
                } else {
                    // This local variable shadows the selectedList field and leaves the saved
                    // snapshot unchanged.
                    var selectedList = passengerList.filter { it.isSelected }
                    if(selectedList.size > 5) {
                        showMessage(getString(R.string.passenger_choose_no_exceed_five))
                    } else {
                        val result = Bundle()
                        result.putBoolean("key_passenger_list_sel_is_12306", true)
                        result.putParcelableArrayList("KEY_PASSENGER_SELECTD", resultList.take(5).toMutableList() as ArrayList<TrainPassengerResponse>)

                        (parentFragment as PassengerMain12306Fragment).setFragmentResult(-1, result)
                        (parentFragment as PassengerMain12306Fragment).pop()
                    }
                }
            }
        })

    }

    /**
     * Single entry point for reloads: pull-to-refresh, reload from the error view, a 1002 result,
     * a login event and each time the fragment becomes visible.
     */
    private fun loadPassengers() {
        mPresenter?.loadPassengers()
    }

    /**
     * Delivered on the main thread; reloads so that the list follows the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        loadPassengers()
    }

    /**
     * Reloads every time the fragment becomes visible, the first time included, so setSelected
     * reapplies the saved picks on each return.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        loadPassengers()
    }

    companion object {

        /**
         * Writes the three argument keys that isStudent, isRob and onEnterAnimationEnd read; the
         * keys here must stay in step with those reads.
         */
        fun newInstance(trainPassengerList: ArrayList<TrainPassengerResponse>, isStudent: Boolean, isRob: Boolean): Passenger12306ListFragment {
            val fragment = Passenger12306ListFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("train_passenger_list_12306", trainPassengerList)
            bundle.putBoolean("is_student_12306", isStudent)
            bundle.putBoolean("is_rob_12306", isRob)
            fragment.arguments = bundle
            return fragment
        }
    }

}
