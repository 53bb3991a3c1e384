/*
 * Shows a static description screen whose content comes from the fragment_kind_desc layout.
 * initData wires the back button to pop this fragment and sets the title text, while
 * setupFragmentComponent injects KindDescPresenter through Dagger before use.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.core.contract.KindDescContract
import com.fenvolia.train.di.component.DaggerKindDescComponent
import com.fenvolia.train.di.module.KindDescModule
import com.fenvolia.train.mvp.presenter.KindDescPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_kind_desc.*

/**
 * Description: com.fenvolia.train.mvp.ui.fragment.KindDescFragment
 */
class KindDescFragment : BaseFragment<KindDescPresenter>(), KindDescContract {

    override fun initData(savedInstanceState: Bundle?) {
        // pop() removes this fragment from the fragment back stack instead of finishing the
        // activity.
        btn_back.setOnClickListener {
            pop()
        }
        titleBar.text = getString(R.string.kind_desc_info)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Passes this fragment as the view to KindDescModule, then injects the presenter into it.
        DaggerKindDescComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .kindDescModule(KindDescModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_kind_desc, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): KindDescFragment {
            val fragment = KindDescFragment()
            return fragment
        }
    }

}
