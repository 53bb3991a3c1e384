package app.tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode

/**
 * A TreeNode that can fold its children away. isExpanded defaults to true, so nodes show
 * expanded until changed.
 */
typealias ExpandableNode = BaseExpandNode
