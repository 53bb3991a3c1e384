/*
 * Shows one luggage progress image per row. Each item is a relative path joined to a fixed host
 * prefix and loaded into the row's ImageView through loadImage.
 */
package com.fenvolia.train.good.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.good.R

/**
 * 行李进度图片
 */
class LuggageImageAdapter(list:ArrayList<String>):
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.good_luggage_image,list){
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_luggage_image).loadImage("https://img.shop.example"+item)
    }
}
