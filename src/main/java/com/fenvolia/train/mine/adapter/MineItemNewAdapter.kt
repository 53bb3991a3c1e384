/*
 * Binds MineItem rows to the mine_new_item layout. Each row gets its image and title, and the
 * title decides whether the count text or the trip/card image is shown. The payload overload
 * redraws only the view whose id arrives as the payload, so notifyItemChanged(position,
 * R.id.iv_mine_item_new_num) updates a count without reloading the main image.
 */
package com.fenvolia.train.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.app.MineCardType
import mineitem.MineItem

class MineItemNewAdapter(dataList: MutableList<MineItem>) :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.mine_new_item, dataList) {
    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder.getView<ImageView>(R.id.iv_mine_item_new_img)
            .loadImage(photoPath = item.image, centerCrop = true)
        holder.setText(R.id.tv_mine_item_new_name, item.title)
        // Matching uses the literal title text. A title that differs by even one character falls
        // to the else branch, which hides both extra views.
        when (item.title) {
            "列车停运" -> {
                // the counter is only shown when there is something to count
                holder.setGone(R.id.iv_mine_item_new_num, (item.num ?: 0) <= 0)
                // Example: num 3 shows "3". When num is null or 0, the text becomes "0" on a view
                // that the line above has already hidden.
                holder.setText(R.id.iv_mine_item_new_num, "${item.num ?: 0}")
                holder.setGone(R.id.iv_mine_item_new_trip, true)
            }

            "智能行李卡" -> {
                holder.setGone(R.id.iv_mine_item_new_num, true)
                // For any mutiType other than NO_CARD or HAS_CARD, no image is loaded here, yet
                // the view is still made visible below.
                if (item.mutiType == MineCardType.NO_CARD) {
                    holder.getView<ImageView>(R.id.iv_mine_item_new_trip)
                        .loadImage(
                            photoPath = R.drawable.mine_card_no,
                            fitCenter = true
                        )
                } else if (item.mutiType == MineCardType.HAS_CARD) {
                    holder.getView<ImageView>(R.id.iv_mine_item_new_trip).loadImage(
                        photoPath = R.drawable.mine_card_has,
                        fitCenter = true
                    )
                }
                holder.setGone(R.id.iv_mine_item_new_trip, false)

            }

            "我的行程" -> {
                holder.setGone(R.id.iv_mine_item_new_num, true)
                holder.getView<ImageView>(R.id.iv_mine_item_new_trip).loadImage(
                    photoPath = R.drawable.trip_waring,
                    fitCenter = true
                )
                holder.setGone(R.id.iv_mine_item_new_trip, false)
            }

            else -> {
                holder.setGone(R.id.iv_mine_item_new_num, true)
                holder.setGone(R.id.iv_mine_item_new_trip, true)
            }
        }
    }

    /**
     * Each payload is expected to be an Int view id; any other payload is ignored. This path never
     * touches the title or the main image.
     */
    override fun convert(holder: BaseViewHolder, item: MineItem, payloads: List<Any>) {
        payloads.forEach {
            if (it is Int) {
                val numId = R.id.iv_mine_item_new_num
                // Example: num 5 shows "5", while num 0, -2 or null hides the counter. This
                // applies to every title, not only the one the full bind counts for.
                if (it == numId) {
                    val num = item.num ?: 0
                    if (num > 0) {
                        holder.setGone(numId, false)
                        holder.setText(numId, "$num")
                    } else {
                        holder.setGone(numId, true)
                    }

                    // Skips the trip check for this payload only; the remaining payloads in the
                    // list are still handled.
                    return@forEach
                }
                val tripId = R.id.iv_mine_item_new_trip
                // Only the image source changes here. Visibility stays as the last full bind left
                // it, so a hidden trip view stays hidden.
                if (it == tripId) {
                    if (item.mutiType == MineCardType.NO_CARD) {
                        holder.getView<ImageView>(tripId).loadImage(
                            photoPath = R.drawable.mine_card_no,
                            fitCenter = true
                        )
                    } else if (item.mutiType == MineCardType.HAS_CARD) {
                        holder.getView<ImageView>(tripId).loadImage(
                            photoPath = R.drawable.mine_card_has,
                            fitCenter = true
                        )
                    }
                }

            }
        }
    }

}
