/*
 * LoadSir empty state that supplies the empty money bag layout.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class EmptyMonetBagCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_empty_money_bag
    }

    /**
     * False lets LoadSir pass the tap on to the page's reload listener.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }
}
