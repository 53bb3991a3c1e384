/*
 * Shows a scanned baggage record to someone other than its owner. The name, phone, baggage name
 * and optional notice are filled from the QrcodeInfoResponse argument, and a three-column grid
 * lists its photos. Status 0 shows the phone copy controls and loads the full-URL image list,
 * while status 1 hides them and loads the plain image list. Both statuses open a notice dialog
 * that tapping outside or pressing back does not close. Tapping a photo starts
 * ImageSwitcherFragment from the parent BaggageMainFragment with request code 1030, so this
 * fragment must be hosted by BaggageMainFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.baggage

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.widget.dialog.baggage.BaggageSubmitSuccessDialog
import com.fenvolia.train.app.widget.ext.getFinallyData
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.lostAll
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.app.widget.ext.textStringTrim
import com.fenvolia.train.app.widget.ext.toLeverage
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.contract.mvp.OtherUserBaggageView
import com.fenvolia.train.di.component.OtherUserBaggageComponent
import com.fenvolia.train.di.module.OtherUserBaggageModule
import com.fenvolia.train.mvp.presenter.OtherUserBaggagePresenter
import com.fenvolia.train.mvp.ui.adapter.baggage.ImageSwitchAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.jess.arms.di.component.AppComponent

class OtherUserBaggageFragment : BaseFragment<OtherUserBaggagePresenter>(), OtherUserBaggageView {
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_other_user_baggage, container, false)

    /**
     * Starts empty; initData fills it per status before setupPhotoGrid attaches it to the grid.
     */
    private val imgAdapter: ImageSwitchAdapter by lazy { ImageSwitchAdapter(arrayListOf(), false) }

    override fun initData(savedInstanceState: Bundle?) {
        // With no info argument the whole block is skipped, leaving the fields unset, while the
        // listeners and grid below are still set up.
        info?.run {
            view?.findViewById<android.widget.TextView>(R.id.tv_ou_baggage_info)?.text(this.noticeMsg)
            // The notice view is hidden when noticeMsg is null or empty, so no blank gap is left.
            if (TextUtils.isEmpty(this.noticeMsg)) {
                view?.findViewById<View>(R.id.tv_ou_baggage_info)?.gone()
            } else {
                view?.findViewById<View>(R.id.tv_ou_baggage_info)?.visible()
            }
            view?.findViewById<android.widget.EditText>(R.id.et_ui_name_input)?.apply {
                text(this@run.userName?.toLeverage())
            }
            view?.findViewById<android.widget.TextView>(R.id.tv_ui_phone_input)?.apply {
                text(this@run.telephone?.toLeverage())
            }
            view?.findViewById<android.widget.EditText>(R.id.et_ri_name_input)?.apply {
                text(this@run.baggageName?.toLeverage())
            }
            view?.findViewById<android.widget.TextView>(R.id.tv_ri_photo_label)?.apply {
                text("行李物品图片")
            }
            // Only statuses 0 and 1 are handled; any other status fills the text fields but shows
            // no dialog and loads no images.
            when (status) {
                0 -> {
                    view?.findViewById<android.widget.TextView>(R.id.tv_ui_phone_copy)?.apply{
                        visible()
                    }
                    view?.findViewById<View>(R.id.view_copy)?.apply{
                        visible()
                    }
                    showSuccessDialog(title = "温馨提示",msg = "失主已授权公开联系方式，您可复制手机号码后联系她/他")
                    // Status 0 loads baggageImg4FullUrl into the grid.
                    imgAdapter.setList(this@run.baggageImg4FullUrl)
                }
                1 -> {
                    //未授权
                    view?.findViewById<android.widget.TextView>(R.id.tv_ui_phone_copy)?.apply{
                        gone()
                    }
                    view?.findViewById<View>(R.id.view_copy)?.apply{
                        gone()
                    }
                    showSuccessDialog(title = "温馨提示",msg = "失主暂未授权公开联系方式，您可以稍后再次扫描查看。如失主已授权，您将可以联系到她/他。")
                    // Status 1 loads baggageImg instead, and taps on these images are ignored
                    // later.
                    imgAdapter.setList(this@run.baggageImg)
                }
            }
        }
        view?.findViewById<EditText>(R.id.et_ui_name_input)?.lostAll()
        view?.findViewById<EditText>(R.id.et_ri_name_input)?.lostAll()

        // Copies the trimmed phone field text; the !! throws if the view is no longer attached.
        view?.findViewById<TextView>(R.id.tv_ui_phone_copy)?.setOnClickListener {
            ClipboardUtils.copyText(view?.findViewById<TextView>(R.id.tv_ui_phone_input)!!.textStringTrim())
            showMessage("手机号码已复制")
        }
        // view_copy offers a second tap target with the same copy behaviour.
        view?.findViewById<View>(R.id.view_copy)?.setOnClickListener {
            ClipboardUtils.copyText(view?.findViewById<TextView>(R.id.tv_ui_phone_input)!!.textStringTrim())
            showMessage("手机号码已复制")
        }
        // Must run after the status branch, since it attaches the adapter that branch has just
        // filled.
        setupPhotoGrid()
    }

    private fun setupPhotoGrid() {
        view?.findViewById<RecyclerView>(R.id.rv_ri_photo)?.apply {
            // Three columns; for example, five photos lay out as a row of three and a row of two.
            layoutManager = GridLayoutManager(mContext, 3)
        }
        val dividerBuilder = mContext.dividerBuilder()
        dividerBuilder.color(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
        // The white divider is 4 pixels thick, which spaces the photo cells apart.
        dividerBuilder.size(4, 1)
        val decoration = dividerBuilder.build()
        decoration.addTo(view?.findViewById<RecyclerView>(R.id.rv_ri_photo)!!)
        view?.findViewById<RecyclerView>(R.id.rv_ri_photo)
            ?.adapter = imgAdapter
        // Taps open the photo viewer only when info exists, status is not 1 and the adapter data
        // is non-empty.
        imgAdapter.setOnItemClickListener { adapter, view, position ->
            val info = info ?: return@setOnItemClickListener
            //需要根据状态来确定可否选择图片
            if (info.status == 1) {
                return@setOnItemClickListener
            }
            // The viewer is started from the parent with code 1030, so
            // BaggageMainFragment.onFragmentResult receives the result; the cast throws if the
            // parent is any other type.
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(imgAdapter.getFinallyData())) {
                (parentFragment as BaggageMainFragment).startForResult(
                    ImageSwitcherFragment.newInstance(
                        imgAdapter.getFinallyData(),
                        position,
                        false,
                        false
                    ),
                    1030
                )
            }
        }
    }

    /**
     * Same argument key that BaggageMainFragment uses, so the same record is shared by the host
     * and the child.
     */
    private val info: QrcodeInfoResponse? by lazy {
        arguments?.getParcelable<QrcodeInfoResponse>("key_baggage_info")
    }

    /**
     * Builds a modal notice with the given title and message; its close callback is empty, so
     * closing it triggers nothing else.
     */
    private fun showSuccessDialog(title: String, msg: String) {
        val popupBuilder = com.lxj.xpopup.XPopup.Builder(mContext)
        // Tapping outside or pressing back does not close it; only the dialog's own control can.
        popupBuilder.dismissOnTouchOutside(false)
        popupBuilder.dismissOnBackPressed(false)
        val popupView = BaggageSubmitSuccessDialog(
            mContext, title, msg
        ) {
        }
        popupBuilder.asCustom(popupView)
        // The shown popup is kept in the popupView field.
        this.popupView = popupView.show()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        val builder = OtherUserBaggageComponent.builder()
        builder.appComponent(appComponent)
        builder.otherUserBaggageModule(OtherUserBaggageModule(this))
        builder.build().inject(this)
    }

    companion object {
        /**
         * Must be used to create the fragment, because info is read lazily from the Bundle set
         * here.
         */
        fun newInstance(info: QrcodeInfoResponse): OtherUserBaggageFragment {
            val fragment = OtherUserBaggageFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_baggage_info", info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
