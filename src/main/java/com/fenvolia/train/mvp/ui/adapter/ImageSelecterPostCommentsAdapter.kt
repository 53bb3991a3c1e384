/*
 * Binds the picture grid for posting a comment. Each non-empty path is loaded into iv_select with
 * its delete icon shown. An empty string stands for the add-picture slot, drawn from
 * btn_add_post_img with no delete icon. Loading goes through the app component's image loader with
 * high priority, center crop and corner radius 5.
 */
package com.fenvolia.train.mvp.ui.adapter

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import java.util.ArrayList

class ImageSelecterPostCommentsAdapter(context:Context, layoutResId:Int, list:ArrayList<String>):BaseQuickAdapter<String,BaseViewHolder>(layoutResId,list){
    override fun convert(holder: BaseViewHolder, item: String) {
        // Only a zero-length string selects the add slot; any other text, even blank, is loaded as
        // an image URL.
        if(!TextUtils.isEmpty(item)){
            val mAppComponent = ArmsUtils.obtainAppComponentFromContext(context)
            val mImageLoader = mAppComponent.imageLoader()
            mImageLoader.loadImage(
                context,
                ImageLoadConfig.builder()
                    .url(item)
                    .priority(Priority.HIGH)
                    .centerCrop(true)
                    .cornerRadius(5)
                    .imageView(holder.getView(R.id.iv_select))
                    .build()
            )
            // Set explicitly because holders are recycled, and one that last showed the add slot
            // has the icon hidden.
            holder.setVisible(R.id.iv_delete, true)
        }else{
            val mAppComponent = ArmsUtils.obtainAppComponentFromContext(context)
            val mImageLoader = mAppComponent.imageLoader()
            mImageLoader.loadImage(
                context,
                ImageLoadConfig.builder()
                    .url(R.drawable.btn_add_post_img)
                    .priority(Priority.HIGH)
                    .centerCrop(true)
                    .cornerRadius(5)
                    .imageView(holder.getView(R.id.iv_select))
                    .build()
            )
            holder.setVisible(R.id.iv_delete, false)
        }
    }

}
