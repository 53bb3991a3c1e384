/*
 * Shows and edits one baggage record tied to a QR code. initView reads the record from the
 * fragment arguments, and refreshView renders it, picking the button text, input filters and
 * photo-list setup from its status. The submit click handler chooses its action by comparing the
 * button's current text with two string resources, so refreshView must run before any click. New
 * local photos are uploaded through mineService before the request is built; otherwise the request
 * goes straight to LuggageViewModel.addOrUpdateQrCodeInfo. Each result from the view model
 * replaces the shared qrCodeInfo field and leads to another refreshView.
 */
package com.fenvolia.train.card.fragment

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.card.R
import com.fenvolia.train.card.app.widget.BaggageHideDialog
import com.fenvolia.train.card.app.widget.BaggageSubmitSuccessDialog
import com.fenvolia.train.card.databinding.CardFragmentSelfBaggageBinding
import com.fenvolia.train.card.viewmodel.LuggageViewModel
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getAll
import com.fenvolia.train.commonres.ext.lostAll
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.setChineseLengthSpaceFilter
import com.fenvolia.train.commonres.ext.setConFilter
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toLeverage
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.photo.RealPathFromUriUtils
import com.fenvolia.train.commonres.photo.checkImageData
import com.fenvolia.train.commonres.photo.getFinallyNetImageList
import com.fenvolia.train.commonres.photo.simpleToUsePhoto
import com.fenvolia.train.commonres.utils.ImageUpLoadModelUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.card.QrCodeInfoRequest
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.view.textStringTrim

class SelfBaggageFragment : BaseFragmentNew<LuggageViewModel, CardFragmentSelfBaggageBinding>() {


    /**
     * Status sent with the next request, recomputed from qrCodeInfo.status on every click: it is 1
     * only when the current status is 0, and 0 for 1, 2, any other value or a null record.
     */
    private var statusFlag: Int = 0

    /**
     * Record currently shown; it stays null until the arguments or the view model supply one, and
     * while it is null refreshView shows only an empty photo list.
     */
    private var qrCodeInfo: QrCodeInfoResponse? = null

    /**
     * Set by the ARouter injector from the same path; if it stays null, the upload call below is
     * skipped and nothing is submitted for local photos.
     */
    @Autowired(name = "/mine/service/MineServiceImpl")
    @JvmField
    var mineService: IMineService? = null

