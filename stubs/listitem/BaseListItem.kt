// Stand-in for the obfuscated FastAdapter item base the hotel list items extend (listitem.BaseListItem):
// FastAdapter's own AbstractItem, which already carries layoutRes, type, getViewHolder and isSelected.
package listitem

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

abstract class BaseListItem<VH : RecyclerView.ViewHolder> : AbstractItem<VH>()
