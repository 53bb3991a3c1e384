/*
 * Binds each MineConfig to a row, with its drawable in mine_img and its name in tv_name; no click
 * handling is attached here.
 */
package com.fenvolia.train.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.MineConfig
import com.fenvolia.traintravel.R

class MineConfigAdapter (mutableList:MutableList<MineConfig>):BaseQuickAdapter<MineConfig,BaseViewHolder>(R.layout.mine_config_item,mutableList){
    override fun convert(holder: BaseViewHolder, item: MineConfig) {
        holder.getView<ImageView>(R.id.mine_img).setImageDrawable(item.drawable)
        holder.setText(R.id.tv_name,item.name)
    }
}
