package app.tree

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The node type of the node adapters (BaseNodeAdapter and its providers take these nodes).
 * childNode is nullable, so callers must handle both null and an empty list.
 */
typealias TreeNode = BaseNode
