/*
 * Picks layout configs by moduleType and binds their module entries onto views. Each finder
 * returns the first config whose moduleType is 0, 1, 2 or 3, or null when none matches. A chosen
 * config goes to bindTitleTexts, which fills the title and subtitle from the module entry at
 * locIndex 1. It can also go to loadBottomIcon, which loads the first entry's icon into an
 * ImageView with Glide.
 */
package com.fenvolia.train.home.app.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.fenvolia.train.commonservice.home.LayoutConfigResponse
import com.fenvolia.train.commonservice.home.ModuleConfigInfo
import com.fenvolia.train.home.R

object HomeLayoutConfigUtil {

    /**
     * The filter keeps list order, so if several configs share a type the earliest wins; an empty
     * list yields null.
     */
    fun findFirstTypeOneConfig(configList:ArrayList<LayoutConfigResponse>):LayoutConfigResponse?{
        return configList.filter { it.moduleType == 1 }.toList().firstOrNull()
    }
    fun findFirstTypeTwoConfig(configList:ArrayList<LayoutConfigResponse>):LayoutConfigResponse?{
        return configList.filter { it.moduleType == 2 }.toList().firstOrNull()
    }
    fun findFirstTypeThreeConfig(configList:ArrayList<LayoutConfigResponse>):LayoutConfigResponse?{
        return configList.filter { it.moduleType == 3 }.toList().firstOrNull()
    }
    fun findFirstTypeZeroConfig(configList:ArrayList<LayoutConfigResponse>):LayoutConfigResponse?{
        return configList.filter { it.moduleType == 0 }.toList().firstOrNull()
    }

    fun bindTitleTexts(response: LayoutConfigResponse?, titleView:TextView?, subTitleView:TextView?) {
        val firstlayoutConfigResponse = response
        if (CollectionUtils.isNotEmpty(firstlayoutConfigResponse?.moduleConfigList)) {
            // If no entry has locIndex 1, both views keep their current text and the fallback
            // below is not applied.
            val moduleConfigInfo = firstlayoutConfigResponse?.moduleConfigList?.filter { it.locIndex == 1 }?.toList()?.firstOrNull()
            moduleConfigInfo?.let {
                titleView?.text = it.title
                subTitleView?.text = it.subTitle
            }
        } else {
            // These fallback texts are used when the CollectionUtils.isNotEmpty check on the module list fails.
            titleView?.text = "示例优选"
            subTitleView?.text = "示例商城 品牌好货"
        }
    }

    /**
     * With a null response or an empty module list, the ImageView is left untouched, including its
     * visibility.
     */
    fun loadBottomIcon(response: LayoutConfigResponse?, iv:ImageView, context: Context) {
        val firstLayoutConfigResponse = response
        if (CollectionUtils.isNotEmpty(firstLayoutConfigResponse?.moduleConfigList)) {
            // first() takes index 0 whatever its locIndex; the emptiness check above ensures there
            // is an element.
            val moduleConfigInfo = firstLayoutConfigResponse?.moduleConfigList?.first()
            moduleConfigInfo?.apply {
                iv.visibility = View.VISIBLE
                // The icon value is appended straight onto the host string, and one drawable
                // serves as both placeholder and error image.
                Glide.with(context)
                    .load("https://img.shop.example$icon")
                    .placeholder(R.drawable.home_bottom_icon_main)
                    .error(R.drawable.home_bottom_icon_main)
                    .into(iv)
            }
        }
    }
}
