/*
 * Shows and edits the user's own baggage record, which arrives as a QrcodeInfoResponse. Based on
 * the record's status, it switches between a read-only published view and an editable form with up
 * to three photos. bindInfo renders qrcodeInfo into the views and the photo adapter. The submit
 * button either uploads any new local photos or sends a QrcodeInfoRequest straight away. The
 * presenter reports back through showQrcodeInfo and onImagesSelected. Navigation to the image
 * viewer and to the agreement pages goes through the parent BaggageMainFragment, so this fragment
 * must be hosted inside one.
 */
package com.fenvolia.train.mvp.ui.fragment.baggage

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.request.QrcodeInfoRequest
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.utils.UriUtils
import com.fenvolia.train.app.utils.setChineseLengthSpaceFilter
import com.fenvolia.train.app.utils.setConFilter
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.dialog.baggage.BaggageHideDialog
import com.fenvolia.train.app.widget.dialog.baggage.BaggageSubmitSuccessDialog
import com.fenvolia.train.app.widget.ext.getAll
import com.fenvolia.train.app.widget.ext.getFinallyData
import com.fenvolia.train.app.widget.ext.getFinallyImageList
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.lostAll
import com.fenvolia.train.app.widget.ext.simpleToUse
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.app.widget.ext.textStringTrim
import com.fenvolia.train.app.widget.ext.toLeverage
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerOneSelfBaggageComponent
import com.fenvolia.train.di.module.OneSelfBaggageModule
import com.fenvolia.train.core.contract.BaggageView
import com.fenvolia.train.mvp.presenter.OneSelfLaggagePresenter
import com.fenvolia.train.mvp.ui.adapter.baggage.ImageSwitchAdapter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_one_self_laggage.*

class OneSelfBaggageFragment : BaseFragment<OneSelfLaggagePresenter>(), BaggageView {
    // Current record; read from the arguments in initData and replaced by each server response in
    // showQrcodeInfo.
    private var qrcodeInfo: QrcodeInfoResponse? = null

