/*
 * Provides a screen that only inflates the fragment_ble_search layout and gets its presenter
 * through Dagger. Its initData is empty, so it shows only what the layout declares and holds no
 * state of its own.
 */
package com.fenvolia.train.mvp.ui.fragment.bleluggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.di.component.BleSearchComponent
import com.fenvolia.train.di.module.BleSearchModule2
import com.fenvolia.train.mvp.contract.BleSearchContract.View as BleSearchView
import com.fenvolia.train.mvp.presenter.BleSearchPresenter
import com.jess.arms.di.component.AppComponent

class BleSearchFragment : BaseFragment<BleSearchPresenter>(), BleSearchView {
    companion object {
        fun newInstance() = BleSearchFragment()
    }
    /**
     * Injects the presenter through BleSearchModule2, which is bound to this view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        BleSearchComponent.builder()
            .appComponent(appComponent)
            .bleSearchModule2(BleSearchModule2(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_ble_search, container, false)

    /**
     * Nothing is loaded here, so the layout stays as it is after inflation.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun killMyself() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
