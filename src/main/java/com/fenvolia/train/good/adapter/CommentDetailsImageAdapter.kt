/*
 * Shows one review image per row by appending each relative path to the fixed image host.
 */
package com.fenvolia.train.good.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.good.R

class CommentDetailsImageAdapter(context: Context, list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.good_item_comments_details_img, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Empty or null paths skip the image load entirely.
        if (!TextUtils.isEmpty(item)) {
            holder.getView<ImageView>(R.id.img_comment_details_item)
                .loadImage("https://img.shop.example" + item)
        }
    }
}
