/*
 * Extension helpers that set up a RecyclerView's layout manager, fixed-size flag, nested scrolling
 * or item decoration, and return the same view so calls can be chained, for example
 * list.vertical().divider { }. Each layout helper replaces any layout manager set before it, so
 * the last one called wins. divider does not replace anything: each call adds another decoration.
 */
package com.fenvolia.train.commonres.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

/**
 * Description: RecyclerView的扩展类
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    // The block configures a new DefaultDecoration before it is registered, so its settings
    // already apply on the first layout pass.
    addItemDecoration(DefaultDecoration(context).apply { block.invoke(this) })
    return this
}

/**
 * 水平流式布局
 */
fun RecyclerView.flexbox(isScroll: Boolean = false): RecyclerView {
    layoutManager = FlexboxLayoutManager(context,FlexDirection.ROW).apply {
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.CENTER
        justifyContent = JustifyContent.FLEX_START
    }
    return this
}


/**
 * 网格布局
 */
fun RecyclerView.grid(count: Int, isScroll: Boolean = true): RecyclerView {
    layoutManager = GridLayoutManager(context, count)
    setHasFixedSize(true)
    // Passing false turns off nested scrolling, so an enclosing scrolling parent handles the drag
    // instead of the list.
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * 水平布局
 */
fun RecyclerView.horizontal(isScroll: Boolean = true): RecyclerView {
    layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    setHasFixedSize(true)
    isNestedScrollingEnabled = isScroll
    return this
}


/**
 * 垂直布局
 */
fun RecyclerView.vertical(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(true)
    return this
}
