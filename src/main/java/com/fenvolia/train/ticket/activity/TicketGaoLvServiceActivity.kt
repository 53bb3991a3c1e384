/*
 * Shows a ticket's additional services, read from the launching intent, as a list and sends a
 * choice back through an event bus. The parcelable extra is read lazily and feeds the toolbar
 * title, the adapter's list and the confirm action. Tapping a row opens a web page built from that
 * row's fields, and confirming posts a result and closes the screen.
 */
package com.fenvolia.train.ticket.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.commonservice.web.ext.startWebViewActivity
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.adapter.TicketServiceAdapter
import com.fenvolia.train.ticket.databinding.TicketActivityGaoLvServiceBinding
import com.fenvolia.train.ticket.viewmodel.TicketGaoLvServiceViewModel
import eventbus.EventBus

/**
 * Lists the additional services of a ticket and reports the default selected one on confirm.
 */
@Route(path = "/ticket/TicketGaoLvServiceActivity")
class TicketGaoLvServiceActivity: BaseActivityNew<TicketGaoLvServiceViewModel, TicketActivityGaoLvServiceBinding>() {
    /**
     * Read once on first access and stays null when the "value_Added_List" extra is absent, so
     * every use below falls back to empty values.
     */
    private val additionalResponse : AdditionalResponse? by lazy{
        intent.extras?.getParcelable<AdditionalResponse>("value_Added_List")
    }

    /**
     * Built on first use, which is the init call in initView.
     */
    val serviceAdapter: TicketServiceAdapter by lazy {
        val services = additionalResponse?.resList?.filter { it.flag != 1 }?.toMutableList() ?: ArrayList()
        // The adapter receives resList without the entries flagged 1, or an empty list when it is null.
        TicketServiceAdapter(services)
    }
    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = findViewById(R.id.public_toolbar)

        // On confirm, singleOrNull searches the full resList, including entries hidden from the
        // adapter. No match, or two or more entries with defaultSelect, posts a new Res() instead.
        toolbar.initWhite(
            ToolbarWhite(
                title = additionalResponse?.serviceName ?: "",
                rightText = getString(R.string.confirm),
                rightOnClickListener = {
                    EventBus.get<Any?>("event_selected_service")
                        .post(additionalResponse?.resList?.singleOrNull { it.defaultSelect }
                            ?: Res())
                    finish()
                },
                backOnClickListener = {
                    finish()
                }
            )
        )

        mDatabind.serviceRecyclerview.init(LinearLayoutManager(this), serviceAdapter)

        // A row tap builds "<h5_url>?serviceId=<serviceId>&title=<infTitle>". For example, h5_url
        // "page", serviceId 7 and infTitle "Seat" give "page?serviceId=7&title=Seat", which is
        // passed through checkUrl with a second address before the web view screen opens.
        serviceAdapter.clickListener = {
            startWebViewActivity(
                "${it.h5_url}?serviceId=${it.serviceId}&title=${it.infTitle}".checkUrl("https://ad.example")
            )
        }
    }

    override fun layoutId(): Int = R.layout.ticket_activity_gao_lv_service

    /**
     * Left empty because this screen observes no view-model data and takes everything from the
     * intent.
     */
    override fun createObserver() {
    }
}
