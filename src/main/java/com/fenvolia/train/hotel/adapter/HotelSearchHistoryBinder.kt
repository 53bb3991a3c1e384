/*
 * Renders the search-history section of the hotel keyword search list as one row: a history icon,
 * a title naming the city, a delete control and a wrapping grid of past search records. The binder
 * fills the row and hands the records to HotelItemHistoryAdapter, laid out by a flex layout
 * manager with no line limit. A tap on delete sends a SearchReq, built from the stored member id,
 * regionCode and deviceID, to the view model's getEmptySearchRecord. A tap on a record writes that
 * record into the view model's hotSearchText and keywordText.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.view.FlexBoxLayoutMaxLines
import com.fenvolia.train.commonservice.hotel.request.SearchReq
import com.fenvolia.train.commonservice.hotel.response.SearchHistoryRes
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchHistory
import com.fenvolia.train.hotel.viewmodel.HotelSearchKeywordViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 酒店搜索历史
 */
class HotelSearchHistoryBinder(
  val viewHolder: HotelSearchKeywordViewModel,
  private val regionCode: String,
  private val deviceID: String,
  private val city: String?
) : QuickItemBinder<HotelSearchHistory>() {

  override fun getLayoutId(): Int = R.layout.hotel_item_search_keyword

  override fun convert(holder: BaseViewHolder, data: HotelSearchHistory) {
    val tvIcon = holder.itemView.findViewById<ImageView>(R.id.search_keyword_icon)
    val tvTitle = holder.itemView.findViewById<TextView>(R.id.search_keyword_title)
    val tvUp = holder.itemView.findViewById<TextView>(R.id.search_keyword_up)
    val tvDown = holder.itemView.findViewById<TextView>(R.id.search_keyword_down)
    val tvDelete = holder.itemView.findViewById<TextView>(R.id.search_keyword_del)
    val recycleView = holder.itemView.findViewById<RecyclerView>(R.id.search_keyword_recycle_view)
    tvIcon.loadImage(R.drawable.hotel_history)
    tvTitle.text("\u201C$city\u201D搜索历史")
    tvDelete.visible()
    // The expand and collapse arrows are hidden because history is always shown in full; only the
    // delete control is visible.
    tvUp.gone()
    tvDown.gone()
    // The line-count callback is left empty, so the history row never reacts to how many lines its
    // items take.
    val flexBoxMaxLines = FlexBoxLayoutMaxLines(context, position = holder.absoluteAdapterPosition) { _, _, _ ->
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
      maxLine = Int.MAX_VALUE
    }
    recycleView?.layoutManager = flexBoxMaxLines
    val adapter = HotelItemHistoryAdapter(data.list)
    recycleView?.adapter = adapter
    tvDelete.onClick {
      // The member id is read from MMKV under the key member_id, and the string "0" is used when
      // none is stored.
      viewHolder.getEmptySearchRecord(SearchReq(getMmkv().decodeString("member_id", "0"),
        regionCode,deviceID))
    }
    adapter.setNbOnItemClickListener { _, _, position ->
      (adapter.data[position] as SearchHistoryRes).apply {
        viewHolder.hotSearchText.value = searchRecord
        viewHolder.keywordText.value = "搜索历史"
      }
    }
  }
}
