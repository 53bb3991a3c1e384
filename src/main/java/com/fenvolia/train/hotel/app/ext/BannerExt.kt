/*
 * Builds image URL lists and sets up hotel photo banners. extractImageUrls flattens the locations
 * of each HotelImage into URL strings. setupImageBanner shows up to ten of them and keeps a
 * position counter that its scroll callbacks update. It opens the image list page on a tap, or on
 * a drag that starts from the last slideable page. initHotelPopBanner binds any items and opens a
 * full-screen preview dialog when a non-blank URL is tapped.
 */
package com.fenvolia.train.hotel.app.ext

import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ObjectUtils
import com.fenvolia.train.commonres.bean.BigPicturePreviewParameter
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.widget.dialog.BigPicturePreviewDialog
import com.fenvolia.train.commonservice.hotel.request.HotelImageListRequest
import com.fenvolia.train.commonservice.hotel.response.HotelImage
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import java.util.ArrayList

fun extractImageUrls(imgs : ArrayList<HotelImage>) : ArrayList<String> {
    // Stays empty when imgs is empty, so the caller still gets a list back.
    val imageUrls = arrayListOf<String>()
    imgs?.let {
        if (ObjectUtils.isNotEmpty(imgs))
            // Order is kept: all locations of the first image come first, then those of the next
            // image, and so on.
            imgs.forEach { imgInfo ->
                imgInfo.locations?.forEach {
                    // A null url is stored as an empty string, so the result has exactly one entry
                    // per location.
                    imageUrls.add(it.url ?: "")
                }
            }
    }
    return imageUrls
}

/**
 * 设置酒店图片Banner，点击图片或滑到最后一张后继续拖动时打开图片列表页面
 *
 * @param activity 当前页面
 * @param banner 图片控件
 * @param imageUrls 图片url集合（最多展示前10张）
 * @param tvIndicator 显示当前位置及图片总数的标签
 * @param slideNum 可滑动的图片数
 * @param allImageNum 图片总数
 * @param targetActivity 图片列表页面的路由
 * @param imageRequest 展开图片集合列表的请求体
 */
fun setupImageBanner(
    activity: FragmentActivity,
    banner: Banner<String, BannerImageAdapter<String>>,
    imageUrls: List<String>,
    tvIndicator: TextView,
    slideNum: Int,
    allImageNum: Int?,
    targetActivity : String,
    imageRequest: HotelImageListRequest
) {
    // Only the first ten URLs are bound. With 25 URLs, pages 0 to 9 are shown and the rest are
    // reached through the list page.
    val firstUrls = imageUrls.take(10)

    // 设置 Banner 的适配器
    banner.setAdapter(object : BannerImageAdapter<String>(firstUrls) {
        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            holder.imageView.loadImage(data, placeholder = R.drawable.hotel_load_error, errorRes = R.drawable.hotel_load_error)
        }
    })

    // 点击图片时打开图片列表页面
    banner.setOnBannerListener { data, position ->
        openImageList(targetActivity,activity,imageRequest, data, position)
    }

    // 滑到最后一张后继续拖动时，停在最后一张并打开图片列表页面
    var currentPosition = 0 // 当前滑到的图片位置
    banner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener,
        com.youth.banner.listener.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING)
                // With slideNum 10, a drag that starts while currentPosition is 9 sets the banner
                // back to page 9 and opens the list page instead.
                if (currentPosition >= slideNum - 1) {
                    banner.currentItem = slideNum - 1
                    openImageList(targetActivity,activity, imageRequest, null, 0)
                }
        }

        // Records the page reported during scrolling, so the next drag start can check whether the
        // last slideable page was reached.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { currentPosition = position } // 当前滑到的图片位置

        // Shows a one-based index against allImageNum, so page index 1 of 25 images reads 2/25.
        override fun onPageSelected(position: Int) { tvIndicator.text = "${position + 1}/$allImageNum" }
    })
}

/**
 * 打开图片列表页面
 *
 * @param targetActivity 图片列表页面的路由
 * @param activity 当前页面
 * @param imageRequest 展开图片集合列表的请求体
 */
 private fun openImageList(
     targetActivity : String,
     activity: FragmentActivity,
     imageRequest: HotelImageListRequest,
     data: Any?,
     position: Int
 ) { navigation(targetActivity, activity, bundleOf("hotel_image_list_req" to imageRequest)) }


// 酒店图片Banner预览及其他
fun initHotelPopBanner(context: FragmentActivity, bannerView: Banner<Any, HotelBannerAdapter>, imageUrls: List<Any>, tvIndicator: TextView) {
    bannerView?.run {
        // The whole imageUrls list is bound here with no ten-item cap, and the items may be of any
        // type.
        setAdapter(HotelBannerAdapter(imageUrls, R.drawable.hotel_load_error))
        setOnBannerListener { data, position ->
            previewBannerImage(imageUrls, context, data, position)
        }

        addOnPageChangeListener(object : ViewPager.OnPageChangeListener, com.youth.banner.listener.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The total comes from imageUrls.size, so it always matches the number of bound
                // items.
                tvIndicator.text = "${position + 1}/${imageUrls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }
}

private fun previewBannerImage(imageUrls: List<Any>, context: FragmentActivity, data: Any?, position: Int) {
    // Nothing opens when the tapped item is not a String or is a blank URL.
    if (imageUrls[position] is String && (imageUrls[position] as String).isNotBlank()) {
        // The preview gets the whole list and starts at the tapped position.
        val parameter = BigPicturePreviewParameter(imageUrls as ArrayList<String>, position, false)
        val previewDialog = BigPicturePreviewDialog(parameter) {
        }
        previewDialog.show(context.supportFragmentManager, "bigPicturePreviewDialog")
    }
}
