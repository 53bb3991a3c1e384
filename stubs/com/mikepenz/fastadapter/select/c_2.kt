// Obfuscated name of FastAdapter's select-extension functions (SelectExtensionKt) as the app
// calls them: a = getSelectExtension.
package com.mikepenz.fastadapter.select

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem

object c_2 {
    /** getSelectExtension: the adapter's select extension, added on first use */
    @JvmStatic
    fun <Item : GenericItem> a(fastAdapter: FastAdapter<Item>): SelectExtension<Item> =
        fastAdapter.getSelectExtension()
}
