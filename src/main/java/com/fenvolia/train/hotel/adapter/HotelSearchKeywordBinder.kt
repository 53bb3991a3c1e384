/*
 * Renders one hot-search category row: its icon and name, a wrapping grid of its sub-filters, and
 * an arrow that expands or collapses the grid. The flex layout manager reports its layout back
 * through a callback, which either hides both arrows or stores in data.isUpDown whether the grid
 * needs more than two lines. That flag then picks the arrow and the line limit the next time the
 * row is bound. Tapping a sub-filter writes its parent type name and its own name into the view
 * model.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.view.FlexBoxLayoutMaxLines
import com.fenvolia.train.commonservice.hotel.response.HotFilterRes
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.viewmodel.HotelSearchKeywordViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 热门搜索
 */
class HotelSearchKeywordBinder(val viewHolder: HotelSearchKeywordViewModel) :
  QuickItemBinder<HotFilterRes>() {
  override fun getLayoutId(): Int = R.layout.hotel_item_search_keyword

  override fun convert(holder: BaseViewHolder, data: HotFilterRes) {
    val tvIcon = holder.itemView.findViewById<ImageView>(R.id.search_keyword_icon)
    val tvTitle = holder.itemView.findViewById<TextView>(R.id.search_keyword_title)
    val tvUp = holder.itemView.findViewById<TextView>(R.id.search_keyword_up)
    val tvDown = holder.itemView.findViewById<TextView>(R.id.search_keyword_down)
    val tvDelete = holder.itemView.findViewById<TextView>(R.id.search_keyword_del)
    val recycleView = holder.itemView.findViewById<RecyclerView>(R.id.search_keyword_recycle_view)
    tvIcon.loadImage(data.filterIcon.toString())
    tvTitle.text(data.filterNameCn)
    tvDelete.gone()
    // Only an explicit false shows the down arrow; true and null both show the up arrow.
    if (data.isUpDown == false) {
      tvDown.visible()
      tvUp.gone()
    } else {
      tvDown.gone()
      tvUp.visible()
    }
    // The callback only acts when the reported position is this row's position. Example: with 6
    // sub-filters, a report of itemCount 6 in 2 lines hides both arrows, while a report of 3 lines
    // sets isUpDown to true. A null subFilterInfos never counts as fully shown.
    val flexBoxMaxLines = FlexBoxLayoutMaxLines(context, position = holder.absoluteAdapterPosition){itemCount, lines, currentPosition->
      if (holder.absoluteAdapterPosition == currentPosition) {
        // 所有条目都已显示
        val isLast = itemCount == data.subFilterInfos?.size
        if (lines <=2 && isLast) {
          tvDown.gone()
          tvUp.gone()
        }else {
          data.isUpDown = lines > 2
        }
      }
    }
    flexBoxMaxLines.run {
      //是否允许换行，如果不允许就是单行显示。
      flexWrap = FlexWrap.WRAP
      // flexDirection属性决定主轴的方向（即项目的排列方向）。
      flexDirection = FlexDirection.ROW
      //alignItems属性定义项目在交叉轴上如何对齐。
      alignItems = AlignItems.STRETCH
      //属性定义了项目在主轴上的对齐方式。
      justifyContent = JustifyContent.FLEX_START
      // History rows never collapse; otherwise false limits the grid to two lines, and true or
      // null leave it unlimited.
      maxLine = if (data.isHistory == true) Int.MAX_VALUE else  if (data.isUpDown == false) 2 else Int.MAX_VALUE
    }
    recycleView?.layoutManager = flexBoxMaxLines
    // An ArrayList is shared with the adapter; any other list is copied, and null gives an empty list.
    val adapter = HotelSearchItemKeyAdapter(
      (data.subFilterInfos as? ArrayList<HotFilterRes>) ?: ArrayList(data.subFilterInfos.orEmpty())
    )
    recycleView?.adapter = adapter
    // Collapsing changes the limit on the existing layout manager, and notifyDataSetChanged makes
    // the grid lay out again under the new limit.
    tvUp.onClick {
      flexBoxMaxLines.run {
        maxLine = 2
      }
      adapter.notifyDataSetChanged()
      tvUp.gone()
      tvDown.visible()
    }
    tvDown.onClick {
      flexBoxMaxLines.run {
        maxLine = Int.MAX_VALUE
      }
      adapter.notifyDataSetChanged()
      tvUp.visible()
      tvDown.gone()
    }
    adapter.setNbOnItemClickListener { _, _, position ->
      (adapter.data[position] as HotFilterRes).apply {
        viewHolder.keywordText.value = parentTypeName
        viewHolder.hotSearchText.value = filterNameCn
      }
    }
  }
}
