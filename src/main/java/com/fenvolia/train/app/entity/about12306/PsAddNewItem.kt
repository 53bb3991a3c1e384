/*
 * Row entity for a multi-type list adapter with label, value, child flag and type.
 */
package com.fenvolia.train.app.entity.about12306

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PsAddNewItem (
    val mItemLabel: String? = null,
    val mItemValue: String? = null,
    val mItemIsChild: Boolean = false,
    val mItemType: Int? = null
): MultiItemEntity {
    /**
     * A null mItemType falls back to 0, so untyped rows share view type 0.
     */
    override val itemType: Int
        get() = mItemType ?: 0
}
