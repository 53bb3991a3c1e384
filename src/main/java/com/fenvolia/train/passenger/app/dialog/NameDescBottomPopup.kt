/*
 * Bottom sheet that shows the name-rules layout and closes itself when the close icon is tapped.
 */
package com.fenvolia.train.passenger.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.passenger.R

/**
 * 姓名符合铁路购票规定的弹窗
 **/
@SuppressLint("ViewConstructor")
class NameDescBottomPopup(context: Context) : BaseBottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // If the layout lacks iv_close, the lookup returns null and no close handler is attached.
        findViewById<ImageView?>(R.id.iv_close)?.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.passenger_bottom_popup_name_desc
}
