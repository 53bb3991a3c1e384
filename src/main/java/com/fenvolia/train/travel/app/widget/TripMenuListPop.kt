/*
 * Shows a popup attached to an anchor view that lists ButtonUI entries in a RecyclerView. A tap on
 * an entry is routed to one of three optional callbacks according to the entry's type.
 * getImplLayoutId supplies the layout, and onCreate finds the list in it and binds the adapter.
 */
package com.fenvolia.train.travel.app.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.bean.ButtonUI
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.travel.R
import com.fenvolia.train.travel.adapter.TripMenuListAdapter
import com.lxj.xpopup.core.AttachPopupView

/**
 *  弹框菜单
 */
class TripMenuListPop(
  context: Context,
  val data: ArrayList<ButtonUI>? = null,
  val synchronizeClick: (() -> Unit)? = null,
  val addClick: (() -> Unit)? = null,
  val delClick: (() -> Unit)? = null
) : AttachPopupView(context) {

  override fun getImplLayoutId(): Int {
    return R.layout.travel_pop_menu_list
  }

  override fun onCreate() {
    val rvTravelMenuList = findViewById<RecyclerView>(R.id.rv_travel_menu_list)
    // A null data list gives an empty menu instead of failing.
    val adapter = TripMenuListAdapter(data ?: ArrayList())
    rvTravelMenuList.adapter = adapter
    adapter.setNbOnItemClickListener { adapter, view, position ->
      val buttonUI = adapter.getItem(position) as ButtonUI
      // Type 0 calls synchronizeClick, 1 calls addClick and 2 calls delClick. Any other type, or
      // an unset callback, does nothing.
      when (buttonUI.type) {
        0 -> {
          synchronizeClick?.invoke()
        }
        1 -> {
          addClick?.invoke()
        }
        2 -> {
          delClick?.invoke()
        }

      }
    }
  }
}
