/*
 * Shows a centered popup for entering a payment password and opens the soft keyboard on creation.
 * When the segmented field reports completion, the entered text goes to passwordCompletedAction.
 * The popup stays open after that, so the caller calls verifyError to clear the field after a
 * failed check and hideSoftInput once it is done.
 */
package com.fenvolia.train.pay.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.pay.R
import com.kenny.separatededittext.SeparatedEditText

class PayInputPasswordView(
    context: Context,
    val passwordCompletedAction: (CharSequence) -> Unit,
    private val forgetAction: () -> Unit
) :
    BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pay_input_password
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.showSoftInput(findViewById<SeparatedEditText>(R.id.edit_solid))

        findViewById<ImageView>(R.id.ivClose).onClick {
            KeyboardUtils.hideSoftInput(findViewById<SeparatedEditText>(R.id.edit_solid))
            dismiss()
        }
        // Runs forgetAction without dismissing or hiding the keyboard, so the caller handles both.
        findViewById<TextView>(R.id.tvForgetPassword).onClick {
            forgetAction()
        }

        findViewById<SeparatedEditText>(R.id.edit_solid).setTextChangedListener(object :
            SeparatedEditText.TextChangedListener {
            override fun textChanged(sequence: CharSequence?) {
            }

            override fun textCompleted(sequence: CharSequence?) {
                // Null completions are skipped, so passwordCompletedAction never receives null.
                if (sequence != null) {
                    passwordCompletedAction(sequence)
                }
            }
        })
    }

    fun verifyError() {
        // The safe call makes this a no-op when the field cannot be found.
        findViewById<SeparatedEditText>(R.id.edit_solid)?.clearText()
    }

    fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(findViewById<SeparatedEditText>(R.id.edit_solid))
    }
}
