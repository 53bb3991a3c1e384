// Obfuscated name of BaseRecyclerViewAdapterHelper's BaseExpandNode (a node that can be expanded)
// as the app extends it.
package t0

import com.chad.library.adapter.base.entity.node.BaseExpandNode

abstract class a_2 : BaseExpandNode()
