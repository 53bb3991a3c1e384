/*
 * Shows a centered popup that only inflates R.layout.verify_view and adds no listeners or behavior
 * of its own.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class VerifyViewDialog(
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.verify_view
}
