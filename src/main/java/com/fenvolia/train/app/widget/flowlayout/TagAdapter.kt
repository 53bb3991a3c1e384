package com.fenvolia.train.app.widget.flowlayout

import android.view.View

/** The tags a TagFlowLayout shows: one view per item. */
abstract class TagAdapter<T>(private val data: List<T>?) {
    val count: Int get() = data?.size ?: 0

    fun getItem(position: Int): T? = data?.getOrNull(position)

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View

    /** A tag was tapped (chosen). */
    open fun onSelected(position: Int, view: View?) {}
}
