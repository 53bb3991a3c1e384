/*
 * Shows a list of images in which each item goes to the app image loader, whether it is an Int or
 * any other value. A delete control appears only on items that are not Int, and only while the
 * editable flag is on. The flag is set at construction and changed through setEditable. Rows that
 * are already bound keep their delete state until the list rebinds them.
 */
package com.fenvolia.train.mvp.ui.adapter.baggage

import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class ImageSwitchAdapter(data: java.util.ArrayList<Any>, editable: Boolean) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.image_switch, data) {

    private var editable = false

    init {
        this.editable = editable
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        // Every item goes in as the url with high priority, centre crop, radius 5 and a
        // placeholder, whatever its type.
        val builder = ImageLoadConfig.builder()
            .url(item).priority(Priority.HIGH).isCenterCrop(true)
            .imageRadius(5)
            .placeholder(R.drawable.baggage_placeholder)
            .imageView(helper.getView(R.id.image_switch_item))
        imageLoader.loadImage(context, builder.build())
        // Int items always hide the delete control, even in editable mode.
        if (item is Int) {
            helper.setGone(R.id.image_switch_delete, true)
        }  else {
            if (editable) {
                helper.setGone(R.id.image_switch_delete, false)
            } else {
                helper.setGone(R.id.image_switch_delete, true)
            }
        }

    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
