/*
 * Base for MVP screens: it shows messages as short toasts and starts activities through ArmsUtils,
 * while the loading, empty, error and success hooks do nothing. Every touch passes through
 * dispatchTouchEvent. On a finger-down, it closes the soft keyboard when an EditText has focus and
 * the touch lands outside that field's on-screen bounds. The touch is then passed on unchanged.
 * isLogin treats the user as logged in when a token is stored.
 */
package com.fenvolia.train.app.base

import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.data.local.AppHelper
import com.jess.arms.base.ArmsBaseActivity
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions

abstract class BaseActivity<P : IPresenter> : ArmsBaseActivity<P>(), IView {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        ToastUtils.showShort(message)
    }

    override fun showLoading(message: String) {
    }

    override fun showEmptyView() {
    }

    override fun showErrorLoading(message: String) {
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun hideLoading() {
    }

    override fun showSuccess() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the finger-down checks focus, so a drag or a lift never closes the keyboard by
        // itself.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // The event is always passed on, so the touched view still gets the tap after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 如果当前获得焦点的view为EditText，则获取其位置，与手指点击的位置对比，
     * 如果不在EditText区域内，则隐藏软键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // When nothing has focus, or a view other than an EditText has it, the keyboard stays
        // open.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            //获取EditText在屏幕中的位置
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            // Edges are exclusive, so a touch exactly on the border counts as outside. rawX and
            // rawY are screen coordinates, which match getLocationOnScreen. For example, an
            // EditText at (100,200) sized 300x80 covers x 100–400 and y 200–280, so a touch at
            // rawY 300 hides the keyboard.
            val bottom = top + v.height
            val right = left + v.width
            //如果点击的点不在EditText区域内，说明需要隐藏软键盘
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * 是否登陆
     */
    open fun isLogin(): Boolean {
        val token = AppHelper.AppConfig.getInstance().getStorage().getString("key_token")
        // A missing or empty token counts as logged out.
        return !TextUtils.isEmpty(token)
    }
}
