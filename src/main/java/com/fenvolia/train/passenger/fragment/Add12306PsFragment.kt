/*
 * Shows a screen that either edits an existing 12306 passenger or adds a new one, depending on
 * whether a TrainPassengerResponse arrives in the fragment arguments. initView fills a
 * PassengerCellAdapter with form cells built by mViewModel and sets the toolbar, verification
 * colours and description texts from the passenger's states. The adapter's two callbacks reshape
 * the form when the passenger type or card type changes. Confirming hands the adapter's cells to
 * addOrUpdate12306Passenger, which drives the verify popup. The activity finishes from the save
 * callback or the observers set up in createObserver.
 */
package com.fenvolia.train.passenger.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getString as getResString
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteItem
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteRequest
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteResponse
import com.fenvolia.train.commonservice.passenger.bean.PsDescBean
import com.fenvolia.train.commonservice.passenger.bean.PsTopMSgBean
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PassengerCellAdapter
import com.fenvolia.train.passenger.app.dialog.VerifyViewDialog
import com.fenvolia.train.passenger.databinding.PassengerFragmentAdd12306PsBinding
import com.fenvolia.train.passenger.viewmodel.PassengerEditViewModel
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import passenger.validation.PassengerValidator

class Add12306PsFragment: BaseFragmentNew<PassengerEditViewModel, PassengerFragmentAdd12306PsBinding>() {

    /**
     * Activity-scoped instance used for toolbar and top message state and passed into the cell
     * adapter; building cells and sending requests go through mViewModel from the base class
     * instead.
     */
    private val viewModel: PassengerEditViewModel by activityViewModels()

    /**
     * 如果不是空的，那直接进行编辑项(直接初始化页面),
     * 如果是空的，那就是新增项
     */
    private val passengerData: TrainPassengerResponse? by lazy{ arguments?.getParcelable<TrainPassengerResponse>("key_passenger_bean_bundle") }

