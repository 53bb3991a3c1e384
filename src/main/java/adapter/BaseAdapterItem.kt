package adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Base of the list items that bind themselves in a FastAdapter list: a subclass names its layout
 * (layoutRes), its view type (type) and builds its ViewHolder from the inflated view.
 */
abstract class BaseAdapterItem<VH : RecyclerView.ViewHolder> : AbstractItem<VH>()
