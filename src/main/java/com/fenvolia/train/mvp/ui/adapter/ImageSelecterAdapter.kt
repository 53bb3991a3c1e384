/*
 * Binds a grid of picked image paths. A non-empty string is loaded into iv_select with the delete
 * icon shown. An empty string marks the add-image slot, drawn from btn_add_img with the delete
 * icon hidden. Both cases go through the app component's image loader with high priority, center
 * crop and a corner radius of 5.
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

class ImageSelecterAdapter(context:Context,layoutResId:Int, list:ArrayList<String>):BaseQuickAdapter<String,BaseViewHolder>(layoutResId,list){

    override fun convert(holder: BaseViewHolder, item: String) {
       // TextUtils.isEmpty only matches a zero-length string, so a string of spaces is passed to
       // the loader as a URL and not treated as the add slot.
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
           // Visibility is set on every bind because a recycled holder may come from the add slot,
           // where the delete icon was hidden.
           holder.setVisible(R.id.iv_delete, true)
       }else{
           val mAppComponent = ArmsUtils.obtainAppComponentFromContext(context)
           val mImageLoader = mAppComponent.imageLoader()
           mImageLoader.loadImage(
               context,
               ImageLoadConfig.builder()
                   .url(R.drawable.btn_add_img)
                   .priority(Priority.HIGH)
                   .centerCrop(true)
                   .cornerRadius(5)
                   .imageView(holder.getView(R.id.iv_select))
                   .build()
           )
           // Hiding the delete icon keeps the add slot from being removable like a real picture.
           holder.setVisible(R.id.iv_delete, false)
       }
    }

}