    override fun layoutId(): Int = R.layout.card_fragment_self_baggage

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createObserver() {
        super.createObserver()
        // Each response replaces the shown record and picks the feedback. Status 0 opens the
        // success dialog and refreshes only when that dialog's callback fires; any other status
        // shows a message and refreshes at once.
        mViewModel.qrCodeInfo.observe(this) {
            qrCodeInfo = it
            // Changes the received object itself, and qrCodeInfo points to that same object, so
            // the refresh sees this base URL.
            it?.baseImageUrl = "https://img.example"
            if (qrCodeInfo?.status == 0) {
                BaggageSubmitSuccessDialog(requireContext(), getString(R.string.card_xlwptjcg), getString(R.string.card_njkzhsw)) {
                    refreshView()
                }.showPopupView(requireContext()).toggle()
            } else {
                showMessage(getString(R.string.card_yyc))
                refreshView()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing entry leave qrCodeInfo null, so refreshView draws the
        // empty form.
        qrCodeInfo = arguments?.getParcelable("key_luggage_info_bundle")
        refreshView()
        mDatabind.submitButton?.onClick {
            // For example, a record with status 2 gives statusFlag 0, and one with status 0 gives
            // 1.
            statusFlag = when (qrCodeInfo?.status) {
                0 -> 1
                1 -> 0
                2 -> 0
                else -> 0
            }
            val buttonText = mDatabind.submitButton.text
            // A button text that matches neither resource, such as the layout default shown when
            // qrCodeInfo is null, makes the click do nothing.
            if (buttonText == getString(R.string.card_tjbgkxx)) {
                // With no local images, only the images already on the network are sent, so no
                // upload is needed.
                if (CollectionUtils.isEmpty(checkImageData()["LOCAL"])) {
                    mViewModel.addOrUpdateQrCodeInfo(QrCodeInfoRequest(
                            getFinallyNetImageList("https://img.example"),
                            mDatabind.riNameInput?.textStringTrim()?.replace("--", ""),
                            qrCodeInfo?.id,
                            qrCodeInfo?.qrCodeNo,
                            statusFlag,
                            mDatabind.uiNameInput?.textStringTrim()?.replace("--","")))
                } else {
                    val localAllImagesUri = arrayListOf<String>()
                    checkImageData()["LOCAL"]?.forEach {
                        // A Uri whose real path cannot be resolved is skipped by return@forEach
                        // instead of ending the loop.
                        localAllImagesUri.add(RealPathFromUriUtils.getRealPathFromUri(requireContext(), Uri.parse(it)) ?: return@forEach)
                    }
                    val localImageFiles = ImageUpLoadModelUtils.checkPhotosNew(localAllImagesUri)
                    // If the check leaves no files, the click ends with a message and no request
                    // is sent.
                    if (CollectionUtils.isEmpty(localImageFiles)) {
                        showMessage(getString(R.string.card_zsscyz))
                        return@onClick
                    }
                    mineService?.onUploadsImage("gl_lost_xlk_order", localImageFiles, mViewModel, requireContext(), true) {
                        // Uploaded URLs are added after the existing network images; an empty or
                        // null upload result sends nothing.
                        if (it.isNotEmptyList()) {
                            val totalImages = arrayListOf<String>()
                            totalImages.addAll(getFinallyNetImageList("https://img.example"))
                            totalImages.addAll(it!!)
                            mViewModel.addOrUpdateQrCodeInfo(QrCodeInfoRequest(
                                    totalImages,
                                    mDatabind.riNameInput?.textStringTrim()?.replace("--", ""),
                                    qrCodeInfo?.id,
                                    qrCodeInfo?.qrCodeNo,
                                    statusFlag,
                                    mDatabind.uiNameInput?.textStringTrim()?.replace("--","")))
                        }
                    }
                }
            } else if (buttonText == getString(R.string.card_ycxx)) {
                // This branch is reached only for status 0, so the request goes out with
                // statusFlag 1, and only after the dialog's callback runs.
                BaggageHideDialog(requireContext()) {
                    mViewModel.addOrUpdateQrCodeInfo(QrCodeInfoRequest(
                            getFinallyNetImageList("https://img.example"),
                            mDatabind.riNameInput?.textStringTrim()?.replace("--", ""),
                            qrCodeInfo?.id,
                            qrCodeInfo?.qrCodeNo,
                            statusFlag,
                            mDatabind.uiNameInput?.textStringTrim()?.replace("--","")))
                }.showPopupView(requireContext()).toggle()
            }
        }
    }

    private fun refreshView() {
        // Shows the stored phone number, or an empty string when none is stored.
        mDatabind.uiPhoneInputText?.text(mmkv.decodeString("phone_num", ""))
        // Rebuilds the agreement text with a clickable span that opens the protocol web page.
        SpanUtils.with(mDatabind.baggagePactText)
                .append("点击提交按钮代表已阅读并同意")
                .append(getString(R.string.card_glyhxy))
                .setClickSpan(getColor(R.color.color_text_press), false) {
                    requireActivity().startWebProcotolActivity(getString(R.string.card_yhfwxy), StringUtils.getString(R.string.user_pact_title))
                }.create()
        if (qrCodeInfo != null) {
            // Gathers the record's full image URLs into a list that is handed to the photo grid.
            val totalImages = arrayListOf<Any>()
            qrCodeInfo?.getBaggageImg4FullUrl()?.forEach {
                totalImages.add(it)
            }
            // Status 0 clears the input filters and shows the names through toLeverage. Statuses 1
            // and 2 set up the form the same way, with length filters of 10 and the names as
            // stored. Any other status changes only the phone and agreement text.
            when (qrCodeInfo?.status) {
                0 -> {
                    mDatabind.submitButton?.text(getString(R.string.card_ycxx))
                    mDatabind.uiNameInput?.filters = emptyArray()
                    mDatabind.riNameInput?.filters = emptyArray()
                    mDatabind.riNameInput?.lostAll()
                    mDatabind.uiNameInput?.lostAll()
                    // Passes null when the record or its user name is null; otherwise passes the
                    // toLeverage form of the name.
                    mDatabind.uiNameInput?.text(if (qrCodeInfo == null || qrCodeInfo?.userName == null) null else qrCodeInfo?.userName?.toLeverage())
                    mDatabind.riNameInput?.text(if (qrCodeInfo == null || qrCodeInfo?.baggageName == null) null else qrCodeInfo?.baggageName?.toLeverage())
                    // Here status != 0 is false, and the extra trailing 0 argument is passed only
                    // in this branch.
                    mDatabind.riPhotoList?.simpleToUsePhoto(requireActivity(), 3, 3, totalImages, qrCodeInfo?.status != 0, 0, textView = mDatabind.riPhotoLabel, textViewMessage = getString(R.string.card_xlwptp))
                }
                1 -> {
                    mDatabind.submitButton?.text(getString(R.string.card_tjbgkxx))
                    mDatabind.uiNameInput?.setChineseLengthSpaceFilter(10)
                    mDatabind.riNameInput?.setConFilter(10)
                    mDatabind.riNameInput?.getAll()
                    mDatabind.uiNameInput?.getAll()
                    mDatabind.uiNameInput?.text(qrCodeInfo?.userName)
                    mDatabind.riNameInput?.text(qrCodeInfo?.baggageName)
                    mDatabind.riPhotoList?.simpleToUsePhoto(requireActivity(), 3, 3, totalImages, qrCodeInfo?.status != 0, textView = mDatabind.riPhotoLabel, textViewMessage = getString(R.string.card_xlwptp))
                }
                2 -> {
                    mDatabind.submitButton?.text(getString(R.string.card_tjbgkxx))
                    mDatabind.uiNameInput?.setChineseLengthSpaceFilter(10)
                    mDatabind.riNameInput?.setConFilter(10)
                    mDatabind.riNameInput?.getAll()
                    mDatabind.uiNameInput?.getAll()
                    mDatabind.uiNameInput?.text(qrCodeInfo?.userName)
                    mDatabind.riNameInput?.text(qrCodeInfo?.baggageName)
                    mDatabind.riPhotoList?.simpleToUsePhoto(requireActivity(), 3, 3, totalImages, qrCodeInfo?.status != 0, textView = mDatabind.riPhotoLabel, textViewMessage = getString(R.string.card_xlwptp))
                }

            }
        } else {
            // With no record, the grid gets an empty list and true in the place where the status
            // branches pass status != 0.
            mDatabind.riPhotoList?.simpleToUsePhoto(requireActivity(), 3, 3, arrayListOf(), true, textView = mDatabind.riPhotoLabel, textViewMessage = getString(R.string.card_xlwptp))
        }
    }
}
