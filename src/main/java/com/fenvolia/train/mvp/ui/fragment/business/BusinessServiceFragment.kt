/*
 * Inflates the business layout, recolours its back button and title to white, and gets its
 * presenter through BusinessServiceComponent, with BusinessServiceModule receiving this fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.di.module.BusinessServiceModule
import com.fenvolia.train.di.component.BusinessServiceComponent
import com.fenvolia.train.module.contract.BusinessServiceView
import com.fenvolia.train.mvp.presenter.BusinessServicePresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_business.*

class BusinessServiceFragment: BaseFragment<BusinessServicePresenter>(), BusinessServiceView {

    override fun initData(savedInstanceState: Bundle?) {
        // These synthetic views are found in the view that initView returns, so this styling
        // depends on initView having inflated fragment_business first.
        btn_back?.setStartDrawableImage(R.drawable.ic_back_white)
        titleBar.setTextColor(ColorUtils.getColor(R.color.white))
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_business, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Passes this fragment into BusinessServiceModule, then injects this fragment's fields,
        // including the presenter that BaseFragment is typed on.
        BusinessServiceComponent.builder()
            .appComponent(appComponent)
            .businessServiceModule(BusinessServiceModule(this))
            .build()
            .inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
