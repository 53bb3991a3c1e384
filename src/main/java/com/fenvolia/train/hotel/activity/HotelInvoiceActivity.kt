/*
 * Screen that edits a hotel invoice and submits it. It gets an Invoice and a HotelInvoiceBean
 * through ARouter injection. If the passed invoice has no moblile it asks the view model for data;
 * otherwise it pushes the invoice into the form LiveData, whose observer fills the fields. Text
 * watchers, the radio group and the click handler write edits straight into the shared `invoice`
 * field, which is what gets submitted. Three more observers react to results: one opens the detail
 * page, one swaps in loaded invoice data, and one posts the invoice on the EventBus and closes.
 */
package com.fenvolia.train.hotel.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.utils.filters.EnglishNumberFilter
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonservice.hotel.request.Invoice
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelInvoiceBean
import com.fenvolia.train.hotel.databinding.ActivityHotelInvoiceBinding
import com.fenvolia.train.hotel.viewmodel.HotelInvoiceViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

import eventbus.EventBus

import kotlin.jvm.JvmField

@Route(path = "/hotel/HotelInvoiceActivity")
class HotelInvoiceActivity : BaseActivityNew<HotelInvoiceViewModel, ActivityHotelInvoiceBinding>() {

    /**
     * Filled from the "hotel_invoice" extra. initView replaces it when it is null or has an empty
     * titleType. Every handler below mutates whichever object this field holds at that moment.
     */
    @Autowired(name = "hotel_invoice")
    @JvmField
    var invoice: Invoice? = null

