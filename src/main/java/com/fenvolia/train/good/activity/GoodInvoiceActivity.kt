/*
 * Displays one order's goods image, order number and price, all taken from launch extras. It wires
 * three taps: one copies the order number, one opens an invoice-info dialog, and one starts
 * customer service through IUDesk. No code here fetches data, so the screen shows only the values
 * passed at launch.
 */
package com.fenvolia.train.good.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.CopyLinkTextUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.good.R
import com.fenvolia.train.good.databinding.GoodActivityInvoiceBinding
import com.fenvolia.train.good.dialog.RequestInvoiceInfoDialog
import com.fenvolia.train.good.viewmodel.GoodViewModel
import kotlin.jvm.JvmField

@Route(path = "/good/GoodInvoiceActivity")
class GoodInvoiceActivity : BaseActivityNew<GoodViewModel, GoodActivityInvoiceBinding>() {

    /**
     * Declared with empty defaults, so a missing extra leaves a blank value rather than null.
     */
    @Autowired(name = "good_image")
    @JvmField
    var goodImage = ""

    @Autowired(name = "order_Id")
    @JvmField
    var orderId = ""

    @Autowired(name = "good_price")
    @JvmField
    var goodPrice = ""

    /**
     * Filled by a route lookup rather than from an extra; if no service is found it stays null,
     * and the customer-service tap then does nothing.
     */
    @Autowired(name = "/udsk//service/UDeskImpl")
    @JvmField
    var uDesk: IUDesk? = null

    override fun layoutId(): Int = R.layout.good_activity_invoice

    /**
     * 点击事件初始化
     */
    private fun initClick() {
        mDatabind.copyText.onClick {
            // Copies the raw orderId string, the same value that initView puts into numberText.
            CopyLinkTextUtil.getInstance(this).CopyText(orderId)
            showMessage(getString(R.string.copy_success))
        }

        mDatabind.logoImage.onClick {
            RequestInvoiceInfoDialog(this, BasePopViewEntry()).showPopupView(this).toggle()
        }

        mDatabind.numberLabelText.onClick {
            uDesk?.initUDsk()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = findViewById(R.id.public_toolbar)
        initBlack(
            toolbar,
            ToolbarBlack(title = getString(R.string.the_invoice))
        )

        // The image address is a fixed prefix followed by goodImage, so goodImage has to be the
        // remaining path; an empty goodImage requests only the prefix.
        mDatabind.logoImage.loadImage("https://img.example$goodImage", 5, null)
        mDatabind.numberText.text(orderId)
        mDatabind.priceText.text("\uffe5$goodPrice")
        initClick()
    }

    override fun createObserver() {

    }


}
