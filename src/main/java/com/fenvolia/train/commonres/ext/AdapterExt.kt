/*
 * Wraps BaseQuickAdapter item and child click listeners so that the action runs only when
 * DoubleClickUtils.isValid accepts the clicked view within interval l (800 by default).
 */
package com.fenvolia.train.commonres.ext

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.commonres.utils.DoubleClickUtils

/**
 * Adapter 防重复点击
 */
fun BaseQuickAdapter<*, *>.setNbOnItemChildClickListener(
    l: Long = 800L,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
){
    // Clicks that isValid rejects are dropped, not deferred.
    setOnItemChildClickListener { adapter, view, position ->
        if (DoubleClickUtils.isValid(view, l)) {
            action(adapter, view, position)
        }
    }
}

/**
 * Adapter 防重复点击
 */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    l: Long = 800L,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) =
    setOnItemClickListener { adapter, view, position ->
        if (DoubleClickUtils.isValid(view, l))
            // Unlike the child-click variant, which returns Unit, this returns whatever
            // setOnItemClickListener returns.
            action(adapter, view, position)
    }