    /**
     * Created on first access only; it is shown and dismissed solely from the callbacks given to
     * addOrUpdate12306Passenger, and the isShow checks keep repeated calls from showing or
     * dismissing it twice.
     */
    private val popView: BasePopupView by lazy {
        VerifyViewDialog(requireContext()).showPopupView(requireContext(), false)
    }
    /**
     * Lazy so the adapter can refer to itself and to mDatabind inside its callbacks, which run
     * only after initView has attached it.
     */
    private val cellAdapter:PassengerCellAdapter by lazy {
        // Passenger-type callback: adult hides the description, student shows the student text,
        // child shows the child text and turns on the child description through
        // PassengerValidator; a null or other value changes nothing.
        PassengerCellAdapter(viewModel, {
            when (it?.value) {
                PassengerTypeEnum.ADULT.value -> {
                    mDatabind.tvPs12306EditDescription.gone()
                    PassengerValidator.showEclNoChildDescription(cellAdapter, false)
                }
                PassengerTypeEnum.STUDENT.value -> {
                    mDatabind.tvPs12306EditDescription.visible()
                    mDatabind.tvPs12306EditDescription.text(getResString(R.string.student_desc))
                    PassengerValidator.showEclNoChildDescription(cellAdapter, false)
                }
                PassengerTypeEnum.CHILD.value -> {
                    mDatabind.tvPs12306EditDescription.visible()
                    mDatabind.tvPs12306EditDescription.text(getResString(R.string.child_desc))
                    PassengerValidator.showEclNoChildDescription(cellAdapter, true)
                }
            }
        }, {
            // Card-type callback keyed on desc: passport and the three pass or foreigner types
            // pass passengerData, which is null when adding, so the view model can prefill edited
            // values; a null or unmatched desc leaves the cells unchanged.
            when(it?.desc) {
                PassengerCardTypeEnum.ID_CARD.key -> {mViewModel.removeFormCellsForAdd(cellAdapter) }
                PassengerCardTypeEnum.PASSPORT.key -> {mViewModel.adjustCellsForPassport(cellAdapter, passengerData, true) }
                PassengerCardTypeEnum.TAIWAN_PASS.key -> {mViewModel.adjustCellsForCountry(cellAdapter, passengerData, true)}
                PassengerCardTypeEnum.HK_MACAO_PASS.key -> {mViewModel.adjustCellsForCountry(cellAdapter, passengerData, true)}
                PassengerCardTypeEnum.FOREIGNERS.key -> {mViewModel.adjustCellsForCountry(cellAdapter, passengerData, true)}
                PassengerCardTypeEnum.HK_TW.key -> {mViewModel.removeFormCells(cellAdapter)}
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        // Observers are bound to the fragment itself rather than its view lifecycle, so they stay
        // registered until the fragment is destroyed.
        mViewModel.deleteResult.observe(this){
            handleDeleteResponse(it)
        }
        mViewModel.successMessage.observe(this){
            closeOnSuccess(it)
        }
        mViewModel.statusMessage.observe(this){
            closeOnFailure(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvPs12306Cell.adapter = cellAdapter
        // 加载数据
        if (passengerData != null) {
            // Only a passenger whose isSelf is 1 gets no delete button; any other value adds the
            // delete icon with a confirmation popup.
            if (passengerData?.isSelf == 1){
                viewModel.toolbar.value = ToolbarBlack(title = getString(R.string.passenger_bjck))
            }else{
                viewModel.toolbar.value = ToolbarBlack(
                    title = getString(R.string.passenger_bjck),
                    rightResId = R.drawable.passenger_ic_del,
                    rightOnClickListener = {
                        CustomerPopView(
                            requireContext(), BasePopViewEntry(
                                titleText = getString(R.string.passenger_scgck),
                                leftText = getString(R.string.passenger_qx),
                                rightText = getString(R.string.passenger_qd),
                                rightClickListener = {
                                    passengerData?.let {
                                        // The request holds exactly one item made of the name and
                                        // passport number; its result comes back through
                                        // deleteResult.
                                        mViewModel.deletePassenger(
                                            PsDeleteRequest(
                                                arrayListOf(
                                                    PsDeleteItem(
                                                        it.passengerName,
                                                        it.passengerPassportNum
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }
                            )
                        ).showPopupView(requireContext()).toggle()
                    }
                )
            }
            // Identity state 1 with mobile state 1 shows the status in green and hides the
            // go-verify button; identity 1 with any other mobile state shows it in orange with the
            // button visible. Both build cells with buildPassengerCells.
            if (passengerData?.passengerCheckIdentityState == 1) {
                if (passengerData?.passengerCheckMobileState == 1) {
                    mDatabind.tvPs12306VerificationStatus.setTextColor(getColor(R.color.passenger__49BB7B))
                    mDatabind.tvPs12306VerificationGo.gone()
                    cellAdapter.setList(mViewModel.buildPassengerCells(passengerData))
                } else {
                    mDatabind.tvPs12306VerificationStatus.setTextColor(getColor(R.color.passenger_F9713A))
                    mDatabind.tvPs12306VerificationGo.visible()
                    cellAdapter.setList(mViewModel.buildPassengerCells(passengerData))
                }
            } else if ((passengerData?.passengerCheckIdentityState == 2) || (passengerData?.passengerCheckIdentityState == 3)) {
                mDatabind.tvPs12306VerificationStatus.setTextColor(getColor(R.color.passenger_F9713A))
                mDatabind.tvPs12306VerificationGo.gone()
                cellAdapter.setList(mViewModel.buildGaoLvPassengerCells(passengerData))
            }
            // Both texts are set for every edit-mode state, including nullable fields passed
            // through toStrings.
            mDatabind.tvPs12306VerificationStatus.text(passengerData?.identityInfo.toStrings())
            mDatabind.tvPs12306VerificationDescription.text(passengerData?.passengerCheckInfo.toStrings())
            mDatabind.clPs12306VerificationStatus.visible()
        } else {
            viewModel.toolbar.value = ToolbarBlack(title = getString(R.string.passenger_xzck))
            mDatabind.clPs12306VerificationStatus.gone()
            // In add mode passengerData is always null here, so the builder receives null.
            cellAdapter.setList(mViewModel.buildGaoLvPassengerCells(passengerData))
        }
        // The top notice is set in both modes, with a single orange description line.
        viewModel.topMsg.value = PsTopMSgBean(
            R.drawable.passenger_shape_bg_r4_fff9f1, arrayListOf(
                PsDescBean(
                    getString(R.string.passenger_tljgd),
                    R.color.F9713A, false
                )
            )
        )
        // 定义button方法
        mDatabind.tvPs12306EditDefine.onClick {
            // Callbacks, in order: finish the activity, show the verify popup, dismiss it.
            mViewModel.addOrUpdate12306Passenger(
                cellAdapter,
                passengerData,
                { activity?.finish() },
                { if(!popView.isShow) popView.show() },
                { if(popView.isShow) popView.dismiss() }
            )
        }
        // 验证点击
        mDatabind.tvPs12306VerificationGo.onClick {

            // 取输入框的值
            val passengerPhone = cellAdapter.data.filter { it.labelStr == StringUtils.getString(R.string.passenger_sjhm) }
            .singleOrNull()
            ?.finallyValue

            // An empty field falls back to the phone already stored on the passenger; only when
            // both are empty is the user prompted to enter one.
            if (passengerPhone.isNullOrEmpty()) {
                if (passengerData?.passengerPhone.isNullOrEmpty()) {
                    showMessage(StringUtils.getString(R.string.passenger_qsrsjh))
                } else {
                    navigateToPhoneCheck()
                }
            } else {
                // Length is checked after trimming, so eleven digits such as 13800000000 pass
                // while ten digits show the wrong-number message and stop here.
                if (passengerPhone.trim().length != 11) {
                    showMessage(StringUtils.getString(R.string.passenger_qsrzqdsjhm))
                    return@onClick
                }
                // Written into passengerData so the bundle built in navigateToPhoneCheck carries
                // the new number; in add mode the null check skips the write.
                passengerData?.passengerPhone = passengerPhone
                navigateToPhoneCheck()
            }


        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // 删除
        if(loadStatus.requestCode == "/train/app/railway/delete/passenger") {

        }
    }
    /**
     * 看状态
     */
    private fun handleDeleteResponse(response: PsDeleteResponse?) {
        // Only code 100000 counts as success and closes the screen; any other code, or a null
        // response, shows the returned msg in a single-button popup.
        if (response?.code == 100000) {
            activity?.finish()
        } else {
            CustomerPopView(requireContext(),
                BasePopViewEntry(
                    messageText = response?.msg,
                    singleText =getString(R.string.passenger_wzdl)
                )
            ).showPopupView(requireContext()).show()
        }
    }
    /**
     * The message is not used; a success message simply closes the screen.
     */
    private fun closeOnSuccess(message: String?){
        activity?.finish()
    }

    /**
     * A status message also closes the screen without showing its text.
     */
    private fun closeOnFailure(message: String?){
        activity?.finish()
    }

    // 跳转至手机验证
    private fun navigateToPhoneCheck() {
        // Passes a one-element list holding the current passenger and verification flag 0, then
        // routes to the phone check screen by its path string.
        val bundle = bundleOf(
            "ticket_key_passenger_list" to arrayListOf(passengerData),
            "key_12306_verification" to 0,
        )
        "/ticket/TicketPhoneCheckActivity".navigation(activity, bundle)
    }


    override fun layoutId() = R.layout.passenger_fragment_add12306_ps

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
