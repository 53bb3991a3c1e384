/*
 * Shows a read-only view of a baggage record passed in the arguments under
 * "key_luggage_info_bundle". It fills the name, phone and baggage-name fields from the record and
 * hides the submit controls. The record's status picks one of two layouts. Status 0 reveals the
 * call controls and full-URL photos, status 1 hides them and shows a placeholder image, and each
 * of these cases opens a notice dialog. Tapping the copy view dials the displayed number through
 * the view model, requesting CALL_PHONE first when it is not yet granted.
 */
package com.fenvolia.train.card.fragment

import android.Manifest
import android.os.Bundle
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.card.R
import com.fenvolia.train.card.app.widget.BaggageSubmitSuccessDialog
import com.fenvolia.train.card.databinding.CardFragmentSelfBaggageBinding
import com.fenvolia.train.card.viewmodel.LuggageViewModel
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.lostAll
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toLeverage
import com.fenvolia.train.commonres.photo.simpleToUsePhoto
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.onRequestPermissionFailurePopView
import com.fenvolia.train.commonres.utils.onRequestPermissionFailureWithAskNeverAgainPopView
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.textStringTrim
import me.hgj.jetpackmvvm.ext.view.visible

class OtherBaggageFragment :
    BaseFragmentNew<LuggageViewModel, CardFragmentSelfBaggageBinding>() {

    override fun layoutId() = R.layout.card_fragment_self_baggage

    /**
     * Read once on first access. It is null when there are no arguments or the key is missing, and
     * then no field is filled and no dialog is shown.
     */
    private val bundleLuggageInfo: QrCodeInfoResponse? by lazy {
        arguments?.getParcelable<QrCodeInfoResponse>("key_luggage_info_bundle")
    }

    override fun initView(savedInstanceState: Bundle?) {
        initDefaultData()
    }

    /**
     * 绑定行李信息
     */
    private fun initDefaultData() {
        // Everything in this block runs only when a record was passed; the input locking and click
        // handler below are set up either way.
        bundleLuggageInfo?.let {
            mDatabind.submitButton?.gone()
            mDatabind.baggagePactText?.gone()
            val imgList = arrayListOf<Any>()
            //拾取人姓名
            mDatabind.uiNameInput?.text(it.userName?.toLeverage())
            //拾取人电话
            mDatabind.uiPhoneInputText?.text(it.telephone?.toLeverage())
            //行李名称
            mDatabind.riNameInput?.text(it.baggageName?.toLeverage())
            //行李照片
            mDatabind.riPhotoLabel?.text("行李物品图片")
            // Any status other than 0 or 1 leaves the photo list unset, shows no dialog and keeps
            // the call controls as the layout defines them.
            when(it.status) {
                0 -> {
                    //已授权
                    mDatabind.uiPhoneGoImage?.visible()
                    mDatabind.uiCopyView?.visible()
                    showSuccessDialog("失主已授权公开联系方式，您可点击“呼叫”联系他/她")

                    imgList.addAll(it.getBaggageImg4FullUrl())

                    // Here the label view is handed to the photo helper together with the real
                    // baggage images.
                    mDatabind.riPhotoList?.simpleToUsePhoto(requireActivity(), 3, 3, imgList, false, 0, mDatabind.riPhotoLabel, "行李物品图片")
                }
                1 -> {
                    //未授权
                    mDatabind.uiPhoneGoImage?.gone()
                    mDatabind.uiCopyView?.gone()
                    showSuccessDialog("失主暂未授权公开联系方式，您可以稍后再次扫描查看。如失主已授权，您将可以联系到她/他。")
                    imgList.add(R.drawable.card_baggage_private)

                    // The label is passed as null and the list holds only a local drawable id,
                    // which is why imgList is typed as Any rather than as URL strings.
                    mDatabind.riPhotoList?.simpleToUsePhoto(requireActivity(), 3, 3, imgList, false, 0, null, "行李物品图片")
                }
            }
        }
        mDatabind.uiNameInput?.lostAll()
        mDatabind.riNameInput?.lostAll()

        mDatabind.uiCopyView?.onClick {
            if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                // The number is read back from the displayed field and trimmed, so it is the value
                // after toLeverage was applied, not the raw telephone from the record.
                mViewModel.dialPhone(requireContext(), mDatabind.uiPhoneInputText.textStringTrim())
            } else {//我需要授权
                // Asks for the permission through RxPermissions bound to the activity. Success
                // dials the same trimmed number, while the two failure callbacks show different
                // pop-ups depending on whether the user chose never to be asked again.
                PermissionUtil.callPhone(object : PermissionUtil.RequestPermission {
                    override fun onRequestPermissionSuccess() {
                        mViewModel.dialPhone(requireContext(), mDatabind.uiPhoneInputText.textStringTrim())
                    }

                    override fun onRequestPermissionFailure(permissions: List<String>) {
                        onRequestPermissionFailurePopView(permissions)
                    }

                    override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                        requireActivity().onRequestPermissionFailureWithAskNeverAgainPopView(permissions)
                    }
                }, RxPermissions(requireActivity()))
            }
        }
    }

    /**
     * The trailing lambda given to the dialog does nothing, so the dialog only informs; toggle is
     * called right after showPopupView to display it.
     */
    private fun showSuccessDialog(submitContent: String) {
        //显示提示弹框
        BaggageSubmitSuccessDialog(
            requireContext(),
            "温馨提示",
            submitContent
        ) {
        }.showPopupView(requireContext()).toggle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
