// RecyclerViewDivider's builder (DividerBuilder, served) under the obfuscated names the older generation
// calls: g_2.a(context) makes it, b = colour, j = size (with its unit), h = insets (g start, f end), a() = build; the
// built divider's a(list) adds it to the list.
package com.fondesa.recyclerviewdivider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class g_2 private constructor(context: Context) {
    private val builder = context.dividerBuilder()

    fun b(color: Int) = apply { builder.color(color) }

    fun j(size: Int, unit: Int) = apply { builder.size(size, unit) }

    private var insetStart = 0
    private var insetEnd = 0

    fun h(start: Int, end: Int) = apply {
        insetStart = start
        insetEnd = end
        builder.insets(start, end)
    }

    /** the inset at the end only */
    fun f(end: Int) = h(insetStart, end)

    /** the inset at the start only */
    fun g(start: Int) = h(start, insetEnd)

    fun a() = Built(builder.build())

    class Built(private val decoration: BaseDividerItemDecoration) {
        fun a(recyclerView: RecyclerView?) {
            recyclerView?.let { decoration.addTo(it) }
        }
    }

    companion object {
        @JvmStatic
        fun a(context: Context) = g_2(context)
    }
}
