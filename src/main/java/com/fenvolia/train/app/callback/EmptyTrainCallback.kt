/*
 * LoadSir empty state that supplies the empty train layout.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class EmptyTrainCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty_train
    }

    /**
     * True consumes taps, so this state never forwards them to the page's reload listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
