/*
 * LoadSir timeout state that tells the user it is reconnecting when tapped.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class TimeoutCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_timeout
    }

    /**
     * Returns false after the toast, so LoadSir still forwards the tap to the page's reload
     * listener to retry.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        ToastUtils.showShort("Connecting to the network again!")
        return false
    }
}
