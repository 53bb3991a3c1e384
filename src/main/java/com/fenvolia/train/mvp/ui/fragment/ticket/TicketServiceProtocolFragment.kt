/*
 * Shows the train ticket service agreement screen. The layout is inflated in initView, and
 * initData then sets the title, loads the agreement text from the train_pro.txt asset into
 * tv_text, and wires the back button. setupFragmentComponent builds a Dagger component that
 * receives this fragment as the contract view.
 */
package com.fenvolia.train.mvp.ui.fragment.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.feature.contract.TicketServiceProtocolContract.View as TicketServiceProtocolView
import com.fenvolia.train.di.component.DaggerTicketServiceProtocolComponent
import com.fenvolia.train.di.module.TicketServiceProtocolModule
import com.fenvolia.train.mvp.presenter.TicketServiceProtocolPresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_ticket_service_protocol.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketServiceProtocolFragment : BaseFragment<TicketServiceProtocolPresenter>(),
    TicketServiceProtocolView {

    /**
     * The final false inflates against the container's layout params without attaching the view,
     * leaving attachment to the fragment host.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_service_protocol, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = getString(R.string.t_train_agreement)
        // The fragment itself is the coroutine scope; the agreement text is read off the main thread
        launch {
            // The safe call skips the assignment if the text view lookup yields null when the read
            // finishes.
            tv_text?.text = withContext(Dispatchers.IO){ ResourceUtils.readAssets2String("train_pro.txt") }
        }

        btn_back.setOnClickListener {
            pop()
        }

    }

    /**
     * The module takes this fragment as its view, and inject fills the fragment's injected fields,
     * including the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTicketServiceProtocolComponent
            .builder()
            .appComponent(appComponent)
            .module(TicketServiceProtocolModule(this))
            .build()
            .inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
