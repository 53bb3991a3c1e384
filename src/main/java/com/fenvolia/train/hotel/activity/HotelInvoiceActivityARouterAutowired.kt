/*
 * Copies the two launch extras onto a HotelInvoiceActivity; a missing extra leaves its field null.
 */
package com.fenvolia.train.hotel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HotelInvoiceActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than HotelInvoiceActivity makes this cast throw ClassCastException.
        val substitute = target as HotelInvoiceActivity
        substitute.invoice = substitute.intent.getParcelableExtra("hotel_invoice")
        substitute.invoiceBean = substitute.intent.getParcelableExtra("hotel_invoice_bean")
    }
}
