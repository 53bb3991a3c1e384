/*
 * Shows a form for adding or editing a passenger, chosen by whether a passenger bean arrives in
 * the fragment arguments. The view model builds the form cells, and PassengerCellAdapter shows
 * them in a RecyclerView. The adapter's two callbacks react to passenger-type and card-type
 * choices by changing the description text and reshaping the cells. Tapping the confirm view
 * passes the adapter and the original bean to addOrUpdatePassenger, along with callbacks that show
 * and hide a verification popup. Any of the three view-model message streams closes the host
 * activity.
 */
package com.fenvolia.train.passenger.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getString as resString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PsDescBean
import com.fenvolia.train.commonservice.passenger.bean.PsTopMSgBean
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PassengerCellAdapter
import com.fenvolia.train.passenger.app.dialog.VerifyViewDialog
import com.fenvolia.train.passenger.databinding.PassengerFragmentAddGaoLvPsBinding
import com.fenvolia.train.passenger.viewmodel.PassengerEditViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import passenger.validation.PassengerValidator

class AddGaoLvPsFragment
    : BaseFragmentNew<PassengerEditViewModel, PassengerFragmentAddGaoLvPsBinding>() {

    // Read once, on first access. Null means add mode and non-null means edit mode. The same
    // instance goes to every view-model call that builds or adjusts cells.
    private val psData by lazy {
        arguments?.getParcelable<TrainPassengerResponse>("key_passenger_bean_bundle")
    }

    private val viewModel: PassengerEditViewModel by activityViewModels()

    // Lazy, so requireContext() is only called once a show is first requested, when the fragment
    // is attached.
    private val popView by lazy {
        VerifyViewDialog(requireContext()).showPopupView(requireContext(), false)
    }

    // The first lambda gets the chosen passenger type. The second gets the card type, matched by
    // its desc against the enum keys. Null or unmatched values fall through with no change. The
    // lambdas can refer to cellAdapter because they only run after this lazy value exists.
    private val cellAdapter: PassengerCellAdapter by lazy {
        PassengerCellAdapter(viewModel
            , { value ->
                when (value?.value) {
                    PassengerTypeEnum.ADULT.value -> {
                        mDatabind.tvPsEditDescription.gone()
                        // Adult and student both pass false to showEciNoChildDescription. Only the
                        // child branch passes true.
                        PassengerValidator.showEciNoChildDescription(cellAdapter, false)
                    }
                    PassengerTypeEnum.STUDENT.value -> {
                        mDatabind.tvPsEditDescription.visible()
                        mDatabind.tvPsEditDescription.text(resString(R.string.student_desc))
                        PassengerValidator.showEciNoChildDescription(cellAdapter, false)
                    }
                    PassengerTypeEnum.CHILD.value -> {
                        mDatabind.tvPsEditDescription.visible()
                        mDatabind.tvPsEditDescription.text(resString(R.string.child_desc))
                        PassengerValidator.showEciNoChildDescription(cellAdapter, true)
                    }
                }
            }, { idCard ->
                when (idCard?.desc) {
                    PassengerCardTypeEnum.ID_CARD.key -> {
                        // The identity card uses the "ForAdd" removal, while the HK_TW key below
                        // uses removeFormCells. The passport and country branches also receive
                        // psData.
                        mViewModel.removeFormCellsForAdd(cellAdapter)
                    }

                    PassengerCardTypeEnum.PASSPORT.key -> {
                        mViewModel.adjustCellsForPassport(cellAdapter, psData)
                    }

                    PassengerCardTypeEnum.TAIWAN_PASS.key -> {
                        // TAIWAN_PASS, HK_MACAO_PASS and FOREIGNERS all take the same
                        // adjustCellsForCountry path.
                        mViewModel.adjustCellsForCountry(cellAdapter, psData)
                    }

                    PassengerCardTypeEnum.HK_MACAO_PASS.key -> {
                        mViewModel.adjustCellsForCountry(cellAdapter, psData)
                    }

                    PassengerCardTypeEnum.FOREIGNERS.key -> {
                        mViewModel.adjustCellsForCountry(cellAdapter, psData)
                    }

                    PassengerCardTypeEnum.HK_TW.key -> {
                        mViewModel.removeFormCells(cellAdapter)
                    }
                }
            }
        )
    }

    override fun layoutId(): Int = R.layout.passenger_fragment_add_gao_lv_ps

    override fun createObserver() {
        super.createObserver()
        // The three streams end the same way, by finishing the host activity. The activity?. call
        // does nothing if the fragment is detached.
        mViewModel.alertMessage.observe(this) {
            finishOnFirstEvent(it)
        }
        mViewModel.warningMessage.observe(this) {
            finishOnSecondEvent(it)
        }
        mViewModel.tipMessage.observe(this) {
            finishOnThirdEvent(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // In edit mode the toolbar gets a delete icon. Tapping it opens a confirmation popup, and
        // only its right button deletes, and only when the bean has a passengerId.
        if (psData != null) {
            viewModel.toolbar.value = ToolbarBlack(
                title = getString(R.string.passenger_bjck),
                rightResId = R.drawable.passenger_ic_del,
                rightOnClickListener = {
                    CustomerPopView(
                        requireContext(),
                        BasePopViewEntry(
                            titleText = getString(R.string.passenger_scgck),
                            leftText = getString(R.string.passenger_qx),
                            rightText = getString(R.string.passenger_qd),
                            rightClickListener = {
                                psData?.passengerId?.let {
                                    mViewModel.deletePassenger(it)
                                }
                            }
                        )
                    ).apply {
                        showPopupView(requireContext()).toggle()
                    }
                }
            )
        } else {
            // In add mode the toolbar sets only a title, with no right action.
            viewModel.toolbar.value = ToolbarBlack(
                title = "新增乘客",
            )
        }
        // Sets a banner holding a single description line in a fixed color, through the
        // activity-scoped view model.
        viewModel.topMsg.value = PsTopMSgBean(
            R.drawable.passenger_shape_bg_r4_fff9f1,
            arrayListOf(
                PsDescBean(
                    getString(R.string.passenger_tljgd),
                    ColorUtils.getColor(R.color.F9713A),
                    false
                )
            )
        )
        mDatabind.rvPsCell.adapter = cellAdapter
        // The cells are built from psData with a false flag and then handed to the adapter that
        // was attached just before.
        cellAdapter.setList(mViewModel.buildGaoLvPassengerCells(psData, false))
        mDatabind.tvPsEditDefine.onClick {
            // The adapter is passed so the entered cell values can be read. The first callback
            // shows the popup only if it is hidden, and the second dismisses it only if it is
            // showing, so repeated calls never show it twice or dismiss it twice.
            mViewModel.addOrUpdatePassenger(
                requireContext(),
                cellAdapter,
                psData,
                {
                    if (!popView.isShow) {
                        popView.show()
                    }
                }, {
                    if (popView.isShow) {
                        popView.dismiss()
                    }
                }
            )
        }
    }

    // The message text is not used here, and each handler only finishes the activity.
    private fun finishOnFirstEvent(it: String?) {
        activity?.finish()
    }

    private fun finishOnSecondEvent(it: String?) {
        activity?.finish()
    }

    private fun finishOnThirdEvent(it: String?) {
        activity?.finish()
    }

}
