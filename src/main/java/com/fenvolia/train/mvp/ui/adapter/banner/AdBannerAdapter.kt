/*
 * Feeds ad images to a banner carousel. Each page is an ImageView inflated from banner_image.
 * Glide fills it from a fixed host prefix followed by the ad's trimmed adPic, caching decoded
 * resources on disk and in memory. A tap reports the page's position through onItemClickListener.
 */
package com.fenvolia.train.mvp.ui.adapter.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvolia.train.app.entity.response.Ad
import com.fenvolia.traintravel.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

//banner广告页适配器
class AdBannerAdapter(private val context: Context, datas: ArrayList<Ad>): BannerAdapter<Ad, ImageHolder>(datas){

    /**
     * Null by default, so taps do nothing. It is read at tap time, so it can be set before or
     * after pages are bound.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // parent!! throws on a null parent, and the cast requires banner_image's root to be an
        // ImageView.
        return ImageHolder(BannerUtils.getView(parent!!, R.layout.banner_image) as ImageView)
    }
    override fun onBindView(holder: ImageHolder?, data: Ad?, position: Int, size: Int) {
        holder?.imageView?.let {
            Glide.with(context).load("https://img.banner-cdn.example${data?.adPic?.trim()}")
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .placeholder(R.drawable.banner_placeholder)
                .optionalFitCenter()
                .into(it)
        }
        holder?.imageView?.setOnClickListener{
            onItemClickListener?.invoke(position)
        }
    }
}
