/*
 * Binds one image tile in a hotel image grid: the picture, a room-name mark and an optional "more"
 * overlay. Which tap callback fires depends on whether that overlay is visible. On the overlay
 * tile a tap calls onMoreClick; on every other tile it passes the image URL to onBigClick.
 */
package com.fenvolia.train.hotel.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.Location
import com.fenvolia.train.hotel.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class HotelImageChildAdapter(
    val list: ArrayList<Location>,
    private val originalSize: Int,
    private val onMoreClick: (() -> Unit)? = null,
    private val onBigClick: ((String) -> Unit)? = null,
) :
    BaseQuickAdapter<Location, BaseViewHolder>(R.layout.hotel_item_image_child, list) {

    override fun convert(holder: BaseViewHolder, item: Location) {
        val img = holder.getView<ImageView>(R.id.iv_hotel_img_child)
        img.loadImage(
            item.url ?: "",
            8,
            R.drawable.hotel_img_site,
            0,
        )
        holder.setText(R.id.tv_hotel_img_child_mark, item.roomName ?: "")
        val tvMore = holder.getView<TextView>(R.id.tv_hotel_img_child_info)
        // The label shows how many images are hidden. It is only displayed when the list is
        // shorter than originalSize, and the cut is six images, so the subtraction is positive
        // then: with 10 images the label counts 4 remaining.
        tvMore.text("查看更多\n剩余${originalSize - 6}张")
        if (list.size < originalSize) {
            // Position 5 is the sixth and last tile of the cut list, so the overlay covers it.
            if (5 == holder.absoluteAdapterPosition) tvMore.visible() else tvMore.gone()
        } else {
            tvMore.gone()
        }
        holder.itemView.onClick {
            // Reading the overlay's visibility at tap time decides the action, so the overlay tile
            // never opens the big image.
            if (tvMore.visibility == View.VISIBLE) {
                onMoreClick?.invoke()
            } else {
                onBigClick?.invoke(item.url ?: "")
            }
        }
    }

}
