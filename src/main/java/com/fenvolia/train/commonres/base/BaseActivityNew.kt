/*
 * Extends BaseVmDbActivity with shared behaviour for screens built on a view model and a
 * data-binding layout. It injects ARouter fields, hides the soft keyboard when a touch-down lands
 * outside the focused EditText, and styles the status bar around the layout's public_toolbar view.
 * The framework's loading hooks all route to the showLoadingExt and dismissLoadingExt extensions.
 * Empty, error, loading and success states go through the UI status manager. Subclasses must
 * supply layoutId and may override isDarkFont.
 */
package com.fenvolia.train.commonres.base

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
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
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.LoadingDialogEntity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Context
import androidx.databinding.ViewDataBinding

abstract class BaseActivityNew<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    var TAG = javaClass.name

    // Application-scoped view models, taken from the BaseApp's provider
    val appViewModel: AppViewModel by lazy {
        // Each model is resolved on first access only, then cached. This throws if the Application
        // is not a BaseApp, so the Application class must extend BaseApp before either model is
        // read.
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    val eventViewModel: EventViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(EventViewModel::class.java)
    }

    var isCopyLink = true

    override fun initRouter() {
        ARouter.getInstance().inject(this)
    }

    /**
     * Picks dark status-bar text in initImmersionBar; a subclass returns false here to get light
     * text instead.
     */
    open fun isDarkFont(): Boolean {
        return true
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its on-screen
     * bounds; null or non-EditText focus gives false. The bounds are strict: with left 100, top
     * 200, width 300 and height 50, right is 400, so a touch at rawX 400 counts as outside and
     * hides the keyboard.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked on ACTION_DOWN only, so moves and lifts never hide the keyboard. The event
        // always goes on to super, so the touch still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    abstract override fun layoutId(): Int

    override fun initImmersionBar() {
        // A layout without public_toolbar gives null here, and the status bar is left unstyled.
        val view = findViewById<View>(R.id.public_toolbar)
        view?.let {
            ImmersionBar.with(this)
                    .titleBar(view)
                    .statusBarDarkFont(this.isDarkFont(), 0.2f)
                    .navigationBarColor(R.color.transparent)
                    .init()
        }

    }

    override fun onDestroy() {
        // Closes any loading dialog this activity still shows before the framework tears it down.
        dismissLoadingExt(this)
        super.onDestroy()
    }

    override fun showEmptyUi(message: String, imageRes: Int, backgroundColor: Int) {
        // The callback's view is filled with these values before showCallback displays it. If
        // getUiStatusManger returns null, neither step runs.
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
        showLoadingExt(this, message)
    }

    /**
     * Every dismiss variant ignores its setting and closes the same dialog. The show variants read
     * only loadingMessage from the entity.
     */
    override fun dismissLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt(this)
    }

    override fun showLoading(setting: LoadingDialogEntity) {
        showLoadingExt(this, setting.loadingMessage)
    }

    override fun dismissLoading() {
        dismissLoadingExt(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showCustomLoading(setting: LoadingDialogEntity) {
        showLoadingExt(this, setting.loadingMessage)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt(this)
    }

    override fun showLoadingUi() {
        getUiStatusManger()?.showCallback(LoadingCallback::class.java)
    }

    override fun showSuccessUi() {
        getUiStatusManger()?.showSuccess()
    }
}
