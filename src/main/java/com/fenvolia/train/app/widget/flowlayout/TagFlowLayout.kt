/*
 * Setting adapter clears the layout and adds one view per item. A tap on a tag calls the adapter's
 * onSelected and then the listener, with the tag's position.
 */
package com.fenvolia.train.app.widget.flowlayout

import android.content.Context
import android.util.AttributeSet

/** A FlowLayout of tags from a TagAdapter; a tapped tag goes to the adapter's onSelected and the listener. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    fun interface OnTagClickListener {
        fun onTagClick(view: android.view.View, position: Int, parent: FlowLayout): Boolean
    }

    private var listener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            // Replacing the adapter drops all the old tags, and a null adapter leaves the layout
            // empty.
            removeAllViews()
            value ?: return
            for (i in 0 until value.count) {
                val tag = value.getViewAt(this, i)
                tag.setOnClickListener {
                    value.onSelected(i, it)
                    listener?.onTagClick(it, i, this)
                }
                addView(tag)
            }
        }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        this.listener = listener
    }

    /**
     * Binds the adapter's type parameter so the item from getItem can be passed to getView.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> TagAdapter<T>.getViewAt(parent: FlowLayout, position: Int) = getView(parent, position, getItem(position))
}
