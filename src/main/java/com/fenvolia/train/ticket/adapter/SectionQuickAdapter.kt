/*
 * Renders a sectioned filter list. Header entries carry a String title, and content entries carry
 * a FilterContent shown as a chip that toggles on tap. Selection state lives on the FilterContent
 * objects themselves, so whoever holds the list can read the choices after the user taps.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.FilterContent
import com.fenvolia.train.commonservice.ticket.bean.MySection
import com.fenvolia.train.ticket.R

class SectionQuickAdapter(list: ArrayList<MySection>) :
    BaseSectionQuickAdapter<MySection,
            BaseViewHolder>(
        R.layout.ticket_def_section_head,
        R.layout.ticket_item_section_content,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: MySection) {
        if (!item.isHeader) {
            // Non-header items must wrap a FilterContent, because this unchecked cast throws
            // ClassCastException for any other payload.
            val obj=item.any as FilterContent
            val tv = holder.getView<TextView>(R.id.tv_content)
            // Both branches set the background and text color, so a recycled view takes on the
            // style of the current item rather than the previous one.
            if (obj.selected){
                tv.background = ResourceUtils.getDrawable(R.drawable.ticket_item_selected)
                tv.setTextColor(ColorUtils.getColor(R.color.filter_press))
            }else {
                tv.background = ResourceUtils.getDrawable(R.drawable.item_un_selected)
                tv.setTextColor(ColorUtils.getColor(R.color.filter_un_press))
            }
            tv.text(obj.content)
            // Tapping flips selected on the shared FilterContent object. The full refresh then
            // rebinds every row, and convert picks the new background and color from the flag.
            tv.onClick {
                 obj.selected=!obj.selected
                 notifyDataSetChanged()
            }
        }

    }

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        // Only String payloads set the header text, and any other payload type is ignored.
        when(val it=item.any){
            is String->{
                helper.setText(R.id.tv_header,it)
            }
        }
    }
}
