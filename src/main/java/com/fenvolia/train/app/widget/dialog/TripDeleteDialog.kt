/*
 * Shows a popup anchored to another view that holds one delete entry; tapping it runs
 * tripDelClickListener, if set, and then dismisses.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.AttachPopupView

class TripDeleteDialog(
    context: Context,
    var tripDelClickListener: (() -> Unit)? = null
) : AttachPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_trip_del_dialog).setOnClickListener {
            tripDelClickListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_trip_delete
}
