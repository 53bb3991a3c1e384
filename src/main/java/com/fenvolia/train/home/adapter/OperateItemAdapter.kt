/*
 * List adapter for the operations grid tiles. convert writes each Biz's sellName into the tile
 * label, then loads its picUrl, appended to a fixed image host, into the tile image with a centre
 * crop.
 */
package com.fenvolia.train.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.advert.Biz
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.home.R

/**
 * The tiles of the operations grid (module 4): each shows its picture; OperateItemBinder handles
 * the taps.
 */
class OperateItemAdapter(list: ArrayList<Biz>) :
    BaseQuickAdapter<Biz, BaseViewHolder>(R.layout.item_home_operate_item, list) {

    override fun convert(holder: BaseViewHolder, item: Biz) {
        // A null sellName shows empty text.
        holder.setText(R.id.tv_home_operate_item, item.sellName)
        loadImage(holder.getView<ImageView>(R.id.img_home_operate_item), "https://img.cdn.example" + item.picUrl, isCenterCrop = true)
    }
}