    /**
     * Source of the three read-only stay lines and of the invoiceOrder flag passed on submit.
     */
    @Autowired(name = "hotel_invoice_bean")
    @JvmField
    var invoiceBean: HotelInvoiceBean? = null
    /**
     * Mirrors the switch and starts true to match its initial checked state.
     */
    private var invoiceEnabled: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = getString(R.string.hotel_txfpxx)))
        // This is set before the listener below is attached, so the initial state does none of
        // that listener's work.
        mDatabind.switchInvoice.setCheckedImmediately(true)
        mDatabind.switchInvoice.setOnCheckedChangeListener { button, isChecked ->
            invoiceEnabled = isChecked
            mDatabind.hotelInvoiceLayoutType.invoiceLayoutType.visibleOrGone(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        // A null invoice also takes this branch because of `?.`. LiveData hands the set value to
        // the createObserver observer whenever that observer is active.
        if (invoice?.moblile == null) {
            mViewModel.loadNewInvoiceInfo()
        } else {
            mViewModel.getInvoiceForm().value = invoice
        }
        // Gives the handlers below an object to write into; "1" matches the first radio branch.
        if (invoice == null || TextUtils.isEmpty(invoice?.titleType)) {
            invoice = Invoice(titleType = "1")
        }

        // The content is always overwritten with this resource string, both here and for loaded
        // data in onInvoiceChanged.
        invoice?.invoiceContent = getString(R.string.hotel_dlfw)

        // Filters run in order: input is upper-cased, then EnglishNumberFilter applies, then it is
        // cut to 20 characters, so typing "ab12" stores "AB12".
        mDatabind.hotelInvoiceLayoutType.inputTaxpayerCode.filters =
            arrayOf<InputFilter>(InputFilter.AllCaps(), EnglishNumberFilter(), InputFilter.LengthFilter(20))

        // Each radio sets titleType and shows only its own name layout. The taxpayer code layout
        // is visible only for "2". The submit handler reads the name field that matches titleType.
        mDatabind.hotelInvoiceLayoutType.roomInvoiceGroup.setOnCheckedChangeListener { group, checkId ->
            when (checkId) {
                mDatabind.hotelInvoiceLayoutType.sexOneRadio.id -> {
                    invoice?.titleType = "1"
                    mDatabind.hotelInvoiceLayoutType.personNameLayout.visible()
                    mDatabind.hotelInvoiceLayoutType.companyNameLayout.gone()
                    mDatabind.hotelInvoiceLayoutType.unitNameLayout.gone()
                    mDatabind.hotelInvoiceLayoutType.taxpayerCodeLayout.gone()
                }
                mDatabind.hotelInvoiceLayoutType.sexTwoRadio.id -> {
                    invoice?.titleType = "2"
                    mDatabind.hotelInvoiceLayoutType.personNameLayout.gone()
                    mDatabind.hotelInvoiceLayoutType.companyNameLayout.visible()
                    mDatabind.hotelInvoiceLayoutType.unitNameLayout.gone()
                    mDatabind.hotelInvoiceLayoutType.taxpayerCodeLayout.visible()
                }
                mDatabind.hotelInvoiceLayoutType.sexThreeRadio.id -> {
                    invoice?.titleType = "3"
                    mDatabind.hotelInvoiceLayoutType.personNameLayout.gone()
                    mDatabind.hotelInvoiceLayoutType.companyNameLayout.gone()
                    mDatabind.hotelInvoiceLayoutType.unitNameLayout.visible()
                    mDatabind.hotelInvoiceLayoutType.taxpayerCodeLayout.gone()
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkId)
        }

        // These exact strings are also what stayNote joins into the invoice note.
        mDatabind.hotelInvoiceLayoutType.hotelNameInvoice.text = "酒店名称：${invoiceBean?.hotelName}"
        mDatabind.hotelInvoiceLayoutType.hotelDataInvoice.text = "入离时间：${invoiceBean?.start} 至 ${invoiceBean?.end}"
        mDatabind.hotelInvoiceLayoutType.hotelNumInvoice.text = "房间数量：${invoiceBean?.num}间"

        // Edits go to the object currently in `invoice`, so after onInvoiceChanged replaces it,
        // later edits land on the loaded object.
        mDatabind.hotelInvoiceLayoutType.inputTaxpayerCode.afterTextChange {
            invoice?.itin = it
        }

        mDatabind.hotelInvoiceLayoutType.inputPhoneName.afterTextChange {
            invoice?.moblile = it
        }

        mDatabind.hotelInvoiceLayoutType.inputEmailName.afterTextChange {
            invoice?.email = it
        }
    }

    /**
     * One debounced listener serves all three views and branches on the clicked view's id.
     */
    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mDatabind.hotelInvoiceLayoutType.hotelNameDataState,
            mDatabind.btnSubmit,
            mDatabind.hotelInvoiceLayoutType.invoiceTaxpayerCode
        ) {
            when (it.id) {
                mDatabind.hotelInvoiceLayoutType.hotelNameDataState.id -> {
                    // The selected state of this view is what submit uses to set noteType.
                    mDatabind.hotelInvoiceLayoutType.hotelNameDataState.isSelected = !mDatabind.hotelInvoiceLayoutType.hotelNameDataState.isSelected
                    mDatabind.hotelInvoiceLayoutType.hotelNameDataLayout.visibleOrGone(mDatabind.hotelInvoiceLayoutType.hotelNameDataState.isSelected)
                    if (mDatabind.hotelInvoiceLayoutType.hotelNameDataState.isSelected) {
                        // Turning the note off keeps the old text and only sets noteType to "0".
                        invoice?.note = stayNote()
                        invoice?.noteType = "1"
                    } else {
                        invoice?.noteType = "0"
                    }
                }
                mDatabind.btnSubmit.id -> {
                    // A null titleType, or a value other than 1–3, leaves unitName as it was.
                    when (invoice?.titleType?.toInt()) {
                        1 -> {
                            invoice?.unitName = mDatabind.hotelInvoiceLayoutType.inputPersonName.text.toString()
                        }
                        2 -> {
                            invoice?.unitName = mDatabind.hotelInvoiceLayoutType.inputCompanyName.text.toString()
                        }
                        3 -> {
                            invoice?.unitName = mDatabind.hotelInvoiceLayoutType.inputUnitName.text.toString()
                        }
                    }

                    // The value is re-derived from the toggle so the submitted noteType matches
                    // what the user sees, even if loaded data said otherwise.
                    invoice?.noteType = if (mDatabind.hotelInvoiceLayoutType.hotelNameDataState.isSelected) "1" else "0"
                    // A missing bean or flag counts as false.
                    mViewModel.submitInvoice(invoice, invoiceEnabled, invoiceBean?.invoiceOrder ?: false, this)
                }
                mDatabind.hotelInvoiceLayoutType.invoiceTaxpayerCode.id -> {
                    // Shows an information popup with a single acknowledge button; nothing in the
                    // invoice changes.
                    BaseCenterSheetView(
                        this, BasePopViewEntry(
                            titleText = "纳税人识别号",
                            messageText = "纳税人识别号，通常简称为“税号”，就是公司税务登记证上的号码，每个企业的纳税人识别号都是唯一的，相当于税务局颁发给企业的“身份证”号",
                            singleText = "我知道了"
                        )
                    ).showPopupView(this).toggle()
                }
            }
        }
    }


    override fun createObserver() {
        // The lambda's `invoice` shadows the field. check() fires the radio group listener when
        // the selection changes, which writes titleType onto the field's object and sets layout
        // visibility. Unknown title types fall back to the first radio.
        mViewModel.getInvoiceForm().observe(this, { invoice ->
            when (invoice.titleType?.toInt()) {
                1 -> {
                    mDatabind.hotelInvoiceLayoutType.roomInvoiceGroup.check(mDatabind.hotelInvoiceLayoutType.sexOneRadio.id)
                    mDatabind.hotelInvoiceLayoutType.inputPersonName.text(invoice.unitName)
                }
                2 -> {
                    mDatabind.hotelInvoiceLayoutType.roomInvoiceGroup.check(mDatabind.hotelInvoiceLayoutType.sexTwoRadio.id)
                    mDatabind.hotelInvoiceLayoutType.inputCompanyName.text(invoice.unitName)
                    mDatabind.hotelInvoiceLayoutType.inputTaxpayerCode.text(invoice.itin)
                }
                3 -> {
                    mDatabind.hotelInvoiceLayoutType.roomInvoiceGroup.check(mDatabind.hotelInvoiceLayoutType.sexThreeRadio.id)
                    mDatabind.hotelInvoiceLayoutType.inputUnitName.text(invoice.unitName)
                }
                else -> {
                    mDatabind.hotelInvoiceLayoutType.roomInvoiceGroup.check(mDatabind.hotelInvoiceLayoutType.sexOneRadio.id)
                    mDatabind.hotelInvoiceLayoutType.inputPersonName.text(invoice.unitName)
                }
            }
            mDatabind.hotelInvoiceLayoutType.inputPhoneName.text(invoice.moblile)
            mDatabind.hotelInvoiceLayoutType.inputEmailName.text(invoice.email)
            // Restores the note toggle and its layout from noteType, using the same "1" meaning as
            // the click handler.
            mDatabind.hotelInvoiceLayoutType.hotelNameDataState.isSelected = invoice.noteType == "1"
            mDatabind.hotelInvoiceLayoutType.hotelNameDataLayout.visibleOrGone(invoice.noteType == "1")
        })
        mViewModel.getSureResult().observe(this, { onSubmitSuccess(it) })
        mViewModel.getNewInvoiceInfo().observe(this, { onInvoiceChanged(it) })
        mViewModel.getCheckMsgResult().observe(this, {
            // Posts whatever object the field holds now, which may be the loaded one, then closes
            // this screen.
            EventBus.get("event_hotel_invoice").post(invoice)
            finish()
        })
    }

    /**
     * The result value is unused. A null orderId reaches the detail page as the text "null"
     * because of toString(). finish() runs in the trailing callback.
     */
    private fun onSubmitSuccess(result: String?) {
        showMessage("提交成功")
        "/hotel/HotelInvoiceDetailActivity".navigation(
            this, bundleOf(
                "hotel_order_id" to invoice?.orderId.toString()
            )
        ) { finish() }
    }

    /** The note: the three display lines of this stay, joined by newlines. */
    private fun stayNote(): String =
        mDatabind.hotelInvoiceLayoutType.hotelNameInvoice.text.toString() + "\n" +
                mDatabind.hotelInvoiceLayoutType.hotelDataInvoice.text.toString() + "\n" +
                mDatabind.hotelInvoiceLayoutType.hotelNumInvoice.text.toString()

    private fun onInvoiceChanged(newInvoiceInfo: Invoice?) {
        // A null result is ignored and keeps the current form. The loaded invoice becomes the one
        // submitted, for the order this page was opened with; a note it asks for tells of this stay.
        newInvoiceInfo?.let {
            if (TextUtils.isEmpty(it.titleType)) {
                it.titleType = "1"
            }
            // Same fallback and fixed content as initView applies to the passed invoice.
            it.invoiceContent = getString(R.string.hotel_dlfw)
            it.orderId = invoice?.orderId
            // The note is rebuilt from the current display lines rather than taken from the loaded
            // text.
            if (it.noteType == "1") it.note = stayNote()
            invoice = it
            // Setting the value makes the form observer refill every field from the loaded data.
            mViewModel.getInvoiceForm().value = it
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_hotel_invoice
    }
}
