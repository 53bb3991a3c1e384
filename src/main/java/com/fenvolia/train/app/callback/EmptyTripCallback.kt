/*
 * LoadSir empty state that supplies the empty trip layout.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class EmptyTripCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_trip_empty
    }

    /**
     * False lets LoadSir forward the tap to the page's reload listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }
}
