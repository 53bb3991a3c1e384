/*
 * Shows a centered popup for setting or resetting a numeric payment password. type selects the
 * title (0 for setup, any other value for reset) and is passed back with the entered text when the
 * right-hand button is tapped. The text listener keeps that button usable only while the input is
 * complete. onDismiss clears the field and hides the keyboard before the base dismissal, so a
 * reopened popup starts empty.
 */
package com.fenvolia.train.pay.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.pay.R
import com.kenny.separatededittext.SeparatedEditText

class PaySetPassword(
    context: Context,
    var type: Int = 0,
    private val setPasswordAction: (String, Int) -> Unit
) :
    BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pay_set_password
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.showSoftInput(findViewById<SeparatedEditText>(R.id.edit_solid))

        // Tapping does not dismiss the popup; the caller decides what happens next and can call
        // verifyError to clear a rejected entry.
        findViewById<TextView>(R.id.tvRight).onClick {
            KeyboardUtils.hideSoftInput(it)
            setPasswordAction(findViewById<SeparatedEditText>(R.id.edit_solid).text.toString(), type)
        }

        findViewById<SeparatedEditText>(R.id.edit_solid).setTextChangedListener(object :
            SeparatedEditText.TextChangedListener {
            override fun textChanged(sequence: CharSequence?) {
                // Every edit disables the button, so deleting one digit after completion disables
                // it until the field is full again.
                findViewById<TextView>(R.id.tvRight).enabled(false)
            }

            override fun textCompleted(sequence: CharSequence?) {
                findViewById<TextView>(R.id.tvRight).enabled(true)
            }
        })

        findViewById<ImageView>(R.id.ivClose).onClick {
            dismiss()
        }
        // The title is set once in onCreate, so changing type afterwards only affects the value
        // passed to setPasswordAction.
        if (type == 0) {
            findViewById<TextView>(R.id.tvTitle).text("设置数字支付密码")
        } else {
            findViewById<TextView>(R.id.tvTitle).text("重置数字支付密码")
        }
    }

    fun verifyError() {
        findViewById<SeparatedEditText>(R.id.edit_solid)?.clearText()
    }

    override fun onDismiss() {
        // The safe call skips cleanup when the field cannot be found.
        findViewById<SeparatedEditText>(R.id.edit_solid)?.let {
            it.clearText()
            KeyboardUtils.hideSoftInput(it)
        }

        super.onDismiss()
    }
}
