// RecyclerViewDivider's builder (DividerBuilder, served) under the obfuscated names the older generation
// calls: g_2.a(context) makes it, b = colour, j = size (with its unit), h = insets, g/f = start/end inset, a() = build; the
// built divider's a(list) adds it to the list.
package com.fondesa.recyclerviewdivider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class g_2 private constructor(context: Context) {
    private val builder = context.dividerBuilder()

    fun b(color: Int) = apply { builder.color(color) }

    fun j(size: Int, unit: Int) = apply { builder.size(size, unit) }

    fun h(start: Int, end: Int) = apply { builder.insets(start, end) }

    fun g(start: Int) = apply { builder.insetStart(start) }

    fun f(end: Int) = apply { builder.insetEnd(end) }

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
