/*
 * Shows a fixed help page whose title is set in initData and whose back button pops it off the
 * stack. The Dagger component built in setupFragmentComponent injects the presenter, and the
 * fragment keeps no state of its own.
 */
package com.fenvolia.train.mvp.ui.fragment.bleluggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.mvp.contract.BleUseHelpContract.View as BleUseHelpView
import com.fenvolia.train.di.component.DaggerBleUseHelpComponent
import com.fenvolia.train.di.module.BleUseHelpModule
import com.fenvolia.train.mvp.presenter.BleUseHelpPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_ble_use_help.*

class BleUseHelpFragment : BaseFragment<BleUseHelpPresenter>(), BleUseHelpView {
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBleUseHelpComponent.builder()
            .appComponent(appComponent)
            .bleUseHelpModule(BleUseHelpModule(this))
            .build()
            .inject(this)
    }

    companion object {
        fun newInstance(): BleUseHelpFragment {
            // Takes no arguments, so the page needs no bundle.
            return BleUseHelpFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = "使用帮助"
        // Passing the click subscription to addDisposable lets the base fragment dispose of it.
        btn_back.clicks().subscribe { pop() }.run { addDisposable(this) }

    }
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ble_use_help, container, false)
    }

    // Left empty, so a call to it has no effect.
    override fun killMyself() {
    }
}
