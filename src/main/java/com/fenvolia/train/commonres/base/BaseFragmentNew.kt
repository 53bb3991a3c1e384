/*
 * Fragment counterpart of BaseActivityNew for screens built on a view model and a data-binding
 * layout. It injects ARouter fields and applies the immersion bar to the host activity when its
 * own layout holds public_toolbar and openImmersionBar allows it. It also hides the keyboard
 * whenever the fragment pauses. Loading dialogs go through the extensions with requireContext, and
 * empty, error, loading and success states go through the UI status manager. initView and
 * lazyLoadData only log and createObserver does nothing, so subclasses override them.
 */
package com.fenvolia.train.commonres.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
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
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.LoadingDialogEntity

abstract class BaseFragmentNew<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    val TAG = javaClass.name

    // Application-scoped view models, taken from the BaseApp's provider
    val appViewModel: AppViewModel by lazy {
        // requireActivity throws when the fragment is detached, so the first read must happen
        // while it is attached; later reads use the cached model.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    val eventViewModel: EventViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(EventViewModel::class.java)
    }

    override fun initRouter() {
        ARouter.getInstance().inject(this)
    }

    override fun initImmersionBar() {
        // Looks only inside this fragment's bound root, but styles the whole host activity's
        // status bar, with dark text always on.
        val view = mDatabind.root.findViewById<View>(R.id.public_toolbar)
        if (view != null && openImmersionBar()) {
            ImmersionBar.with(requireActivity())
                    .titleBar(view)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.transparent)
                    .init()
        }
    }

    /**
     * Override to return false to leave the host activity's status bar as it is.
     */
    open fun openImmersionBar(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super while the fragment is still attached, so requireContext does not throw
        // here.
        dismissLoadingExt(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Skipped when no host activity is attached.
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun showEmptyUi(message: String, imageRes: Int, backgroundColor: Int) {
        // The callback's view is filled before showCallback displays it. If getUiStatusManger
        // returns null, neither step runs.
        getUiStatusManger()?.setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            view.findViewById<TextView>(R.id.empty_message).text = message
            view.findViewById<ImageView>(R.id.empty_image).setImageResource(imageRes)
            view.findViewById<LinearLayout>(R.id.ll_empty).setBackgroundColor(backgroundColor)
        }
        getUiStatusManger()?.showCallback(EmptyCallback::class.java)
    }

    override fun showErrorUi(message: String, imageRes: Int, button: String) {
        getUiStatusManger()?.setCallBack(ErrorCallback::class.java) { _: Context?, view: View ->
            view.findViewById<TextView>(R.id.error_text).text = message
            view.findViewById<ImageView>(R.id.error_image).setImageResource(imageRes)
            view.findViewById<TextView>(R.id.tv_retry).text = button
        }
        getUiStatusManger()?.showCallback(ErrorCallback::class.java)
    }

    override fun showLoading(message: String) {
        // requireContext throws if the fragment is not attached, so every loading show or dismiss
        // must be called while it is.
        showLoadingExt(requireContext(), message)
    }

    override fun dismissLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt(requireContext())
    }

    override fun showLoading(setting: LoadingDialogEntity) {
        showLoadingExt(requireContext(), setting.loadingMessage)
    }

    override fun dismissLoading() {
        dismissLoadingExt(requireContext())
    }

    override fun createObserver() {}

    override fun showCustomLoading(setting: LoadingDialogEntity) {
        showLoadingExt(requireContext(), setting.loadingMessage)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt(requireContext())
    }

    override fun showLoadingUi() {
        getUiStatusManger()?.showCallback(LoadingCallback::class.java)
    }

    override fun showSuccessUi() {
        getUiStatusManger()?.showSuccess()
    }

    abstract override fun layoutId(): Int

    override fun initView(savedInstanceState: Bundle?) {
        Log.d(TAG, "lazyLoadData: ${javaClass.name}")
    }

    override fun lazyLoadData() {
        Log.d(TAG, "lazyLoadData: ${javaClass.name}")
    }
}