    // True for status 1 or 2, the editable states; drives adapter editability and is passed to the
    // image viewer.
    private var isPublic: Boolean = false
    // Status sent in the next request; recomputed on every submit click, so the hide dialog and
    // onImagesSelected reuse the value from the latest click.
    private var status: Int = 0
    private val imgAdapter: ImageSwitchAdapter by lazy {
          ImageSwitchAdapter(arrayListOf(), false)
    }
    // Buffer for the merged image list sent after an upload; cleared on each call so images from
    // earlier calls don't accumulate.
    private val selectedImages = ArrayList<String>()
    private fun initPhotoList() {
        // Horizontal scrolling is disabled, so every thumbnail must fit in the row.
        val layoutManager = object : LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        rv_ri_photo?.layoutManager = layoutManager
        // Draws a 4dp white gap between thumbnails.
        val ri = mContext.dividerBuilder().apply {
            color(ColorUtils.getColor(R.color.white))
            size(4, TypedValue.COMPLEX_UNIT_DIP)
        }.build()
        ri.addTo(rv_ri_photo)
        rv_ri_photo?.adapter = imgAdapter
        mPresenter?.mErrorHandler?.apply {
            // Tapping an item opens ImageSwitcherFragment through the parent with request code
            // 1030, only when the adapter holds real image data. The edited list comes back
            // through the parent's result callback set in initData.
            imgAdapter.simpleToUse(this@OneSelfBaggageFragment, tv_ri_photo_label, 3, this) {
                if (!imgAdapter.getFinallyData().isNullOrEmpty()) {
                    (parentFragment as BaggageMainFragment).startForResult(
                        ImageSwitcherFragment.newInstance(
                            imgAdapter.getFinallyData(),
                            it, false,
                            isPublic
                        ),
                        1030
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The argument key must match the one read in initData.
         */
        fun newInstance(info: QrcodeInfoResponse): OneSelfBaggageFragment {
            return OneSelfBaggageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key_baggage_info", info)
                }
            }
        }
    }

    /**
     * 显示隐藏弹窗
     */
    private fun showHideDialog() {
        popupView = (XPopup.Builder(mContext)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(BaggageHideDialog(mContext) {
                // Confirming the hide dialog resubmits only the already-uploaded NET images, with
                // the host prefix stripped so relative paths are sent. Local picks are ignored
                // here.
                val images = arrayListOf<String>()
                imgAdapter.getFinallyImageList()["NET"]?.forEach {
                    images.add(it.replace("https://img.railtrip.example", ""))
                }
                // The name fields drop every "--" sequence before sending.
                mPresenter?.loadQrcodeInfo(
                    QrcodeInfoRequest(
                        images,
                        et_ri_name_input?.textStringTrim()?.replace("--", ""),
                        qrcodeInfo?.id,
                        qrcodeInfo?.qrCodeNo,
                        status,
                        et_ui_name_input?.textStringTrim()?.replace("--", "")
                    )
                )
            }).show())
    }

    /**
     * 显示成功弹窗
     */
    private fun showSuccessDialog() {
        popupView = (XPopup.Builder(mContext)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                BaggageSubmitSuccessDialog(
                    mContext,
                    "行李物品信息提交成功",
                    "当您的行李物品与智能芯片行李卡不慎遗失时，捡到您物品的人可通过扫描智能芯片行李卡的二维码获取您的联系方式，帮助您尽快找回失物。"
                ) { bindInfo() }
            ).show())
    }


    private fun bindInfo() {
        // Does nothing until a record is present.
        val info = qrcodeInfo ?: return
        tv_self_baggage_info?.text(info.noticeMsg)
        // The notice line is hidden when the server sends no message, so no empty row remains.
        if (TextUtils.isEmpty(info.noticeMsg)) {
            tv_self_baggage_info?.gone()
        } else {
            tv_self_baggage_info?.visible()
        }
        // Phone is read from stored prefs and falls back to an empty string.
        tv_ui_phone_input?.text(AppHelper.AppConfig.getInstance().getPrefs().getString("phone_num", ""))
        // The count comes from baggageImg, while the list below uses baggageImg4FullUrl.
        val size = info.baggageImg?.size ?: 0
        tv_ri_photo_label?.text("行李物品图片（${size}/3）")
        val list = arrayListOf<Any>()
        // A status other than 0, 1 or 2 leaves the list empty and keeps the previous isPublic.
        when (info.status) {
            // Status 0 is the published state: existing photos only, with no add tile.
            0 -> {
                isPublic = false
                btn_self_baggage_submit?.text("隐藏信息")
                list.addAll(info.baggageImg4FullUrl)

                // Filters are removed before the text is set, so the 10-character filters from
                // statuses 1 and 2 don't act on the transformed text.
                et_ui_name_input?.filters = arrayOf()
                et_ri_name_input?.filters = arrayOf()
                et_ri_name_input?.lostAll()
                et_ui_name_input?.lostAll()
                // Displayed names pass through toLeverage in this state only.
                et_ui_name_input?.text(info.userName?.toLeverage())
                et_ri_name_input?.text(info.baggageName?.toLeverage())
            }
            // Status 1 shows existing photos followed by the add tile, for example two photos plus
            // the tile, giving three items.
            1 -> {
                isPublic = true
                btn_self_baggage_submit?.text("提交并公开信息")
                list.addAll(info.baggageImg4FullUrl)
                list.add(R.drawable.btn_add_img)

                et_ui_name_input?.setChineseLengthSpaceFilter(10)
                et_ri_name_input?.setConFilter(10)
                et_ri_name_input?.getAll()
                et_ui_name_input?.getAll()
                et_ui_name_input?.text(info.userName)
                et_ri_name_input?.text(info.baggageName)
            }
            // Status 2 starts with just the add tile, so existing server photos are not shown.
            2 -> {
                isPublic = true
                btn_self_baggage_submit?.text("提交并公开信息")
                list.add(R.drawable.btn_add_img)


                et_ui_name_input?.setChineseLengthSpaceFilter(10)
                et_ri_name_input?.setConFilter(10)
                et_ri_name_input?.getAll()
                et_ui_name_input?.getAll()
                et_ui_name_input?.text(info.userName)
                et_ri_name_input?.text(info.baggageName)
            }
        }
        // setEditable is applied before setList, so the new items render in the matching mode.
        imgAdapter.setEditable(isPublic)
        imgAdapter.setList(list)
    }

    /**
     * 状态为0时提示提交成功，否则提示已隐藏并刷新界面
     */
    override fun showQrcodeInfo(result: QrcodeInfoResponse) {
        qrcodeInfo = result
        if (qrcodeInfo?.status == 0) {
            showSuccessDialog()
        } else {
            showMessage("已隐藏")
            bindInfo()
        }
    }

    /**
     * 合并已有图片与新图片后提交
     */
    override fun onImagesSelected(images: ArrayList<String>) {
        // The merged order is the already-uploaded NET paths (prefix stripped) first, then the
        // newly uploaded images. Two kept plus one new gives a three-entry request.
        selectedImages.clear()
        val list = mutableListOf<String>()
        imgAdapter.getFinallyImageList()["NET"]?.forEach {
            list.add(it.replace("https://img.railtrip.example", ""))
        }
        selectedImages.addAll(list)
        selectedImages.addAll(images)
        mPresenter?.loadQrcodeInfo(
            QrcodeInfoRequest(
                selectedImages,
                et_ri_name_input?.textStringTrim()?.replace("--", ""),
                qrcodeInfo?.id,
                qrcodeInfo?.qrCodeNo,
                status,
                et_ui_name_input?.textStringTrim()?.replace("--", "")
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The record is loaded before bindInfo runs below.
        qrcodeInfo = arguments?.getParcelable("key_baggage_info")
        val builder = SpanUtils.with(tv_self_baggage_pact)
            .append("我已阅读并同意")
            .append("《行云用户服务协议》")
            .setClickSpan(
                ArmsUtils.getColor(
                    _mActivity,
                    R.color.color_text_press
                ), false
            ) {
                (parentFragment as BaggageMainFragment).start(
                    WebProcotolFragment.newInstance(
                        getString(R.string.user_pact_title),
                        "https://static.railtrip.example/agreement/service/userServiceProtocol.html"
                    ), 1
                )
            }
            .append(" 《隐私协议》")
            .setClickSpan(
                ArmsUtils.getColor(
                    _mActivity,
                    R.color.color_text_press
                ), false
            ) {
                (parentFragment as BaggageMainFragment).start(
                    WebProcotolFragment.newInstance(
                        getString(R.string.private_pact),
                        "https://static.railtrip.example/agreement/service/privacy.html"
                    ), 1
                )
            }
        // create applies the built spans, with the two clickable agreement links, to
        // tv_self_baggage_pact.
        builder.create()
        // The adapter and click handling are wired before bindInfo fills the list.
        initPhotoList()
        bindInfo()
        (parentFragment as BaggageMainFragment).setResultCallback {
            // Images returned from the viewer replace the adapter list. The add tile is appended
            // unless the record is published (status 0), and the label counts only the returned
            // images.
            val list = arrayListOf<Any>()
            list.addAll(it)
            if (qrcodeInfo?.status != 0) {
                list.add(R.drawable.btn_add_img)
            }
            imgAdapter.setList(list)
            tv_ri_photo_label?.text("行李物品图片（${it.size}/3）")
        }
        btn_self_baggage_submit?.setSafeOnClick {
            // Toggles the requested state: a record at status 0 sends 1, while status 1, 2 or
            // anything else sends 0.
            status = if (qrcodeInfo?.status == 0) 1 else if (qrcodeInfo?.status == 1) 0 else if (qrcodeInfo?.status == 2) 0 else 0
            // The action is chosen by the button label that bindInfo set: the publish label
            // submits, and the hide label asks for confirmation first.
            when (btn_self_baggage_submit.text) {
                "提交并公开信息" -> {
                    // With no new local picks, the request goes out immediately with the stripped
                    // NET paths.
                    if (imgAdapter.getFinallyImageList()["LOCAL"].isNullOrEmpty()) {
                        val images = arrayListOf<String>()
                        imgAdapter.getFinallyImageList()["NET"]?.forEach {
                            images.add(it.replace("https://img.railtrip.example", ""))
                        }
                        mPresenter?.loadQrcodeInfo(
                            QrcodeInfoRequest(
                                images,
                                et_ri_name_input?.textStringTrim()?.replace("--", ""),
                                qrcodeInfo?.id,
                                qrcodeInfo?.qrCodeNo,
                                status,
                                et_ui_name_input?.textStringTrim()?.replace("--", "")
                            )
                        )
                    } else {
                        // Local URIs are resolved to file paths, and any URI that UriUtils cannot
                        // resolve is skipped. The remaining paths are uploaded, and the request is
                        // then completed in onImagesSelected.
                        val images = arrayListOf<String>()
                        imgAdapter.getFinallyImageList()["LOCAL"]?.forEach {
                            UriUtils.getPath(context, Uri.parse(it))?.let { path -> images.add(path) }
                        }
                        mPresenter?.uploadPhotos(mContext, images)
                    }
                }
                "隐藏信息" -> {
                    showHideDialog()
                }
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the base fragment handles attachment.
        return inflater.inflate(R.layout.fragment_one_self_laggage, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects the presenter, with this fragment bound as its BaggageView.
        DaggerOneSelfBaggageComponent.builder()
            .appComponent(appComponent)
            .module(OneSelfBaggageModule(this))
            .build()
            .inject(this)
    }
}
