/*
 * A small anchored popup, capped at 100 by 44 dp, holding one delete button. Tapping it runs
 * deleteClickListener, if one is set, and then dismisses.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button

import com.blankj.utilcode.util.ConvertUtils
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.AttachPopupView

class DeleteAttachDialog(
    context: Context
) : AttachPopupView(context) {

    /**
     * Assign this before the button is tapped; when it is null, the tap only dismisses.
     */
    var deleteClickListener: (() -> Unit)? = null

    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(44f)
    }

    override fun getMaxWidth(): Int {
        return ConvertUtils.dp2px(100f)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<Button>(R.id.btn_delete_attach).setOnClickListener {
            deleteClickListener?.invoke()
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_attach
    }


}
