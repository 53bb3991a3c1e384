// Obfuscated name of BaseRecyclerViewAdapterHelper's BaseNodeProvider as the app extends it
// (j = itemViewType, k = layoutId, c = convert). The app's providers take the item as its own
// app.tree.TreeNode; the node adapter hands them its BaseNode items.
package com.chad.library.adapter.base.provider

import app.tree.TreeNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class a_2 : BaseNodeProvider() {

    /** itemViewType */
    abstract fun j(): Int

    /** layoutId */
    abstract fun k(): Int

    /** convert */
    abstract fun c(helper: BaseViewHolder, item: TreeNode)

    override val itemViewType: Int
        get() = j()

    override val layoutId: Int
        get() = k()

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        c(helper, item as TreeNode)
    }
}
