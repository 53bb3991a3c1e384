/*
 * Shows an agreement or policy screen whose title and body come in as route extras
 * "protocol_tittle" and "protocol_content". initView puts the title on the shared black toolbar
 * and gives the raw content to ProtocolViewModel.loadProtocol. createObserver then copies the view
 * model's protocolText into the layout's text view.
 */
package com.fenvolia.train.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.R
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.databinding.ActivityProtocolBinding
import com.fenvolia.train.viewmodel.ProtocolViewModel
import kotlin.jvm.JvmField

@Route(path = "/protocol/ProtocolActivity")
class ProtocolActivity : BaseActivityNew<ProtocolViewModel, ActivityProtocolBinding>(){

    /**
     * Defaults to an empty string, and keeps that value when the launching intent carries no
     * "protocol_tittle" extra.
     */
    @JvmField
    @Autowired(name = "protocol_tittle")
    var protocolTittle:String = ""

    @JvmField
    @Autowired(name = "protocol_content")
    var protocolContent:String = ""

    override fun layoutId(): Int = R.layout.activity_protocol

    override fun initView(savedInstanceState: Bundle?) {
        initBlack(findViewById<Toolbar>(R.id.public_toolbar), ToolbarBlack(title = protocolTittle))
        // The content is only passed on here; the text view shows whatever the view model stores
        // in protocolText.
        mViewModel.loadProtocol(protocolContent)
    }

    override fun createObserver() {
        // This is a single read of protocolText, not a subscription, so later changes to it do not
        // reach the screen.
        mDatabind.text.text(mViewModel.protocolText.get())
    }
}
