/*
 * Shows the invoice details of one hotel order. The order id comes in as a route extra, and
 * initView asks HotelInvoiceViewModel to load it. The observer registered in createObserver then
 * fills the layout from each HotelInvoiceRes it receives. The invoice show state decides how the
 * title block and the status view look, and the title type and taxpayer code decide whether the
 * taxpayer code rows appear.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.hotel.response.HotelInvoiceRes
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.databinding.ActivityHotelInvoiceDetailBinding
import com.fenvolia.train.hotel.viewmodel.HotelInvoiceViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 发票开票明细
 */
@Route(path = "/hotel/HotelInvoiceDetailActivity")
class HotelInvoiceDetailActivity : BaseActivityNew<HotelInvoiceViewModel, ActivityHotelInvoiceDetailBinding>() {


    @JvmField
    @Autowired(name = "hotel_order_id")
    var hotelOrderId: String = ""

    override fun createObserver() {
        mViewModel.getInvoiceDetail().observe(this) { res: HotelInvoiceRes ->
            when (res.invoiceShowState) {
                // State 0 hides the status view and merges the instructions into the title as a
                // bold heading plus 12dp text. States 1 and 2 show the plain title and the status
                // view. Any other value leaves both views as they were.
                0 -> {
                    mDatabind.hotelInvoiceStatus.gone()
                    SpanUtils.with(mDatabind.tvInvoiceElectronic)
                        .append("电子普通发票\n")
                        .setBold()
                        .append(res.invoiceInstructions.orEmpty())
                        .setFontSize(SizeUtils.dp2px(12f))
                        .create()
                }
                1, 2 -> {
                    mDatabind.tvInvoiceElectronic.text("电子普通发票")
                    mDatabind.hotelInvoiceStatus.visible()
                }
            }
            mDatabind.tvInvoiceInstructions.text = res.invoiceInstructions
            mDatabind.tvInvoiceTaxpayerCode.visibleOrGone(res.titleType == "2")
            mDatabind.tvInvoiceTaxpayerCodeRes.visibleOrGone(res.titleType == "2")
            mDatabind.tvInvoiceNameRes.text(res.unitName)
            mDatabind.tvInvoiceTaxpayerCodeRes.apply {
                text(res.itin)
                // This later itin check overrides the titleType rule for the value view. With
                // titleType "2" and an empty itin, the label shows but the value is hidden. With
                // titleType "1" and a non-empty itin, the value shows without its label.
                visibleOrGone(res.itin.isNullOrEmpty().not())
            }
            mDatabind.tvInvoiceContent.text(res.invoiceContent)
            mDatabind.tvInvoicePhoneRes.text(res.moblile)
            mDatabind.tvInvoiceEmailRes.text(res.email)
            mDatabind.tvNote.text(res.note)
        }
    }

    override fun initView(bundle: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = "发票信息"))
        mViewModel.loadInvoiceDetail(hotelOrderId)
    }

    override fun layoutId(): Int = R.layout.activity_hotel_invoice_detail
}
