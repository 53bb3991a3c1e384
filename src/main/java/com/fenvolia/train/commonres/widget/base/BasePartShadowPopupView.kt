/*
 * Part-shadow popup base that acts as its own MainScope coroutine scope. A cancelled scope stays
 * cancelled, so launches after onDestroy do not run.
 */
package com.fenvolia.train.commonres.widget.base

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BasePartShadowPopupView(context: Context) : PartShadowPopupView(context), CoroutineScope by MainScope() {

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
