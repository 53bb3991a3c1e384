package com.fenvolia.train.app.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * The flow layout of the older generation's tag lists (goods attributes, station histories): items in
 * rows, wrapping to the next row. Its screens ask for it under several names; each hands on to
 * createLayoutManager.
 */
object LayoutManagerProvider {
    @JvmStatic
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)

    @JvmStatic
    fun newLayoutManager(context: Context) = createLayoutManager(context)

    @JvmStatic
    fun create(context: Context) = createLayoutManager(context)

    @JvmStatic
    val factory: LayoutManagerFactory get() = LayoutManagerFactory

    object LayoutManagerFactory {
        @JvmStatic
        fun create(context: Context) = createLayoutManager(context)

        @JvmStatic
        fun createLayoutManager(context: Context) = LayoutManagerProvider.createLayoutManager(context)

        @JvmStatic
        fun getLayoutManager(context: Context) = createLayoutManager(context)
    }
}

/** Another name of the flow layout's provider. */
object FlowLayoutUtils {
    @JvmStatic
    fun create(context: Context) = LayoutManagerProvider.createLayoutManager(context)

    @JvmStatic
    fun createLayoutManager(context: Context) = LayoutManagerProvider.createLayoutManager(context)
}
