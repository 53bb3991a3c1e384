/*
 * LoadSir page state with a custom layout, whose tap shows a toast and attaches a gift click
 * listener.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

public class CustomCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_custom
    }

    /**
     * Returning true stops LoadSir from calling the page's reload listener, and the gift image
     * only reacts after this first tap.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        ToastUtils.showShort("Hello buddy, how r u! :p")
        view.findViewById<View>(R.id.iv_gift).setOnClickListener(GiftClickListener)
        return true
    }

    object GiftClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ToastUtils.showShort("It's your gift! :p")
        }
    }
}
