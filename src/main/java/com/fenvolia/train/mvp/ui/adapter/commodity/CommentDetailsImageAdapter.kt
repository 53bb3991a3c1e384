/*
 * Loads comment image paths into the image view of each cell. The caller supplies the layout,
 * which must contain img_comment_details_item.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class CommentDetailsImageAdapter(context: Context, layoutResId: Int, list: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // An empty path skips loading and leaves the image view as it was. Otherwise, the host
        // prefix plus the path is loaded center-cropped with a corner radius of 5.
        if (!TextUtils.isEmpty(item)) {
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageLoadConfig
                .builder().url("https://img.example$item").priority(Priority.HIGH).centerCrop(true).imageRadius(5).into(holder.getView<ImageView>(
                    R.id.img_comment_details_item
                )).build())
        }
    }
}
