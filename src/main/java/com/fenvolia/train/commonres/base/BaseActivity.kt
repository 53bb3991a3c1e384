/*
 * Base activity for the app's screens, built on the jetpackmvvm BaseVmActivity. It sets up the
 * status bar around a shared toolbar, lazily fetches two view models from the application, routes
 * loading and status-page requests to shared helpers and the LoadSir callbacks, injects ARouter
 * arguments, and hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.fenvolia.train.commonres.base

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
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
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.LoadingDialogEntity
import java.util.Objects

abstract class BaseActivity<VM : BaseViewModel> : BaseVmActivity<VM>() {


    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    var TAG: String = javaClass.name


    /**
     * Subclasses return false when the status bar needs light text.
     */
    open fun isDarkFont() : Boolean{
        return true
    }
    override fun initImmersionBar() {
        // Only screens whose layout has R.id.public_toolbar get the immersion bar; without it
        // nothing is initialised.
        this.findViewById<View>(R.id.public_toolbar)?.let {
            ImmersionBar.with(this)
                .titleBar(it)
                .statusBarDarkFont(isDarkFont(), 0.2f)
                .navigationBarColor(R.color.transparent)
                .init()
        }
    }

    /**
     * Resolved on first access. If the application is not a BaseApp, requireNonNull throws with
     * the message below instead of returning.
     */
    val appViewModel: AppViewModel by lazy {
        Objects.requireNonNull(
            this.application as? BaseApp,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )!!.getAppViewModelProvider().get(
            AppViewModel::class.java
        )
    }

    val eventViewModel: EventViewModel by lazy {
        Objects.requireNonNull(
            this.application as? BaseApp,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )!!.getAppViewModelProvider().get(
            EventViewModel::class.java
        )
    }

    //是否需要复制链接
    var isCopyLink = true

    /**
     * Each subclass supplies its layout resource.
     */
    abstract override fun layoutId(): Int

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    /**
     * 错误界面
     */
    override fun showErrorUi(
        message: String,
        imageResource: Int,
        button: String
    ) {
        // The error view is refilled with the new text, image and button label on every call
        // before it is shown. If uiStatusManger is null, nothing happens.
        uiStatusManger?.setCallBack(ErrorCallback::class.java) { _, view ->
            view!!.findViewById<TextView>(R.id.error_text).text = message
            view.findViewById<ImageView>(R.id.error_image).setImageResource(imageResource)
            view.findViewById<TextView>(R.id.tv_retry).text = button
        }
        uiStatusManger?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 空界面
     */
    override fun showEmptyUi(
        message: String,
        imageResource: Int,
        backgroundColor: Int
    ) {
        // Same pattern as the error page, with a caller-chosen background colour on the empty
        // container.
        uiStatusManger?.setCallBack(EmptyCallback::class.java) { _, view ->
            view!!.findViewById<TextView>(R.id.empty_message).text = message
            view.findViewById<ImageView>(R.id.empty_image).setImageResource(imageResource)
            view.findViewById<LinearLayout>(R.id.ll_empty).setBackgroundColor(backgroundColor)
        }
        uiStatusManger?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 请求界面
     */
    override fun showLoadingUi() {
        uiStatusManger?.showCallback(LoadingCallback::class.java)
    }

    override fun showSuccessUi() {
        uiStatusManger?.showSuccess();
    }

    // 点击空白处 关闭软键盘
    //点击edittext以外的区域隐藏键盘
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        //判断得到的焦点控件是否包含EditText
        if (v is EditText) {
            // Example: an EditText at screen (100, 400), 300 by 80, spans x 100 to 400 and y 400
            // to 480. A touch at (250, 450) is inside and returns false; one at (250, 600) returns
            // true.
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
                return false
            } else {
                return true
            }
        }
        // Nothing focused, or a focused view that is not an EditText, never hides the keyboard.
        return false
    }

    //注意本方法是继承自Activity
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked on ACTION_DOWN only, once per gesture.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                //点击的不是输入框区域，保留点击EditText事件
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // Always forwarded to super, so the touch still reaches the views.
        return super.dispatchTouchEvent(ev)
    }

    override fun initRouter() {
        // Fills the subclass's ARouter-injected fields from the launching intent.
        ARouter.getInstance().inject(this)
    }

    /**
     * All four dialog callbacks reduce to the two extension helpers; custom loading behaves just
     * like plain loading.
     */
    override fun showLoading(setting: LoadingDialogEntity) =
        showLoadingExt(setting.loadingMessage)

    override fun dismissLoading(setting: LoadingDialogEntity) = dismissLoadingExt()

    override fun showCustomLoading(setting: LoadingDialogEntity) = showLoadingExt(setting.loadingMessage)

    override fun dismissCustomLoading(setting: LoadingDialogEntity) = dismissLoadingExt()

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Dismissed before super so a loading dialog from showLoadingExt is not left open once the
        // activity is destroyed.
        dismissLoadingExt()
        super.onDestroy()
    }
}
