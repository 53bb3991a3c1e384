package com.fenvolia.train.app.utils

import android.content.Context
import android.view.View
import com.fenvolia.train.app.widget.dialog.DeleteAttachDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** The small delete popup that hangs under the button it was opened from. */
object DeleteAttachPopupHelper {
    @JvmStatic
    fun createDeleteAttachPopup(context: Context, atView: View): BasePopupView =
        XPopup.Builder(context).atView(atView).asCustom(DeleteAttachDialog(context))

    @JvmStatic
    fun showDeleteDialog(context: Context, atView: View): BasePopupView = createDeleteAttachPopup(context, atView).show()
}
