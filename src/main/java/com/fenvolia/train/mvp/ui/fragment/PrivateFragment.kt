/*
 * Shows the text of the asset private.txt under a fixed title, with a back button that pops the
 * fragment. The asset is read inside a coroutine. withContext(Dispatchers.IO) does the file read,
 * and setText then runs back on the coroutine's own dispatcher once the string is returned. The
 * Dagger setup follows the same builder-and-inject pattern as the other fragments.
 */
package com.fenvolia.train.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.core.contract.PrivateView
import com.fenvolia.train.di.component.DaggerPrivateComponent
import com.fenvolia.train.di.module.PrivateModule
import com.fenvolia.train.mvp.presenter.PrivatePresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivateFragment : BaseFragment<PrivatePresenter>(), PrivateView {
    override fun initData(savedInstanceState: Bundle?) {
        view!!.findViewById<TextView>(R.id.titleBar).text = getString(com.fenvolia.traintravel.R.string.private_pact)
        // Load the text off the main thread, then show it
        launch {
            // The TextView is looked up once, before the read starts. If view is null at that
            // moment, the whole read is skipped.
            view?.findViewById<TextView>(R.id.tv_text)?.apply {
                withContext(Dispatchers.IO) {
                    ResourceUtils.readAssets2String("private.txt")
                }.apply {
                    // Inside this apply, this is the string returned by withContext, while setText
                    // resolves to the TextView from the enclosing apply.
                    setText(this)
                }
            }
        }
        addDisposable(
            view!!.findViewById<Button>(R.id.btn_back).throttleClicks().subscribe {
                pop()
            })
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the traintravel R class, but the view ids looked up in initData
        // come from com.fenvolia.train.R.
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_private, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPrivateComponent.builder().appComponent(appComponent)
            .privateModule(PrivateModule(this)).build().inject(this)
    }
}
