// Obfuscated name of BaseRecyclerViewAdapterHelper's BaseNode (a node of a tree list) as the
// app names it.
package t0

typealias b = com.chad.library.adapter.base.entity.node.BaseNode
