/*
 * A base fragment that subclasses extend to get ARouter argument injection, an immersive status
 * bar tied to a shared toolbar, loading dialogs, and switchable empty, error, loading and success
 * pages. Every loading and dismiss overload goes through showLoadingExt and dismissLoadingExt. The
 * page methods go through uiStatusManger. Two lazily created view models come from the
 * application's shared provider, so any screen using them gets the same instances.
 */
package com.fenvolia.train.commonres.base

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.event.EventViewModel
import com.fenvolia.train.commonres.ext.dismissLoadingExt
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.loadsir.EmptyCallback
import com.fenvolia.train.commonres.loadsir.ErrorCallback
import com.fenvolia.train.commonres.loadsir.LoadingCallback
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.LoadingDialogEntity

abstract class BaseFragment<VM : BaseViewModel> : BaseVmFragment<VM>() {

    /**
     * Uses the runtime class, so log lines show the concrete subclass name rather than
     * BaseFragment.
     */
    val TAG: String = javaClass.name

    /**
     * 注入 ARouter 参数
     */
    override fun initRouter() {
        // Fills this fragment's ARouter-annotated fields from the route's extras.
        ARouter.getInstance().inject(this)
    }

    /**
     * 沉浸式状态栏
     */
    override fun initImmersionBar() {
        //设置共同沉浸式样式
        rootView?.findViewById<View>(R.id.public_toolbar)?.apply {
            // Styling runs only when the layout contains public_toolbar and this hook returns
            // true.
            if (openImmersionBar()) {
                // titleBar pads the toolbar so its content sits below the status bar.
                ImmersionBar.with(requireActivity())
                    .titleBar(this)
                    .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                    .navigationBarColor(R.color.transparent)
                    .init()
            }
        }
    }

    /**
     * Subclasses return false to keep their own status bar styling.
     */
    open fun openImmersionBar(): Boolean {
        return true
    }

    /**
     * Re-declared abstract so every concrete fragment must supply its layout.
     */
    abstract override fun layoutId(): Int

    override fun showLoading(message: String) {
        showLoadingExt(requireContext(), message)
    }

    override fun dismissLoading() {
        dismissLoadingExt(requireContext())
    }

    /**
     * The setting is not read, so every dismiss overload closes the same dialog.
     */
    override fun dismissLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt(requireContext())
    }

    override fun showLoading(setting: LoadingDialogEntity) {
        showLoadingExt(requireContext(), setting.loadingMessage)
    }

    /**
     * Custom and regular loading look the same here, since only loadingMessage is passed on.
     */
    override fun showCustomLoading(setting: LoadingDialogEntity) {
        showLoadingExt(requireContext(), setting.loadingMessage)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "lazyLoadData: " + javaClass.name)
    }

    override fun lazyLoadData() {
        Log.d(TAG, "lazyLoadData: " + javaClass.name)
    }

    override fun createObserver() {

    }

    /**
     * 缺省页
     */
    override fun showEmptyUi(message: String, imageRes: Int, backgroundColor : Int) {
        // If uiStatusManger is null, both the setup and the switch are skipped and nothing is
        // shown.
        uiStatusManger?.apply {
            // The lambda fills the empty page's views with this call's arguments before it is
            // displayed.
            setCallBack(EmptyCallback::class.java) { context, view ->
                view.findViewById<TextView>(R.id.empty_message).text = message
                view.findViewById<ImageView>(R.id.empty_image).setImageResource(imageRes)
                view.findViewById<LinearLayout>(R.id.ll_empty).setBackgroundColor(backgroundColor)
            }
        }
        uiStatusManger?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 错误页
     */
    override fun showErrorUi(message: String, icon: Int, button: String) {
        uiStatusManger?.apply {
            // The error page's text, icon and retry-button label are all set from this call.
            setCallBack(ErrorCallback::class.java) { context, view ->
                view.findViewById<TextView>(R.id.error_text).text = message
                view.findViewById<ImageView>(R.id.error_image).setImageResource(icon)
                view.findViewById<TextView>(R.id.tv_retry).text = button
            }
        }
        uiStatusManger?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 加载中
     */
    override fun showLoadingUi() {
        uiStatusManger?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 成功返回
     */
    override fun showSuccessUi() {
        uiStatusManger?.showSuccess()
    }

    override fun onPause() {
        super.onPause()
        // activity is null once detached, so the keyboard is hidden only while attached.
        activity?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any loading dialog still open so it does not outlive the view.
        dismissLoadingExt(requireContext())
    }

    /**
     * Resolved on first access, which needs an attached activity; throws if the Application is not
     * a BaseApp.
     */
    val appViewModel: AppViewModel by lazy {
        requireActivity().run {
            (this.application as? BaseApp) ?: run {
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }.appViewModelProvider.get(AppViewModel::class.java)
    }

    /**
     * Comes from the same application-wide provider, so every screen shares one EventViewModel.
     */
    val eventViewModel: EventViewModel by lazy {
        requireActivity().run {
            (this.application as? BaseApp) ?: run {
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }.appViewModelProvider.get(EventViewModel::class.java)
    }
}
