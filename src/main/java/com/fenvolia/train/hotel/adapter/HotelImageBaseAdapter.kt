/*
 * Renders hotel image groups, one row per HotelImage, each with a title and a nested two-column
 * grid of its locations handled by HotelImageChildAdapter. The grid starts at six images. The
 * child adapter's "more" tap sets the row's hasLoadMore flag and hands it the full location list.
 * Because that flag lives on the HotelImage item, a rebound row keeps its expanded state. Taps on
 * ordinary images are passed out through bigImgClick with the image URL.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonservice.hotel.response.HotelImage
import com.fenvolia.train.commonservice.hotel.response.Location
import com.fenvolia.train.hotel.R

class HotelImageBaseAdapter(
    list: ArrayList<HotelImage>,
    private val bigImgClick: ((String) -> Unit)? = null
) :
    BaseQuickAdapter<HotelImage, BaseViewHolder>(R.layout.hotel_item_image_base, list) {

    override fun convert(holder: BaseViewHolder, item: HotelImage) {
        // Title is the type name, two spaces, then the location count; SpanUtils applies the
        // colour to the count, the most recent append, so with 10 locations the text reads "Name
        // 10" with a tinted "10".
        SpanUtils.with(holder.getView<TextView>(R.id.tv_img_base_title))
            .append(item.typeName ?: "")
            .append("  ")
            .append((item.locations?.size ?: 0).toString())
            .setForegroundColor(getColor(R.color.text_86))
            .create()
        val rvChildList = holder.getView<RecyclerView>(R.id.rv_img_base_list)
        // Recycled holders already carry the divider, so adding it on every bind would stack extra
        // 8dp gaps.
        if (rvChildList.itemDecorationCount == 0) {
            rvChildList.dividerLine(
                R.color.transparent,
                SizeUtils.dp2px(8f)
            )
        }
        rvChildList.layoutManager = GridLayoutManager(context, 2)
        // Only the first six images are shown until "more" has been tapped
        var list = (item.locations?.take(6)?.toMutableList() ?: ArrayList()) as ArrayList<Location>
        // Example: with 10 locations and no "more" tap yet, 6 are shown; after the tap, all 10 are
        // shown.
        if (item.hasLoadMore) {
            list = item.locations ?: ArrayList()
        }
        // Declared first and assigned after, so the onMoreClick lambda can refer to the adapter it
        // is passed into.
        var adapter : HotelImageChildAdapter? = null
        // A new child adapter is built on every bind; originalSize is the full location count, so
        // the child can tell when its list is cut short.
        adapter = HotelImageChildAdapter(list,
            item.locations?.size ?: 0 ,
            onMoreClick = {
                item.hasLoadMore = true
                adapter?.setList(item.locations)
            },
            onBigClick = {
                bigImgClick?.invoke(it)
            })
        rvChildList.adapter = adapter
    }

}
