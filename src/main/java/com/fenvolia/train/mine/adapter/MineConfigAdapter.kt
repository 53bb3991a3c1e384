/*
 * List adapter that renders each MineConfig as one mine_config_item row, putting the item's
 * drawable in the image view and its name in the text view.
 */
package com.fenvolia.train.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.app.bean.MineConfig

class MineConfigAdapter(mutableList: MutableList<MineConfig>) :
    BaseQuickAdapter<MineConfig, BaseViewHolder>(R.layout.mine_config_item, mutableList) {
    override fun convert(holder: BaseViewHolder, item: MineConfig) {
        // Both views are looked up with findViewById on every bind rather than through the
        // holder's getView.
        holder.itemView.findViewById<ImageView>(R.id.mine_img).setImageDrawable(item.drawable)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text(item.name)
    }
}
