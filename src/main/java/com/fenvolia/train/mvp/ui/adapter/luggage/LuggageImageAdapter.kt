/*
 * Binds each luggage image path string to the row's ImageView and loads it through the app
 * component's image loader with rounded corners.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import android.widget.ImageView
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class LuggageImageAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.luggage_image, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // The loader is fetched from the app component on every bind. Each item is appended
        // straight after a fixed host prefix with no separator added. High priority, a skipped
        // memory cache and a corner radius of 5 apply to every row.
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        imageLoader.loadImage(
            context,
            ImageLoadConfig.builder()
                .url("https://img.example$item")
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .radius(5)
                .imageView(helper.getView<ImageView>(R.id.iv_luggage_image))
                .build()
        )
    }
}
