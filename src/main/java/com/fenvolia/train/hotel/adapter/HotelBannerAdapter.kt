/*
 * Banner adapter that loads each item as an 8dp-rounded, center-cropped image, using the
 * placeholder both while loading and on error. Load exceptions are caught and printed so one bad
 * item does not break binding.
 */
package com.fenvolia.train.hotel.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.loadImage
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HotelBannerAdapter(datas: List<Any>, private val placeholder: Int): BannerAdapter<Any, ImageHolder>(datas) {

    override fun onBindView(holder: ImageHolder, data: Any?, position: Int, size: Int) {
        runCatching {
            loadImage(holder.imageView, data?:"", SizeUtils.dp2px(8F), placeholder = placeholder, errorRes = placeholder, isCenterCrop = true)
        }.onFailure { it.printStackTrace() }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // parent!! throws if the banner passes a null parent.
        return ImageHolder(BannerUtils.getView(parent!!, com.fenvolia.train.hotel.R.layout.hotel_banner_image)as ImageView)
    }

}
