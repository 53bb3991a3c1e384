/*
 * Shows a text page whose title and asset file name are passed in the "title" and "content"
 * arguments. A back button pops the page. The text loads the same way as in PrivateFragment: the
 * asset is read on Dispatchers.IO and then set on the TextView. The only difference is that the
 * asset name here comes from the arguments instead of being fixed.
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
import com.fenvolia.train.core.contract.ProtocolView
import com.fenvolia.train.di.component.DaggerProtocolComponent
import com.fenvolia.train.di.module.ProtocolModule
import com.fenvolia.train.mvp.presenter.ProtocolPresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProtocolFragment : BaseFragment<ProtocolPresenter>(), ProtocolView {

    /**
     * Each lazy reads arguments on first access and then keeps that value. A missing Bundle or
     * missing key yields "" instead of null.
     */
    private val titleLazy by lazy { arguments?.getString("title")?:""}
    private val contentLazy by lazy { arguments?.getString("content")?:""}

    override fun initData(savedInstanceState: Bundle?) {
        view!!.findViewById<TextView>(R.id.titleBar).text = getTitle()
        // Load the text off the main thread, then show it
        launch {
            view?.findViewById<TextView>(R.id.tv_text)?.apply {
                withContext(Dispatchers.IO) {
                    // The "content" argument is used as an asset file name, not as the text to
                    // display.
                    ResourceUtils.readAssets2String(getContent())
                }.apply {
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
        return inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_protocol, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerProtocolComponent.builder().appComponent(appComponent)
            .protocolModule(ProtocolModule(this)).build().inject(this)
    }

    /**
     * getContent and getTitle return the cached lazy values, so replacing arguments after their
     * first access does not change what they return.
     */
    fun getContent(): String {
        return contentLazy
    }

    fun getTitle(): String {
        return titleLazy
    }
}
