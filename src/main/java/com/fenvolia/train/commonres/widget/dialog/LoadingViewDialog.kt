/*
 * A centered popup that only inflates the loading layout and has no behavior of its own.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

class LoadingViewDialog(context: Context) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.loading_view
}
