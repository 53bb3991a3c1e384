/*
 * Shows each notice string as text parsed from HTML.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

/**
 * 抢票须知适配器
 */
class RobGrabInfoAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rob_grab_info, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        try {
            // item.format() runs the string through String.format with no arguments. If that or
            // the HTML parse throws, the exception is swallowed and the text is not set on this
            // bind.
            holder.setText(R.id.tv_rob_grab_text, Html.fromHtml(item.format()))
        } catch (ignored: Exception) {
        }
    }
}
